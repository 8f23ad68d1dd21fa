// Stand-in for a CANopen module on the adapter's CAN bus: heartbeat on 0x700+n (state 0xFE in the
// application, 0xFF in the bootloader, version, product id, serial number), NMT on id 0, an SDO
// server on 0x600+n -> 0x580+n over the generated mandatoryobjects dictionary (its access types,
// limits and defaults; the values of bound entries are those of the node's own sync link), and in
// the bootloader the memory service on 0x1F50 (1 start address, 2 length, 3 FLASH, 4 EEPROM).
package standin;

import generated.mandatoryobjects;
import generated.od.mandatoryobjectsObjectDictionary;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import common.constants.CanopenConstants;
import sync.common.od.AbstractApplicationObject;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

public class CanopenNode {

	public interface Bus {
		void send(int id, int[] data);
	}

	private static final int MEMORY_INDEX = 0x1F50;
	private static final int ABORT_COMMAND = 0x05040001;
	private static final int ABORT_READ_WRITE_ONLY = 0x06010001;
	private static final int ABORT_WRITE_READ_ONLY = 0x06010002;
	private static final int ABORT_NO_OBJECT = 0x06020000;
	private static final int ABORT_TYPE = 0x06070010;
	private static final int ABORT_TOO_GREAT = 0x06090031;
	private static final int ABORT_TOO_SMALL = 0x06090032;

	private final int nodeId;
	private final Path flashFile;
	private final mandatoryobjectsObjectDictionary od;
	private final SyncDevice syncLink;
	private final Map<SubIndex, Long> values = new HashMap<>();
	private final Map<SubIndex, Long> stored = new HashMap<>();
	private final byte[] flash = new byte[0x100000];
	private final byte[] eeprom = new byte[2048];
	private int flashEnd;
	private Bus bus;
	private int state;
	private long startAddress;
	private long length;
	private byte[] memory;
	private int memorySubIndex;
	private int pointer;
	private int end;
	private boolean upload;

	public CanopenNode(int nodeId, int syncNodeId, Path flashFile) throws Exception {
		this.nodeId = nodeId;
		this.flashFile = flashFile;
		mandatoryobjects target = new mandatoryobjects(syncNodeId, "mandatoryobjects");
		od = new mandatoryobjectsObjectDictionary(nodeId, target);
		syncLink = new SyncDevice(String.format("NODE%02X", nodeId), target);
		syncLink.setReboot(this::reset);
		Arrays.fill(flash, (byte) 0xFF);
		Arrays.fill(eeprom, (byte) 0xFF);
		reset();
	}

	public int getNodeId() {
		return nodeId;
	}

	/**
	 * The node's own FTDI sync link; its values are the node's dictionary values.
	 */
	public SyncDevice getSyncLink() {
		return syncLink;
	}

	public synchronized byte[] readFlash(int address, int count) {
		return Arrays.copyOfRange(flash, address, address + count);
	}

	public synchronized byte[] readEeprom(int address, int count) {
		return Arrays.copyOfRange(eeprom, address, address + count);
	}

	public synchronized void connect(Bus bus) {
		this.bus = bus;
	}

	/**
	 * Power-up: stored parameters are loaded, all others take their defaults, the application
	 * runs.
	 */
	public synchronized void reset() {
		for (AbstractApplicationObject object : od.getMainIndexList()) {
			for (SubIndex entry : object.getSubIndexList()) {
				write(entry, stored.getOrDefault(entry, entry.getDefaultValue()));
			}
		}
		write(od.networkParameters.canOpenNodeId, nodeId);
		memory = null;
		state = CanopenConstants.APPLICATION_STATE;
		heartbeat();
	}

	public synchronized void heartbeat() {
		long serial = read(od.productionData.serialNumber);
		send(0x700 + nodeId, state, (int) read(od.softwareInfo.majorVersion), (int) read(od.softwareInfo.minorVersion),
				(int) read(od.softwareInfo.bugFixVersion), (int) read(od.productionData.productId), (int) serial & 0xFF,
				(int) (serial >> 8) & 0xFF, (int) (serial >> 16) & 0xFF);
	}

	public synchronized void receive(int id, int[] frame) {
		int[] data = Arrays.copyOf(frame, 8);
		if (id == 0) {
			nmt(data);
		} else if (id == 0x600 + nodeId) {
			sdo(data);
		}
	}

	private void nmt(int[] data) {
		if (data[0] == 0xFF && data[1] == nodeId) {
			if (data[2] == 0x01) {
				state = CanopenConstants.BOOTLOADER_STATE;
				memory = null;
				heartbeat();
			}
		} else if (data[1] == nodeId || data[1] == 0) {
			// Of the CANopen NMT commands only reset node (0x81) acts in this stub; start (0x01),
			// stop (0x02), enter pre-operational (0x80) and reset communication (0x82), which a
			// CANopen node carries out, are ignored.
			if (data[0] == 0x81) {
				reset();
			}
		}
	}

	private void sdo(int[] data) {
		int index = data[1] | data[2] << 8;
		int subIndex = data[3];
		switch (data[0] >> 5) {
		case 0:
			downloadSegment(data);
			break;
		case 1:
			if (index == MEMORY_INDEX && state == CanopenConstants.BOOTLOADER_STATE) {
				memoryDownload(data, subIndex);
			} else {
				initiateDownload(data, index, subIndex);
			}
			break;
		case 2:
			if (index == MEMORY_INDEX && state == CanopenConstants.BOOTLOADER_STATE) {
				memoryUpload(subIndex);
			} else {
				initiateUpload(index, subIndex);
			}
			break;
		case 3:
			uploadSegment(data);
			break;
		// Client command specifiers 4 to 7 get an abort frame back in this stub, whereas in
		// CANopen a client's abort (4) is not answered and 5 and 6 belong to SDO block transfers.
		default:
			abort(index, subIndex, ABORT_COMMAND);
		}
	}

	private void initiateDownload(int[] data, int index, int subIndex) {
		SubIndex entry = od.findSubIndex(index, subIndex);
		int size = 4 - (data[0] >> 2 & 3);
		long value = (data[4] | data[5] << 8 | data[6] << 16 | (long) data[7] << 24) & (0xFFFFFFFFL >>> (32 - 8 * size));
		if (entry == null) {
			abort(index, subIndex, ABORT_NO_OBJECT);
		} else if (!entry.getAccessType().contains("W")) {
			abort(index, subIndex, ABORT_WRITE_READ_ONLY);
		} else if ((data[0] & 2) == 0 || ((data[0] & 1) != 0 && size != bytes(entry))) {
			abort(index, subIndex, ABORT_TYPE);
		} else if (value > entry.getMaxValue()) {
			abort(index, subIndex, ABORT_TOO_GREAT);
		} else if (value < entry.getMinValue()) {
			abort(index, subIndex, ABORT_TOO_SMALL);
		} else {
			command(index, subIndex, value);
			write(entry, value);
			send(0x580 + nodeId, 0x60, index & 0xFF, index >> 8, subIndex, 0, 0, 0, 0);
		}
	}

	/**
	 * Store (0x1010 sub 1) and restore (0x1011, all or one) of the parameters flagged to be stored.
	 */
	private void command(int index, int subIndex, long value) {
		if (index == 0x1010 && subIndex == 1 && value == 0x53415645L) {
			for (AbstractApplicationObject object : od.getMainIndexList()) {
				for (SubIndex entry : object.getSubIndexList()) {
					if (entry.getStore()) {
						stored.put(entry, read(entry));
					}
				}
			}
		} else if (index == 0x1011 && subIndex == 1 && value == 0x4C4F4144L) {
			for (SubIndex entry : stored.keySet()) {
				write(entry, entry.getDefaultValue());
			}
			stored.clear();
		} else if (index == 0x1011 && subIndex == 5) {
			SubIndex entry = od.findSubIndex((int) (value >> 8), (int) (value & 0xFF));
			if (entry != null && entry.getStore()) {
				stored.remove(entry);
				write(entry, entry.getDefaultValue());
			}
		}
	}

	private void initiateUpload(int index, int subIndex) {
		SubIndex entry = od.findSubIndex(index, subIndex);
		if (entry == null) {
			abort(index, subIndex, ABORT_NO_OBJECT);
		} else if (entry.getAccessType().equals("WO")) {
			abort(index, subIndex, ABORT_READ_WRITE_ONLY);
		} else {
			long value = read(entry);
			send(0x580 + nodeId, 0x43 | (4 - bytes(entry)) << 2, index & 0xFF, index >> 8, subIndex, (int) value & 0xFF,
					(int) (value >> 8) & 0xFF, (int) (value >> 16) & 0xFF, (int) (value >> 24) & 0xFF);
		}
	}

	private void memoryDownload(int[] data, int subIndex) {
		long value = data[4] | data[5] << 8 | data[6] << 16 | (long) data[7] << 24;
		if (subIndex == 1 || subIndex == 2) {
			if (subIndex == 1) {
				startAddress = value;
			} else {
				length = value;
			}
		} else if (!startMemory(subIndex)) {
			return;
		}
		upload = false;
		send(0x580 + nodeId, 0x60, MEMORY_INDEX & 0xFF, MEMORY_INDEX >> 8, subIndex, 0, 0, 0, 0);
	}

	private void memoryUpload(int subIndex) {
		if (startMemory(subIndex)) {
			upload = true;
			send(0x580 + nodeId, 0x41, MEMORY_INDEX & 0xFF, MEMORY_INDEX >> 8, subIndex, (int) length & 0xFF,
					(int) (length >> 8) & 0xFF, (int) (length >> 16) & 0xFF, (int) (length >> 24) & 0xFF);
		}
	}

	private boolean startMemory(int subIndex) {
		byte[] selected = subIndex == 3 ? flash : subIndex == 4 ? eeprom : null;
		if (selected == null) {
			abort(MEMORY_INDEX, subIndex, ABORT_NO_OBJECT);
			return false;
		}
		if (startAddress + length > selected.length) {
			abort(MEMORY_INDEX, subIndex, ABORT_TOO_GREAT);
			return false;
		}
		memory = selected;
		memorySubIndex = subIndex;
		pointer = (int) startAddress;
		end = (int) (startAddress + length);
		return true;
	}

	private void downloadSegment(int[] data) {
		int count = 7 - (data[0] >> 1 & 7);
		if (memory == null || upload) {
			abort(MEMORY_INDEX, 0, ABORT_COMMAND);
			return;
		}
		if (pointer + count > end) {
			abort(MEMORY_INDEX, memorySubIndex, ABORT_TOO_GREAT);
			memory = null;
			return;
		}
		for (int i = 0; i < count; i++) {
			memory[pointer++] = (byte) data[1 + i];
		}
		send(0x580 + nodeId, 0x20 | data[0] & 0x10, 0, 0, 0, 0, 0, 0, 0);
		if ((data[0] & 1) != 0) {
			if (memory == flash) {
				flashEnd = Math.max(flashEnd, pointer);
				writeFlashFile();
			}
			memory = null;
		}
	}

	private void uploadSegment(int[] data) {
		if (memory == null || !upload) {
			abort(MEMORY_INDEX, 0, ABORT_COMMAND);
			return;
		}
		int count = Math.min(7, end - pointer);
		int[] frame = new int[8];
		frame[0] = data[0] & 0x10 | (7 - count) << 1 | (pointer + count == end ? 1 : 0);
		for (int i = 0; i < count; i++) {
			frame[1 + i] = memory[pointer++] & 0xFF;
		}
		if (pointer == end) {
			memory = null;
		}
		send(0x580 + nodeId, frame);
	}

	private void writeFlashFile() {
		if (flashFile == null) {
			return;
		}
		try {
			if (flashFile.toAbsolutePath().getParent() != null) {
				Files.createDirectories(flashFile.toAbsolutePath().getParent());
			}
			Files.write(flashFile, Arrays.copyOf(flash, flashEnd));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void abort(int index, int subIndex, int code) {
		send(0x580 + nodeId, 0x80, index & 0xFF, index >> 8 & 0xFF, subIndex, code & 0xFF, code >> 8 & 0xFF,
				code >> 16 & 0xFF, code >>> 24);
	}

	private long read(SubIndex entry) {
		if (entry instanceof SyncableSubIndex) {
			return syncLink.get((SyncableSubIndex) entry);
		}
		return values.get(entry);
	}

	private void write(SubIndex entry, long value) {
		if (entry instanceof SyncableSubIndex) {
			syncLink.set((SyncableSubIndex) entry, value);
		} else {
			values.put(entry, value);
		}
	}

	private static int bytes(SubIndex entry) {
		// the data type's largest value has as many binary digits as the entry has bits
		return (Long.toBinaryString(entry.getMaxValueOfDataType()).length() + 7) / 8;
	}

	private void send(int id, int... data) {
		if (bus != null) {
			bus.send(id, data);
		}
	}
}
