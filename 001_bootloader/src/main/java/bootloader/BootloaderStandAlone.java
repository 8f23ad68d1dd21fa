package bootloader;

import communication.can.HexFileReader;
import communication.can.SdoCanApiWrapper;

import java.io.FileNotFoundException;
import java.io.IOException;

import sync.common.od.SdoAbortedException;

/**
 * A CAN SDO based boot loader
 * 
 */
public class BootloaderStandAlone {

	/**
	 * earaseEeprom writes from startAddress up to, but not including, this byte index.
	 */
	private static final int EEPROM_END_INDEX = 2048;

	private SdoCanApiWrapper sdoCanApiWrapper;

	/**
	 * These are filled by readProductionData and stay 0 until it has run.
	 */
	private int serialNumber;
	private int productId;
	private int productRevision;
	private int hardwareId;
	private int hardwareRevision;

	/**
	 * Creates a new boot loader using the given SDO CAN wrapper
	 * 
	 * @param sdoCanApiWrapper
	 *            - the wrapper through which the data will be downloaded
	 */
	public BootloaderStandAlone(SdoCanApiWrapper sdoCanApiWrapper) {
		this.sdoCanApiWrapper = sdoCanApiWrapper;
	}

	/**
	 * Downloads hex data into the specified memory of the target, in segments
	 * of 7 bytes.
	 * 
	 * @param nodeId
	 *            - node ID of the target
	 * @param memType
	 *            - type of the memory to write
	 * @param startAddress
	 *            - Index in bytes in the memory where to write the data
	 * @param hexData
	 *            - Hex data to send
	 * @return the result of the download
	 * @throws SdoAbortedException
	 */
	public BootloadResult downloadHexData(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, String hexData) throws SdoAbortedException {
		// This is the length in hex characters before the loop shortens hexData; progress and dot
		// counting use it.
		int length = hexData.length();
		int counter = 0;
		int segmentLength;
		boolean downloadDone = false;
		// Two hex characters make one byte, so an odd length cannot be split into whole bytes.
		if (hexData.length() % 2 != 0) {
			throw new IllegalArgumentException("hexData length shall be a power of 2");
		}
		// Send the NMT command to start the bootloader
		sdoCanApiWrapper.sendNMTStartBootloader(nodeId);
		pause(200); // wait a bit

		// Send segment start address
		sdoCanApiWrapper.reset();
		// The target gets the start address, then the byte count, then the write request; the init
		// response is only checked after all three.
		sdoCanApiWrapper.sendDataSegmentStartAddress(nodeId, startAddress);
		sdoCanApiWrapper.receiveSetDataSegmentStartAddressAck(nodeId);

		// Send data length in bytes
		sdoCanApiWrapper.sendDataSegmentLenght(nodeId, hexData.length() / 2);

		// Ask the target to write to memory
		sdoCanApiWrapper.sendInitWriteMemory(nodeId, memType);

		// Wait for the target response
		if (!sdoCanApiWrapper.receiveInitWriteMemoryResponse(nodeId, memType))
			return BootloadResult.INIT_ACK_ERROR;

		System.out.println("Write hex data nodeID " + nodeId + "\n..............");
		while (!downloadDone) {
			// Each segment carries up to 7 bytes (14 hex characters), and the last one carries the
			// rest. For example, 20 characters are sent as 7 bytes, then 3 bytes.
			segmentLength = hexData.length() > 14 ? 7 : (hexData.length() / 2);
			sdoCanApiWrapper.reset();
			// The fourth argument marks the last segment, which is true once 14 or fewer
			// characters remain.
			sdoCanApiWrapper.sendDownloadSdoSegmentRequest(nodeId, false, segmentLength, hexData.length() <= 14, hexData.substring(0, segmentLength * 2));
			// Any missing segment response aborts with DOWNLOAD_ACK_ERROR; segments already sent
			// stay written.
			if (!sdoCanApiWrapper.receiveDownloadSdoSegmentResponse(nodeId, false, 500)) {
				System.err.println("counter " + counter);
				return BootloadResult.DOWNLOAD_ACK_ERROR;
			}

			// This drops the 14 characters just sent, so the next pass starts at the following
			// byte.
			if (hexData.length() > 14) {
				hexData = hexData.substring(14);
			} else {
				downloadDone = true;
			}
			// The boolean returned by the listener is ignored.
			if (bootloaderProgressListener != null) {
				if (!downloadDone)
					bootloaderProgressListener.bootloadProgress(Math.round((counter * segmentLength * 2) / (float) length * 100.f) - 1);
				else
					bootloaderProgressListener.bootloadProgress(100);
			}
			counter++;
			// A dot is printed every length/200+1 segments; the +1 keeps the divisor above zero
			// for short data. For example, length 100 prints a dot every segment.
			if ((counter % (length / 200 + 1)) == 0) {
				System.out.println(".");
			}
		}
		System.out.println(" " + counter);

		return BootloadResult.SUCCESS;
	}

	/**
	 * Upload hex data from the specified memory and address
	 * 
	 * @param memType
	 *            - type of memory to read
	 * @param startAddress
	 *            - where to start reading
	 * @param maxLength
	 *            - Length to be read
	 * @return Hex string of the read data, "No init response" if the target
	 *         did not answer the read request, null if a segment was empty
	 * @throws SdoAbortedException
	 */
	public String uploadHexData(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, int maxLength) throws SdoAbortedException {
		// result collects hex text, two characters per byte, while maxLength counts bytes.
		String result = "";
		int counter = 0;
		boolean downloadDone = false;
		// Send the NMT command to start the bootloader
		sdoCanApiWrapper.sendNMTStartBootloader(nodeId);
		pause(200); // wait a bit

		// Send segment start address
		sdoCanApiWrapper.reset();
		sdoCanApiWrapper.sendDataSegmentStartAddress(nodeId, startAddress);
		sdoCanApiWrapper.receiveSetDataSegmentStartAddressAck(nodeId);

		// Send data length in bytes
		sdoCanApiWrapper.sendDataSegmentLenght(nodeId, maxLength);

		// Ask the target to read from memory
		sdoCanApiWrapper.sendInitReadMemory(nodeId, memType);

		// Wait for the target response
		if (!sdoCanApiWrapper.receiveInitReadMemoryResponse(nodeId, memType))
			return "No init response";

		String readSegment;
		int segmentLength;
		System.out.println("Read hex data\n..............");
		while (!downloadDone) {
			// This is the bytes still missing, capped at 7. For example, maxLength 8 asks for 7
			// bytes, then 1.
			segmentLength = ((maxLength - result.length() / 2) >= 7) ? 7 : maxLength - result.length() / 2;
			sdoCanApiWrapper.reset();
			sdoCanApiWrapper.sendReadMemorySegmentRequest(nodeId, memType);
			// The fourth argument flags the last segment once 7 or fewer bytes remain.
			readSegment = sdoCanApiWrapper.receiveUploadSdoSegmentResponse(nodeId, false, segmentLength, (maxLength - result.length() / 2) <= 7, 100);
			// An empty segment ends the read with null, and any data already collected is dropped.
			if (readSegment.length() == 0)
				return null;
			result += readSegment;
			// The loop stops once at least maxLength bytes are held; any surplus is cut off at the
			// return.
			if (result.length() >= maxLength * 2)
				downloadDone = true;

			counter++;
			// A dot is printed every maxLength/100+1 segments; the +1 keeps the divisor non-zero.
			if ((counter % (maxLength / 100 + 1)) == 0) {
				System.out.print(".");
			}
		}
		System.out.println();

		// Truncate to the requested length
		return (result.length() > maxLength * 2) ? result.substring(0, maxLength * 2) : result;
	}

	/**
	 * Erases EEPROM data
	 * 
	 * @param startAddress
	 *            Starting address to erase
	 * @throws SdoAbortedException
	 */
	public void earaseEeprom(int nodeId, int startAddress) throws SdoAbortedException {
		// Two 'F' characters per byte set each byte to 0xFF. For example, startAddress 2040 writes
		// 8 bytes. A startAddress above EEPROM_END_INDEX gives a negative array size and throws.
		byte[] bytes = new byte[(EEPROM_END_INDEX - startAddress) * 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = 'F';
		}
		if (downloadHexData(nodeId, SdoCanApiWrapper.MemType.EEPROM, startAddress, new String(bytes)) != BootloadResult.SUCCESS)
			throw new SdoAbortedException(0);
	}

	/**
	 * Downloads a hex file into the specified memory of the target.
	 * 
	 * @param memType
	 *            - type of the memory to write (ex : FLASH, EEPROM...)
	 * @param startAddress
	 *            - Index in bytes in the memory where to write the file
	 * @param hexPath
	 *            - The path of the file that will be downloaded
	 * @return the result of the download
	 * @throws SdoAbortedException
	 * @throws FileNotFoundException
	 */
	public BootloadResult downloadHexFile(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, String hexPath) throws FileNotFoundException,
			SdoAbortedException {
		// The whole file is read into one hex string and sent through downloadHexData.
		HexFileReader hexFileReader = new HexFileReader(hexPath);

		return downloadHexData(nodeId, memType, startAddress, hexFileReader.getHexString());
	}

	/**
	 * This works like downloadHexFile but reads through getHexStringFromJar; the returned Object
	 * is the BootloadResult.
	 */
	public Object downloadHexFileFromJar(int nodeId, SdoCanApiWrapper.MemType memType, int startAddress, String hexPath) throws SdoAbortedException,
			IOException {
		HexFileReader hexFileReader = new HexFileReader(hexPath);

		return downloadHexData(nodeId, memType, startAddress, hexFileReader.getHexStringFromJar());
	}

	/**
	 * Writes production data in the EEPROM
	 * 
	 * @param serialNumber
	 *            - a 24 bit value
	 * @param productId
	 *            - a 8 bit value
	 * @param productRevision
	 *            - a 8 bit value
	 * @param hardwareRevision
	 *            -
	 * @param productionDateTimeStamp
	 *            - A UnixTimeStamp value
	 * @throws SdoAbortedException
	 */
	public void writeProductionData(int nodeId, int serialNumber, int productId, int productRevision, int hardwareId, int hardwareRevision,
			long productionDateTimeStamp) throws SdoAbortedException {
		// Only four timestamp bytes are written, so the value must fit in 32 bits.
		if (productionDateTimeStamp >= Math.pow(2, 32)) {
			throw new IllegalArgumentException("productionDateTimeStamp is to great. It must be lesser than 2^32");
		}
		// The record is 12 bytes: serial number bytes 0–2 little endian, byte 3 zero, then product
		// ID, product revision, hardware ID and hardware revision, then four timestamp bytes
		// little endian.
		String data = String.format("%02x", (serialNumber >> 0) & 0xFF); // Serial
																			// number
		data += String.format("%02x", (serialNumber >> 8) & 0xFF); // Serial
																	// number
		data += String.format("%02x", (serialNumber >> 16) & 0xFF); // Serial
																	// number
		data += "00";
		// These four values are not masked, so each must be 0–255 to stay exactly one byte; a
		// larger value would shift every following field.
		data += String.format("%02x", productId);
		data += String.format("%02x", productRevision);
		data += String.format("%02x", hardwareId);
		data += String.format("%02x", hardwareRevision);
		data += String.format("%02x", (productionDateTimeStamp >> 0) & 0xFF); // Timestamp
																				// (four
																				// bytes
																				// little
																				// endian)
		data += String.format("%02x", (productionDateTimeStamp >> 8) & 0xFF); // Timestamp
																				// (four
																				// bytes
																				// little
																				// endian)
		data += String.format("%02x", (productionDateTimeStamp >> 16) & 0xFF); // Timestamp
																				// (four
																				// bytes
																				// little
																				// endian)
		data += String.format("%02x", (productionDateTimeStamp >> 24) & 0xFF); // Timestamp
																				// (four
																				// bytes
																				// little
																				// endian)
		System.out.println("Bootloader.writeProductionData() " + data);
		// The record always goes to EEPROM address 0, which is where readProductionData reads it
		// back.
		BootloadResult result = downloadHexData(nodeId, SdoCanApiWrapper.MemType.EEPROM, 0, data);
		sdoCanApiWrapper.sendNMTReset(nodeId);
		if (result != BootloadResult.SUCCESS)
			throw new SdoAbortedException(0);
	}

	/**
	 * Reads production data in the EEPROM and updates the following values:
	 * serialNumber, productId, productRevision, hardwareId, hardwareRevision,
	 * see getXXXXX() functions for details
	 * 
	 * @throws SdoAbortedException
	 *             is thrown if data could not be uploaded
	 */
	public void readProductionData(int nodeId) throws SdoAbortedException {
		// This reads bytes 0–7 only, so the timestamp bytes are not read back.
		String data = uploadHexData(nodeId, SdoCanApiWrapper.MemType.EEPROM, 0, 8);
		sdoCanApiWrapper.sendNMTReset(nodeId);
		if (data == null || data.equals("No init response"))
			throw new SdoAbortedException(0);
		// The serial number comes from characters 0–5, low byte first; characters 6–7 (the zero
		// byte) are skipped. For example, "3a0201" gives 0x01023A = 66106.
		serialNumber = (Integer.parseInt(data.substring(0, 2), 16) << 0) | (Integer.parseInt(data.substring(2, 4), 16) << 8)
				| (Integer.parseInt(data.substring(4, 6), 16) << 16);
		productId = Integer.parseInt(data.substring(8, 10), 16);
		productRevision = Integer.parseInt(data.substring(10, 12), 16);
		hardwareId = Integer.parseInt(data.substring(12, 14), 16);
		hardwareRevision = Integer.parseInt(data.substring(14, 16), 16);
	}

	/**
	 * Returns read serial number. readProductionData must be called before
	 * 
	 * @return Serial number
	 */
	public int getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Returns read product ID. readProductionData must be called before
	 * 
	 * @return product Id
	 */
	public int getProductId() {
		return productId;
	}

	/**
	 * Returns read product revision. readProductionData must be called before
	 * 
	 * @return product revision
	 */
	public int getProductRevision() {
		return productRevision;
	}

	/**
	 * Returns read hardware ID. readProductionData must be called before
	 * 
	 * @return hardware ID
	 */
	public int getHardwareId() {
		return hardwareId;
	}

	/**
	 * Returns read hardware revision. readProductionData must be called before
	 * 
	 * @return hardware revision
	 */
	public int getHardwareRevision() {
		return hardwareRevision;
	}

	/**
	 * An interrupt ends the wait early and is otherwise ignored.
	 */
	private void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Callers implement this to follow download progress.
	 */
	public interface BootloaderProgressListener {
		/*
		 * Is called during the download process. Progress value varies from 0
		 * to 100.
		 */
		public boolean bootloadProgress(int progress);
	}

	BootloaderProgressListener bootloaderProgressListener;

	/**
	 * Add a listener to boot loader progress
	 * 
	 * @param bootloaderProgressListener
	 */
	public void addProgressListener(BootloaderProgressListener bootloaderProgressListener) {
		// Only one listener is held; this replaces any earlier one, and null stops progress
		// reports.
		this.bootloaderProgressListener = bootloaderProgressListener;
	}
}
