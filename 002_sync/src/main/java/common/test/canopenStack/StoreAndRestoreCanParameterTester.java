/*
 * Checks that a CANopen node keeps stored parameters across reboots and that restore commands
 * bring them back to their defaults. test resets the target and writes each writable sub-index
 * that can be read back, by SDO read or via sync, to its maximum. It then saves all parameters and
 * reboots, and restores the storable writable sub-indices one by one, rebooting and verifying in
 * batches. assertMaxAndDefaultValues expects each storable sub-index at its maximum unless it is
 * in the list of restored ones, which must be at their default. reboot uses the supplied handler
 * if there is one, otherwise the sync manager.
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

public class StoreAndRestoreCanParameterTester {
	private SdoCanApiWrapper sdoApi;
	private ISyncDataManager sm;
	private AbstractModuleObjectDictonary objectDictionary;
	private AbstractTargetData target;
	private Runnable rebootHandler;

	/**
	 * Leaves rebootHandler null, so reboot falls back to sm.rebootTarget followed by a 500 ms
	 * pause.
	 */
	public StoreAndRestoreCanParameterTester(SdoCanApiWrapper sdoWraper, ISyncDataManager sm, AbstractModuleObjectDictonary objectDictionary,
			AbstractTargetData target) {
		this.sdoApi = sdoWraper;
		this.sm = sm;
		this.objectDictionary = objectDictionary;
		this.target = target;
	}
	public StoreAndRestoreCanParameterTester(SdoCanApiWrapper sdoWraper, ISyncDataManager sm, AbstractModuleObjectDictonary objectDictionary,
			AbstractTargetData target, Runnable rebootHandler) {
		this.sdoApi = sdoWraper;
		this.sm = sm;
		this.objectDictionary = objectDictionary;
		this.target = target;
		this.rebootHandler = rebootHandler;
	}
	/**
	 * speedThingsUpFactor sets how many single restores happen between reboot-and-verify rounds: 0
	 * or 1 verifies after each one, and 5 after the 5th, 10th and so on. Restores after the last
	 * multiple are checked only in the final stage.
	 */
	public void test(int speedThingsUpFactor) throws Exception {
		int AssertCounter = 0;
		LinkedList<SubIndex> defaultParameters = new LinkedList<>();
		
		sm.resetTarget(target);
		setAllTestableSubsToMax(objectDictionary);
		
		Assert.AssertEqual(true, objectDictionary.sendSaveAllParameters(sdoApi));
		Thread.sleep(2000);
		reboot();
		Thread.sleep(1500);
		assertMaxAndDefaultValues(defaultParameters, objectDictionary);
		for (AbstractApplicationObject mainIndex : objectDictionary.getMainIndexList()) {
			for (SubIndex subIndex : mainIndex.getSubIndexList()) {
				if(subIndex.getStore() && subIndex.getAccessType().contains("W")){
					objectDictionary.sendRestoreSingleParameter(subIndex, sdoApi);
					defaultParameters.add(subIndex);
					AssertCounter++;
					// The == 0 test short-circuits before the modulo, so a factor of 0 never
					// divides by zero.
					if(speedThingsUpFactor == 0 || AssertCounter%speedThingsUpFactor == 0){
						Thread.sleep(1500);
						System.out.println("Tested: " + AssertCounter);
						reboot();
						assertMaxAndDefaultValues(defaultParameters, objectDictionary);
					}
				}
			}
		}
		// By now the list holds every writable storable sub-index, so after restore-all every
		// checked value is expected at its default.
		setAllTestableSubsToMax(objectDictionary);
		Assert.AssertEqual(true, objectDictionary.sendSaveAllParameters(sdoApi));
		objectDictionary.sendRestoreAllParameters(sdoApi);
		sm.syncDataMs(target, 1500);
		assertMaxAndDefaultValues(defaultParameters, objectDictionary);
	}
	private void reboot() throws IOException {
		if(rebootHandler == null){
			sm.rebootTarget(target);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}else{
			rebootHandler.run();
		}
	}
	private void assertMaxAndDefaultValues(LinkedList<SubIndex> defaultParameters, AbstractModuleObjectDictonary objectDictionary)
			throws SdoAbortedException, IOException, InterruptedException {
		for (AbstractApplicationObject mainIndex : objectDictionary.getMainIndexList()) {
			for (SubIndex subIndex : mainIndex.getSubIndexList()) {
				// -1 marks a sub-index that can be neither read nor synced; it, and any negative
				// value read, is skipped by the value >= 0 check.
				long value = -1;
				if(subIndex.getAccessType().contains("W")){
					if(subIndex.getAccessType().contains("R")){
						value = subIndex.getValue(sdoApi);
					}else if(subIndex instanceof SyncableSubIndex){
						Thread.sleep(50);
						value = ((SyncableSubIndex) subIndex).getValueViaSync();
					}
					if( value >= 0 && subIndex.getStore()){
						if(!defaultParameters.contains(subIndex)){
							Assert.AssertEqual(subIndex.getMaxValue(), value, "Should be stored to eeprom " + subIndex);
						}else{
							Assert.AssertEqual(subIndex.getDefaultValue(), value, "should be default value" + subIndex);
						}
					}
				}
			}
		}
	}

	protected void setAllTestableSubsToMax(AbstractModuleObjectDictonary objectDictionary) throws SdoAbortedException {
		for (AbstractApplicationObject mainIndex : objectDictionary.getMainIndexList()) {
			for (SubIndex subIndex : mainIndex.getSubIndexList()) {
				// Write-only sub-indices are included only when they are SyncableSubIndex,
				// matching the two ways assertMaxAndDefaultValues can read a value back.
				if (subIndex.getAccessType().contains("W") && (subIndex.getAccessType().contains("R") || subIndex instanceof SyncableSubIndex)) {
					setMaxValue(subIndex);
				}
			}
		}
	}

	private void setMaxValue(SubIndex subIndex) throws SdoAbortedException {
		Assert.AssertEqual(true, subIndex.setValue(sdoApi, subIndex.getMaxValue()), "Send parameter error, " + subIndex);
	}


}
