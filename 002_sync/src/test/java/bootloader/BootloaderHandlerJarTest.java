/*
 * Checks loading firmware out of jars. Each test builds a throwaway jar in a temporary folder,
 * then either calls BootloaderHandler in the test JVM after appending the jar to java.class.path,
 * or runs BootloaderCli in a child JVM with the jar on -cp. The in-process test reads the result
 * back from Bench.node flash; the command-line tests read the flash file the child writes, or only
 * its exit status.
 */
package bootloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import communication.can.AbstractCanApi;
import communication.can.SdoCanApiWrapper;
import communication.can.UartToCanApi;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Bench;
import standin.Usb2canAdapter;
import tools.hexfile.HexFile;

/**
 * Flashes hex files that are resources in jars into the stand-in node.
 */
public class BootloaderHandlerJarTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Entries come in path and content pairs: jar("a.jar", "x.hex", "data") makes one entry x.hex
	 * holding data as UTF-8.
	 */
	private File jar(String name, String... entries) throws Exception {
		File jar = tmp.newFile(name);
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new JarEntry(entries[i]));
				out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return jar;
	}

	/**
	 * The node id goes in as two-digit hex, e.g. node 5 gives "0x05"; the start address is fixed
	 * at 0x2400, where the flash check reads.
	 */
	private static String json(int nodeId, String hexData) {
		return "{\"moduleName\":\"MOD1\",\"nodeId\":\"" + String.format("0x%02X", nodeId)
				+ "\",\"startAdress\":\"0x2400\",\"memType\":\"FLASH\",\"hexData\":\"" + hexData + "\"}";
	}

	@Test(timeout = 30000)
	public void bootloadsTheJsonHexFileOfAJarOnTheClassPath() throws Exception {
		int node = Bench.node().getNodeId();
		File jar = jar("mod1-firmware.jar", "hex/MOD1-debug-1.0.0.0.json", json(node, "DEADBEEF"),
				"hex/MOD1-release-1.0.0.0.json", json(node, "0102030405060708090A0B0C0D0E0F"));
		String classPath = System.getProperty("java.class.path");
		// Appended rather than replaced so the existing class path stays searchable; the finally
		// block puts back the old value even when an assert fails.
		System.setProperty("java.class.path", classPath + File.pathSeparator + jar.getAbsolutePath());
		BootloaderCli.SyncDataManager sm = new BootloaderCli.SyncDataManager(Usb2canAdapter.SYNC_NODE_ID, false);
		try {
			// Asks for module mod1-firmware in its release variant; only the release entry carries
			// 15 bytes, so the flash check shows which entry was chosen.
			HexFile hex = BootloaderHandler.getHexFileFromJar("mod1-firmware", "release");
			SdoCanApiWrapper sdo = new SdoCanApiWrapper(
					new UartToCanApi(0, sm, sm.usb2can, AbstractCanApi.BaudRates.CANBAUDRATE500KBIT));
			assertEquals(BootloadResult.SUCCESS, BootloaderHandler.bootloadTargetFromJar(hex, -1, sdo));
			// 0102030405060708090A0B0C0D0E0F is the bytes 1 to 15, so 15 bytes are read from
			// 0x2400, the startAdress in the JSON.
			assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 },
					Bench.node().readFlash(0x2400, 15));
		} finally {
			sm.kill();
			System.setProperty("java.class.path", classPath);
		}
	}

	@Test(timeout = 30000)
	public void commandLineFromJarModeFlashesClassPathResources() throws Exception {
		// Each jar entry is a plain Intel HEX file; the offsets checked below, 0x10 and 0x20, go
		// with the 10 and 20 after each file name on the command line.
		File jar = jar("firmware.jar", "hex/app.hex", ":0300000011223397\n:00000001FF\n", "hex/safety.hex",
				":020000040000FA\n:02000000A1B2AB\n:00000001FF\n");
		File flash = new File(tmp.getRoot(), "flash.bin");
		// Starts a separate JVM from java.home with this class path plus the jar; stderr is merged
		// into stdout so the full output can serve as the assert message.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Dstandin.flashFile=" + flash, "-cp", System.getProperty("java.class.path") + File.pathSeparator + jar,
				BootloaderCli.class.getName(), "21", "500k", "0", "5", "1", "hex/app.hex", "10", "hex/safety.hex", "20")
				.redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		byte[] written = Files.readAllBytes(flash.toPath());
		// copyOfRange(written, 0x10, 0x13) takes bytes 16 to 18; a failure prints the CLI's output
		// as its message.
		assertArrayEquals(output, new byte[] { 0x11, 0x22, 0x33 }, Arrays.copyOfRange(written, 0x10, 0x13));
		assertArrayEquals(output, new byte[] { (byte) 0xA1, (byte) 0xB2 }, Arrays.copyOfRange(written, 0x20, 0x22));
	}

	@Test(timeout = 30000)
	public void commandLineFailureExitsWithNonZeroStatus() throws Exception {
		File jar = jar("firmware.jar", "hex/app.hex", ":0300000011223397\n:00000001FF\n");
		// Differs from the passing run in the fifth argument, 9 instead of 5, and in an empty
		// standin.flashFile; only the exit status is checked.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Dstandin.flashFile=", "-cp", System.getProperty("java.class.path") + File.pathSeparator + jar,
				BootloaderCli.class.getName(), "21", "500k", "0", "9", "1", "hex/app.hex", "10", "hex/app.hex", "20")
				.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// waitFor returns the child's exit code, and 0 here would mean the failure went
		// unreported.
		assertNotEquals(output, 0, process.waitFor());
	}
}
