// Stand-in for the sync-data side of a module's firmware on its FTDI link: it keeps the values of
// its sync structs as 32-bit words, applies the masked writes of the host
// ("\f<crc><node><struct><values><masks>") and sends "<crc><node><struct><values>" for every
// struct on each tick and for the written struct after each write.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sync.common.AbstractDataStruct;
import sync.common.AbstractTargetData;
import sync.common.od.AbstractApplicationObject;
import sync.common.od.AbstractModuleObjectDictonary;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

public class SyncDevice extends FtdiDevice {

	private final AbstractTargetData target;
	private final Map<Integer, String> words = new TreeMap<>();
	private Runnable reboot;

	public SyncDevice(String serialNumber, AbstractTargetData target) {
		super(serialNumber);
		this.target = target;
		for (AbstractDataStruct struct : target.getDataStructList()) {
			words.put(struct.structId, struct.encodeStructToString().substring(2));
		}
	}

	/**
	 * Runs on the host's reboot command "<node>FFR".
	 */
	public void setReboot(Runnable reboot) {
		this.reboot = reboot;
	}

	/**
	 * Sets the fields that entries of the dictionary are bound to, to the entries' defaults.
	 */
	public void loadDefaults(AbstractModuleObjectDictonary od) {
		for (AbstractApplicationObject object : od.getMainIndexList()) {
			for (SubIndex entry : object.getSubIndexList()) {
				if (entry instanceof SyncableSubIndex) {
					set((SyncableSubIndex) entry, entry.getDefaultValue());
				}
			}
		}
	}

	@Override
	protected void onLine(String line) {
		try {
			String message = line.substring(3);
			if (!line.startsWith("\f") || checksum(message) != Integer.parseInt(line.substring(1, 3), 16)
					|| Integer.parseInt(message.substring(0, 2), 16) != target.getNodeId()) {
				return;
			}
			if (message.substring(2).equals("FFR")) {
				if (reboot != null) {
					reboot.run();
				}
				return;
			}
			int structId = Integer.parseInt(message.substring(2, 4), 16);
			String reply;
			synchronized (this) {
				String old = words.get(structId);
				if (old == null || message.length() != 4 + 2 * old.length()) {
					return;
				}
				words.put(structId, merge(old, message.substring(4, 4 + old.length()), message.substring(4 + old.length())));
				reply = line(structId);
			}
			send(reply);
		} catch (RuntimeException e) {
			// not a sync line
		}
	}

	@Override
	protected void tick() {
		List<String> lines = new ArrayList<>();
		synchronized (this) {
			for (int structId : words.keySet()) {
				lines.add(line(structId));
			}
		}
		for (String line : lines) {
			send(line);
		}
	}

	/**
	 * Reads the module's value of the field an entry is bound to.
	 */
	public synchronized long get(SyncableSubIndex entry) {
		AbstractDataStruct struct = structOf(entry);
		struct.onMessageReceived(words.get(struct.structId), struct.structId);
		return entry.getValueViaSync();
	}

	/**
	 * Sets the module's value of the field an entry is bound to, as a host write of that field
	 * would.
	 */
	public synchronized void set(SyncableSubIndex entry, long value) {
		AbstractDataStruct struct = structOf(entry);
		entry.setValueViaSync(value);
		String encoded = struct.encodeStructToString().substring(2);
		words.put(struct.structId, merge(words.get(struct.structId), encoded, struct.encodeStructToMask()));
		struct.reset();
	}

	private AbstractDataStruct structOf(SyncableSubIndex entry) {
		for (AbstractDataStruct struct : target.getDataStructList()) {
			if (struct.getFieldList().contains(entry.getField())) {
				return struct;
			}
		}
		throw new IllegalArgumentException(entry + " is not bound to " + target.getName());
	}

	private String line(int structId) {
		String message = String.format("%02X%02X", target.getNodeId(), structId) + words.get(structId);
		return String.format("%02X", checksum(message)) + message;
	}

	private static String merge(String old, String values, String masks) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < old.length(); i += 2) {
			int o = Integer.parseInt(old.substring(i, i + 2), 16);
			int v = Integer.parseInt(values.substring(i, i + 2), 16);
			int m = Integer.parseInt(masks.substring(i, i + 2), 16);
			result.append(String.format("%02X", (o & ~m) | (v & m)));
		}
		return result.toString();
	}

	private static int checksum(String message) {
		int sum = 0;
		for (char c : message.toCharArray()) {
			sum += c & 0xFF;
		}
		return sum % 255;
	}
}
