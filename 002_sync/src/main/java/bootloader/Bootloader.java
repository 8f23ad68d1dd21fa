package bootloader;

import communication.can.HexFileReader;
import communication.can.SdoCanApiWrapper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import sync.common.od.SdoAbortedException;

import test.util.Assert;

/**
 * Sends data to a target's bootloader through the SDO wrapper and keeps the production data fields
 * filled by readProductionData.
 */
public class Bootloader {

	/**
	 * End address used by eraseEeprom; erasing covers every byte from startAddress up to this
	 * index.
	 */
	private static final int EEPROM_END_INDEX = 2048;

	private SdoCanApiWrapper sdoCanApiWrapper;
	private int serialNumber;
	private int productId;
	private int productRevision;
	private int hardwareId;
	private int hardwareRevision;

	public Bootloader(SdoCanApiWrapper sdoCanApiWrapper) {
		super();
		this.sdoCanApiWrapper = sdoCanApiWrapper;
	}

	/**
	 * @param nodeId id of target node
	 * @param memType memory to download hex data to
	 * @param startAddress start address
	 * @param hexData data to send
	 * @return BootloaderResult Download succeeded/failed
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 */
	public BootloadResult downloadHexData(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, String hexData)
			throws SdoAbortedException {
		int counter = 0;
		int length = hexData.length();
		boolean downloadDone = false;
		final int sdoWatchDog = 500;

		// hexData holds two characters per byte, so an odd length cannot form whole bytes.
		if (hexData.length() % 2 != 0) {
			throw new IllegalArgumentException("hexData length shall be a power of 2");
		}

		pause(200);

		sdoCanApiWrapper.reset();

		sdoCanApiWrapper.sendDataSegmentStartAddress(nodeId, startAddress);
		sdoCanApiWrapper.receiveSetDataSegmentStartAddressAck(nodeId);
		
		// The length is sent in bytes, not characters: 30 characters give 15 bytes.
		sdoCanApiWrapper.sendDataSegmentLenght(nodeId, hexData.length() / 2);

		sdoCanApiWrapper.sendInitWriteMemory(nodeId, memType);
		// On a missing init response no segment is sent.
		if(!sdoCanApiWrapper.receiveInitWriteMemoryResponse(nodeId, memType)) return BootloadResult.INIT_ACK_ERROR;

		System.out.println("Write hex data nodeID " + nodeId);

		// send the data in segments of at most 7 bytes (14 hex characters)
		while (!downloadDone) {
			// At most 7 bytes per segment; 30 characters go as 7, 7 and 1 bytes, and only the
			// segment that empties hexData carries the last-segment flag.
			int segmentLength = (hexData.length() > 14) ? 7 : hexData.length() / 2;
			sdoCanApiWrapper.reset();
			sdoCanApiWrapper.sendDownloadSdoSegmentRequest(nodeId, false, segmentLength,
					hexData.length() > 14 ? false : true, hexData.substring(0, segmentLength * 2));
			// A single missing acknowledge ends the download; counter then holds the number of
			// segments already acknowledged.
			if (!sdoCanApiWrapper.receiveDownloadSdoSegmentResponse(nodeId, false, sdoWatchDog)) {
				System.err.println("counter " + counter);
				return BootloadResult.DOWNLOAD_ACK_ERROR;
			} else {
				if (hexData.length() > 14) {
					hexData = hexData.substring(14);
				} else {
					downloadDone = true;
				}

				counter++;

				// Progress dot every length/200+1 segments: 2800 characters print a dot every 15
				// segments.
				if (counter % ((length / 200) + 1) == 0) {
					System.out.print(".");
				}
			}

		}
		System.out.println(" " + counter);
		return BootloadResult.SUCCESS;
	
	}

	/**
	 * Return upload hex string. Return null if a sdo can response isn't received.
	 * @param nodeId id of target node
	 * @param memType memory to upload hex data from
	 * @param startAddress start address
	 * @param maxLength data to get
	 * @return the uploaded hex string
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 *
	 */
	public String uploadHexData(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, int maxLength) throws SdoAbortedException {
		String result = "";
		int counter = 0;
		boolean downloadDone = false;
		int segmentLength;
		final int sdoWatchDog = 100;

		// Unlike downloadHexData, this puts the node into bootloader mode itself before reading.
		sdoCanApiWrapper.sendNMTStartBootloader(nodeId);

		pause(200);

		sdoCanApiWrapper.reset();

		sdoCanApiWrapper.sendDataSegmentStartAddress(nodeId, startAddress);
		sdoCanApiWrapper.receiveSetDataSegmentStartAddressAck(nodeId);

		sdoCanApiWrapper.sendDataSegmentLenght(nodeId, maxLength);

		sdoCanApiWrapper.sendInitReadMemory(nodeId, memType);
		if (!sdoCanApiWrapper.receiveInitReadMemoryResponse(nodeId, memType))
			return "No init response";

		System.out.println("Read hex data\n" + "..............");

		while (!downloadDone) {
			// Remaining bytes capped at 7: maxLength 8 reads 7 then 1, with the last flag set once
			// 7 or fewer remain.
			segmentLength = Math.min(maxLength - result.length() / 2, 7);
			sdoCanApiWrapper.reset();
			sdoCanApiWrapper.sendReadMemorySegmentRequest(nodeId, memType);
			String segment = sdoCanApiWrapper.receiveUploadSdoSegmentResponse(nodeId, false, segmentLength,
					((maxLength - result.length() / 2) > 7) ? false : true, sdoWatchDog);
			// An empty segment means no response within sdoWatchDog; the partial result is
			// dropped.
			if (segment.length() == 0) {
				return null;
			} else {
				result += segment;

				if (result.length() >= (maxLength * 2)) {
					downloadDone = true;
				}

				counter++;
			}

			if (counter % ((maxLength / 100) + 1) == 0) {
				System.out.print(".");
			}
		}
		System.out.println();
		// Trims a final segment that went past maxLength bytes (maxLength*2 characters).
		if (result.length() > (maxLength * 2)) {
			return result.substring(0, maxLength * 2);
		} else {
			return result;
		}

	}

	/**
	 * @param nodeId id of target node
	 * @param startAddress start address
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 * @deprecated use {@link #eraseEeprom(int, int)} instead
	 */
	@Deprecated
	public void earaseEeprom(int nodeId, int startAddress) throws SdoAbortedException {
		eraseEeprom(nodeId, startAddress);
	}

	/**
	 * @param nodeId id of target node
	 * @param startAddress start address
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 */
	public void eraseEeprom(int nodeId, int startAddress) throws SdoAbortedException {
		// Two characters per byte: startAddress 2000 gives 96 characters, 48 bytes. A startAddress
		// above EEPROM_END_INDEX makes the size negative and throws NegativeArraySizeException.
		byte[] filler = new byte[2 * (EEPROM_END_INDEX - startAddress)];
		Arrays.fill(filler, (byte) 0x46);
		Assert.AssertEqual(BootloadResult.SUCCESS, downloadHexData(nodeId, SdoCanApiWrapper.MemType.EEPROM, startAddress, new String(filler)),
				"EEPROM not erased, Node ID:" + nodeId);
	}

	/** Will download the data contained in the hexFile to a target.
	 * 
	 * @param nodeId
	 *            : the node Id of the target to bootload.
	 * @param memType
	 *            : the type of memory to bootload (FLASH or EEPROM).
	 * @param startAddress
	 *            : the base address of the hex data.
	 * @param hexPath
	 *            : the path to the file containing the Hex file.
	 * @return the result of the bootload procedure: success or error.
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 * @throws FileNotFoundException when the file cannot be found
	 */
	public BootloadResult downloadHexFile(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, String hexPath)
			throws FileNotFoundException, SdoAbortedException {
		HexFileReader hexFileReader = new HexFileReader(hexPath);
		return downloadHexData(nodeId, memType, startAddress, hexFileReader.getHexString());
	}

	/** Will download the data contained in the hexFile to a target.
	 * 
	 * @param nodeId
	 *            : the node Id of the target to bootload.
	 * @param memType
	 *            : the type of memory to bootload (FLASH or EEPROM).
	 * @param startAddress
	 *            : the base address of the hex data.
	 * @param hexPath
	 *            : the name of the resource file to embed with the JAR of the
	 *            test, containing the Hex file.
	 * @return the result of the bootload procedure: success or error.
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 * @throws IOException io problem
	 */
	public BootloadResult downloadHexFileFromJar(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, String hexPath)
			throws SdoAbortedException, IOException {
		HexFileReader hexFileReader = new HexFileReader(hexPath);
		return downloadHexData(nodeId, memType, startAddress, hexFileReader.getHexStringFromJar());
	}

	/**
	 * 
	 * @param nodeId id of target node
	 * @param serialNumber serial number of product
	 * @param productId product id
	 * @param productRevision product revision
	 * @param hardwareId hardware id
	 * @param hardwareRevision hardware revision
	 * @param productionDateTimeStamp product time stamp
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 */
	public void writeProductionData(int nodeId, int serialNumber, int productId, int productRevision, int hardwareId,
			int hardwareRevision, long productionDateTimeStamp) throws SdoAbortedException {

		// The timestamp is written as four bytes, so it must fit in 32 bits.
		if (productionDateTimeStamp >= Math.pow(2, 32)) {
			throw new IllegalArgumentException("productionDateTimeStamp is too large. It must be lesser than 2^32");
		}
		// 12-byte layout written from EEPROM address 0: serial number low byte first (0x123456
		// becomes "563412"), a pad byte, four one-byte ids, then four date bytes low first. Each
		// id must be 0..255 to take exactly two characters and keep the offsets.
		String data = String.format("%02x", (serialNumber >> 0) & 0xff) // nvm_serial_number
				+ String.format("%02x", (serialNumber >> 8) & 0xff) // nvm_serial_number
				+ String.format("%02x", (serialNumber >> 16) & 0xff) // nvm_serial_number
				+ "00" // nvm_pad
				+ String.format("%02x", productId) // nvm_product_id
				+ String.format("%02x", productRevision) // nvm_product_revision
				+ String.format("%02x", hardwareId) // nvm_hardware_id
				+ String.format("%02x", hardwareRevision) // nvm_hardware_revision
				+ String.format("%02x", (productionDateTimeStamp >> 0) & 0xff) // nvm_production_date
				+ String.format("%02x", (productionDateTimeStamp >> 8) & 0xff) // "
				+ String.format("%02x", (productionDateTimeStamp >> 16) & 0xff) // "
				+ String.format("%02x", (productionDateTimeStamp >> 24) & 0xff) // "
		;

		System.out.println("Bootloader.writeProductionData() " + data);

		Assert.AssertEqual(BootloadResult.SUCCESS, downloadHexData(nodeId, SdoCanApiWrapper.MemType.EEPROM, 0, data),
				"Production data not written, Node ID:" + nodeId);
		// Reset after writing so the node leaves the bootloader.
		sdoCanApiWrapper.sendNMTReset(nodeId);
	}

	/**
	 * Reads the production data from the EEPROM of the target and stores it in this object.
	 * @param nodeId id of target node
	 * @throws SdoAbortedException exception for a sdo transfer aborted frame received
	 */
	public void readProductionData(int nodeId) throws SdoAbortedException {
		String data = "";

		// Reads only the first 8 bytes, the serial number, pad and ids; the date is not read back.
		data = uploadHexData(nodeId, SdoCanApiWrapper.MemType.EEPROM, 0, 8);

		sdoCanApiWrapper.sendNMTReset(nodeId);
		Assert.AssertNotEqual(null, data, "Production data not read, Node ID:" + nodeId);
		Assert.AssertNotEqual("No init response", data, "Production data not read, Node ID:" + nodeId);

		// Reverses the byte order used by writeProductionData; characters 6-8 are the pad byte and
		// are skipped.
		serialNumber = (Integer.parseInt(data.substring(0, 2), 16) << 0)
				| (Integer.parseInt(data.substring(2, 4), 16) << 8) | (Integer.parseInt(data.substring(4, 6), 16) << 16);
		productId = Integer.parseInt(data.substring(8, 10), 16);
		productRevision = Integer.parseInt(data.substring(10, 12), 16);
		hardwareId = Integer.parseInt(data.substring(12, 14), 16);
		hardwareRevision = Integer.parseInt(data.substring(14, 16), 16);

	}

	/**
	 * @return the serialNumber
	 */
	public int getSerialNumber() {
		return this.serialNumber;
	}

	/**
	 * @return the productId
	 */
	public int getProductId() {
		return this.productId;
	}

	/**
	 * @return the productRevision
	 */
	public int getProductRevision() {
		return this.productRevision;
	}

	/**
	 * @return the hardwareId
	 */
	public int getHardwareId() {
		return this.hardwareId;
	}

	/**
	 * @return the hardwareRevision
	 */
	public int getHardwareRevision() {
		return this.hardwareRevision;
	}

	/**
	 * An interrupt ends the pause early and is not passed on.
	 */
	private void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
