/*
 * Defines one application-object class for each main index of the usb2can dictionary. Each
 * constructor sets the inherited name and then creates its sub-indexes in ascending sub-index
 * order, adding each to the inherited subIndexList right after creating it. Every sub-index
 * receives the main index and node id from the caller, so the same class serves any index and any
 * node. Only networkParametersType uses SyncableSubIndex, which also takes the matching IntField
 * of a usb2canStructs.networkParameters instance. No constructor catches anything, so an exception
 * raised while creating a sub-index reaches the caller.
 */
package generated.od;

import generated.usb2canStructs;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

@Deprecated
public class usb2canOdApplicationObjects {

	//***************************************************************************************************
	//Here you can find the generated odObjects with their subIndex's
	//*****

	
	public static class storeParameterFieldType extends AbstractApplicationObject{
		public SubIndex numberOfEntries ;
		public SubIndex saveAllParameters ;
		public SubIndex saveSingleParameter ;

		/**
		 * Sub-index 0 is CONST, and its second number, 5, equals the highest sub-index number
		 * defined here rather than the number of entries. Only sub-indexes 0, 1 and 5 exist, and
		 * numbers 2 to 4 are not defined.
		 */
		public storeParameterFieldType(int mainIndex, int nodeId) throws Exception {
			
			name ="storeParameterField";

			numberOfEntries = new SubIndex( 	mainIndex, 0, "numberOfEntries",
										8,
										5,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(numberOfEntries);
			saveAllParameters = new SubIndex( 	mainIndex, 1, "saveAllParameters",
										32,
										0,
										-1,
										-1,
										"WO",
										false,
										nodeId);
			subIndexList.add(saveAllParameters);
			saveSingleParameter = new SubIndex( 	mainIndex, 5, "saveSingleParameter",
										32,
										0,
										-1,
										-1,
										"WO",
										false,
										nodeId);
			subIndexList.add(saveSingleParameter);
		}
	}
	/**
	 * Has the same layout as storeParameterFieldType: a CONST sub-index 0 holding 5, then WO
	 * sub-indexes 1 and 5 with nothing at 2 to 4. A change to one layout may need to be made in
	 * the other as well.
	 */
	public static class restoreDefaultParametersType extends AbstractApplicationObject{
		public SubIndex numberOfEntries ;
		public SubIndex restoreAllWriteableParameters ;
		public SubIndex restoreSingleDefaultParameter ;

		public restoreDefaultParametersType(int mainIndex, int nodeId) throws Exception {
			
			name ="restoreDefaultParameters";

			numberOfEntries = new SubIndex( 	mainIndex, 0, "numberOfEntries",
										8,
										5,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(numberOfEntries);
			restoreAllWriteableParameters = new SubIndex( 	mainIndex, 1, "restoreAllWriteableParameters",
										32,
										0,
										-1,
										-1,
										"WO",
										false,
										nodeId);
			subIndexList.add(restoreAllWriteableParameters);
			restoreSingleDefaultParameter = new SubIndex( 	mainIndex, 5, "restoreSingleDefaultParameter",
										32,
										0,
										-1,
										-1,
										"WO",
										false,
										nodeId);
			subIndexList.add(restoreSingleDefaultParameter);
		}
	}
	/**
	 * Holds a CONST sub-index 0 with 3, then three RO sub-indexes numbered 1 to 3, each with 32 as
	 * its first number. Their boolean argument is false, unlike the RO entries of
	 * productionDataType.
	 */
	public static class deviceIdType extends AbstractApplicationObject{
		public SubIndex NrOfObjects ;
		public SubIndex uniqueDeviceIDLow ;
		public SubIndex uniqueDeviceIDMid ;
		public SubIndex uniqueDeviceIDHigh ;

		public deviceIdType(int mainIndex, int nodeId) throws Exception {
			
			name ="deviceId";

			NrOfObjects = new SubIndex( 	mainIndex, 0, "NrOfObjects",
										8,
										3,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(NrOfObjects);
			uniqueDeviceIDLow = new SubIndex( 	mainIndex, 1, "uniqueDeviceIDLow",
										32,
										0,
										-1,
										-1,
										"RO",
										false,
										nodeId);
			subIndexList.add(uniqueDeviceIDLow);
			uniqueDeviceIDMid = new SubIndex( 	mainIndex, 2, "uniqueDeviceIDMid",
										32,
										0,
										-1,
										-1,
										"RO",
										false,
										nodeId);
			subIndexList.add(uniqueDeviceIDMid);
			uniqueDeviceIDHigh = new SubIndex( 	mainIndex, 3, "uniqueDeviceIDHigh",
										32,
										0,
										-1,
										-1,
										"RO",
										false,
										nodeId);
			subIndexList.add(uniqueDeviceIDHigh);
		}
	}
	/**
	 * Sub-index 0 holds 6, the highest of the six RO entries that follow. Unlike deviceIdType,
	 * these RO entries pass true as the boolean argument, and their first numbers mix 32 and 8.
	 */
	public static class productionDataType extends AbstractApplicationObject{
		public SubIndex NrOfObjects ;
		public SubIndex serialNumber ;
		public SubIndex productId ;
		public SubIndex productRevision ;
		public SubIndex hardwareId ;
		public SubIndex hardwareRevision ;
		public SubIndex productionDate ;

		public productionDataType(int mainIndex, int nodeId) throws Exception {
			
			name ="productionData";

			NrOfObjects = new SubIndex( 	mainIndex, 0, "NrOfObjects",
										8,
										6,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(NrOfObjects);
			serialNumber = new SubIndex( 	mainIndex, 1, "serialNumber",
										32,
										0,
										-1,
										-1,
										"RO",
										true,
										nodeId);
			subIndexList.add(serialNumber);
			productId = new SubIndex( 	mainIndex, 2, "productId",
										8,
										0,
										-1,
										-1,
										"RO",
										true,
										nodeId);
			subIndexList.add(productId);
			productRevision = new SubIndex( 	mainIndex, 3, "productRevision",
										8,
										0,
										-1,
										-1,
										"RO",
										true,
										nodeId);
			subIndexList.add(productRevision);
			hardwareId = new SubIndex( 	mainIndex, 4, "hardwareId",
										8,
										0,
										-1,
										-1,
										"RO",
										true,
										nodeId);
			subIndexList.add(hardwareId);
			hardwareRevision = new SubIndex( 	mainIndex, 5, "hardwareRevision",
										8,
										0,
										-1,
										-1,
										"RO",
										true,
										nodeId);
			subIndexList.add(hardwareRevision);
			productionDate = new SubIndex( 	mainIndex, 6, "productionDate",
										32,
										0,
										-1,
										-1,
										"RO",
										true,
										nodeId);
			subIndexList.add(productionDate);
		}
	}
	/**
	 * Every sub-index here is CONST. Sub-index 0 holds 4, and sub-indexes 1 to 4 have 1, 0, 0 and
	 * 1 as their second numbers.
	 */
	public static class softwareInfoType extends AbstractApplicationObject{
		public SubIndex NrOfObjects ;
		public SubIndex majorVersion ;
		public SubIndex minorVersion ;
		public SubIndex bugFixVersion ;
		public SubIndex betaVersion ;

		public softwareInfoType(int mainIndex, int nodeId) throws Exception {
			
			name ="softwareInfo";

			NrOfObjects = new SubIndex( 	mainIndex, 0, "NrOfObjects",
										8,
										4,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(NrOfObjects);
			majorVersion = new SubIndex( 	mainIndex, 1, "majorVersion",
										32,
										1,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(majorVersion);
			minorVersion = new SubIndex( 	mainIndex, 2, "minorVersion",
										32,
										0,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(minorVersion);
			bugFixVersion = new SubIndex( 	mainIndex, 3, "bugFixVersion",
										32,
										0,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(bugFixVersion);
			betaVersion = new SubIndex( 	mainIndex, 4, "betaVersion",
										32,
										1,
										-1,
										-1,
										"CONST",
										false,
										nodeId);
			subIndexList.add(betaVersion);
		}
	}
	/**
	 * Binds each of its ten sub-indexes to the same-named IntField of the given struct. Sub-index
	 * numbers 0 to 9 follow the order in which usb2canStructs.networkParameters adds those fields
	 * to its fieldList.
	 */
	public static class networkParametersType extends AbstractApplicationObject{
		public SyncableSubIndex NrOfObjects ;
		public SyncableSubIndex canOpenNodeId ;
		public SyncableSubIndex can1TerminationOn ;
		public SyncableSubIndex can2TerminationOn ;
		public SyncableSubIndex can3TerminationOn ;
		public SyncableSubIndex can4TerminationOn ;
		public SyncableSubIndex bridgeCan1 ;
		public SyncableSubIndex bridgeCan2 ;
		public SyncableSubIndex bridgeCan3 ;
		public SyncableSubIndex bridgeCan4 ;

		/**
		 * The struct whose fields the sub-indexes are bound to. The constructor reads its fields,
		 * so a null struct throws NullPointerException before any sub-index is created.
		 */
		public usb2canStructs.networkParameters syncStruct;
		
		public networkParametersType(int mainIndex, int nodeId, usb2canStructs.networkParameters syncStruct) throws Exception {
			
			this.syncStruct = syncStruct;
			name ="networkParameters";

			// Sub-index 0 holds 9, the highest sub-index number below, and like every other entry
			// it is bound to its struct field.
			NrOfObjects = new SyncableSubIndex( 	mainIndex, 0, "NrOfObjects",
										8,
										9,
										-1,
										-1,
										"CONST",
										false,
										nodeId, syncStruct.NrOfObjects);
			subIndexList.add(NrOfObjects);
			// Where other objects use -1 and -1, the two numbers after the second are 128 and 0
			// here, and the second number, 14, falls between them.
			canOpenNodeId = new SyncableSubIndex( 	mainIndex, 1, "canOpenNodeId",
										8,
										14,
										128,
										0,
										"RO",
										true,
										nodeId, syncStruct.canOpenNodeId);
			subIndexList.add(canOpenNodeId);
			// The termination sub-indexes use 1 as their first number and the pair 1, 0.
			// Sub-indexes 2 and 3 have 0 as their second number, while 4 and 5 have 1.
			can1TerminationOn = new SyncableSubIndex( 	mainIndex, 2, "can1TerminationOn",
										1,
										0,
										1,
										0,
										"RO",
										true,
										nodeId, syncStruct.can1TerminationOn);
			subIndexList.add(can1TerminationOn);
			can2TerminationOn = new SyncableSubIndex( 	mainIndex, 3, "can2TerminationOn",
										1,
										0,
										1,
										0,
										"RO",
										true,
										nodeId, syncStruct.can2TerminationOn);
			subIndexList.add(can2TerminationOn);
			can3TerminationOn = new SyncableSubIndex( 	mainIndex, 4, "can3TerminationOn",
										1,
										1,
										1,
										0,
										"RO",
										true,
										nodeId, syncStruct.can3TerminationOn);
			subIndexList.add(can3TerminationOn);
			can4TerminationOn = new SyncableSubIndex( 	mainIndex, 5, "can4TerminationOn",
										1,
										1,
										1,
										0,
										"RO",
										true,
										nodeId, syncStruct.can4TerminationOn);
			subIndexList.add(can4TerminationOn);
			// The bridge sub-indexes are CONST but, unlike the CONST entries of the other objects,
			// carry the pair 4, 0. Like NrOfObjects, they pass false as the boolean argument.
			bridgeCan1 = new SyncableSubIndex( 	mainIndex, 6, "bridgeCan1",
										8,
										0,
										4,
										0,
										"CONST",
										false,
										nodeId, syncStruct.bridgeCan1);
			subIndexList.add(bridgeCan1);
			bridgeCan2 = new SyncableSubIndex( 	mainIndex, 7, "bridgeCan2",
										8,
										0,
										4,
										0,
										"CONST",
										false,
										nodeId, syncStruct.bridgeCan2);
			subIndexList.add(bridgeCan2);
			bridgeCan3 = new SyncableSubIndex( 	mainIndex, 8, "bridgeCan3",
										8,
										0,
										4,
										0,
										"CONST",
										false,
										nodeId, syncStruct.bridgeCan3);
			subIndexList.add(bridgeCan3);
			bridgeCan4 = new SyncableSubIndex( 	mainIndex, 9, "bridgeCan4",
										8,
										0,
										4,
										0,
										"CONST",
										false,
										nodeId, syncStruct.bridgeCan4);
			subIndexList.add(bridgeCan4);
		}
	}
	//*****
	//***************************************************************************************************


}
