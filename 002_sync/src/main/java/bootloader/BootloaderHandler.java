package bootloader;

import com.google.gson.Gson;

import communication.can.SdoCanApiWrapper;

import java.io.FileNotFoundException;
import java.io.IOException;

import sync.common.od.SdoAbortedException;

import test.util.Assert;

import testjar.exec.JarResourceLoader;

import tools.hexfile.HexFile;

/**
 * Puts a target into bootloader mode and downloads hex images to its FLASH.
 */
public class BootloaderHandler {

	/**
	 * 
	 * @param nodeId id of target node
	 * @param applicationHexPath application hex file path
	 * @param applicationFlashAddress application flash memory address
	 * @param safetyHexPath safety hex file path
	 * @param safetyFlashAddress safety flash memory address
	 * @param canApi api wrapper for bootloading
	 * @throws FileNotFoundException file not found
	 * @throws InterruptedException problem with thread sleep
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 */
	public static void bootloadTarget(int nodeId, String applicationHexPath, int applicationFlashAddress,
			String safetyHexPath, int safetyFlashAddress, SdoCanApiWrapper canApi) throws FileNotFoundException,
			InterruptedException, SdoAbortedException {
		bootloadTargetFrom(nodeId, applicationHexPath, applicationFlashAddress, safetyHexPath, safetyFlashAddress,
				canApi, false);
	}

	/**
	 * 
	 * @param nodeId id if target node
	 * @param applicationHexPath application hex file path
	 * @param applicationFlashAddress application flash memory address
	 * @param safetyHexPath safety hex file path
	 * @param safetyFlashAddress safety flash memory address
	 * @param canApi api wrapper for bootloading
	 * @throws FileNotFoundException file not found
	 * @throws InterruptedException problem with thread sleep
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 */
	public static void bootloadTargetFromJar(int nodeId, String applicationHexPath, int applicationFlashAddress,
			String safetyHexPath, int safetyFlashAddress, SdoCanApiWrapper canApi) throws FileNotFoundException,
			InterruptedException, SdoAbortedException {
		bootloadTargetFrom(nodeId, applicationHexPath, applicationFlashAddress, safetyHexPath, safetyFlashAddress,
				canApi, true);
	}

	/**
	 * Same as the jarName overload, but the jar is located from a class it contains.
	 */
	public static HexFile getHexFileFromJar(Class<?> moduleEmbeddedClass, String configuration) {
		Gson gson = new Gson();
		JarResourceLoader jarResourceLoader = new JarResourceLoader(moduleEmbeddedClass);
		return gson.fromJson(jarResourceLoader.getWelbeZoFile(configuration), HexFile.class);
	}

	/**
	 * 
	 * @param jarName name of the jar containing the hex file
	 * @param configuration configuration of the hex file to load
	 * @return the hex file read from the jar
	 */
	public static HexFile getHexFileFromJar(String jarName, String configuration) {
		Gson gson = new Gson();
		JarResourceLoader jarResourceLoader = new JarResourceLoader(jarName);
		return gson.fromJson(jarResourceLoader.getWelbeZoFile(configuration), HexFile.class);
	}

	/**
	 * 
	 * @param hex
	 *            : the hex file to download to FLASH
	 * @param nodeId
	 *            : the node ID of the target, or -1 to use the one of the hex file
	 * @param canApi
	 *            : api wrapper for bootloading
	 * @return the result of the download
	 */
	public static BootloadResult bootloadTargetFromJar(
			HexFile hex, int nodeId, SdoCanApiWrapper canApi) {

		// ensure the target is in bootloader mode
		if (nodeId == -1) {
			// -1 means the node id is taken from the hex file.
			nodeId = hex.getNodeId();
		}

		boolean rxHeartBeat = false;

		// Any state other than 254 or 255, including no heartbeat within the timeout, takes the
		// default branch and is handled like application state.
		switch (canApi.getTargetState(nodeId, 2000)) {
		case SdoCanApiWrapper.BOOTLOADER_STATE: { // bootloader state
			System.out.println("BootloaderHandler.bootloadTarget() already in BOOTLOADER_STATE");
		}
			break;
		case SdoCanApiWrapper.APPLICATION_STATE: { // application state
			System.out.println(
					"BootloaderHandler.bootloadTarget() Currently in APPLICATION_STATE sending NMTStartBootloader");
			canApi.sendNMTStartBootloader(nodeId);
			// Waits for a heartbeat reporting state 255; the -1 arguments are passed through
			// unchanged.
			rxHeartBeat = canApi.receiveNMTHeartBeat(nodeId, SdoCanApiWrapper.BOOTLOADER_STATE, -1, -1, SdoCanApiWrapper.HEART_BEAT_TIMEOUT, -1,
					-1, -1);
			Assert.AssertEqual(true, rxHeartBeat, "NMT message should force target into bootload mode, Node ID:" + nodeId);
		}
			break;
		default: {
			System.out.println(
					"BootloaderHandler.bootloadTarget() No heartbeat from Target " + nodeId + " sending NMTStartBootloader");
			canApi.sendNMTStartBootloader(nodeId);
			rxHeartBeat = canApi.receiveNMTHeartBeat(nodeId, SdoCanApiWrapper.BOOTLOADER_STATE, -1, -1, SdoCanApiWrapper.HEART_BEAT_TIMEOUT, -1,
					-1, -1);
			Assert.AssertEqual(true, rxHeartBeat, "NMT message should force target into bootload mode, Node ID:" + nodeId);
		}
			break;
		}

		// Checked again even after a successful heartbeat; the JUnit fail throws AssertionError
		// and stops before any download.
		if (canApi.getTargetState(nodeId, 1000) != SdoCanApiWrapper.BOOTLOADER_STATE) {
			org.junit.Assert.fail("BootloadTarget: Target did not enter Bootloader " + nodeId);

		}

		Bootloader bootloader1 = new Bootloader(canApi);
		// The result is returned, not asserted, unlike in bootloadTargetFrom.
		return bootloader1.downloadHexData(nodeId, SdoCanApiWrapper.MemType.FLASH, hex.getStartAdress(), hex.getHexData());
	}

	/**
	 * Order is fixed: enter bootloader, download the safety image, download the application image,
	 * then reset. A null path skips that image.
	 */
	public static void bootloadTargetFrom(int nodeId, String applicationHexPath, int applicationFlashAddress,
			String safetyHexPath, int safetyFlashAddress, SdoCanApiWrapper canApi, boolean fromJar)
			throws FileNotFoundException, InterruptedException, SdoAbortedException {

		// ensure the target is in bootloader mode
		boolean rxHeartBeat = false;

		switch (canApi.getTargetState(nodeId, 2000)) {
		case SdoCanApiWrapper.BOOTLOADER_STATE: { // bootloader state
			System.out.println("BootloaderHandler.bootloadTarget() already in BOOTLOADER_STATE");
			break;
		}
		case SdoCanApiWrapper.APPLICATION_STATE: { // application state
			System.out.println(
					"BootloaderHandler.bootloadTarget() Currently in APPLICATION_STATE sending NMTStartBootloader");
			canApi.sendNMTStartBootloader(nodeId);
			rxHeartBeat = canApi.receiveNMTHeartBeat(nodeId, SdoCanApiWrapper.BOOTLOADER_STATE, -1, -1, SdoCanApiWrapper.HEART_BEAT_TIMEOUT, -1,
					-1, -1);
			Assert.AssertEqual(true, rxHeartBeat, "NMT message should force target into bootload mode, Node ID:" + nodeId);
			break;
		}
		default: {
			System.out.println(
					"BootloaderHandler.bootloadTarget() No heartbeat from Target " + nodeId + " sending NMTStartBootloader");
			canApi.sendNMTStartBootloader(nodeId);
			rxHeartBeat = canApi.receiveNMTHeartBeat(nodeId, SdoCanApiWrapper.BOOTLOADER_STATE, -1, -1, SdoCanApiWrapper.HEART_BEAT_TIMEOUT, -1,
					-1, -1);
			Assert.AssertEqual(true, rxHeartBeat, "NMT message should force target into bootload mode, Node ID:" + nodeId);
			break;
		}
		}

		if (canApi.getTargetState(nodeId, 1000) != SdoCanApiWrapper.BOOTLOADER_STATE) {
			org.junit.Assert.fail("BootloadTarget: Target did not enter Bootloader " + nodeId);

		}

		Bootloader bootloader1 = new Bootloader(canApi);

		if (safetyHexPath != null) {
			System.out.println("safetyHexPath = " + safetyHexPath);
			if (System.getProperty("testRoot") != null) {
				// The testRoot prefix is joined with a backslash separator.
				safetyHexPath = System.getProperty("testRoot") + "\\" + safetyHexPath;
			}
			if (!fromJar) {
				Assert.AssertEqual(BootloadResult.SUCCESS,
						bootloader1.downloadHexFile(nodeId, SdoCanApiWrapper.MemType.FLASH, safetyFlashAddress, safetyHexPath));
			} else {
				// An IOException from the jar fails the bootload like a failed download; the
				// application download and the reset do not follow.
				try {
					Assert.AssertEqual(BootloadResult.SUCCESS, bootloader1.downloadHexFileFromJar(nodeId,
							SdoCanApiWrapper.MemType.FLASH, safetyFlashAddress, safetyHexPath));
				} catch (IOException error) {
					throw new AssertionError("Safety image not read from jar: " + safetyHexPath, error);
				}
			}
		}
		if (applicationHexPath != null) {
			System.out.println("applicationHexPath = " + applicationHexPath);
			if (System.getProperty("testRoot") != null) {
				applicationHexPath = System.getProperty("testRoot") + "\\" + applicationHexPath;
			}
			if (!fromJar) {
				Assert.AssertEqual(BootloadResult.SUCCESS,
						bootloader1.downloadHexFile(nodeId, SdoCanApiWrapper.MemType.FLASH, applicationFlashAddress, applicationHexPath));
			} else {
				try {
					Assert.AssertEqual(BootloadResult.SUCCESS, bootloader1.downloadHexFileFromJar(nodeId,
							SdoCanApiWrapper.MemType.FLASH, applicationFlashAddress, applicationHexPath));
				} catch (IOException error) {
					throw new AssertionError("Application image not read from jar: " + applicationHexPath, error);
				}
			}
		}
		// reset to start the application
		Thread.sleep(100);
		// The reset makes the node leave the bootloader; checkApplicationStarted can then confirm
		// the application is running.
		canApi.sendNMTReset(nodeId);
		System.out.println("Bootload complete, NMT reset transmitted");
	}

	public static void checkApplicationStarted(int nodeId, SdoCanApiWrapper canApi) {
		// Check application started (254 = application state):
		Assert.AssertEqual(SdoCanApiWrapper.APPLICATION_STATE, canApi.getTargetState(nodeId, 5000),
				"Target should have started the application, Node ID:" + nodeId);
	}

}
