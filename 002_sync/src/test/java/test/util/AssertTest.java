/*
 * Checks two test helpers. DataTabelTest runs a table of input|check rows against a fake device,
 * and ClassSearchUtils.searchClassPath finds a resource inside a jar added to java.class.path. The
 * fake device is the two-int values array. Each TestableObject reads and writes one slot, and any
 * call on the ISyncDataManager proxy doubles slot 0 into slot 1, so that call acts as one sync.
 */
package test.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.test.dataTableTest.DataTabelTest;
import sync.common.ISyncDataManager;
import sync.common.TestableObject;

public class AssertTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A device whose output is twice its input after each sync. */
	private final int[] values = new int[2];
	private final TestableObject input = testable(0);
	private final TestableObject output = testable(1);
	private final ISyncDataManager manager = (ISyncDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ISyncDataManager.class }, (proxy, method, args) -> {
				values[1] = values[0] * 2;
				return null;
			});

	private TestableObject testable(int index) {
		return new TestableObject() {
			public Object getValue() {
				return values[index];
			}

			public void setValue(int value) {
				values[index] = value;
			}
		};
	}

	@Test
	public void tableCellsPassAndFailThroughTheAsserts() throws Exception {
		DataTabelTest table = new DataTabelTest(manager, input, output);
		// Rows are split by ";" and each holds input|check. 1 gives 2, 3 gives 6 which is > 5, 4
		// gives 8 which is < 9, and 2 gives 4 which is not 5, so every row passes.
		table.test("1|2;3|>5;4|<9;2|!5", 0);
		// Each row misses by one step: 1 gives 2 not 3, 6 is not > 6, 8 is not < 8, and 4 is the
		// value that !4 forbids.
		for (String failing : new String[] { "1|3", "3|>6", "4|<8", "2|!4" }) {
			try {
				table.test(failing, 0);
				fail("no assertion error for " + failing);
			} catch (AssertionError e) {
				// The message must name the failing row; an assertion error from elsewhere would
				// fail this check.
				assertTrue(e.getMessage(), e.getMessage().contains("Failing table row"));
			}
		}
	}

	@Test
	public void findsAResourceInsideAJar() throws Exception {
		File jar = tmp.newFile("modules.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			// The search string must match this entry and no other resource on the test class
			// path, or the count of 1 fails.
			out.putNextEntry(new JarEntry("hex/node.welbezojson"));
			out.write("{}".getBytes(StandardCharsets.UTF_8));
		}
		String classPath = System.getProperty("java.class.path");
		// The jar is added only through the java.class.path property. The finally block puts back
		// the old value so later tests see the usual class path.
		System.setProperty("java.class.path", classPath + File.pathSeparator + jar.getAbsolutePath());
		try {
			List<URL> urls = ClassSearchUtils.searchClassPath("welbezojson");
			assertEquals(1, urls.size());
			assertTrue(urls.get(0).getFile().contains(jar.getAbsolutePath()));
			assertEquals("{}", new String(urls.get(0).openStream().readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			System.setProperty("java.class.path", classPath);
		}
	}
}
