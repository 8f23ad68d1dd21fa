/*
 * Builds a per-node object dictionary for one module by creating one application object per 16-bit
 * index and registering each in the inherited mainIndexList. The constructor first records the
 * node id and the module name, then creates the objects in ascending index order from 0x1010 to
 * 0x5FFF. Each object receives its index and the node id, and most objects in the 0x2000–0x3002
 * range, plus the one at 0x5FFF, also receive the matching field of the passed
 * QscQcmNormalEmbedded instance, which ties the dictionary entry to that instance's data. The
 * public fields give direct typed access to the same objects that the list holds.
 */
package generated.od;

import generated.QscQcmNormalEmbedded;

import sync.common.od.AbstractModuleObjectDictonary;

/**
 * Every object type used here is a nested class of QscQcmNormalEmbeddedOdApplicationObjects, and
 * the base class supplies nodeId, moduleName and mainIndexList.
 */
public class QscQcmNormalEmbeddedObjectDictionary extends AbstractModuleObjectDictonary {

	/**
	 * Each field's trailing hex comment repeats the index passed to its constructor in the
	 * constructor body, so if an index changes, update both places together.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.storeParameterFieldType storeParameterField; //  0x1010
	public QscQcmNormalEmbeddedOdApplicationObjects.restoreDefaultParametersType restoreDefaultParameters; //  0x1011
	/**
	 * Seven receive communication objects occupy 0x1400–0x1406, one per receive channel numbered 0
	 * to 6.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter0Type ReceivePDOCommunicationParameter0; //  0x1400
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter1Type ReceivePDOCommunicationParameter1; //  0x1401
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter2Type ReceivePDOCommunicationParameter2; //  0x1402
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter3Type ReceivePDOCommunicationParameter3; //  0x1403
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter4Type ReceivePDOCommunicationParameter4; //  0x1404
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter5Type ReceivePDOCommunicationParameter5; //  0x1405
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter6Type ReceivePDOCommunicationParameter6; //  0x1406
	/**
	 * Each receive mapping index is its communication index plus 0x200, so channel 3 pairs 0x1403
	 * with 0x1603.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter0Type ReceivePDOMappingParameter0; //  0x1600
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter1Type ReceivePDOMappingParameter1; //  0x1601
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter2Type ReceivePDOMappingParameter2; //  0x1602
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter3Type ReceivePDOMappingParameter3; //  0x1603
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter4Type ReceivePDOMappingParameter4; //  0x1604
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter5Type ReceivePDOMappingParameter5; //  0x1605
	public QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter6Type ReceivePDOMappingParameter6; //  0x1606
	/**
	 * Only four transmit channels exist, 0 to 3, against seven receive channels, so transmit
	 * indices stop at 0x1803.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter0Type TransmitPDOCommunicationParameter0; //  0x1800
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter1Type TransmitPDOCommunicationParameter1; //  0x1801
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter2Type TransmitPDOCommunicationParameter2; //  0x1802
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter3Type TransmitPDOCommunicationParameter3; //  0x1803
	/**
	 * Each transmit mapping index is its communication index plus 0x200, so channel 2 pairs 0x1802
	 * with 0x1A02.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter0Type TransmitPDOMappingParameter0; //  0x1A00
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter1Type TransmitPDOMappingParameter1; //  0x1A01
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter2Type TransmitPDOMappingParameter2; //  0x1A02
	public QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter3Type TransmitPDOMappingParameter3; //  0x1A03
	/**
	 * Input groups sit at 0x2000–0x2004, and the matching output groups start at 0x2010, leaving
	 * 0x2005–0x200F unused.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.toolLockInputsType toolLockInputs; //  0x2000
	public QscQcmNormalEmbeddedOdApplicationObjects.pressureActivationInputsType pressureActivationInputs; //  0x2001
	public QscQcmNormalEmbeddedOdApplicationObjects.movementInhibitInputsType movementInhibitInputs; //  0x2002
	public QscQcmNormalEmbeddedOdApplicationObjects.supplyInputsType supplyInputs; //  0x2003
	public QscQcmNormalEmbeddedOdApplicationObjects.groundContactInputsType groundContactInputs; //  0x2004
	/**
	 * The output groups run 0x2010–0x2014 and include one extra group, indicatorOutputs, that has
	 * no input counterpart at 0x2000–0x2004.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.toolLockOutputsType toolLockOutputs; //  0x2010
	public QscQcmNormalEmbeddedOdApplicationObjects.pressureActivationOutputsType pressureActivationOutputs; //  0x2011
	public QscQcmNormalEmbeddedOdApplicationObjects.movementInhibitOutputsType movementInhibitOutputs; //  0x2012
	public QscQcmNormalEmbeddedOdApplicationObjects.indicatorOutputsType indicatorOutputs; //  0x2013
	public QscQcmNormalEmbeddedOdApplicationObjects.supplyOutputsType supplyOutputs; //  0x2014
	/**
	 * The only object in the 0x2020 block, bound to the same-named field of the sync target.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.mcseConsumerDataType mcseConsumerData; //  0x2020
	/**
	 * The objects whose names begin with "qpm" fill 0x2100–0x2104 in one contiguous block.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.qpmLedIndicatorsType qpmLedIndicators; //  0x2100
	public QscQcmNormalEmbeddedOdApplicationObjects.qpmPwmOutputsType qpmPwmOutputs; //  0x2101
	public QscQcmNormalEmbeddedOdApplicationObjects.qpmDigitalInputsType qpmDigitalInputs; //  0x2102
	public QscQcmNormalEmbeddedOdApplicationObjects.qpmAnalogInputsType qpmAnalogInputs; //  0x2103
	public QscQcmNormalEmbeddedOdApplicationObjects.qpmDigitalOutputsType qpmDigitalOutputs; //  0x2104
	/**
	 * The objects whose names begin with "qlm" fill 0x2200–0x2202, each bound to the sync target
	 * field of the same name.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.qlmDigitalInputsType qlmDigitalInputs; //  0x2200
	public QscQcmNormalEmbeddedOdApplicationObjects.qlmAnalogInputsType qlmAnalogInputs; //  0x2201
	public QscQcmNormalEmbeddedOdApplicationObjects.qlmDigitalOutputsType qlmDigitalOutputs; //  0x2202
	/**
	 * Two data objects share the 0x2300 block, at 0x2300 and 0x2301.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.dc2tmDataType dc2tmData; //  0x2300
	public QscQcmNormalEmbeddedOdApplicationObjects.externalSystemDataType externalSystemData; //  0x2301
	/**
	 * The 0x3000 block holds parameters, the two fault objects and logger, and logger alone is
	 * built without a sync target field.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.parametersType parameters; //  0x3000
	public QscQcmNormalEmbeddedOdApplicationObjects.globalFaultsType globalFaults; //  0x3001
	public QscQcmNormalEmbeddedOdApplicationObjects.specificFaultsType specificFaults; //  0x3002
	public QscQcmNormalEmbeddedOdApplicationObjects.loggerType logger; //  0x3003
	/**
	 * The 0x5FF0–0x5FFF block holds five objects, and only networkParameters at 0x5FFF is bound to
	 * sync target data.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.sdoUnlockType sdoUnlock; //  0x5FF0
	public QscQcmNormalEmbeddedOdApplicationObjects.deviceIdType deviceId; //  0x5FFC
	public QscQcmNormalEmbeddedOdApplicationObjects.productionDataType productionData; //  0x5FFD
	public QscQcmNormalEmbeddedOdApplicationObjects.softwareInfoType softwareInfo; //  0x5FFE
	/**
	 * The highest index registered, and the last entry added to mainIndexList.
	 */
	public QscQcmNormalEmbeddedOdApplicationObjects.networkParametersType networkParameters; //  0x5FFF


	/**
	 * Passing a null syncTarget throws NullPointerException at getName() before any object exists.
	 * Any exception from an object constructor aborts construction partway, and the objects
	 * already added stay only in this unreturned instance.
	 */
	public QscQcmNormalEmbeddedObjectDictionary(int nodeId,QscQcmNormalEmbedded syncTarget ) throws Exception {
		
		// The inherited nodeId is set before any object is made, although each object also
		// receives nodeId directly as an argument.
		this.nodeId = nodeId;
		// The module name comes from the sync target rather than a separate parameter, so a
		// dictionary always carries its target's name.
		this.moduleName = syncTarget.getName();

		// Each object is created and then added at once, so mainIndexList ends up in the same
		// ascending index order as the statements here.
		storeParameterField = new QscQcmNormalEmbeddedOdApplicationObjects.storeParameterFieldType(0x1010,nodeId);
		mainIndexList.add(storeParameterField);

		restoreDefaultParameters = new QscQcmNormalEmbeddedOdApplicationObjects.restoreDefaultParametersType(0x1011,nodeId);
		mainIndexList.add(restoreDefaultParameters);

		// The receive communication objects take only index and node id and hold no reference to
		// the sync target.
		ReceivePDOCommunicationParameter0 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter0Type(0x1400,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter0);

		ReceivePDOCommunicationParameter1 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter1Type(0x1401,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter1);

		ReceivePDOCommunicationParameter2 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter2Type(0x1402,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter2);

		ReceivePDOCommunicationParameter3 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter3Type(0x1403,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter3);

		ReceivePDOCommunicationParameter4 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter4Type(0x1404,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter4);

		ReceivePDOCommunicationParameter5 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter5Type(0x1405,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter5);

		ReceivePDOCommunicationParameter6 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOCommunicationParameter6Type(0x1406,nodeId);
		mainIndexList.add(ReceivePDOCommunicationParameter6);

		// The mapping objects are registered after all seven communication objects, keeping the
		// whole 0x14xx group ahead of the 0x16xx group in the list.
		ReceivePDOMappingParameter0 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter0Type(0x1600,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter0);

		ReceivePDOMappingParameter1 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter1Type(0x1601,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter1);

		ReceivePDOMappingParameter2 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter2Type(0x1602,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter2);

		ReceivePDOMappingParameter3 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter3Type(0x1603,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter3);

		ReceivePDOMappingParameter4 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter4Type(0x1604,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter4);

		ReceivePDOMappingParameter5 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter5Type(0x1605,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter5);

		ReceivePDOMappingParameter6 = new QscQcmNormalEmbeddedOdApplicationObjects.ReceivePDOMappingParameter6Type(0x1606,nodeId);
		mainIndexList.add(ReceivePDOMappingParameter6);

		// The transmit communication objects follow all receive objects, keeping 0x18xx after
		// 0x16xx in list order.
		TransmitPDOCommunicationParameter0 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter0Type(0x1800,nodeId);
		mainIndexList.add(TransmitPDOCommunicationParameter0);

		TransmitPDOCommunicationParameter1 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter1Type(0x1801,nodeId);
		mainIndexList.add(TransmitPDOCommunicationParameter1);

		TransmitPDOCommunicationParameter2 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter2Type(0x1802,nodeId);
		mainIndexList.add(TransmitPDOCommunicationParameter2);

		TransmitPDOCommunicationParameter3 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOCommunicationParameter3Type(0x1803,nodeId);
		mainIndexList.add(TransmitPDOCommunicationParameter3);

		// The last objects built without sync target data before the application range begins.
		TransmitPDOMappingParameter0 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter0Type(0x1A00,nodeId);
		mainIndexList.add(TransmitPDOMappingParameter0);

		TransmitPDOMappingParameter1 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter1Type(0x1A01,nodeId);
		mainIndexList.add(TransmitPDOMappingParameter1);

		TransmitPDOMappingParameter2 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter2Type(0x1A02,nodeId);
		mainIndexList.add(TransmitPDOMappingParameter2);

		TransmitPDOMappingParameter3 = new QscQcmNormalEmbeddedOdApplicationObjects.TransmitPDOMappingParameter3Type(0x1A03,nodeId);
		mainIndexList.add(TransmitPDOMappingParameter3);

		// From here on, most constructors take a third argument, the sync target field with the
		// same name, so each of these entries is linked to the module's own data object.
		toolLockInputs = new QscQcmNormalEmbeddedOdApplicationObjects.toolLockInputsType(0x2000,nodeId, syncTarget.toolLockInputs);
		mainIndexList.add(toolLockInputs);

		pressureActivationInputs = new QscQcmNormalEmbeddedOdApplicationObjects.pressureActivationInputsType(0x2001,nodeId, syncTarget.pressureActivationInputs);
		mainIndexList.add(pressureActivationInputs);

		movementInhibitInputs = new QscQcmNormalEmbeddedOdApplicationObjects.movementInhibitInputsType(0x2002,nodeId, syncTarget.movementInhibitInputs);
		mainIndexList.add(movementInhibitInputs);

		supplyInputs = new QscQcmNormalEmbeddedOdApplicationObjects.supplyInputsType(0x2003,nodeId, syncTarget.supplyInputs);
		mainIndexList.add(supplyInputs);

		groundContactInputs = new QscQcmNormalEmbeddedOdApplicationObjects.groundContactInputsType(0x2004,nodeId, syncTarget.groundContactInputs);
		mainIndexList.add(groundContactInputs);

		toolLockOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.toolLockOutputsType(0x2010,nodeId, syncTarget.toolLockOutputs);
		mainIndexList.add(toolLockOutputs);

		pressureActivationOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.pressureActivationOutputsType(0x2011,nodeId, syncTarget.pressureActivationOutputs);
		mainIndexList.add(pressureActivationOutputs);

		movementInhibitOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.movementInhibitOutputsType(0x2012,nodeId, syncTarget.movementInhibitOutputs);
		mainIndexList.add(movementInhibitOutputs);

		indicatorOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.indicatorOutputsType(0x2013,nodeId, syncTarget.indicatorOutputs);
		mainIndexList.add(indicatorOutputs);

		supplyOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.supplyOutputsType(0x2014,nodeId, syncTarget.supplyOutputs);
		mainIndexList.add(supplyOutputs);

		// The third argument is read from syncTarget at this moment, so a field that is still null
		// on the target is passed to the object as null.
		mcseConsumerData = new QscQcmNormalEmbeddedOdApplicationObjects.mcseConsumerDataType(0x2020,nodeId, syncTarget.mcseConsumerData);
		mainIndexList.add(mcseConsumerData);

		qpmLedIndicators = new QscQcmNormalEmbeddedOdApplicationObjects.qpmLedIndicatorsType(0x2100,nodeId, syncTarget.qpmLedIndicators);
		mainIndexList.add(qpmLedIndicators);

		qpmPwmOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.qpmPwmOutputsType(0x2101,nodeId, syncTarget.qpmPwmOutputs);
		mainIndexList.add(qpmPwmOutputs);

		qpmDigitalInputs = new QscQcmNormalEmbeddedOdApplicationObjects.qpmDigitalInputsType(0x2102,nodeId, syncTarget.qpmDigitalInputs);
		mainIndexList.add(qpmDigitalInputs);

		qpmAnalogInputs = new QscQcmNormalEmbeddedOdApplicationObjects.qpmAnalogInputsType(0x2103,nodeId, syncTarget.qpmAnalogInputs);
		mainIndexList.add(qpmAnalogInputs);

		qpmDigitalOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.qpmDigitalOutputsType(0x2104,nodeId, syncTarget.qpmDigitalOutputs);
		mainIndexList.add(qpmDigitalOutputs);

		qlmDigitalInputs = new QscQcmNormalEmbeddedOdApplicationObjects.qlmDigitalInputsType(0x2200,nodeId, syncTarget.qlmDigitalInputs);
		mainIndexList.add(qlmDigitalInputs);

		qlmAnalogInputs = new QscQcmNormalEmbeddedOdApplicationObjects.qlmAnalogInputsType(0x2201,nodeId, syncTarget.qlmAnalogInputs);
		mainIndexList.add(qlmAnalogInputs);

		qlmDigitalOutputs = new QscQcmNormalEmbeddedOdApplicationObjects.qlmDigitalOutputsType(0x2202,nodeId, syncTarget.qlmDigitalOutputs);
		mainIndexList.add(qlmDigitalOutputs);

		dc2tmData = new QscQcmNormalEmbeddedOdApplicationObjects.dc2tmDataType(0x2300,nodeId, syncTarget.dc2tmData);
		mainIndexList.add(dc2tmData);

		externalSystemData = new QscQcmNormalEmbeddedOdApplicationObjects.externalSystemDataType(0x2301,nodeId, syncTarget.externalSystemData);
		mainIndexList.add(externalSystemData);

		// The parameters object is bound to syncTarget.parameters in the same way as the input and
		// output groups.
		parameters = new QscQcmNormalEmbeddedOdApplicationObjects.parametersType(0x3000,nodeId, syncTarget.parameters);
		mainIndexList.add(parameters);

		globalFaults = new QscQcmNormalEmbeddedOdApplicationObjects.globalFaultsType(0x3001,nodeId, syncTarget.globalFaults);
		mainIndexList.add(globalFaults);

		specificFaults = new QscQcmNormalEmbeddedOdApplicationObjects.specificFaultsType(0x3002,nodeId, syncTarget.specificFaults);
		mainIndexList.add(specificFaults);

		// Unlike its 0x3000–0x3002 neighbours, logger gets no sync target field, so it is built
		// from index and node id only.
		logger = new QscQcmNormalEmbeddedOdApplicationObjects.loggerType(0x3003,nodeId);
		mainIndexList.add(logger);

		// sdoUnlock, deviceId, productionData and softwareInfo are each built from index and node
		// id only.
		sdoUnlock = new QscQcmNormalEmbeddedOdApplicationObjects.sdoUnlockType(0x5FF0,nodeId);
		mainIndexList.add(sdoUnlock);

		deviceId = new QscQcmNormalEmbeddedOdApplicationObjects.deviceIdType(0x5FFC,nodeId);
		mainIndexList.add(deviceId);

		productionData = new QscQcmNormalEmbeddedOdApplicationObjects.productionDataType(0x5FFD,nodeId);
		mainIndexList.add(productionData);

		softwareInfo = new QscQcmNormalEmbeddedOdApplicationObjects.softwareInfoType(0x5FFE,nodeId);
		mainIndexList.add(softwareInfo);

		// networkParameters is registered last and, unlike the other objects from 0x5FF0 up, is
		// bound to a sync target field.
		networkParameters = new QscQcmNormalEmbeddedOdApplicationObjects.networkParametersType(0x5FFF,nodeId, syncTarget.networkParameters);
		mainIndexList.add(networkParameters);

	}

}
