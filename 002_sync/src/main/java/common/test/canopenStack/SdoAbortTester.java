/*
 * Checks that a module answers invalid expedited SDO requests with the expected abort reason.
 * test() walks every subindex of the dictionary: write-only entries are read, read-only and
 * constant entries are written, and writable entries whose range is narrower than their data type
 * are written one step past a limit. Each check starts from the UNDEFINED reason and records the
 * reason of any SdoAbortedException, so a request the target accepts fails the assertion. Per-kind
 * counters are reset at the start of each run and printed at its end.
 */
package common.test.canopenStack;

import communication.can.SdoCanApiWrapper;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.AbstractModuleObjectDictonary;
import sync.common.od.SdoAbortedException;
import sync.common.od.SubIndex;

import test.util.Assert;

public class SdoAbortTester {
	private SdoCanApiWrapper canSdoWrapper;
	private AbstractModuleObjectDictonary od;
	/**
	 * Run statistics, meaningful only after test(). Each counts subindexes checked, not SDO
	 * requests sent.
	 */
	private int writeReadOnlyTestCounter;
	private int readWriteOnlyTestCounter;
	private int valueAboveMaxTestCounter;
	private int valueBelowMinTestCounter;
	
	public SdoAbortTester(AbstractModuleObjectDictonary od, SdoCanApiWrapper canSdoWrapper) {
		this.canSdoWrapper = canSdoWrapper;
		this.od = od;
	}

	public void test() throws Exception {
		writeReadOnlyTestCounter = 0;
		readWriteOnlyTestCounter = 0;
		valueAboveMaxTestCounter = 0;
		valueBelowMinTestCounter = 0;
		
		for (AbstractApplicationObject mainIndex : od.getMainIndexList()) {
			for (SubIndex subIndex : mainIndex.getSubIndexList()) {
				// Access types are compared exactly here. So a "WO" entry takes this branch and
				// then also the limit checks below, while an "RW" entry reaches only the limit
				// checks.
				if(subIndex.getAccessType().equals("WO")) { // read a write only parameter
					testReadWriteOnlyParameter(subIndex);
					readWriteOnlyTestCounter++;
				}
				else if(subIndex.getAccessType().equals("RO") || subIndex.getAccessType().equals("CONST")){ // write a read only parameter
					testWriteReadOnlyParameter(subIndex);
					writeReadOnlyTestCounter++;
				}
				if(subIndex.getAccessType().contains("W")){
					// Only when the high limit is below the data type's largest value is max+1
					// tested. For example, max 200 on a type whose largest value is 255 sends 201.
					if(subIndex.getMaxValue() < subIndex.getMaxValueOfDataType()){
						testWriteValueAboveHighLimit(subIndex);
						valueAboveMaxTestCounter++;
					}
					
					// Requiring a positive low limit keeps min-1 at zero or above; min 1 sends 0,
					// and an entry with min 0 is never tested below its limit.
					if(subIndex.getMinValue() > 0){
						testWritValueBelowLowLimit(subIndex);
						valueBelowMinTestCounter++;
					}
				}
			}
		}
		
		System.out.println("Test completed: writeReadOnly:" + writeReadOnlyTestCounter + 
			" readWriteOnly:"+ readWriteOnlyTestCounter + 
			" valueAboveMax:" + valueAboveMaxTestCounter +
			" valueBelowMin:" + valueBelowMinTestCounter);
	}

	private void testWriteValueAboveHighLimit(SubIndex subIndex) {
		SdoAbortedException.AbortReason abortReason = SdoAbortedException.AbortReason.UNDEFINED;
		try { //we send a value above the high limit, this should force the target to send a sdo abort
			// If the target accepts the write, nothing is caught, the reason stays UNDEFINED and
			// the assertion below fails.
			subIndex.setValue(canSdoWrapper, subIndex.getMaxValue() + 1);
		} catch (SdoAbortedException sdoAbortedException) {
			abortReason = sdoAbortedException.getAbortReason();
		}
		Assert.AssertEqual(SdoAbortedException.AbortReason.PARAMETER_VALUE_TOO_GREAT, abortReason,
			"" + subIndex + " should have sent a sdo abort when we tried to write a value greater than high limit\n" +
				"Sent value:" + String.format("0x%x", subIndex.getMaxValue() + 1) + 
				" High limit: " + String.format("0x%x", subIndex.getMaxValue()));
	}
	
	private void testWritValueBelowLowLimit(SubIndex subIndex) {
		SdoAbortedException.AbortReason abortReason = SdoAbortedException.AbortReason.UNDEFINED;
		try { //we send a value below the low limit, this should force the target to send a sdo abort
			subIndex.setValue(canSdoWrapper, subIndex.getMinValue() - 1);
		} catch (SdoAbortedException sdoAbortedException) {
			abortReason = sdoAbortedException.getAbortReason();
		}
		Assert.AssertEqual(SdoAbortedException.AbortReason.PARAMETER_VALUE_TOO_SMALL, abortReason,
			"" + subIndex + " should have sent a sdo abort when we tried to write a value lesser than low limit\n" +
				"Sent value:" + String.format("0x%x", subIndex.getMinValue() - 1) + 
				" Low limit: " + String.format("0x%x", subIndex.getMinValue()));
	}
	
	private void testReadWriteOnlyParameter(SubIndex subIndex) {
		SdoAbortedException.AbortReason abortReason = SdoAbortedException.AbortReason.UNDEFINED;
		try { // try to read a write only parameter
			// The value read is discarded; only the abort reason is checked.
			subIndex.getValue(canSdoWrapper);
		} catch (SdoAbortedException sdoAbortedException) {
			abortReason = sdoAbortedException.getAbortReason();
		}
		Assert.AssertEqual(SdoAbortedException.AbortReason.ATTEMPT_TO_READ_A_WRITE_ONLY_OBJECT, 
				abortReason, "" + subIndex + " should have sent a sdo abort" +
						" when we tried to read a write-only parameter");
	}
	
	private void testWriteReadOnlyParameter(SubIndex subIndex) {
		SdoAbortedException.AbortReason abortReason = SdoAbortedException.AbortReason.UNDEFINED;
		try { // try to write a read only parameter, this should force the target to send a sdo abort
			subIndex.setValue(canSdoWrapper, subIndex.getDefaultValue());
		} catch (SdoAbortedException sdoAbortedException) {
			abortReason = sdoAbortedException.getAbortReason();
		}
		
		Assert.AssertEqual(SdoAbortedException.AbortReason.ATTEMPT_TO_WRITE_A_READ_ONLY_OBJECT, 
				abortReason, "" + subIndex + " should have sent a sdo abort" +
						" when we tried to write a read-only parameter");
	}
}
