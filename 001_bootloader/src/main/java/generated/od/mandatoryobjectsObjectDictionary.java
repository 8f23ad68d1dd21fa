/*
 * Builds the mandatoryobjects node dictionary from the same six main indexes as the
 * Usb2canNormalEmbedded one, appended in ascending order to the inherited mainIndexList. Two
 * objects are tied to the sync target here: productionData and networkParameters each receive the
 * matching struct from syncTarget, while the other four take only the index and node id.
 */
package generated.od;

import generated.mandatoryobjects;

import sync.common.od.AbstractModuleObjectDictonary;

public class mandatoryobjectsObjectDictionary extends AbstractModuleObjectDictonary{


	public mandatoryobjectsOdApplicationObjects.storeParameterFieldType  storeParameterField;
	public mandatoryobjectsOdApplicationObjects.restoreDefaultParametersType  restoreDefaultParameters;
	public mandatoryobjectsOdApplicationObjects.deviceIdType  deviceId;
	public mandatoryobjectsOdApplicationObjects.productionDataType  productionData;
	public mandatoryobjectsOdApplicationObjects.softwareInfoType  softwareInfo;
	public mandatoryobjectsOdApplicationObjects.networkParametersType  networkParameters;


public mandatoryobjectsObjectDictionary(int nodeId, mandatoryobjects syncTarget) throws Exception {
    super();
    // Inherited fields are set before the objects are built. A null syncTarget throws a
    // NullPointerException, and any object constructor's exception ends construction.
    this.nodeId = nodeId;
	this.moduleName = syncTarget.getName();
	
		storeParameterField = new mandatoryobjectsOdApplicationObjects.storeParameterFieldType(0x1010, nodeId);
		mainIndexList.add(storeParameterField);
	
		restoreDefaultParameters = new mandatoryobjectsOdApplicationObjects.restoreDefaultParametersType(0x1011, nodeId);
		mainIndexList.add(restoreDefaultParameters);
	
		deviceId = new mandatoryobjectsOdApplicationObjects.deviceIdType(0x5FFC, nodeId);
		mainIndexList.add(deviceId);
	
		// Unlike the Usb2canNormalEmbedded dictionary, productionData is given
		// syncTarget.productionData, so its values are bound to that struct.
		productionData = new mandatoryobjectsOdApplicationObjects.productionDataType(0x5FFD, nodeId, syncTarget.productionData);
		mainIndexList.add(productionData);
	
		softwareInfo = new mandatoryobjectsOdApplicationObjects.softwareInfoType(0x5FFE, nodeId);
		mainIndexList.add(softwareInfo);
	
		networkParameters = new mandatoryobjectsOdApplicationObjects.networkParametersType(0x5FFF, nodeId, syncTarget.networkParameters);
		mainIndexList.add(networkParameters);
	
}
}
