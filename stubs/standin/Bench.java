// Stand-in for the hardware on the desk: the usb2can adapter on an FTDI chip, CANopen node 5 on
// its CAN bus and, when listed, the node's own FTDI sync link. Settings (system properties):
//   standin.devices   FTDI devices listed, in order: "usb2can", "node" (default "usb2can")
//   standin.syncNodeId  sync node id of the node's own link (default 5)
//   standin.flashFile file the node writes its FLASH memory to after a download
//                     (default target/standin-flash.bin, "" for none)
package standin;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import common.constants.CanopenNodeIds;

public final class Bench {

	private static Usb2canAdapter adapter;
	private static CanopenNode node;
	private static long ticks;

	private Bench() {
	}

	public static synchronized CanopenNode node() {
		start();
		return node;
	}

	public static synchronized Usb2canAdapter adapter() {
		start();
		return adapter;
	}

	/**
	 * The devices named by standin.devices, read on each call so that a program can change them.
	 */
	public static List<FtdiDevice> devices() throws IOException {
		List<FtdiDevice> devices = new ArrayList<>();
		for (String name : System.getProperty("standin.devices", "usb2can").split(",")) {
			if (name.trim().equals("usb2can")) {
				devices.add(adapter());
			} else if (name.trim().equals("node")) {
				devices.add(node().getSyncLink());
			} else if (!name.trim().isEmpty()) {
				throw new IOException("unknown device " + name);
			}
		}
		return devices;
	}

	private static void start() {
		if (node != null) {
			return;
		}
		try {
			String flashFile = System.getProperty("standin.flashFile", "target/standin-flash.bin");
			node = new CanopenNode(CanopenNodeIds.QCM,
					Integer.decode(System.getProperty("standin.syncNodeId", "5")),
					flashFile.isEmpty() ? null : Paths.get(flashFile));
			adapter = new Usb2canAdapter();
			adapter.connect(node);
		} catch (Exception e) {
			throw new IllegalStateException("stand-in devices", e);
		}
		ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread thread = new Thread(r, "stand-in devices");
			thread.setDaemon(true);
			return thread;
		});
		timer.scheduleAtFixedRate(Bench::tick, 50, 50, TimeUnit.MILLISECONDS);
	}

	private static void tick() {
		try {
			if (adapter.isOpen()) {
				adapter.tick();
			}
			if (node.getSyncLink().isOpen()) {
				node.getSyncLink().tick();
			}
			if (ticks++ % 2 == 0) {
				node.heartbeat();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
