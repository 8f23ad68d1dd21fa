/*
 * Helpers for tests that run generators as a separate program. runMain starts a child JVM with
 * this JVM's java binary and class path, sets its working directory to the project folder, and
 * sends all output to run.log there. read and write handle UTF-8 text at paths relative to a
 * folder.
 */
package sync.definition.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Runs a module definition's main in a module project folder, the working directory the
 * generators read from and write to.
 */
public class ModuleProjectRun {

	public static String classPath() {
		return System.getProperty("java.class.path");
	}

	public static void runMain(Class<?> mainClass, File projectFolder) throws IOException, InterruptedException {
		File log = new File(projectFolder, "run.log");
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				classPath(), mainClass.getName()).directory(projectFolder).redirectErrorStream(true)
				.redirectOutput(log).start();
		// Waits at most 60 seconds. On timeout the process is killed and awaited, and the exit
		// value is taken as -1, which fails the assertion.
		boolean done = process.waitFor(60, TimeUnit.SECONDS);
		if (!done) {
			process.destroyForcibly().waitFor();
		}
		// The log is the failure message, so a failing generator's output shows in the test
		// report.
		assertEquals(read(projectFolder, "run.log"), 0, done ? process.exitValue() : -1);
	}

	public static String read(File folder, String path) throws IOException {
		return new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8);
	}

	public static void write(File folder, String path, String text) throws IOException {
		File file = new File(folder, path);
		// Creates missing parent folders so nested paths can be written into a fresh folder.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
