package treeviewer;

import org.junit.Test;

import standin.Bench;

/**
 * Runs the manager's polling over the device stand-ins.
 */
public class AutomaticSyncDataManagerTest {

	@Test(timeout = 30000)
	public void writerReplacedBySameNodeIdOnAnotherPortIsClosed() throws Exception {
		// The node's own sync link answers with the adapter's sync node id
		System.setProperty("standin.devices", "usb2can,node");
		System.setProperty("standin.syncNodeId", "33");
		AutomaticSyncDataManager manager = AutomaticSyncDataManager.getInstance();
		try {
			while (!(Bench.adapter().isOpen() && Bench.node().getSyncLink().isOpen())) {
				Thread.sleep(10);
			}
			while (Bench.adapter().isOpen() && Bench.node().getSyncLink().isOpen()) {
				Thread.sleep(10);
			}
		} finally {
			manager.setAutoConnect(false);
			manager.kill();
		}
	}
}
