package sync.common.od;

import communication.can.SdoCanApiWrapper;

import java.util.ArrayList;

/**
 * Represent the object dictionary of a module
 */
public class AbstractModuleObjectDictonary {
	protected int nodeId;
	protected String moduleName;
	// Main indexes
	protected ArrayList<AbstractApplicationObject> mainIndexList;

	public AbstractModuleObjectDictonary() {
		mainIndexList = new ArrayList<AbstractApplicationObject>();
	}

	public ArrayList<AbstractApplicationObject> getMainIndexList() {
		return mainIndexList;
	}

	/**
	 * Save all parameters to the non-volatile memory to be remembered during power cycles
	 */
	public boolean sendSaveAllParameters(SdoCanApiWrapper sdoCanApiWrapper) throws SdoAbortedException {
		// Returns false only when the 0x1010 sub 1 entry is missing. A failed transfer throws
		// SdoAbortedException from setValue instead.
		SubIndex subIndex = findSubIndex(0x1010, 0x01);
		if (subIndex != null)
			return subIndex.setValue(sdoCanApiWrapper, 0x53415645);
		else
			return false;
	}

	/**
	 * Save a certain parameter to the non-volatile memory to be remembered during power cycles
	 */
	public boolean sendSaveSingleParameter(SubIndex subIndexSource, SdoCanApiWrapper sdoCanApiWrapper)
			throws SdoAbortedException {
		// The written value packs the source entry as main index followed by the subindex byte,
		// e.g. main 0x2000, sub 0x03 gives 0x200003.
		SubIndex subIndex = findSubIndex(0x1010, 0x05);
		if (subIndex != null)
			return subIndex
					.setValue(sdoCanApiWrapper, (subIndexSource.getMainIndex() << 8) | (subIndexSource.getSubIndex() & 0xFF));
		else
			return false;
	}

	/**
	 * Load all parameters from the non-volatile memory
	 */
	public boolean sendRestoreAllParameters(SdoCanApiWrapper sdoCanApiWrapper) throws SdoAbortedException {
		// Follows the same pattern as the save call: returns false only when 0x1011 sub 1 is
		// absent.
		SubIndex subIndex = findSubIndex(0x1011, 0x01);
		if (subIndex != null)
			return subIndex.setValue(sdoCanApiWrapper, 0x4C4F4144);
		else
			return false;
	}

	/**
	 * Load a certain parameter from the non-volatile memory
	 */
	public boolean sendRestoreSingleParameter(SubIndex subIndexSource, SdoCanApiWrapper sdoCanApiWrapper)
			throws SdoAbortedException {
		// Uses the same packing as sendSaveSingleParameter, written to 0x1011 sub 5.
		SubIndex subIndex = findSubIndex(0x1011, 0x05);
		if (subIndex != null)
			return subIndex
					.setValue(sdoCanApiWrapper, (subIndexSource.getMainIndex() << 8) | (subIndexSource.getSubIndex() & 0xFF));
		else
			return false;
	}

	/**
	 * Get the application object with a mainIndex. Each application object has only one instance in the object dictionary.
	 * 
	 * @param mainIndex
	 *            main index to find in the object dictionary
	 * @return application object with the given main index, or null if none is found
	 */
	public AbstractApplicationObject getApplicationObjectFromMainIndex(int mainIndex) {
		// An object's main index is taken from its first subindex. The first match in list order
		// wins.
		for (AbstractApplicationObject applicationObject : mainIndexList) {
			// An object with an empty subindex list throws IndexOutOfBoundsException here and is
			// skipped.
			try {
				SubIndex subIndex0 = applicationObject.getSubIndexList().get(0);
				if (subIndex0.getMainIndex() != mainIndex)
					continue;
				return applicationObject;
			}
			catch (IndexOutOfBoundsException e) {
			}
		}

		return null;
	}

	/**
	 * Find a subindex with subindex and main Index
	 * 
	 * @param mainIndex
	 * @param sIndex
	 * @return the matching subindex, or null if none is found
	 */
	public SubIndex findSubIndex(int mainIndex, int sIndex) {
		// Returns the first entry, across all objects, whose main index and subindex both match.
		// Returns null if none match, including when the list is empty.
		for (AbstractApplicationObject applicationObject : mainIndexList) {
			try {
				SubIndex subIndex0 = applicationObject.getSubIndexList().get(0);
				if (subIndex0.getMainIndex() != mainIndex)
					continue;
				for (SubIndex subIndex1 : applicationObject.getSubIndexList()) {
					if (subIndex1.getSubIndex() == sIndex)
						return subIndex1;
				}
			}
			catch (IndexOutOfBoundsException e) {
			}
		}
		return null;
	}

	public int getNodeId() {
		return nodeId;
	}

	public String getName() {
		return moduleName;
	}
}
