/*
 * Command-line entry point that parses nine positional arguments and opens a CAN link through a
 * USB-to-CAN target held by a small data manager. If a J1939 source address is given, it first
 * broadcasts a maintenance-mode frame. It then hands the node id, hex paths and offsets to
 * BootloaderHandler, which flashes the files from disk or from the jar. Afterwards it stops the
 * manager and exits with 0, or with 1 on any exception or assertion error.
 */
package bootloader;

import communication.can.AbstractCanApi;
import communication.can.SdoCanApiWrapper;
import communication.can.UartToCanApi;

import generated.usb2can;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import sync.common.AbstractSyncDataManager;

public class BootloaderCli {

	/**
	 * Data manager whose target list holds only the usb2can target; it calls connect() only when
	 * offlineMode is false.
	 */
	public static class SyncDataManager extends AbstractSyncDataManager {
		public usb2can usb2can;

		/**
		 * @param offlineMode : used for test passed as false
		 * @param masterSyncNodeId is node id of master
		 * @throws IOException io problem
		 */
		public SyncDataManager(int masterSyncNodeId, boolean offlineMode) throws IOException {
			usb2can = new usb2can(masterSyncNodeId, "USB2CAN");

			targetList.add(usb2can);

			if (!offlineMode) {
				connect();
			}
		}
	}

	/**
	 * Expects nine positional arguments: node ids, addresses and offsets in hex, fromJar in
	 * decimal. A missing or malformed argument, or a failed bootload, is caught below and the
	 * process exits with status 1.
	 */
	@SuppressWarnings("boxing")
	public static void main(String[] args) {

		try {
			// "1000k" and "1m" both select 1 Mbit. Any other text makes get() at the UartToCanApi
			// construction return null.
			Map<String, AbstractCanApi.BaudRates> canBaudrates = new HashMap<String, AbstractCanApi.BaudRates>();
			canBaudrates.put("125k", AbstractCanApi.BaudRates.CANBAUDRATE125KBIT);
			canBaudrates.put("250k", AbstractCanApi.BaudRates.CANBAUDRATE250KBIT);
			canBaudrates.put("500k", AbstractCanApi.BaudRates.CANBAUDRATE500KBIT);
			canBaudrates.put("1000k", AbstractCanApi.BaudRates.CANBAUDRATE1MBIT);
			canBaudrates.put("1m", AbstractCanApi.BaudRates.CANBAUDRATE1MBIT);

			// Node ids, the address and both offsets are read as hex, so "7F" gives 127; fromJar
			// is decimal.
			int masterSyncNodeId = Integer.parseInt(args[0], 16);
			String canBaudrate = args[1];
			int j1939EcuSa = Integer.parseInt(args[2], 16);
			int canOpenNodeId  = Integer.parseInt(args[3], 16);
			int fromJar = Integer.parseInt(args[4]);
			String applicationHexPath = args[5];
			int applicationOffset = Integer.parseInt(args[6], 16);
			String safetyHexPath = args[7];
			int safetyOffset = Integer.parseInt(args[8], 16);

			System.out.printf("Bootloader configuration:\n- masterSyncNodeId: %X\n- canBaudrate: %s\n- j1939EcuSa: %X\n- canOpenNodeId: %X\n- fromJar: %d\n- applicationHexPath: %s\n- applicationOffset: %X\n- safetyHexPath: %s\n- safetyOffset: %X\n%n",
												masterSyncNodeId,
												canBaudrate,
												j1939EcuSa,
												canOpenNodeId,
												fromJar,
												applicationHexPath,
												applicationOffset,
												safetyHexPath,
												safetyOffset);

			SyncDataManager sm = new SyncDataManager(masterSyncNodeId, false);
			sm.resetSoft();

			UartToCanApi canApi = new UartToCanApi(0, sm, sm.usb2can, canBaudrates.get(canBaudrate));
			SdoCanApiWrapper canApiWrapper = new SdoCanApiWrapper(canApi);

			canApi.resetCanInBuffer();
			canApi.resetCanOutBuffer();

			Thread.sleep(200);

			// A source address of 0 skips the maintenance frame entirely.
			if (j1939EcuSa > 0) {
				System.out.println("J1939 maintenance mode");

				// The address is masked to one byte and ORed into bits 8 to 15, so j1939EcuSa 0x20
				// gives 0x1EF00FF | 0x2000 = 0x1EF20FF.
				int frameID = 0x1EF00FF | (j1939EcuSa & 0xff) << 8;
				int magicPattern = 0xA5;

				// All eight data bytes carry 0xA5 before the whole buffer is sent in one go by
				// sendAndResetCanOutBuffer().
				canApi.setCanByte(frameID, 0, magicPattern, true);
				canApi.setCanByte(frameID, 1, magicPattern, true);
				canApi.setCanByte(frameID, 2, magicPattern, true);
				canApi.setCanByte(frameID, 3, magicPattern, true);
				canApi.setCanByte(frameID, 4, magicPattern, true);
				canApi.setCanByte(frameID, 5, magicPattern, true);
				canApi.setCanByte(frameID, 6, magicPattern, true);
				canApi.setCanByte(frameID, 7, magicPattern, true);

				canApi.sendAndResetCanOutBuffer();
			}

			Thread.sleep(200);

			// Any nonzero fromJar loads both hex images as jar resources instead of file paths.
			if(fromJar != 0) {
				BootloaderHandler.bootloadTargetFromJar(canOpenNodeId, applicationHexPath, applicationOffset, safetyHexPath, safetyOffset, canApiWrapper);
			} else {
				BootloaderHandler.bootloadTarget(canOpenNodeId, applicationHexPath, applicationOffset, safetyHexPath, safetyOffset, canApiWrapper);
			}

			System.out.println("Forcing shutdown");
			// The manager is stopped before System.exit(0) ends the process.
			sm.kill();
			System.exit(0);
		} catch(Exception | AssertionError error) {
			error.printStackTrace();
			System.exit(1);
		}

	}
}
