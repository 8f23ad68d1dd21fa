/*
 * Builds the usb2can object dictionary for one node. The constructor stores the node id and takes
 * the module name from the sync target. It then creates six application objects, appending each to
 * the inherited mainIndexList right after building it, in ascending main-index order. Only the
 * networkParameters object receives data from the target, namely the target's networkParameters
 * struct. An exception from any object constructor propagates out, so no dictionary is returned.
 */
package generated.od;

import generated.usb2can;

import sync.common.od.AbstractModuleObjectDictonary;

@Deprecated
public class usb2canObjectDictionary extends AbstractModuleObjectDictonary{

	
	//***************************************************************************************************
	//List all Application Objects here
	//*****	
	public usb2canOdApplicationObjects.storeParameterFieldType storeParameterField;
	public usb2canOdApplicationObjects.restoreDefaultParametersType restoreDefaultParameters;
	public usb2canOdApplicationObjects.deviceIdType deviceId;
	public usb2canOdApplicationObjects.productionDataType productionData;
	public usb2canOdApplicationObjects.softwareInfoType softwareInfo;
	public usb2canOdApplicationObjects.networkParametersType networkParameters;
	//***************************************************************************************************

	
	
	public usb2canObjectDictionary(int nodeId, usb2can syncTarget) throws Exception{
		
		this.nodeId=nodeId;
		moduleName=syncTarget.getName();	
		
		
		//***************************************************************************************************
		//Create all Objects for this TargetInterface here and initialize them with their mainIndex
		//*****
		storeParameterField = new usb2canOdApplicationObjects.storeParameterFieldType(0x1010,nodeId); mainIndexList.add(storeParameterField);
		// Each object gets its main index and this node id, and it passes the node id on to every
		// one of its sub-indexes.
		restoreDefaultParameters = new usb2canOdApplicationObjects.restoreDefaultParametersType(0x1011,nodeId); mainIndexList.add(restoreDefaultParameters);
		deviceId = new usb2canOdApplicationObjects.deviceIdType(0x5FFC,nodeId); mainIndexList.add(deviceId);
		productionData = new usb2canOdApplicationObjects.productionDataType(0x5FFD,nodeId); mainIndexList.add(productionData);
		softwareInfo = new usb2canOdApplicationObjects.softwareInfoType(0x5FFE,nodeId); mainIndexList.add(softwareInfo);
		// The extra argument binds this object's sub-indexes to the fields of the target's struct
		// of the same name.
		networkParameters = new usb2canOdApplicationObjects.networkParametersType(0x5FFF,nodeId,syncTarget.networkParameters); mainIndexList.add(networkParameters);
		//*****
		//***************************************************************************************************
		
		

	}

}
