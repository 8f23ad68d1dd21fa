/*
 * Tests PdoTester without hardware. Module builds a small object dictionary with one PDO on 0x181
 * that maps a 32-bit and an 8-bit field; the test makes one transmitter and two receivers. A
 * dynamic proxy implements ISyncDataManager, and every call on it copies the transmitter's
 * outgoing values into its own fields and then into both receivers, as one PDO exchange would, and
 * records the 32-bit value. The test compares that record with the sequence PdoTester is expected
 * to send.
 */
package common.test.canopenStack;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import communication.can.UartToCanApi;
import sync.common.ISyncDataManager;
import sync.common.IntField;
import sync.common.od.AbstractApplicationObject;
import sync.common.od.AbstractModuleObjectDictonary;
import sync.common.od.AbstractObjectDictonaryManager;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

public class PdoTesterTest {

	/** One PDO on COB-ID 0x181 carrying a 32-bit and an 8-bit value, sent or received. */
	static class Module extends AbstractModuleObjectDictonary {
		final IntField wide = new IntField(32, "wide");
		final IntField narrow = new IntField(8, "narrow");

		Module(int nodeId, boolean transmitter) throws Exception {
			this.nodeId = nodeId;
			moduleName = "module" + nodeId;
			// 0x1800 and 0x1A00 are the CANopen transmit PDO communication and mapping objects,
			// 0x1400 and 0x1600 the receive ones.
			int communication = transmitter ? 0x1800 : 0x1400;
			int mapping = transmitter ? 0x1A00 : 0x1600;
			// Sub 0 holds the highest sub index, 5, sub 1 the COB-ID 0x181, sub 2 the transmission
			// type 0xFF, and the rest 0.
			add(entry(communication, 0, 5), entry(communication, 1, 0x181), entry(communication, 2, 0xFF), entry(communication, 3, 0),
					entry(communication, 4, 0), entry(communication, 5, 0));
			// Each mapping entry is index << 16 | sub << 8 | bits: 0x20000120 maps 0x2000 sub 1 at
			// 32 bits, and 0x20000208 maps 0x2000 sub 2 at 8 bits.
			add(entry(mapping, 0, 2), entry(mapping, 1, 0x20000120), entry(mapping, 2, 0x20000208));
			add(new SyncableSubIndex(0x2000, 1, "wide", 32, 0, 0xFFFFFFFFL, 0, "RW", false, nodeId, wide),
					new SyncableSubIndex(0x2000, 2, "narrow", 8, 0, 0xFF, 0, "RW", false, nodeId, narrow));
		}

		private SubIndex entry(int index, int subIndex, long value) throws Exception {
			return new SubIndex(index, subIndex, "entry", 32, value, value, value, "CONST", false, nodeId);
		}

		private void add(SubIndex... entries) {
			// Each call adds one main index whose sub indexes are the given entries, in order.
			mainIndexList.add(new AbstractApplicationObject() {
				{
					name = "object";
					subIndexList.addAll(Arrays.asList(entries));
				}
			});
		}
	}

	@Test(timeout = 20000)
	public void everyReceiverGetsEachMappedValueAtFullWidth() throws Exception {
		Module transmitter = new Module(1, true);
		List<Module> receivers = Arrays.asList(new Module(2, false), new Module(3, false));
		List<Long> sentWide = new ArrayList<>();
		// each sync lets the transmitter send its PDO to the receivers
		ISyncDataManager bus = (ISyncDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISyncDataManager.class }, (proxy, method, args) -> {
					// Feeding the outgoing value back through setValueFromTarget makes getValue
					// show what was sent.
					transmitter.wide.setValueFromTarget(transmitter.wide.getValueToTarget());
					transmitter.narrow.setValueFromTarget(transmitter.narrow.getValueToTarget());
					for (Module receiver : receivers) {
						receiver.wide.setValueFromTarget(transmitter.wide.getValue());
						receiver.narrow.setValueFromTarget(transmitter.narrow.getValue());
					}
					// The mask widens the value to an unsigned long, so all ones is recorded as
					// 0xFFFFFFFF instead of -1.
					sentWide.add(transmitter.wide.getValue() & 0xFFFFFFFFL);
					return null;
				});
		AbstractObjectDictonaryManager od = new AbstractObjectDictonaryManager() {
			{
				// The receivers come first in odList, with the transmitter last.
				odList = new ArrayList<>(receivers);
				odList.add(transmitter);
			}
		};
		new PdoTester(new UartToCanApi(0, bus, null), bus, od).test();
		// The list comparison checks both the number of exchanges, seven, and their order.
		assertEquals(Arrays.asList(0L, 0L, 0xFFFFFFFFL, 0x7FFFFFFFL, 0x7FFFFFFFL, 0L, 0L), sentWide);
	}
}
