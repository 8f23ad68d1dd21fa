/*
 * Holds a module's object dictionary as a list of application objects, each with its subindexes,
 * and looks entries up by main index and subindex. The save and restore methods find a fixed entry
 * in that list and write a value to the device through the given CAN wrapper. They return false
 * without sending when that entry is absent.
 */
package treeviewer;

import communication.can.SdoCanApiWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.SdoAbortedException;
import sync.common.od.SubIndex;

public class AbstractModuleObjectDictonary {

	protected String moduleName;
	protected int nodeId;

	/**
	 * Each object's main index is read from its first subindex. Objects with an empty subindex
	 * list are skipped by both lookups below.
	 */
	protected ArrayList<AbstractApplicationObject > mainIndexList = new ArrayList<AbstractApplicationObject >();

	public ArrayList<AbstractApplicationObject > getMainIndexList() { return mainIndexList;	}

	public boolean sendSaveAllParameters(SdoCanApiWrapper canOpen) throws SdoAbortedException 
	{
		SubIndex saveParam = findSubIndex(0x1010, 0x01); 
		// The result is whatever setValue reports. SdoAbortedException passes through to the
		// caller.
		if(saveParam!=null) return saveParam.setValue(canOpen,0x53415645L);
	  return false;
	}

	public boolean sendSaveSingleParameter(SubIndex subIndex,SdoCanApiWrapper canOpen) throws SdoAbortedException 
	{
		SubIndex saveSingleParam = findSubIndex(0x1010, 0x05); 
		// Packs the main index above the low byte of the subindex, keeping only that byte: main
		// index 0x2000 with subindex 3 gives 0x200003.
		if(saveSingleParam!=null) return saveSingleParam.setValue(canOpen,(subIndex.getMainIndex()<<8)|(subIndex.getSubIndex()&0xFF));
	  return false;
	}

	public boolean sendRestoreAllParameters(SdoCanApiWrapper canOpen) throws SdoAbortedException 
	{
		SubIndex restoreParams = findSubIndex(0x1011, 0x01); 
		if(restoreParams!=null) return restoreParams.setValue(canOpen,0x4C4F4144L);
	  return false;
	}

	public boolean sendRestoreSingleParameter(SubIndex subIndex,SdoCanApiWrapper canOpen) throws SdoAbortedException 
	{
		SubIndex restoreSingleParam = findSubIndex(0x1011, 0x05); 
		// Uses the same packing as the single save request.
		if(restoreSingleParam!=null) return restoreSingleParam.setValue(canOpen,(subIndex.getMainIndex()<<8)|(subIndex.getSubIndex()&0xFF));
	  return false;
	}
	
	/**
	 * Returns the first object whose first subindex carries this main index, or null.
	 */
	public AbstractApplicationObject  getApplicationObjectFromMainIndex(int index) 
	{
		AbstractApplicationObject  moi;
		for(Iterator<AbstractApplicationObject > iterator = mainIndexList.iterator();iterator.hasNext();)
		{
			moi =iterator.next();
			try {
				SubIndex s0=moi.getSubIndexList().get(0);
				if(s0.getMainIndex()==index)
				{
					return moi; 
				}
			} catch (IndexOutOfBoundsException e) 
			{
				//No subindex on this mainIndex, continue searching 
			}
		}
	  return null;
	}
	
	/**
	 * Takes the first object with main index mi and looks for subindex si in it. If that object
	 * lacks si, the search goes on through later objects. Returns null when no object has it.
	 */
	public SubIndex findSubIndex(int mi,int si) 
	{
		AbstractApplicationObject moi;
		SubIndex s;
		for(Iterator<AbstractApplicationObject > iterator = mainIndexList.iterator();iterator.hasNext();)
		{
			moi =iterator.next();
			try {
				SubIndex s0=moi.getSubIndexList().get(0);
				if(s0.getMainIndex()!=mi)
				{
					continue; 
				}
				for(Iterator<SubIndex> iterator2 = moi.getSubIndexList().iterator();iterator2.hasNext();)
				{
					s =iterator2.next();
					if(s.getSubIndex()==si)
					{
					  return s;
					}
				}
			} catch (IndexOutOfBoundsException e) 
			{
				//No subindex on this mainIndex, continue searching 
			}
		}
	  return null;
	}
	
	public int getNodeId() {	return nodeId; 	}

	public String getName() {	return moduleName; 	}
}
