/*
 * Exercises each readable or writable object dictionary entry of one module over expedited SDO, at
 * its maximum, minimum and midpoint value. Entries that are both readable and writable are written
 * and then read back over SDO. Writable syncable entries are written over SDO and checked through
 * the sync manager. Readable syncable entries are set through the sync manager and read back over
 * SDO. The constructor stores the SDO wrapper, sync manager, dictionary and target that all checks
 * share, and test() walks the dictionary, handing each subindex to one group of three checks.
 */
package common.test.canopenStack;

import communication.can.SdoCanApiWrapper;

import java.io.IOException;
import java.util.LinkedList;

import sync.common.AbstractTargetData;
import sync.common.ISyncDataManager;
import sync.common.od.AbstractApplicationObject;
import sync.common.od.AbstractModuleObjectDictonary;
import sync.common.od.SdoAbortedException;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

import test.util.Assert;

public class ExpeditedSdoTester {
	/**
	 * Appended to the failure messages of the checks that write a value and later compare it with
	 * what the target reports, since a target that changes such an entry on its own makes that
	 * comparison fail.
	 */
	private final String ts = " This might happen if target is modifying a writable od entry.\n If that's the case, you must change access type to RO, or modify this test so " +
			" the parameter is ignored.";
	private SdoCanApiWrapper canSdoWrapper;
	private ISyncDataManager sm;
	private AbstractModuleObjectDictonary od;
	private AbstractTargetData target;
	
	public ExpeditedSdoTester(SdoCanApiWrapper canSdoWrapper,
			ISyncDataManager sm,
			AbstractModuleObjectDictonary od,
			AbstractTargetData target) {
		this.canSdoWrapper = canSdoWrapper;
		this.sm = sm;
		this.od = od;
		this.target = target;
	}

	/**
	 * A main index is skipped when the main index of its first subindex is in ignoreList, so every
	 * main index must have at least one subindex. An entry whose access type contains neither R
	 * nor W is neither tested nor counted. So is a writable-only or readable-only entry that is
	 * not a SyncableSubIndex. The counters count subindexes, not single checks.
	 */
	public void test(LinkedList<Integer> ignoreList) throws Exception {
		/**
		 * Check that read and write value is equal
		 */
		int rwTestCounter = 0;
		int roTestCounter = 0;
		int woTestCounter = 0;
		
		for (AbstractApplicationObject mainIndex : od.getMainIndexList()) {
			if (ignoreList.contains(mainIndex.getSubIndexList().get(0).getMainIndex())) {
				continue;
			}
			for (SubIndex subIndex : mainIndex.getSubIndexList()) {
				// This branch is tested first, so an entry with both R and W never reaches the
				// sync-based branches below.
				if(subIndex.getAccessType().contains("W")
						&& subIndex.getAccessType().contains("R")){
					testMaxValueReadAndWriteViaSdo(subIndex);
					testMinValueReadAndWriteViaSdo(subIndex);
					testMidValueReadAndWriteViaSdo(subIndex);
					rwTestCounter++;
					continue;
				}
				else if(subIndex.getAccessType().contains("W") 
						&& subIndex instanceof SyncableSubIndex) {
					testMaxValueWriteviaSDO((SyncableSubIndex) subIndex, target);
					testMinValueWriteViaSDO((SyncableSubIndex) subIndex, target);
					testMidValueWriteViaSDO((SyncableSubIndex) subIndex, target);
					woTestCounter++;
					continue;
				}
				else if(subIndex.getAccessType().contains("R") 
						&& subIndex instanceof SyncableSubIndex){
					testMaxValueReadviaSDO((SyncableSubIndex) subIndex, target);
					testMinValueReadViaSDO((SyncableSubIndex) subIndex, target);
					testMidValueReadViaSDO((SyncableSubIndex) subIndex, target);
					roTestCounter++;
					continue;
				}
			}
		}
		System.out.println("receiveSdoExpeditedTransfer completed, " + 
					"rw:"+ rwTestCounter + " ro:" + roTestCounter + " wo:" + woTestCounter);
	}
	
	/**
	 * True only when the first subindex's main index is above 0x1011 and not equal to 0x5FFF;
	 * test() does not call it.
	 */
	public static boolean isTestable(AbstractApplicationObject mainIndex) {
		return mainIndex.getSubIndexList().get(0).getMainIndex() > 0x1011 
				&& mainIndex.getSubIndexList().get(0).getMainIndex() 
						!= 0x5FFF;
	}
	
	/**
	 * The midpoint is min plus half the range, rounded toward zero by integer division. For min 10
	 * and max 100, diff is 90 and mid is 55; for min -5 and max 6, diff is 11 and mid is 0.
	 */
	private void testMidValueReadViaSDO(SyncableSubIndex subIndex, AbstractTargetData target) throws SdoAbortedException, IOException {
		Long diff = subIndex.getMaxValue() - subIndex.getMinValue();
		long midValue = (diff/2) + subIndex.getMinValue();
		subIndex.setValueViaSync(midValue);
		// A sync round runs with the value set through the sync manager before the SDO read; the
		// write checks below wait 200 ms instead of 50.
		sm.syncDataMs(target, 50);
		Assert.AssertEqual(midValue, subIndex.getValue(canSdoWrapper), "value should be mid value " + subIndex); 
	}

	private void testMinValueReadViaSDO(SyncableSubIndex subIndex, AbstractTargetData target) throws SdoAbortedException, IOException {
		subIndex.setValueViaSync(subIndex.getMinValue());
		sm.syncDataMs(target, 50);
		Assert.AssertEqual(subIndex.getMinValue(), subIndex.getValue(canSdoWrapper), "value should be min value " + subIndex); 
	}

	private void testMaxValueReadviaSDO(SyncableSubIndex subIndex, AbstractTargetData target) throws SdoAbortedException, IOException {
		subIndex.setValueViaSync(subIndex.getMaxValue());
		sm.syncDataMs(target, 50);
		System.out.println("ExpeditedSdoTester.testMaxValueReadviaSDO() " + subIndex.getMainIndex() + " " + subIndex.getSubIndex());
		Assert.AssertEqual(subIndex.getMaxValue(), subIndex.getValue(canSdoWrapper), " value should be max value " + subIndex); //$NON-NLS-1$
	}
	
	/**
	 * This is the reverse direction of the read checks. The SDO write must return true, then a
	 * sync round runs before the synced copy is compared with the written value.
	 */
	private void testMidValueWriteViaSDO(SyncableSubIndex subIndex, AbstractTargetData target) throws SdoAbortedException, IOException {
		Long diff = subIndex.getMaxValue() - subIndex.getMinValue();
		long midValue = (diff/2) + subIndex.getMinValue();
		Assert.AssertEqual(true, subIndex.setValue(canSdoWrapper, midValue), "Send parameter error, "+ subIndex);
		sm.syncDataMs(target, 200); // Add some extra time
		Assert.AssertEqual(midValue, subIndex.getValueViaSync(), "value should be mid value," +
				 ts + " " + subIndex); 
	}
	
	private void testMinValueWriteViaSDO(SyncableSubIndex subIndex, AbstractTargetData target) throws SdoAbortedException, IOException {
		Assert.AssertEqual(true, subIndex.setValue(canSdoWrapper, subIndex.getMinValue()), "Send parameter error, "+ subIndex);
		sm.syncDataMs(target, 200); // Add some extra time
		Assert.AssertEqual(subIndex.getMinValue(), subIndex.getValueViaSync(), "value should be min value," + ts + " " + subIndex); 
	}

	private void testMaxValueWriteviaSDO(SyncableSubIndex subIndex, AbstractTargetData target) throws SdoAbortedException, IOException {
		Assert.AssertEqual(true, subIndex.setValue(canSdoWrapper, subIndex.getMaxValue()), "Send parameter error, "+ subIndex);
		sm.syncDataMs(target, 200); // Add some extra time
		Assert.AssertEqual(subIndex.getMaxValue(), subIndex.getValueViaSync(), 
				" value should be max value," + ts + " " + subIndex); 
	}
	
	/**
	 * Both the write and the read go over SDO with no sync step between them, so only the target's
	 * own SDO handling is checked.
	 */
	private void testMidValueReadAndWriteViaSdo(SubIndex subIndex) throws SdoAbortedException  {
		Long diff = subIndex.getMaxValue() - subIndex.getMinValue();
		long midValue = (diff/2) + subIndex.getMinValue();
		Assert.AssertEqual(true, subIndex.setValue(canSdoWrapper, midValue), "Send parameter error, "+ subIndex);
		Assert.AssertEqual(midValue, subIndex.getValue(canSdoWrapper), "value should be mid value," +
				ts + " " + subIndex); 

	}
	
	private void testMinValueReadAndWriteViaSdo(SubIndex subIndex) throws SdoAbortedException  {
		Assert.AssertEqual(true, subIndex.setValue(canSdoWrapper, subIndex.getMinValue()), "Send parameter error, "+ subIndex);
		Assert.AssertEqual(subIndex.getMinValue(), subIndex.getValue(canSdoWrapper), "value should be min value" + ts + " " + subIndex); 

	}
	
	private void testMaxValueReadAndWriteViaSdo(SubIndex subIndex) throws SdoAbortedException  {
		Assert.AssertEqual(true, subIndex.setValue(canSdoWrapper, subIndex.getMaxValue()), "Send parameter error, "+ subIndex);
		Assert.AssertEqual(subIndex.getMaxValue(), subIndex.getValue(canSdoWrapper), 
				" value should be max value," + ts + " " + subIndex); 

	}
}
