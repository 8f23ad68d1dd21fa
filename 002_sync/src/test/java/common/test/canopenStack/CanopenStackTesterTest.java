/*
 * Sets up once per class. System properties choose the bench devices, the factories map sync node
 * 5 and Bench.node's id to generated mandatoryobjects classes, and the AutomaticSyncDataManager
 * singleton is polled until the node and the usb2can adapter both show as connected. Each test
 * hands the shared dictionary, SDO wrapper, manager and target to one tester. Afterwards the
 * manager is killed and the properties are cleared.
 */
package common.test.canopenStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import bootloader.gui.SyncDataTargetFactory;
import communication.can.AbstractCanApi;
import communication.can.SdoCanApiWrapper;
import communication.can.UartToCanApi;
import generated.mandatoryobjects;
import generated.od.mandatoryobjectsObjectDictionary;
import standin.Bench;
import standin.Usb2canAdapter;
import sync.common.AbstractTargetData;
import sync.common.od.AbstractModuleObjectDictonary;
import treeviewer.AutomaticDictonaryManager;
import treeviewer.AutomaticSyncDataManager;
import treeviewer.ModuleObjectDictionaryFactory;

/**
 * Runs the CANopen stack testers against the stand-in node: SDO over the usb2can adapter, read-back
 * through the node's own sync link. The dictionary comes from the tree viewer's dictionary manager.
 */
public class CanopenStackTesterTest {
	private static final int SYNC_NODE_ID = 5;
	private static AutomaticSyncDataManager sm;
	private static AbstractTargetData node;
	private static mandatoryobjectsObjectDictionary od;
	private static SdoCanApiWrapper sdo;

	@BeforeClass
	public static void connect() throws Exception {
		// Set before the factories and the manager are used below, and cleared again in close.
		System.setProperty("standin.devices", "usb2can,node");
		System.setProperty("standin.syncNodeId", "" + SYNC_NODE_ID);
		SyncDataTargetFactory.getInstance().registerProduct(SYNC_NODE_ID, mandatoryobjects.class);
		ModuleObjectDictionaryFactory.getInstance().registerProduct(Bench.node().getNodeId(), mandatoryobjectsObjectDictionary.class);
		sm = AutomaticSyncDataManager.getInstance();
		// Polls every 50 ms for up to 15 s; the assert turns a missing device into a clear failure
		// instead of an endless wait.
		long deadline = System.currentTimeMillis() + 15000;
		while (connected(SYNC_NODE_ID) == null || connected(Usb2canAdapter.SYNC_NODE_ID) == null) {
			assertTrue("stand-in devices not connected", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
		}
		sm.setAutoConnect(false);
		node = connected(SYNC_NODE_ID);
		List<AbstractModuleObjectDictonary> dictionaries = AutomaticDictonaryManager.getInstance().getModuleObjectDictionaries();
		// Exactly one dictionary is expected, the one registered for Bench.node's id, so the cast
		// to the generated class holds.
		assertEquals(1, dictionaries.size());
		od = (mandatoryobjectsObjectDictionary) dictionaries.get(0);
		// SDO traffic goes through the connected usb2can target at 500 kbit/s, not through the
		// node's own link.
		sdo = new SdoCanApiWrapper(new UartToCanApi(0, sm, connected(Usb2canAdapter.SYNC_NODE_ID), AbstractCanApi.BaudRates.CANBAUDRATE500KBIT));
	}

	/**
	 * Returns the first target with that sync node id that the manager reports as connected, or
	 * null, which keeps the wait loop going.
	 */
	private static AbstractTargetData connected(int syncNodeId) {
		for (AbstractTargetData target : sm.getTargetList())
			if (target.getNodeId() == syncNodeId && sm.targetIsConnected(target))
				return target;
		return null;
	}

	@AfterClass
	public static void close() {
		sm.kill();
		System.clearProperty("standin.devices");
		System.clearProperty("standin.syncNodeId");
	}

	@Test(timeout = 20000)
	public void sdoAborts() throws Exception {
		new SdoAbortTester(od, sdo).test();
	}

	@Test(timeout = 30000)
	public void expeditedTransfersBothWays() throws Exception {
		new ExpeditedSdoTester(sdo, sm, od, node).test(new LinkedList<>());
	}

	@Test(timeout = 30000)
	public void storedParametersSurviveARebootUntilRestored() throws Exception {
		new StoreAndRestoreCanParameterTester(sdo, sm, od, node).test(100);
	}
}
