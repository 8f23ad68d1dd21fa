// Stand-in for the usb2can adapter (sync node 0x21, sync structs of the generated
// Usb2canNormalEmbedded target): besides its sync data it takes the CAN baud command
// "\b<ch>B<xx>" and tunnels standard CAN frames "\b<ch>S<3 hex id><data>" between the host and
// the bus of channel 1, where the CANopen node sits; other frames are dropped.
package standin;

import generated.Usb2canNormalEmbedded;
import generated.od.Usb2canNormalEmbeddedObjectDictionary;

import common.constants.CanopenNodeIds;

public class Usb2canAdapter extends SyncDevice {

	public static final int SYNC_NODE_ID = 0x21;
	private static final int NODE_CHANNEL = 1;

	private CanopenNode node;

	public Usb2canAdapter() throws Exception {
		this(new Usb2canNormalEmbedded(SYNC_NODE_ID, "usb2can"));
	}

	private Usb2canAdapter(Usb2canNormalEmbedded target) throws Exception {
		super("USB2CAN" + SYNC_NODE_ID, target);
		loadDefaults(new Usb2canNormalEmbeddedObjectDictionary(CanopenNodeIds.USB2CAN, target));
	}

	public void connect(CanopenNode node) {
		this.node = node;
		node.connect(this::fromBus);
	}

	@Override
	protected void onLine(String line) {
		if (!line.startsWith("\b")) {
			super.onLine(line);
			return;
		}
		try {
			int channel = Integer.parseInt(line.substring(1, 2));
			String frame = line.substring(2);
			// The baud command and other frames are taken and dropped; the simulated bus runs at any
			// rate.
			if (!frame.startsWith("S")) {
				return;
			}
			int id = Integer.parseInt(frame.substring(1, 4), 16);
			String hex = frame.substring(4);
			int[] data = new int[hex.length() / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			if (channel == NODE_CHANNEL && node != null) {
				node.receive(id, data);
			}
		} catch (RuntimeException e) {
			// not a CAN line
		}
	}

	private void fromBus(int id, int[] data) {
		StringBuilder line = new StringBuilder(String.format("\b%dS%03X", NODE_CHANNEL, id));
		for (int b : data) {
			line.append(String.format("%02X", b));
		}
		send(line.toString());
	}
}
