/*
 * Builds the data model for one node as a fixed set of forty named structures. The constructor
 * passes the node id and name to the base class. It then creates every structure with a sequential
 * index and a name equal to its field's name, stores it in that public field, and appends it to
 * the inherited dataStructList. Callers can reach a structure directly through its field, or walk
 * the list, where the appended entries follow index order 0 to 39.
 */
package generated;

import sync.common.AbstractTargetData;

/**
 * Exposes one public field per structure. Every field is assigned in the constructor, so each
 * holds a fresh instance once construction completes.
 */
@SuppressWarnings("all")
public class QscQcmNormalEmbedded extends AbstractTargetData {

	//-------------------------------------------------------------------------------
	// Data Structures
	//-------------------------------------------------------------------------------
	public QscQcmNormalEmbeddedStructs.ToolLock toolLockMachine;
	/**
	 * Same type as toolLockMachine but a separate instance, registered at index 1 after the
	 * machine one at index 0.
	 */
	public QscQcmNormalEmbeddedStructs.ToolLock toolLockTiltrotator;
	public QscQcmNormalEmbeddedStructs.SyncSharedMemoryOut syncSharedMemoryOut;
	public QscQcmNormalEmbeddedStructs.SystemTimer systemTimer;
	/**
	 * The machine and tiltrotator sensor states share one type and are registered as the pair at
	 * indices 4 and 5.
	 */
	public QscQcmNormalEmbeddedStructs.SensorStates sensorStatesMachine;
	public QscQcmNormalEmbeddedStructs.SensorStates sensorStatesTiltrotator;
	/**
	 * Paired like the sensor states: the machine instance at index 6 and the tiltrotator instance
	 * at index 7.
	 */
	public QscQcmNormalEmbeddedStructs.AttachmentState attachmentMachine;
	public QscQcmNormalEmbeddedStructs.AttachmentState attachmentTiltrotator;
	public QscQcmNormalEmbeddedStructs.Sirens sirens;
	public QscQcmNormalEmbeddedStructs.GroundContact groundContact;
	public QscQcmNormalEmbeddedStructs.MovementInhibit movementInhibit;
	public QscQcmNormalEmbeddedStructs.Lid lid;
	public QscQcmNormalEmbeddedStructs.Buttons buttons;
	/**
	 * The field name starts with a capital and matches its type name; the registered name string
	 * uses this same spelling.
	 */
	public QscQcmNormalEmbeddedStructs.ProgrammingMode ProgrammingMode;
	/**
	 * The field name differs from its type name (SetGroundContactPressureStateProgMode), and the
	 * registered name follows the field, not the type.
	 */
	public QscQcmNormalEmbeddedStructs.SetGroundContactPressureStateProgMode setGroundContactPressureProgMode;
	/**
	 * Input groups take indices 15 to 19 and the matching output groups take 20 to 24, in the
	 * order declared here.
	 */
	public QscQcmNormalEmbeddedStructs.toolLockInputs toolLockInputs;
	public QscQcmNormalEmbeddedStructs.pressureActivationInputs pressureActivationInputs;
	public QscQcmNormalEmbeddedStructs.movementInhibitInputs movementInhibitInputs;
	public QscQcmNormalEmbeddedStructs.supplyInputs supplyInputs;
	public QscQcmNormalEmbeddedStructs.groundContactInputs groundContactInputs;
	public QscQcmNormalEmbeddedStructs.toolLockOutputs toolLockOutputs;
	public QscQcmNormalEmbeddedStructs.pressureActivationOutputs pressureActivationOutputs;
	public QscQcmNormalEmbeddedStructs.movementInhibitOutputs movementInhibitOutputs;
	public QscQcmNormalEmbeddedStructs.indicatorOutputs indicatorOutputs;
	public QscQcmNormalEmbeddedStructs.supplyOutputs supplyOutputs;
	public QscQcmNormalEmbeddedStructs.mcseConsumerData mcseConsumerData;
	/**
	 * The qpm groups occupy indices 26 to 30, followed by the qlm groups at 31 to 33.
	 */
	public QscQcmNormalEmbeddedStructs.qpmLedIndicators qpmLedIndicators;
	public QscQcmNormalEmbeddedStructs.qpmPwmOutputs qpmPwmOutputs;
	public QscQcmNormalEmbeddedStructs.qpmDigitalInputs qpmDigitalInputs;
	public QscQcmNormalEmbeddedStructs.qpmAnalogInputs qpmAnalogInputs;
	public QscQcmNormalEmbeddedStructs.qpmDigitalOutputs qpmDigitalOutputs;
	public QscQcmNormalEmbeddedStructs.qlmDigitalInputs qlmDigitalInputs;
	public QscQcmNormalEmbeddedStructs.qlmAnalogInputs qlmAnalogInputs;
	public QscQcmNormalEmbeddedStructs.qlmDigitalOutputs qlmDigitalOutputs;
	public QscQcmNormalEmbeddedStructs.dc2tmData dc2tmData;
	public QscQcmNormalEmbeddedStructs.externalSystemData externalSystemData;
	/**
	 * parameters is registered at 36, the two fault groups at 37 and 38, and networkParameters
	 * last at 39.
	 */
	public QscQcmNormalEmbeddedStructs.parameters parameters;
	public QscQcmNormalEmbeddedStructs.globalFaults globalFaults;
	public QscQcmNormalEmbeddedStructs.specificFaults specificFaults;
	public QscQcmNormalEmbeddedStructs.networkParameters networkParameters;

	/**
	 * Takes nodeId and name only to forward them to the base class; every structure is created
	 * here with no further arguments.
	 */
	public QscQcmNormalEmbedded(final int nodeId, final String name) {
		// The base constructor must run first, since the adds below go into the inherited
		// dataStructList.
		super(nodeId, name);
		
		// Each call creates the structure, assigns it to the field inside the add argument, and
		// appends it. The index passed rises by one per line, so for example toolLockMachine gets
		// 0 and syncSharedMemoryOut gets 2.
		dataStructList.add(toolLockMachine =  new QscQcmNormalEmbeddedStructs.ToolLock(0, "toolLockMachine"));
		dataStructList.add(toolLockTiltrotator =  new QscQcmNormalEmbeddedStructs.ToolLock(1, "toolLockTiltrotator"));
		dataStructList.add(syncSharedMemoryOut =  new QscQcmNormalEmbeddedStructs.SyncSharedMemoryOut(2, "syncSharedMemoryOut"));
		dataStructList.add(systemTimer =  new QscQcmNormalEmbeddedStructs.SystemTimer(3, "systemTimer"));
		dataStructList.add(sensorStatesMachine =  new QscQcmNormalEmbeddedStructs.SensorStates(4, "sensorStatesMachine"));
		dataStructList.add(sensorStatesTiltrotator =  new QscQcmNormalEmbeddedStructs.SensorStates(5, "sensorStatesTiltrotator"));
		dataStructList.add(attachmentMachine =  new QscQcmNormalEmbeddedStructs.AttachmentState(6, "attachmentMachine"));
		dataStructList.add(attachmentTiltrotator =  new QscQcmNormalEmbeddedStructs.AttachmentState(7, "attachmentTiltrotator"));
		dataStructList.add(sirens =  new QscQcmNormalEmbeddedStructs.Sirens(8, "sirens"));
		dataStructList.add(groundContact =  new QscQcmNormalEmbeddedStructs.GroundContact(9, "groundContact"));
		dataStructList.add(movementInhibit =  new QscQcmNormalEmbeddedStructs.MovementInhibit(10, "movementInhibit"));
		dataStructList.add(lid =  new QscQcmNormalEmbeddedStructs.Lid(11, "lid"));
		dataStructList.add(buttons =  new QscQcmNormalEmbeddedStructs.Buttons(12, "buttons"));
		dataStructList.add(ProgrammingMode =  new QscQcmNormalEmbeddedStructs.ProgrammingMode(13, "ProgrammingMode"));
		dataStructList.add(setGroundContactPressureProgMode =  new QscQcmNormalEmbeddedStructs.SetGroundContactPressureStateProgMode(14, "setGroundContactPressureProgMode"));
		dataStructList.add(toolLockInputs =  new QscQcmNormalEmbeddedStructs.toolLockInputs(15, "toolLockInputs"));
		dataStructList.add(pressureActivationInputs =  new QscQcmNormalEmbeddedStructs.pressureActivationInputs(16, "pressureActivationInputs"));
		dataStructList.add(movementInhibitInputs =  new QscQcmNormalEmbeddedStructs.movementInhibitInputs(17, "movementInhibitInputs"));
		dataStructList.add(supplyInputs =  new QscQcmNormalEmbeddedStructs.supplyInputs(18, "supplyInputs"));
		dataStructList.add(groundContactInputs =  new QscQcmNormalEmbeddedStructs.groundContactInputs(19, "groundContactInputs"));
		dataStructList.add(toolLockOutputs =  new QscQcmNormalEmbeddedStructs.toolLockOutputs(20, "toolLockOutputs"));
		dataStructList.add(pressureActivationOutputs =  new QscQcmNormalEmbeddedStructs.pressureActivationOutputs(21, "pressureActivationOutputs"));
		dataStructList.add(movementInhibitOutputs =  new QscQcmNormalEmbeddedStructs.movementInhibitOutputs(22, "movementInhibitOutputs"));
		dataStructList.add(indicatorOutputs =  new QscQcmNormalEmbeddedStructs.indicatorOutputs(23, "indicatorOutputs"));
		dataStructList.add(supplyOutputs =  new QscQcmNormalEmbeddedStructs.supplyOutputs(24, "supplyOutputs"));
		dataStructList.add(mcseConsumerData =  new QscQcmNormalEmbeddedStructs.mcseConsumerData(25, "mcseConsumerData"));
		dataStructList.add(qpmLedIndicators =  new QscQcmNormalEmbeddedStructs.qpmLedIndicators(26, "qpmLedIndicators"));
		dataStructList.add(qpmPwmOutputs =  new QscQcmNormalEmbeddedStructs.qpmPwmOutputs(27, "qpmPwmOutputs"));
		dataStructList.add(qpmDigitalInputs =  new QscQcmNormalEmbeddedStructs.qpmDigitalInputs(28, "qpmDigitalInputs"));
		dataStructList.add(qpmAnalogInputs =  new QscQcmNormalEmbeddedStructs.qpmAnalogInputs(29, "qpmAnalogInputs"));
		dataStructList.add(qpmDigitalOutputs =  new QscQcmNormalEmbeddedStructs.qpmDigitalOutputs(30, "qpmDigitalOutputs"));
		dataStructList.add(qlmDigitalInputs =  new QscQcmNormalEmbeddedStructs.qlmDigitalInputs(31, "qlmDigitalInputs"));
		dataStructList.add(qlmAnalogInputs =  new QscQcmNormalEmbeddedStructs.qlmAnalogInputs(32, "qlmAnalogInputs"));
		dataStructList.add(qlmDigitalOutputs =  new QscQcmNormalEmbeddedStructs.qlmDigitalOutputs(33, "qlmDigitalOutputs"));
		dataStructList.add(dc2tmData =  new QscQcmNormalEmbeddedStructs.dc2tmData(34, "dc2tmData"));
		dataStructList.add(externalSystemData =  new QscQcmNormalEmbeddedStructs.externalSystemData(35, "externalSystemData"));
		dataStructList.add(parameters =  new QscQcmNormalEmbeddedStructs.parameters(36, "parameters"));
		dataStructList.add(globalFaults =  new QscQcmNormalEmbeddedStructs.globalFaults(37, "globalFaults"));
		dataStructList.add(specificFaults =  new QscQcmNormalEmbeddedStructs.specificFaults(38, "specificFaults"));
		// Final entry, index 39, bringing the total to forty. A new structure needs its own field,
		// the next index 40, and an add after this line to keep list order equal to index order.
		dataStructList.add(networkParameters =  new QscQcmNormalEmbeddedStructs.networkParameters(39, "networkParameters"));
	}
}
