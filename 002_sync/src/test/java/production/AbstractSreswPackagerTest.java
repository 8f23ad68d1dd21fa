/*
 * Checks that AbstractSreswPackager.run completes when a parameters hex file exists but is empty.
 * The temporary root is added to java.class.path, and java.io.tmpdir points at a folder that does
 * not exist. The packager gets one safety project, keyed by this test class, and no normal
 * projects or packages. The test passes when run returns without throwing.
 */
package production;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbstractSreswPackagerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 10000)
	public void parametersThatCannotBeExtractedDoNotAbortTheRun() throws Exception {
		File parameters = new File(tmp.getRoot(), "abstract-sresw-packager-test/parameters/demo-parameters-1.hex");
		parameters.getParentFile().mkdirs();
		// An empty file, from which no parameters can be extracted.
		parameters.createNewFile();
		String classPath = System.getProperty("java.class.path");
		String tmpDir = System.getProperty("java.io.tmpdir");
		System.setProperty("java.class.path", classPath + File.pathSeparator + tmp.getRoot());
		System.setProperty("java.io.tmpdir", new File(tmp.getRoot(), "missing").getPath());
		try {
			new AbstractSreswPackager("demo", tmp.getRoot().getPath(), tmp.getRoot().getPath()) {
				@Override
				public Map<Class<?>, List<String>> getNormalProjects() {
					return Collections.emptyMap();
				}

				@Override
				public Map<Class<?>, List<String>> getSafetyProjects() {
					return Collections.singletonMap(AbstractSreswPackagerTest.class, Collections.emptyList());
				}

				@Override
				public Map<Class<?>, Class<?>> getPackages() {
					return Collections.emptyMap();
				}
			}.run();
		} finally {
			// Restores both properties even when run throws, so later tests in the same JVM see
			// the original values.
			System.setProperty("java.class.path", classPath);
			System.setProperty("java.io.tmpdir", tmpDir);
		}
	}
}
