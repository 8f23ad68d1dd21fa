/*
 * Stores one public and one key bundle, then checks three things: a plain load lists only the
 * public one, that bundle is cached to the file system without being listed twice on the next
 * load, and the key code unlocks the key bundle.
 */
package bootloader.hexfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bootloader.util.DataBaseHandler;
import bootloader.util.FileSynchronizer;
import bootloader.util.TestDatabase;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class HexfileLoaderDataBaseTest {

	private static List<String> ids(List<HexfileBundle> bundles) {
		return bundles.stream().map(HexfileBundle::getId).collect(Collectors.toList());
	}

	@Test(timeout = 30000)
	public void loadsAllowedBundlesCachesThemAndUnlocksKeyBundles() throws Exception {
		TestDatabase.start();
		FileSynchronizer fileSynchronizer = new FileSynchronizer();
		// Old cached files are removed first so the cache wait below only passes once this run's
		// bundle is written.
		for (File file : fileSynchronizer.getTempDir().listFiles()) {
			file.delete();
		}
		// The nanoTime tag keeps descriptions unique across runs sharing one database.
		String tag = " " + System.nanoTime();
		String publicId = TestDatabase.pushBundle("public" + tag);
		String keyId = TestDatabase.pushBundle("key" + tag);
		TestDatabase.setAccess(publicId, "public");
		TestDatabase.setAccess(keyId, "key");

		HexfileLoaderDataBase loader = new HexfileLoaderDataBase(true, "public", null);
		assertTrue(ids(loader.getHexfileBundles()).contains(publicId));
		assertFalse(ids(loader.getHexfileBundles()).contains(keyId));
		assertTrue(loader.getLoadStatus(), loader.getLoadStatus().contains("new files loaded from server"));
		// Caching is awaited by polling; the 30 s test timeout ends the loop if it never happens.
		while (!ids(fileSynchronizer.loadHexfileBundlesFromFileSystem()).contains(publicId)) {
			Thread.sleep(100);
		}
		// the cached copy gives way to the server's, so the bundle is listed once
		assertEquals(1, Collections.frequency(ids(new HexfileLoaderDataBase(true, "public", null).getHexfileBundles()), publicId));

		String code = DataBaseHandler.getInstance().getKeyCode(keyId);
		assertTrue(ids(new HexfileLoaderDataBase(true, "key", code).getHexfileBundles()).contains(keyId));
	}
}
