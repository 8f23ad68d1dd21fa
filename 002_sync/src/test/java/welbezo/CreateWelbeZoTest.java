/*
 * Runs CreateWelbeZo in a separate JVM whose working directory is the temporary folder. Its
 * arguments are the module name, the hex file name, the build configuration and a version string.
 * It reads the module definition from dependencies/definition/resources/hex/<module>.json and the
 * hex file from build/deploy. It writes build/json/hex/<module>-<configuration>-<version>.json,
 * which HexFileLoaderFileSystem reads back. A child process is needed because a running JVM cannot
 * change its own working directory.
 */
package welbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import bootloader.hexfile.HexFile;
import bootloader.hexfile.HexFileLoaderFileSystem;
import communication.can.SdoCanApiWrapper;

public class CreateWelbeZoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 30000)
	public void writesTheHexFileJsonTheUpdaterReads() throws Exception {
		File project = tmp.getRoot();
		File definition = new File(project, "dependencies/definition/resources/hex/MOD1.json");
		definition.getParentFile().mkdirs();
		Files.writeString(definition.toPath(), "{\"moduleName\":\"MOD1\",\"nodeId\":\"0x21\",\"startAdress\":\"0x4000\","
				+ "\"memType\":\"FLASH\",\"buildInfo\":{\"softwareType\":\"application\"},\"edsFileInfo\":{\"edsModuleName\":\"MOD1\"}}");
		File hex = new File(project, "build/deploy/mod1.hex");
		hex.getParentFile().mkdirs();
		// Intel HEX lines whose two data records the JSON is expected to hold joined into one
		// string, as the hexData check below shows.
		Files.writeString(hex.toPath(), ":020000040000FA\n:0400000001020304F2\n:02000400A1B2A7\n:00000001FF\n");

		// Uses the same java binary and class path as this test. stderr is merged into stdout so
		// that the output can serve as the assertion message.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), CreateWelbeZo.class.getName(), "MOD1", "mod1.hex", "release",
				"BUILD_MAJOR_VERSION:2,BUILD_MINOR_VERSION:7,BUILD_BUGFIX_VERSION:0,BUILD_BETA_VERSION:11")
				.directory(project).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, process.waitFor());

		// The version fields 2, 7, 0 and 11 from the last argument are joined with dots, both in
		// the file name and in the software info.
		File json = new File(project, "build/json/hex/MOD1-release-2.7.0.11.json");
		HexFile read = new HexFileLoaderFileSystem(json).getHexfileBundles().get(0).getHexFiles().get(0);
		assertEquals("01020304A1B2", read.getHexData());
		assertEquals("2.7.0.11", read.getSoftwareInfo().getFormatedString("."));
		assertEquals(0x21, read.getNodeId());
		assertEquals(0x4000, read.getStartAdress());
		assertEquals(SdoCanApiWrapper.MemType.FLASH, read.getMemType());
		assertEquals("release", read.getBuildInfo().getBuildConfiguration());
		// The deploy time is the hex file's modification time, compared in whole seconds.
		assertEquals(hex.lastModified() / 1000, read.getBuildInfo().getDeployTimeAsDate().getTime() / 1000);
		assertEquals("MOD1", read.getEdsFileInfo().getEdsModuleName());
	}

	@Test(timeout = 30000)
	public void missingHexFileFailsAndWritesNoJson() throws Exception {
		File project = tmp.getRoot();
		File definition = new File(project, "dependencies/definition/resources/hex/MOD1.json");
		definition.getParentFile().mkdirs();
		// No hex file exists under build/deploy, so the program must exit non-zero and write no
		// JSON.
		Files.writeString(definition.toPath(), "{\"moduleName\":\"MOD1\",\"nodeId\":\"0x21\",\"buildInfo\":{}}");

		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), CreateWelbeZo.class.getName(), "MOD1", "mod1.hex", "release",
				"BUILD_MAJOR_VERSION:2,BUILD_MINOR_VERSION:7,BUILD_BUGFIX_VERSION:0,BUILD_BETA_VERSION:11")
				.directory(project).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertNotEquals(output, 0, process.waitFor());
		assertFalse(output, new File(project, "build/json/hex/MOD1-release-2.7.0.11.json").exists());
	}
}
