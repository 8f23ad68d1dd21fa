/*
 * Defines, as static nested classes, the six application objects that the Usb2canNormalEmbedded
 * dictionary places at its main indexes. Each constructor sets the object's name, then creates its
 * sub-indexes with the given main index and node id. It appends them to the inherited
 * subIndexList, sub-index 0 first and the rest in ascending order. Five classes hold plain
 * SubIndex entries. networkParametersType alone builds SyncableSubIndex entries, each bound to the
 * matching field of the networkParameters struct it keeps.
 */
package generated.od;

import generated.Usb2canNormalEmbeddedStructs;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

public class Usb2canNormalEmbeddedOdApplicationObjects{

 /**
  * Only sub-indexes 0, 1 and 5 exist; 2 to 4 are never created, so the object has three entries.
  */
 public static class storeParameterFieldType extends AbstractApplicationObject {

 			public SubIndex numberOfEntries;

 			public SubIndex saveAllParameters;

 			public SubIndex saveSingleParameter;

	public storeParameterFieldType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "storeParameterField";
		
		// The value 0x5 equals the highest sub-index built below (5), not the number of entries
		// after sub-index 0, which is two.
		this.numberOfEntries = new SubIndex(mainIndex, 0, "numberOfEntries", 8, 0x5, -1, -1, "CONST", false, nodeId);
		subIndexList.add(numberOfEntries);
		this.saveAllParameters = new SubIndex(mainIndex, 1, "saveAllParameters", 32, 0x0, -1, -1, "WO", false, nodeId);
		subIndexList.add(saveAllParameters);
		this.saveSingleParameter = new SubIndex(mainIndex, 5, "saveSingleParameter", 32, 0x0, -1, -1, "WO", false, nodeId);
		subIndexList.add(saveSingleParameter);
	
	}
}
 /**
  * Same shape as storeParameterFieldType: sub-index 0 carries 0x5, and only sub-indexes 1 and 5
  * follow, both passed as "WO".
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
  * Three device-id entries follow the count. They are built with identical arguments apart from
  * sub-index and name, all "RO" with false as the ninth argument.
  */
 public static class deviceIdType extends AbstractApplicationObject {

 			public SubIndex NrOfObjects;

 			public SubIndex uniqueDeviceIDLow;

 			public SubIndex uniqueDeviceIDMid;

 			public SubIndex uniqueDeviceIDHigh;

	public deviceIdType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "deviceId";
		
		// The count 0x3 matches sub-indexes 1 to 3 built below, so the count and the entries have
		// to stay in step when one is added or removed.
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
  * Plain SubIndex entries here, so none of the six values is bound to a struct in this variant,
  * unlike mandatoryobjects.
  */
 public static class productionDataType extends AbstractApplicationObject {

 			public SubIndex NrOfObjects;

 			public SubIndex serialNumber;

 			public SubIndex productId;

 			public SubIndex productRevision;

 			public SubIndex hardwareId;

 			public SubIndex hardwareRevision;

 			public SubIndex productionDate;

	public productionDataType(int mainIndex, int nodeId) throws Exception {
		super();
		this.name = "productionData";
		
		// The count 0x6 matches sub-indexes 1 to 6. Unlike deviceId, every entry after it passes
		// true as the ninth argument.
		this.NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8, 0x6, -1, -1, "CONST", false, nodeId);
		subIndexList.add(NrOfObjects);
		this.serialNumber = new SubIndex(mainIndex, 1, "serialNumber", 32, 0x0, -1, -1, "RO", true, nodeId);
		subIndexList.add(serialNumber);
		// Sub-indexes 2 to 5 pass 8 as the fourth argument, where serialNumber and productionDate
		// pass 32.
		this.productId = new SubIndex(mainIndex, 2, "productId", 8, 0x0, -1, -1, "RO", true, nodeId);
		subIndexList.add(productId);
		this.productRevision = new SubIndex(mainIndex, 3, "productRevision", 8, 0x0, -1, -1, "RO", true, nodeId);
		subIndexList.add(productRevision);
		this.hardwareId = new SubIndex(mainIndex, 4, "hardwareId", 8, 0x0, -1, -1, "RO", true, nodeId);
		subIndexList.add(hardwareId);
		this.hardwareRevision = new SubIndex(mainIndex, 5, "hardwareRevision", 8, 0x0, -1, -1, "RO", true, nodeId);
		subIndexList.add(hardwareRevision);
		this.productionDate = new SubIndex(mainIndex, 6, "productionDate", 32, 0x0, -1, -1, "RO", true, nodeId);
		subIndexList.add(productionDate);
	
	}
}
 /**
  * Every entry here, count included, is "CONST", and no struct backs them.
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
		
		// The count 0x4 matches sub-indexes 1 to 4. The fifth arguments of those four are 0x1,
		// 0x1, 0x0 and 0x0, in that order.
		this.NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8, 0x4, -1, -1, "CONST", false, nodeId);
		subIndexList.add(NrOfObjects);
		this.majorVersion = new SubIndex(mainIndex, 1, "majorVersion", 32, 0x1, -1, -1, "CONST", false, nodeId);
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
  * The only class here that stores a struct reference. Each sub-index is paired with the struct
  * field of the same name.
  */
 public static class networkParametersType extends AbstractApplicationObject {

			public Usb2canNormalEmbeddedStructs.networkParameters syncStruct;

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

	public networkParametersType(int mainIndex, int nodeId, Usb2canNormalEmbeddedStructs.networkParameters syncStruct) throws Exception {
		super();
		// The struct is stored first, and its fields are read while each SyncableSubIndex is
		// built. A null struct therefore throws a NullPointerException at the first entry below.
		this.syncStruct = syncStruct;
		this.name = "networkParameters";
		
		// The count 0x9 matches sub-indexes 1 to 9.
		this.NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8, 0x9, -1, -1, "CONST", false, nodeId, syncStruct.NrOfObjects);
		subIndexList.add(NrOfObjects);
		// From here on, the sixth and seventh arguments are numbers instead of -1: 128 and 0x0
		// here, 1 and 0x0 for the termination flags, 4 and 0x0 for the bridge entries. The fifth
		// argument here is 0xe (14).
		this.canOpenNodeId = new SyncableSubIndex(mainIndex, 1, "canOpenNodeId", 8, 0xe, 128, 0x0, "RO", true, nodeId, syncStruct.canOpenNodeId);
		subIndexList.add(canOpenNodeId);
		// The four termination flags pass 1 as the fourth argument, where other entries pass 8 or
		// 32. Their fifth argument is 0x0 for can1 and can2 and 0x1 for can3 and can4.
		this.can1TerminationOn = new SyncableSubIndex(mainIndex, 2, "can1TerminationOn", 1, 0x0, 1, 0x0, "RO", true, nodeId, syncStruct.can1TerminationOn);
		subIndexList.add(can1TerminationOn);
		this.can2TerminationOn = new SyncableSubIndex(mainIndex, 3, "can2TerminationOn", 1, 0x0, 1, 0x0, "RO", true, nodeId, syncStruct.can2TerminationOn);
		subIndexList.add(can2TerminationOn);
		this.can3TerminationOn = new SyncableSubIndex(mainIndex, 4, "can3TerminationOn", 1, 0x1, 1, 0x0, "RO", true, nodeId, syncStruct.can3TerminationOn);
		subIndexList.add(can3TerminationOn);
		this.can4TerminationOn = new SyncableSubIndex(mainIndex, 5, "can4TerminationOn", 1, 0x1, 1, 0x0, "RO", true, nodeId, syncStruct.can4TerminationOn);
		subIndexList.add(can4TerminationOn);
		// The bridge entries switch to "CONST" with false as the ninth argument, while the node id
		// and the flags before them are "RO" with true.
		this.bridgeCan1 = new SyncableSubIndex(mainIndex, 6, "bridgeCan1", 8, 0x0, 4, 0x0, "CONST", false, nodeId, syncStruct.bridgeCan1);
		subIndexList.add(bridgeCan1);
		this.bridgeCan2 = new SyncableSubIndex(mainIndex, 7, "bridgeCan2", 8, 0x0, 4, 0x0, "CONST", false, nodeId, syncStruct.bridgeCan2);
		subIndexList.add(bridgeCan2);
		this.bridgeCan3 = new SyncableSubIndex(mainIndex, 8, "bridgeCan3", 8, 0x0, 4, 0x0, "CONST", false, nodeId, syncStruct.bridgeCan3);
		subIndexList.add(bridgeCan3);
		this.bridgeCan4 = new SyncableSubIndex(mainIndex, 9, "bridgeCan4", 8, 0x0, 4, 0x0, "CONST", false, nodeId, syncStruct.bridgeCan4);
		subIndexList.add(bridgeCan4);
	
	}
}
}
