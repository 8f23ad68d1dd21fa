/*
 * Drives bootloader and SDO calls against Bench.node through one SyncDataManager and
 * SdoCanApiWrapper, opened before the first test and killed after the last. Results are checked by
 * reading the node's flash or EEPROM directly, or by the exact AssertionError or
 * SdoAbortedException raised when node 9 does not answer.
 */
package bootloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import communication.can.AbstractCanApi;
import communication.can.SdoCanApiWrapper;
import communication.can.UartToCanApi;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Bench;
import standin.Usb2canAdapter;
import sync.common.od.SdoAbortedException;

/**
 * Runs the bootloader and SDO paths over the FTDI, usb2can and CANopen node stand-in.
 */
public class BootloaderHandlerTest {

	/**
	 * Read once when the class loads; every test addresses this node id.
	 */
	private static final int NODE = Bench.node().getNodeId();
	private static BootloaderCli.SyncDataManager sm;
	private static SdoCanApiWrapper sdo;

	@BeforeClass
	public static void connect() throws Exception {
		sm = new BootloaderCli.SyncDataManager(Usb2canAdapter.SYNC_NODE_ID, false);
		// The wrapper sends through the manager's usb2can link at 500 kbit/s; all tests share it.
		sdo = new SdoCanApiWrapper(new UartToCanApi(0, sm, sm.usb2can, AbstractCanApi.BaudRates.CANBAUDRATE500KBIT));
	}

	@AfterClass
	public static void close() {
		sm.kill();
	}

	@Test(timeout = 20000)
	public void bootloadWritesHexDataToFlash() throws Exception {
		String hex = "002_sync/src/test/resources/bootloader/app.hex";
		// The path is relative to the working directory, so the test must run from the folder that
		// holds 002_sync.
		BootloaderHandler.bootloadTarget(NODE, hex, 0x1234, null, 0, sdo);

		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (String record : Files.readAllLines(Paths.get(hex))) {
			// Keeps only data records: in an Intel HEX line the record type sits at characters 7
			// and 8, and 00 means data.
			if (record.startsWith("00", 7)) {
				// Data starts at character 9 and the last two characters are the checksum; a
				// record with 4 data bytes is 19 characters long, so i runs 9, 11, 13, 15.
				for (int i = 9; i < record.length() - 2; i += 2) {
					data.write(Integer.parseInt(record.substring(i, i + 2), 16));
				}
			}
		}
		// The data of all records is compared as one block from 0x1234, so the file's records must
		// follow each other without gaps.
		assertArrayEquals(data.toByteArray(), Bench.node().readFlash(0x1234, data.size()));
	}

	@Test(timeout = 30000)
	public void productionDataRoundTrip() throws Exception {
		Bootloader bootloader = new Bootloader(sdo);
		sdo.sendNMTStartBootloader(NODE);
		sdo.sendDataSegmentStartAddress(NODE, 0);
		// The acknowledgement must arrive before the production data is written.
		assertTrue(sdo.receiveSetDataSegmentStartAddressAck(NODE));
		bootloader.writeProductionData(NODE, 0x123456, 0x21, 2, 3, 4, 0x65A0B1C2L);
		// The last value, 0x65A0B1C2, is stored at EEPROM 8 to 11, least significant byte first:
		// C2 B1 A0 65.
		assertArrayEquals(new byte[] { (byte) 0xC2, (byte) 0xB1, (byte) 0xA0, 0x65 }, Bench.node().readEeprom(8, 4));
		bootloader.readProductionData(NODE);
		assertEquals(0x123456, bootloader.getSerialNumber());
		assertEquals(0x21, bootloader.getProductId());
		assertEquals(2, bootloader.getProductRevision());
		assertEquals(3, bootloader.getHardwareId());
		assertEquals(4, bootloader.getHardwareRevision());

		BootloaderStandAlone standAlone = new BootloaderStandAlone(sdo);
		standAlone.writeProductionData(NODE, 0x0A0B0C, 7, 8, 9, 10, 0x5F000001L);
		// Same layout for BootloaderStandAlone: 0x5F000001 reads back as 01 00 00 5F.
		assertArrayEquals(new byte[] { 1, 0, 0, 0x5F }, Bench.node().readEeprom(8, 4));
		standAlone.readProductionData(NODE);
		assertEquals(0x0A0B0C, standAlone.getSerialNumber());
		assertEquals(7, standAlone.getProductId());
		assertEquals(10, standAlone.getHardwareRevision());
	}

	@Test(timeout = 20000)
	public void productionDataToANodeThatDoesNotAnswerFails() throws Exception {
		try {
			new Bootloader(sdo).writeProductionData(9, 0x123456, 0x21, 2, 3, 4, 0x65A0B1C2L);
			fail("production data reported as written");
		} catch (AssertionError e) {
			// Bootloader's messages follow the Assert.AssertEqual format: message, then
			// expected:<…> but was:<…>.
			assertEquals("Production data not written, Node ID:9 expected:<SUCCESS> but was:<INIT_ACK_ERROR>", e.getMessage());
		}
		try {
			new Bootloader(sdo).readProductionData(9);
			fail("production data reported as read");
		} catch (AssertionError e) {
			// This one follows AssertNotEqual: message, then expected not:<…>.
			assertEquals("Production data not read, Node ID:9 expected not:<No init response>", e.getMessage());
		}
		BootloaderStandAlone standAlone = new BootloaderStandAlone(sdo);
		try {
			// BootloaderStandAlone reports an absent node through SdoAbortedException rather than
			// an AssertionError; the empty catch blocks below mark that exception as the expected
			// outcome.
			standAlone.writeProductionData(9, 1, 2, 3, 4, 5, 6);
			fail("written to an absent node");
		} catch (SdoAbortedException e) {
		}
		try {
			standAlone.readProductionData(9);
			fail("read from an absent node");
		} catch (SdoAbortedException e) {
		}
	}

	@Test(timeout = 20000)
	public void dataLengthAckIsReceived() throws Exception {
		sdo.sendNMTStartBootloader(NODE);
		for (int length = 1; length <= 5; length++) {
			// Called before each request, so lengths 1 through 5 each need their own
			// acknowledgement.
			sdo.reset();
			sdo.sendDataSegmentLenght(NODE, length);
			assertTrue(sdo.receiveSetDataSegmentLengthAck(NODE));
		}
	}

	@Test
	public void shortFrameGivesOnlyItsBytesAsHex() {
		// The frame goes straight into the CAN API without a bus; the result has two uppercase
		// digits per received byte, 0A 1B 2C, and no padding for absent bytes.
		sdo.canApi.onFrameReceived(0x123, Arrays.asList(0x0A, 0x1B, 0x2C));
		assertEquals("0A1B2C", sdo.canApi.getCanFrameAsHexString(0x123));
	}
}
