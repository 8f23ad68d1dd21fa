/*
 * Builds one node's object dictionary from six application objects. Each object is created with a
 * fixed main index and the caller's node id, then appended to the inherited mainIndexList. Only
 * networkParameters is tied to the sync target, through that target's networkParameters struct.
 * Entries are appended in ascending index order: 0x1010, 0x1011, then 0x5FFC to 0x5FFF.
 */
package generated.od;

import generated.Usb2canNormalEmbedded;

import sync.common.od.AbstractModuleObjectDictonary;

public class Usb2canNormalEmbeddedObjectDictionary extends AbstractModuleObjectDictonary{


	public Usb2canNormalEmbeddedOdApplicationObjects.storeParameterFieldType  storeParameterField;
	public Usb2canNormalEmbeddedOdApplicationObjects.restoreDefaultParametersType  restoreDefaultParameters;
	public Usb2canNormalEmbeddedOdApplicationObjects.deviceIdType  deviceId;
	public Usb2canNormalEmbeddedOdApplicationObjects.productionDataType  productionData;
	public Usb2canNormalEmbeddedOdApplicationObjects.softwareInfoType  softwareInfo;
	public Usb2canNormalEmbeddedOdApplicationObjects.networkParametersType  networkParameters;


public Usb2canNormalEmbeddedObjectDictionary(int nodeId, Usb2canNormalEmbedded syncTarget) throws Exception {
    super();
    // nodeId and moduleName go into inherited fields before any object is built. A null syncTarget
    // stops here with a NullPointerException, and an exception from any object constructor aborts
    // the whole dictionary.
    this.nodeId = nodeId;
	this.moduleName = syncTarget.getName();
	
		storeParameterField = new Usb2canNormalEmbeddedOdApplicationObjects.storeParameterFieldType(0x1010, nodeId);
		mainIndexList.add(storeParameterField);
	
		restoreDefaultParameters = new Usb2canNormalEmbeddedOdApplicationObjects.restoreDefaultParametersType(0x1011, nodeId);
		mainIndexList.add(restoreDefaultParameters);
	
		deviceId = new Usb2canNormalEmbeddedOdApplicationObjects.deviceIdType(0x5FFC, nodeId);
		mainIndexList.add(deviceId);
	
		productionData = new Usb2canNormalEmbeddedOdApplicationObjects.productionDataType(0x5FFD, nodeId);
		mainIndexList.add(productionData);
	
		softwareInfo = new Usb2canNormalEmbeddedOdApplicationObjects.softwareInfoType(0x5FFE, nodeId);
		mainIndexList.add(softwareInfo);
	
		// Last and only synced entry: it reads syncTarget.networkParameters, so the object's
		// sub-indexes are bound to that struct's fields rather than holding plain values.
		networkParameters = new Usb2canNormalEmbeddedOdApplicationObjects.networkParametersType(0x5FFF, nodeId, syncTarget.networkParameters);
		mainIndexList.add(networkParameters);
	
}
}
