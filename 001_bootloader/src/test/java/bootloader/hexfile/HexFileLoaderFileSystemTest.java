/*
 * Writes two hex files and a bundle to JSON beside an empty text file, then loads all four through
 * the file-system loader. It checks that the text file is left out and that the rest come back in
 * order.
 */
package bootloader.hexfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import savedstate.SavedStateManager;

public class HexFileLoaderFileSystemTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String name, Class<?> type, Object content) {
		File file = new File(folder.getRoot(), name);
		new SavedStateManager(file.getPath()).writeSettingsToFile(type, content);
		return file;
	}

	@Test
	public void droppedHexFilesAndBundlesAreListedEachOnce() throws Exception {
		HexFile hexFile = new HexFile();
		hexFile.setModuleName("Module A");
		hexFile.setNodeId(5);
		hexFile.setHexData("00112233");
		File a = write("a.json", HexFile.class, hexFile);
		// The same object is rewritten, so the bundle below holds the Module B version.
		hexFile.setModuleName("Module B");
		File b = write("b.json", HexFile.class, hexFile);
		HexfileBundle bundle = new HexfileBundle();
		bundle.setId("65a000000000000000000001");
		bundle.getHexFiles().add(hexFile);
		File c = write("c.json", HexfileBundle.class, bundle);
		File text = folder.newFile("notes.txt");

		List<HexfileBundle> bundles = new HexFileLoaderFileSystem(Arrays.asList(a, b, c, text)).getHexfileBundles();
		assertEquals(3, bundles.size());
		assertNull(bundles.get(0).getId());
		assertEquals("Loaded from filesystem", bundles.get(0).getDescription());
		assertEquals("Module A", bundles.get(0).getHexFiles().get(0).getModuleName());
		assertEquals(5, bundles.get(1).getHexFiles().get(0).getNodeId());
		// The two single-file bundles both have a null id yet must not count as equal.
		assertFalse(bundles.get(0).equals(bundles.get(1)));
		assertFalse(bundles.subList(1, 3).contains(bundles.get(0)));
		assertEquals("65a000000000000000000001", bundles.get(2).getId());
		// A bundle file read on its own compares equal to the bundle that was written.
		assertEquals(bundle, new HexFileLoaderFileSystem(c).getHexfileBundles().get(0));
	}
}
