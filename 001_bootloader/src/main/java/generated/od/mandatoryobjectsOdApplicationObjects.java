/*
 * Defines the six application objects of the mandatoryobjects dictionary as static nested classes.
 * Each constructor names the object and appends sub-indexes built from the given main index and
 * node id to the inherited subIndexList, sub-index 0 first. The layout follows the
 * Usb2canNormalEmbedded objects, but two classes are synced here. productionDataType and
 * networkParametersType both keep a struct and bind each SyncableSubIndex to its same-named field,
 * and most of their entries are passed as "RW" where the other variant uses "RO" or "CONST".
 */
package generated.od;

import generated.mandatoryobjectsStructs;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

public class mandatoryobjectsOdApplicationObjects{

 /**
  * Sub-index layout is 0, 1 and 5; sub-indexes 1 and 5 are "WO" entries.
  */
 public static class storeParameterFieldType extends AbstractApplicationObject {

 			public SubIndex numberOfEntries;

 			public SubIndex saveAllParameters;

 			public SubIndex saveSingleParameter;

	/**
	 * Only sub-indexes 0, 1 and 5 are created. numberOfEntries is 0x5, as in the
	 * Usb2canNormalEmbedded variant.
	 */
	public storeParameterFieldType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "storeParameterField";
		
		this.numberOfEntries = new SubIndex(mainIndex, 0, "numberOfEntries", 8, 0x5, -1, -1, "CONST", false, nodeId);
		subIndexList.add(numberOfEntries);
		this.saveAllParameters = new SubIndex(mainIndex, 1, "saveAllParameters", 32, 0x0, -1, -1, "WO", false, nodeId);
		subIndexList.add(saveAllParameters);
		this.saveSingleParameter = new SubIndex(mainIndex, 5, "saveSingleParameter", 32, 0x0, -1, -1, "WO", false, nodeId);
		subIndexList.add(saveSingleParameter);
	
	}
}
 /**
  * Matches storeParameterFieldType: the count 0x5 names the highest sub-index, and only 1 and 5
  * follow.
  */
 public static class restoreDefaultParametersType extends AbstractApplicationObject {

 			public SubIndex numberOfEntries;

 			public SubIndex restoreAllWriteableParameters;

 			public SubIndex restoreSingleDefaultParameter;

	public restoreDefaultParametersType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "restoreDefaultParameters";
		
		this.numberOfEntries = new SubIndex(mainIndex, 0, "numberOfEntries", 8, 0x5, -1, -1, "CONST", false, nodeId);
		subIndexList.add(numberOfEntries);
		this.restoreAllWriteableParameters = new SubIndex(mainIndex, 1, "restoreAllWriteableParameters", 32, 0x0, -1, -1, "WO", false, nodeId);
		subIndexList.add(restoreAllWriteableParameters);
		this.restoreSingleDefaultParameter = new SubIndex(mainIndex, 5, "restoreSingleDefaultParameter", 32, 0x0, -1, -1, "WO", false, nodeId);
		subIndexList.add(restoreSingleDefaultParameter);
	
	}
}
 /**
  * Plain, unsynced entries. The count 0x3 matches sub-indexes 1 to 3, each "RO" with false as the
  * ninth argument.
  */
 public static class deviceIdType extends AbstractApplicationObject {

 			public SubIndex NrOfObjects;

 			public SubIndex uniqueDeviceIDLow;

 			public SubIndex uniqueDeviceIDMid;

 			public SubIndex uniqueDeviceIDHigh;

	public deviceIdType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "deviceId";
		
		this.NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8, 0x3, -1, -1, "CONST", false, nodeId);
		subIndexList.add(NrOfObjects);
		this.uniqueDeviceIDLow = new SubIndex(mainIndex, 1, "uniqueDeviceIDLow", 32, 0x0, -1, -1, "RO", false, nodeId);
		subIndexList.add(uniqueDeviceIDLow);
		this.uniqueDeviceIDMid = new SubIndex(mainIndex, 2, "uniqueDeviceIDMid", 32, 0x0, -1, -1, "RO", false, nodeId);
		subIndexList.add(uniqueDeviceIDMid);
		this.uniqueDeviceIDHigh = new SubIndex(mainIndex, 3, "uniqueDeviceIDHigh", 32, 0x0, -1, -1, "RO", false, nodeId);
		subIndexList.add(uniqueDeviceIDHigh);
	
	}
}
 /**
  * Synced counterpart of the Usb2canNormalEmbedded productionDataType, using the same sub-indexes
  * 0 to 6.
  */
 public static class productionDataType extends AbstractApplicationObject {

			public mandatoryobjectsStructs.productionData syncStruct;

 			public SyncableSubIndex NrOfObjects;

 			public SyncableSubIndex serialNumber;

 			public SyncableSubIndex productId;

 			public SyncableSubIndex productRevision;

 			public SyncableSubIndex hardwareId;

 			public SyncableSubIndex hardwareRevision;

 			public SyncableSubIndex productionDate;

	public productionDataType(int mainIndex, int nodeId, mandatoryobjectsStructs.productionData syncStruct) throws Exception {
		super();
		// The struct is kept before its fields are read below, so a null struct throws a
		// NullPointerException at the first SyncableSubIndex.
		this.syncStruct = syncStruct;
		this.name = "productionData";
		
		// The count 0x6 matches sub-indexes 1 to 6; the count alone stays "CONST" with false.
		this.NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8, 0x6, -1, -1, "CONST", false, nodeId, syncStruct.NrOfObjects);
		subIndexList.add(NrOfObjects);
		// The data entries are "RW" here, where the unsynced variant passes "RO". All of them keep
		// true as the ninth argument.
		this.serialNumber = new SyncableSubIndex(mainIndex, 1, "serialNumber", 32, 0x0, -1, -1, "RW", true, nodeId, syncStruct.serialNumber);
		subIndexList.add(serialNumber);
		this.productId = new SyncableSubIndex(mainIndex, 2, "productId", 8, 0x0, -1, -1, "RW", true, nodeId, syncStruct.productId);
		subIndexList.add(productId);
		this.productRevision = new SyncableSubIndex(mainIndex, 3, "productRevision", 8, 0x0, -1, -1, "RW", true, nodeId, syncStruct.productRevision);
		subIndexList.add(productRevision);
		this.hardwareId = new SyncableSubIndex(mainIndex, 4, "hardwareId", 8, 0x0, -1, -1, "RW", true, nodeId, syncStruct.hardwareId);
		subIndexList.add(hardwareId);
		this.hardwareRevision = new SyncableSubIndex(mainIndex, 5, "hardwareRevision", 8, 0x0, -1, -1, "RW", true, nodeId, syncStruct.hardwareRevision);
		subIndexList.add(hardwareRevision);
		this.productionDate = new SyncableSubIndex(mainIndex, 6, "productionDate", 32, 0x0, -1, -1, "RW", true, nodeId, syncStruct.productionDate);
		subIndexList.add(productionDate);
	
	}
}
 /**
  * Plain "CONST" entries; the count 0x4 matches sub-indexes 1 to 4.
  */
 public static class softwareInfoType extends AbstractApplicationObject {

 			public SubIndex NrOfObjects;

 			public SubIndex majorVersion;

 			public SubIndex minorVersion;

 			public SubIndex bugFixVersion;

 			public SubIndex betaVersion;

	public softwareInfoType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "softwareInfo";
		
		this.NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8, 0x4, -1, -1, "CONST", false, nodeId);
		subIndexList.add(NrOfObjects);
		// The fifth argument here is 0x0, where the Usb2canNormalEmbedded variant passes 0x1. The
		// other three version entries carry the same values in both.
		this.majorVersion = new SubIndex(mainIndex, 1, "majorVersion", 32, 0x0, -1, -1, "CONST", false, nodeId);
		subIndexList.add(majorVersion);
		this.minorVersion = new SubIndex(mainIndex, 2, "minorVersion", 32, 0x1, -1, -1, "CONST", false, nodeId);
		subIndexList.add(minorVersion);
		this.bugFixVersion = new SubIndex(mainIndex, 3, "bugFixVersion", 32, 0x0, -1, -1, "CONST", false, nodeId);
		subIndexList.add(bugFixVersion);
		this.betaVersion = new SubIndex(mainIndex, 4, "betaVersion", 32, 0x0, -1, -1, "CONST", false, nodeId);
		subIndexList.add(betaVersion);
	
	}
}
 /**
  * Same ten sub-indexes as the Usb2canNormalEmbedded networkParametersType, each bound to its
  * struct field, but with different fifth arguments and access strings.
  */
 public static class networkParametersType extends AbstractApplicationObject {

			public mandatoryobjectsStructs.networkParameters syncStruct;

 			public SyncableSubIndex NrOfObjects;

 			public SyncableSubIndex canOpenNodeId;

 			public SyncableSubIndex can1TerminationOn;

 			public SyncableSubIndex can2TerminationOn;

 			public SyncableSubIndex can3TerminationOn;

 			public SyncableSubIndex can4TerminationOn;

 			public SyncableSubIndex bridgeCan1;

 			public SyncableSubIndex bridgeCan2;

 			public SyncableSubIndex bridgeCan3;

 			public SyncableSubIndex bridgeCan4;

	public networkParametersType(int mainIndex, int nodeId, mandatoryobjectsStructs.networkParameters syncStruct) throws Exception {
		super();
		// A null struct fails with a NullPointerException at the first field read below, since
		// every entry reads the struct during construction.
		this.syncStruct = syncStruct;
		this.name = "networkParameters";
		
		// The count 0x9 matches sub-indexes 1 to 9.
		this.NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8, 0x9, -1, -1, "CONST", false, nodeId, syncStruct.NrOfObjects);
		subIndexList.add(NrOfObjects);
		// The fifth argument is 0x80 (128), equal to the sixth argument, where the other variant
		// passes 0xe (14).
		this.canOpenNodeId = new SyncableSubIndex(mainIndex, 1, "canOpenNodeId", 8, 0x80, 128, 0x0, "RO", true, nodeId, syncStruct.canOpenNodeId);
		subIndexList.add(canOpenNodeId);
		// All four termination flags pass 0x1 as the fifth argument and are "RW", where the other
		// variant mixes 0x0 and 0x1 and uses "RO".
		this.can1TerminationOn = new SyncableSubIndex(mainIndex, 2, "can1TerminationOn", 1, 0x1, 1, 0x0, "RW", true, nodeId, syncStruct.can1TerminationOn);
		subIndexList.add(can1TerminationOn);
		this.can2TerminationOn = new SyncableSubIndex(mainIndex, 3, "can2TerminationOn", 1, 0x1, 1, 0x0, "RW", true, nodeId, syncStruct.can2TerminationOn);
		subIndexList.add(can2TerminationOn);
		this.can3TerminationOn = new SyncableSubIndex(mainIndex, 4, "can3TerminationOn", 1, 0x1, 1, 0x0, "RW", true, nodeId, syncStruct.can3TerminationOn);
		subIndexList.add(can3TerminationOn);
		this.can4TerminationOn = new SyncableSubIndex(mainIndex, 5, "can4TerminationOn", 1, 0x1, 1, 0x0, "RW", true, nodeId, syncStruct.can4TerminationOn);
		subIndexList.add(can4TerminationOn);
		// The bridge entries are "RW" here rather than "CONST", but keep false as the ninth
		// argument and 4 and 0x0 as the sixth and seventh.
		this.bridgeCan1 = new SyncableSubIndex(mainIndex, 6, "bridgeCan1", 8, 0x0, 4, 0x0, "RW", false, nodeId, syncStruct.bridgeCan1);
		subIndexList.add(bridgeCan1);
		this.bridgeCan2 = new SyncableSubIndex(mainIndex, 7, "bridgeCan2", 8, 0x0, 4, 0x0, "RW", false, nodeId, syncStruct.bridgeCan2);
		subIndexList.add(bridgeCan2);
		this.bridgeCan3 = new SyncableSubIndex(mainIndex, 8, "bridgeCan3", 8, 0x0, 4, 0x0, "RW", false, nodeId, syncStruct.bridgeCan3);
		subIndexList.add(bridgeCan3);
		this.bridgeCan4 = new SyncableSubIndex(mainIndex, 9, "bridgeCan4", 8, 0x0, 4, 0x0, "RW", false, nodeId, syncStruct.bridgeCan4);
		subIndexList.add(bridgeCan4);
	
	}
}
}
