/*
 * Declares fixed-layout record types, one static nested class per record. Each class extends
 * AbstractDataStruct and hands it the id and name it receives. Each constructor works in three
 * steps: it calls the superclass constructor, then creates one field object per public member, and
 * finally builds a fresh fieldList holding those objects in a set order. Every field object gets a
 * number (8, 16 or 32) and a label string. Members are IntField or enum-valued types from
 * QscQcmNormalEmbeddedEnums, and both kinds share one list. The public members and fieldList refer
 * to the same objects, so reading through either reaches the same field.
 */
package generated;

import java.util.ArrayList;

import sync.common.AbstractDataStruct;
import sync.common.IntField;

/**
 * Only a container: it has no fields or methods of its own. Every nested class is static, so
 * callers build one without an outer instance, for example new
 * QscQcmNormalEmbeddedStructs.ToolLock(id, name).
 */
public class QscQcmNormalEmbeddedStructs{

	/**
	 * Holds an enum-valued state and one IntField, both built with 8. fieldList ends with exactly
	 * two entries: state at index 0 and blockingConditionActive at index 1.
	 */
	@SuppressWarnings("all")
	public static class ToolLock extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.ToolLockState_t state;	
		public IntField blockingConditionActive;	
		
		/**
		 * The id and name go straight to the superclass together with true. Nothing here checks
		 * them, so any range or null rule on them belongs to AbstractDataStruct.
		 */
		public ToolLock(int id, String name){
			super(id, name, true);
			// Each member must be created before the add calls below run. A reference field not
			// yet assigned is null, so adding this.state earlier would put a null entry into
			// fieldList.
			this.state = new QscQcmNormalEmbeddedEnums.ToolLockState_t(8, " state");
			this.blockingConditionActive = new IntField(8, "blockingConditionActive");
			// This runs after super(...) returns, so it replaces any list the superclass
			// constructor may have set. The entry order is fixed only by the add calls that
			// follow.
			fieldList = new ArrayList<>();
			// The list stores the object now held in this.state. If a caller later assigns a new
			// object to the public member, the list keeps pointing at the old one.
			fieldList.add(this.state);
			fieldList.add(this.blockingConditionActive);
		}
	}
	/**
	 * Fifteen IntFields, each built with 8, so their numeric arguments total 15 × 8 = 120. The
	 * entries fall into three activation conditions, three active flags, three blocked flags,
	 * mcseConsumerState and five fault entries, in that order.
	 */
	@SuppressWarnings("all")
	public static class SyncSharedMemoryOut extends AbstractDataStruct{
		
		public IntField toolLock1ActivationCondition;	
		public IntField toolLock2ActivationCondition;	
		public IntField pressureActivationCondition;	
		public IntField toolLockValve1Active;	
		public IntField toolLockValve2Active;	
		public IntField pressureActivationActive;	
		public IntField toolLock1Blocked;	
		public IntField toolLock2Blocked;	
		public IntField pressureActivationBlocked;	
		public IntField mcseConsumerState;	
		public IntField faultBuzzer;	
		public IntField faultEwdtStatus;	
		public IntField faultPressureActivation;	
		public IntField faultToolLock1;	
		public IntField faultToolLock2;	
		
		public SyncSharedMemoryOut(int id, String name){
			// This uses the three-argument superclass form with true, like most classes here. A
			// different set of classes calls the two-argument form.
			super(id, name, true);
			this.toolLock1ActivationCondition = new IntField(8, "toolLock1ActivationCondition");
			this.toolLock2ActivationCondition = new IntField(8, "toolLock2ActivationCondition");
			this.pressureActivationCondition = new IntField(8, "pressureActivationCondition");
			this.toolLockValve1Active = new IntField(8, "toolLockValve1Active");
			this.toolLockValve2Active = new IntField(8, "toolLockValve2Active");
			this.pressureActivationActive = new IntField(8, "pressureActivationActive");
			this.toolLock1Blocked = new IntField(8, "toolLock1Blocked");
			this.toolLock2Blocked = new IntField(8, "toolLock2Blocked");
			this.pressureActivationBlocked = new IntField(8, "pressureActivationBlocked");
			this.mcseConsumerState = new IntField(8, "mcseConsumerState");
			this.faultBuzzer = new IntField(8, "faultBuzzer");
			this.faultEwdtStatus = new IntField(8, "faultEwdtStatus");
			this.faultPressureActivation = new IntField(8, "faultPressureActivation ");
			this.faultToolLock1 = new IntField(8, "faultToolLock1");
			this.faultToolLock2 = new IntField(8, "faultToolLock2");
			// The add sequence below is the only thing that sets entry positions. For example,
			// faultToolLock2 sits at index 14, and moving any earlier add line shifts the index of
			// every entry after it.
			fieldList = new ArrayList<>();
			fieldList.add(this.toolLock1ActivationCondition);
			fieldList.add(this.toolLock2ActivationCondition);
			fieldList.add(this.pressureActivationCondition);
			fieldList.add(this.toolLockValve1Active);
			fieldList.add(this.toolLockValve2Active);
			fieldList.add(this.pressureActivationActive);
			fieldList.add(this.toolLock1Blocked);
			fieldList.add(this.toolLock2Blocked);
			fieldList.add(this.pressureActivationBlocked);
			fieldList.add(this.mcseConsumerState);
			fieldList.add(this.faultBuzzer);
			fieldList.add(this.faultEwdtStatus);
			fieldList.add(this.faultPressureActivation);
			fieldList.add(this.faultToolLock1);
			fieldList.add(this.faultToolLock2);
		}
	}
	/**
	 * A single IntField built with 32. This is one of the few members here given that number;
	 * crcReceived, groundContactPressureCAN and the two NumberOfEntries fields are the others.
	 */
	@SuppressWarnings("all")
	public static class SystemTimer extends AbstractDataStruct{
		
		public IntField timeSinceBoot;	
		
		public SystemTimer(int id, String name){
			// This calls the two-argument superclass constructor, as do SensorStates, Sirens,
			// GroundContact and Lid. Whatever the third argument controls is left to the
			// two-argument form in AbstractDataStruct.
			super(id, name);
			this.timeSinceBoot = new IntField(32, "timeSinceBoot");
			fieldList = new ArrayList<>();
			fieldList.add(this.timeSinceBoot);
		}
	}
	/**
	 * Two members of the same enum type, SensorState_t, with ejectorState at index 0 and hookState
	 * at index 1. Because both share a type, swapping the two add lines would still compile but
	 * would silently exchange their list positions.
	 */
	@SuppressWarnings("all")
	public static class SensorStates extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.SensorState_t ejectorState;	
		public QscQcmNormalEmbeddedEnums.SensorState_t hookState;	
		
		public SensorStates(int id, String name){
			// This uses the two-argument superclass form, not the true variant.
			super(id, name);
			this.ejectorState = new QscQcmNormalEmbeddedEnums.SensorState_t(8, " ejectorState");
			this.hookState = new QscQcmNormalEmbeddedEnums.SensorState_t(8, " hookState");
			fieldList = new ArrayList<>();
			fieldList.add(this.ejectorState);
			fieldList.add(this.hookState);
		}
	}
	/**
	 * Holds one enum-valued state from AttachmentStateEnum_t, built with 8. It passes true to the
	 * superclass, unlike Sirens, GroundContact and Lid, which have the same one-member shape.
	 */
	@SuppressWarnings("all")
	public static class AttachmentState extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.AttachmentStateEnum_t state;	
		
		public AttachmentState(int id, String name){
			super(id, name, true);
			this.state = new QscQcmNormalEmbeddedEnums.AttachmentStateEnum_t(8, " state");
			fieldList = new ArrayList<>();
			fieldList.add(this.state);
		}
	}
	/**
	 * Holds one enum-valued state from SirensState_t, built with 8. It uses the two-argument
	 * superclass form, so fieldList holds a single entry at index 0.
	 */
	@SuppressWarnings("all")
	public static class Sirens extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.SirensState_t state;	
		
		public Sirens(int id, String name){
			super(id, name);
			this.state = new QscQcmNormalEmbeddedEnums.SirensState_t(8, " state");
			fieldList = new ArrayList<>();
			fieldList.add(this.state);
		}
	}
	/**
	 * Same shape as Sirens, but the state member is a GroundContactState_t. It also calls the
	 * two-argument superclass constructor.
	 */
	@SuppressWarnings("all")
	public static class GroundContact extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.GroundContactState_t state;	
		
		public GroundContact(int id, String name){
			super(id, name);
			this.state = new QscQcmNormalEmbeddedEnums.GroundContactState_t(8, " state");
			fieldList = new ArrayList<>();
			fieldList.add(this.state);
		}
	}
	/**
	 * Holds one IntField built with 8 and passes true to the superclass. fieldList therefore has a
	 * single entry.
	 */
	@SuppressWarnings("all")
	public static class MovementInhibit extends AbstractDataStruct{
		
		public IntField inhibitActive;	
		
		public MovementInhibit(int id, String name){
			super(id, name, true);
			this.inhibitActive = new IntField(8, "inhibitActive");
			fieldList = new ArrayList<>();
			fieldList.add(this.inhibitActive);
		}
	}
	/**
	 * Holds one enum-valued state from LidStateEnum_t, built with 8, and uses the two-argument
	 * superclass form.
	 */
	@SuppressWarnings("all")
	public static class Lid extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.LidStateEnum_t state;	
		
		public Lid(int id, String name){
			super(id, name);
			this.state = new QscQcmNormalEmbeddedEnums.LidStateEnum_t(8, " state");
			fieldList = new ArrayList<>();
			fieldList.add(this.state);
		}
	}
	/**
	 * Fourteen IntFields, each built with 8, totalling 112. The rak/rik members run rak1_1,
	 * rak1_2, rik1_1, rik1_2, then the same pattern for group 2. mcseConsumerData and
	 * qpmLedIndicators use the same names in other orders: index 4 here is rik1_1, but in
	 * mcseConsumerData it is rak2_2. Copy values between them by member name, never by list index.
	 */
	@SuppressWarnings("all")
	public static class Buttons extends AbstractDataStruct{
		
		public IntField machineButtonPushed;	
		public IntField tiltrotatorButtonPushed;	
		public IntField rak1_1;	
		public IntField rak1_2;	
		public IntField rik1_1;	
		public IntField rik1_2;	
		public IntField rak2_1;	
		public IntField rak2_2;	
		public IntField rik2_1;	
		public IntField rik2_2;	
		public IntField inhibitButton;	
		public IntField overrideButton;	
		/**
		 * The two simultaneous-push entries are separate members and sit at the end of the list,
		 * at indices 12 and 13.
		 */
		public IntField rik11AndRik12SimultaneouslyPushed;	
		public IntField rik21AndRik22SimultaneouslyPushed;	
		
		public Buttons(int id, String name){
			super(id, name, true);
			this.machineButtonPushed = new IntField(8, "machineButtonPushed");
			this.tiltrotatorButtonPushed = new IntField(8, "tiltrotatorButtonPushed");
			this.rak1_1 = new IntField(8, "rak1_1");
			this.rak1_2 = new IntField(8, "rak1_2");
			this.rik1_1 = new IntField(8, "rik1_1");
			this.rik1_2 = new IntField(8, "rik1_2");
			this.rak2_1 = new IntField(8, "rak2_1");
			this.rak2_2 = new IntField(8, "rak2_2");
			this.rik2_1 = new IntField(8, "rik2_1");
			this.rik2_2 = new IntField(8, "rik2_2");
			this.inhibitButton = new IntField(8, "inhibitButton");
			this.overrideButton = new IntField(8, "overrideButton");
			this.rik11AndRik12SimultaneouslyPushed = new IntField(8, "rik11AndRik12SimultaneouslyPushed");
			this.rik21AndRik22SimultaneouslyPushed = new IntField(8, "rik21AndRik22SimultaneouslyPushed");
			fieldList = new ArrayList<>();
			fieldList.add(this.machineButtonPushed);
			fieldList.add(this.tiltrotatorButtonPushed);
			fieldList.add(this.rak1_1);
			fieldList.add(this.rak1_2);
			fieldList.add(this.rik1_1);
			fieldList.add(this.rik1_2);
			fieldList.add(this.rak2_1);
			fieldList.add(this.rak2_2);
			fieldList.add(this.rik2_1);
			fieldList.add(this.rik2_2);
			fieldList.add(this.inhibitButton);
			fieldList.add(this.overrideButton);
			fieldList.add(this.rik11AndRik12SimultaneouslyPushed);
			fieldList.add(this.rik21AndRik22SimultaneouslyPushed);
		}
	}
	/**
	 * An enum-valued state of type ProgramingModeStateEnum followed by two IntFields, all built
	 * with 8. That gives three entries: state, buzzerRequest and page.
	 */
	@SuppressWarnings("all")
	public static class ProgrammingMode extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.ProgramingModeStateEnum state;	
		public IntField buzzerRequest;	
		public IntField page;	
		
		public ProgrammingMode(int id, String name){
			super(id, name, true);
			this.state = new QscQcmNormalEmbeddedEnums.ProgramingModeStateEnum(8, " state");
			this.buzzerRequest = new IntField(8, "buzzerRequest");
			this.page = new IntField(8, "page");
			fieldList = new ArrayList<>();
			fieldList.add(this.state);
			fieldList.add(this.buzzerRequest);
			fieldList.add(this.page);
		}
	}
	/**
	 * An enum-valued state of type SetGroundContactPressureStateEnum plus one IntField.
	 * buzzerRequest has the same name as the member in ProgrammingMode, but each instance creates
	 * its own object, so the two never share a value.
	 */
	@SuppressWarnings("all")
	public static class SetGroundContactPressureStateProgMode extends AbstractDataStruct{
		
		public QscQcmNormalEmbeddedEnums.SetGroundContactPressureStateEnum state;	
		public IntField buzzerRequest;	
		
		public SetGroundContactPressureStateProgMode(int id, String name){
			super(id, name, true);
			this.state = new QscQcmNormalEmbeddedEnums.SetGroundContactPressureStateEnum(8, " state");
			this.buzzerRequest = new IntField(8, "buzzerRequest");
			fieldList = new ArrayList<>();
			fieldList.add(this.state);
			fieldList.add(this.buzzerRequest);
		}
	}
	/**
	 * A count-style member built with 8 leads, followed by six members built with 16. The numeric
	 * arguments total 8 + 6 × 16 = 104. The constructor assigns no value to NrOfObjects.
	 */
	@SuppressWarnings("all")
	public static class toolLockInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField toolLockValve1Current;	
		public IntField toolLockValve2Current;	
		public IntField toolLockValve1PosFeedback;	
		public IntField toolLockValve1NegFeedback;	
		public IntField toolLockValve2PosFeedback;	
		public IntField toolLockValve2NegFeedback;	
		
		public toolLockInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.toolLockValve1Current = new IntField(16, "toolLockValve1Current");
			this.toolLockValve2Current = new IntField(16, "toolLockValve2Current");
			this.toolLockValve1PosFeedback = new IntField(16, "toolLockValve1PosFeedback");
			this.toolLockValve1NegFeedback = new IntField(16, "toolLockValve1NegFeedback");
			this.toolLockValve2PosFeedback = new IntField(16, "toolLockValve2PosFeedback");
			this.toolLockValve2NegFeedback = new IntField(16, "toolLockValve2NegFeedback");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.toolLockValve1Current);
			fieldList.add(this.toolLockValve2Current);
			fieldList.add(this.toolLockValve1PosFeedback);
			fieldList.add(this.toolLockValve1NegFeedback);
			fieldList.add(this.toolLockValve2PosFeedback);
			fieldList.add(this.toolLockValve2NegFeedback);
		}
	}
	/**
	 * NrOfObjects (8) is followed by five members built with 16, totalling 88.
	 * activationValve2Feedback is declared and added before activationValve1Feedback, so it sits
	 * at index 4 and valve 1's feedback at index 5.
	 */
	@SuppressWarnings("all")
	public static class pressureActivationInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField activationValve1Current;	
		public IntField activationValve2Current;	
		public IntField pressureMonitor;	
		public IntField activationValve2Feedback;	
		public IntField activationValve1Feedback;	
		
		public pressureActivationInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.activationValve1Current = new IntField(16, "activationValve1Current");
			this.activationValve2Current = new IntField(16, "activationValve2Current");
			this.pressureMonitor = new IntField(16, "pressureMonitor");
			this.activationValve2Feedback = new IntField(16, "activationValve2Feedback");
			this.activationValve1Feedback = new IntField(16, "activationValve1Feedback");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.activationValve1Current);
			fieldList.add(this.activationValve2Current);
			fieldList.add(this.pressureMonitor);
			fieldList.add(this.activationValve2Feedback);
			fieldList.add(this.activationValve1Feedback);
		}
	}
	/**
	 * NrOfObjects (8) is followed by two members built with 16, for a total of 40 across three
	 * entries.
	 */
	@SuppressWarnings("all")
	public static class movementInhibitInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField movementInhibit1Current;	
		public IntField movementInhibit2Current;	
		
		public movementInhibitInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.movementInhibit1Current = new IntField(16, "movementInhibit1Current");
			this.movementInhibit2Current = new IntField(16, "movementInhibit2Current");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.movementInhibit1Current);
			fieldList.add(this.movementInhibit2Current);
		}
	}
	/**
	 * NrOfObjects (8) is followed by supplyFeedback and x7x8SupplyCurrent, both built with 16.
	 * That gives three entries totalling 40.
	 */
	@SuppressWarnings("all")
	public static class supplyInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField supplyFeedback;	
		public IntField x7x8SupplyCurrent;	
		
		public supplyInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.supplyFeedback = new IntField(16, "supplyFeedback");
			this.x7x8SupplyCurrent = new IntField(16, "x7x8SupplyCurrent");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.supplyFeedback);
			fieldList.add(this.x7x8SupplyCurrent);
		}
	}
	/**
	 * The numbers vary member by member: groundContactNo gets 8, the next three get 16,
	 * groundContactPressureCAN gets 32 and the last gets 8. The total is 8 + 8 + 16 + 16 + 16 + 32
	 * + 8 = 104. Read each member's number here rather than inferring it from a similarly named
	 * sibling.
	 */
	@SuppressWarnings("all")
	public static class groundContactInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField groundContactNo;	
		public IntField groundContactNc;	
		public IntField groundContactVoltage;	
		public IntField groundContactPressure;	
		public IntField groundContactPressureCAN;	
		public IntField groundContactSensorStateCAN;	
		
		public groundContactInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.groundContactNo = new IntField(8, "groundContactNo");
			this.groundContactNc = new IntField(16, "groundContactNc");
			this.groundContactVoltage = new IntField(16, "groundContactVoltage");
			this.groundContactPressure = new IntField(16, "groundContactPressure");
			this.groundContactPressureCAN = new IntField(32, "groundContactPressureCAN");
			this.groundContactSensorStateCAN = new IntField(8, "groundContactSensorStateCAN");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.groundContactNo);
			fieldList.add(this.groundContactNc);
			fieldList.add(this.groundContactVoltage);
			fieldList.add(this.groundContactPressure);
			fieldList.add(this.groundContactPressureCAN);
			fieldList.add(this.groundContactSensorStateCAN);
		}
	}
	/**
	 * Three entries, all built with 8 (total 24): the count member, then the valve 1 and valve 2
	 * requests in that order.
	 */
	@SuppressWarnings("all")
	public static class toolLockOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField toolLockValve1Request;	
		public IntField toolLockValve2Request;	
		
		public toolLockOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.toolLockValve1Request = new IntField(8, "toolLockValve1Request");
			this.toolLockValve2Request = new IntField(8, "toolLockValve2Request");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.toolLockValve1Request);
			fieldList.add(this.toolLockValve2Request);
		}
	}
	/**
	 * Two entries built with 8: NrOfObjects at index 0 and activationRequest at index 1.
	 */
	@SuppressWarnings("all")
	public static class pressureActivationOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField activationRequest;	
		
		public pressureActivationOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.activationRequest = new IntField(8, "activationRequest");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.activationRequest);
		}
	}
	/**
	 * Three entries built with 8: NrOfObjects, then movementInhibit1 and movementInhibit2. This is
	 * the same numbering order used in movementInhibitInputs.
	 */
	@SuppressWarnings("all")
	public static class movementInhibitOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField movementInhibit1;	
		public IntField movementInhibit2;	
		
		public movementInhibitOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.movementInhibit1 = new IntField(8, "movementInhibit1");
			this.movementInhibit2 = new IntField(8, "movementInhibit2");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.movementInhibit1);
			fieldList.add(this.movementInhibit2);
		}
	}
	/**
	 * Five entries built with 8 (total 40): NrOfObjects, then led1 through led4 in ascending
	 * order.
	 */
	@SuppressWarnings("all")
	public static class indicatorOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField led1;	
		public IntField led2;	
		public IntField led3;	
		public IntField led4;	
		
		public indicatorOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.led1 = new IntField(8, "led1");
			this.led2 = new IntField(8, "led2");
			this.led3 = new IntField(8, "led3");
			this.led4 = new IntField(8, "led4");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.led1);
			fieldList.add(this.led2);
			fieldList.add(this.led3);
			fieldList.add(this.led4);
		}
	}
	/**
	 * Two entries built with 8: NrOfObjects and x7x8Supply, matching the count-then-payload
	 * pattern used throughout.
	 */
	@SuppressWarnings("all")
	public static class supplyOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField x7x8Supply;	
		
		public supplyOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.x7x8Supply = new IntField(8, "x7x8Supply");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.x7x8Supply);
		}
	}
	/**
	 * Seventeen entries. Fourteen are built with 8, then drqsReceived (16), crcReceived (32) and
	 * drqsGenerated (16), for a total of 112 + 64 = 176. The rak members come before the rik
	 * members here, unlike in Buttons.
	 */
	@SuppressWarnings("all")
	public static class mcseConsumerData extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField rak1_1;	
		public IntField rak1_2;	
		public IntField rak2_1;	
		public IntField rak2_2;	
		public IntField rik1_1;	
		public IntField rik1_2;	
		public IntField rik2_1;	
		public IntField rik2_2;	
		public IntField buttonsInverted;	
		public IntField buzzerFeedback;	
		public IntField buzzerFeedbackInverted;	
		public IntField buzzerOutputState;	
		public IntField buzzerOutputStateInverted;	
		public IntField drqsReceived;	
		public IntField crcReceived;	
		public IntField drqsGenerated;	
		
		public mcseConsumerData(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.rak1_1 = new IntField(8, "rak1_1");
			this.rak1_2 = new IntField(8, "rak1_2");
			this.rak2_1 = new IntField(8, "rak2_1");
			this.rak2_2 = new IntField(8, "rak2_2");
			this.rik1_1 = new IntField(8, "rik1_1");
			this.rik1_2 = new IntField(8, "rik1_2");
			this.rik2_1 = new IntField(8, "rik2_1");
			this.rik2_2 = new IntField(8, "rik2_2");
			this.buttonsInverted = new IntField(8, "buttonsInverted");
			this.buzzerFeedback = new IntField(8, "buzzerFeedback");
			this.buzzerFeedbackInverted = new IntField(8, "buzzerFeedbackInverted");
			this.buzzerOutputState = new IntField(8, "buzzerOutputState");
			this.buzzerOutputStateInverted = new IntField(8, "buzzerOutputStateInverted");
			// These three members are the only ones in this class built with a number other than
			// 8, and they close the list at indices 14 to 16.
			this.drqsReceived = new IntField(16, "drqsReceived");
			this.crcReceived = new IntField(32, "crcReceived");
			this.drqsGenerated = new IntField(16, "drqsGenerated");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.rak1_1);
			fieldList.add(this.rak1_2);
			fieldList.add(this.rak2_1);
			fieldList.add(this.rak2_2);
			fieldList.add(this.rik1_1);
			fieldList.add(this.rik1_2);
			fieldList.add(this.rik2_1);
			fieldList.add(this.rik2_2);
			fieldList.add(this.buttonsInverted);
			fieldList.add(this.buzzerFeedback);
			fieldList.add(this.buzzerFeedbackInverted);
			fieldList.add(this.buzzerOutputState);
			fieldList.add(this.buzzerOutputStateInverted);
			fieldList.add(this.drqsReceived);
			fieldList.add(this.crcReceived);
			fieldList.add(this.drqsGenerated);
		}
	}
	/**
	 * Twenty entries, all built with 8 (total 160). The button members run rik1_1_Btn, rik1_2_Btn,
	 * rak1_1_Btn, rak1_2_Btn, then the same pattern for group 2: rik before rak, the reverse of
	 * mcseConsumerData. Eleven indicator members follow, from groundContact at index 9 through
	 * tiltrotatorEjector at index 19.
	 */
	@SuppressWarnings("all")
	public static class qpmLedIndicators extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField rik1_1_Btn;	
		public IntField rik1_2_Btn;	
		public IntField rak1_1_Btn;	
		public IntField rak1_2_Btn;	
		public IntField rik2_1_Btn;	
		public IntField rik2_2_Btn;	
		public IntField rak2_1_Btn;	
		public IntField rak2_2_Btn;	
		public IntField groundContact;	
		public IntField inhibit;	
		public IntField machineFrame;	
		public IntField tiltFrame;	
		public IntField fault;	
		public IntField machine;	
		public IntField tiltrotator;	
		public IntField machineHook;	
		public IntField tiltrotatorHook;	
		public IntField machineEjector;	
		public IntField tiltrotatorEjector;	
		
		public qpmLedIndicators(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.rik1_1_Btn = new IntField(8, "rik1_1_Btn");
			this.rik1_2_Btn = new IntField(8, "rik1_2_Btn");
			this.rak1_1_Btn = new IntField(8, "rak1_1_Btn");
			this.rak1_2_Btn = new IntField(8, "rak1_2_Btn");
			this.rik2_1_Btn = new IntField(8, "rik2_1_Btn");
			this.rik2_2_Btn = new IntField(8, "rik2_2_Btn");
			this.rak2_1_Btn = new IntField(8, "rak2_1_Btn");
			this.rak2_2_Btn = new IntField(8, "rak2_2_Btn");
			this.groundContact = new IntField(8, "groundContact");
			this.inhibit = new IntField(8, "inhibit");
			this.machineFrame = new IntField(8, "machineFrame");
			this.tiltFrame = new IntField(8, "tiltFrame");
			this.fault = new IntField(8, "fault");
			this.machine = new IntField(8, "machine");
			this.tiltrotator = new IntField(8, "tiltrotator");
			this.machineHook = new IntField(8, "machineHook");
			this.tiltrotatorHook = new IntField(8, "tiltrotatorHook");
			this.machineEjector = new IntField(8, "machineEjector");
			this.tiltrotatorEjector = new IntField(8, "tiltrotatorEjector");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.rik1_1_Btn);
			fieldList.add(this.rik1_2_Btn);
			fieldList.add(this.rak1_1_Btn);
			fieldList.add(this.rak1_2_Btn);
			fieldList.add(this.rik2_1_Btn);
			fieldList.add(this.rik2_2_Btn);
			fieldList.add(this.rak2_1_Btn);
			fieldList.add(this.rak2_2_Btn);
			fieldList.add(this.groundContact);
			fieldList.add(this.inhibit);
			fieldList.add(this.machineFrame);
			fieldList.add(this.tiltFrame);
			fieldList.add(this.fault);
			fieldList.add(this.machine);
			fieldList.add(this.tiltrotator);
			fieldList.add(this.machineHook);
			fieldList.add(this.tiltrotatorHook);
			fieldList.add(this.machineEjector);
			fieldList.add(this.tiltrotatorEjector);
		}
	}
	/**
	 * Four entries built with 8: NrOfObjects, then the frame, button and indicator intensity
	 * members in that order.
	 */
	@SuppressWarnings("all")
	public static class qpmPwmOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField ledIntensityFrames;	
		public IntField ledIntensityButtons;	
		public IntField ledIntensityIndicators;	
		
		public qpmPwmOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.ledIntensityFrames = new IntField(8, "ledIntensityFrames");
			this.ledIntensityButtons = new IntField(8, "ledIntensityButtons");
			this.ledIntensityIndicators = new IntField(8, "ledIntensityIndicators");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.ledIntensityFrames);
			fieldList.add(this.ledIntensityButtons);
			fieldList.add(this.ledIntensityIndicators);
		}
	}
	/**
	 * Three entries built with 8. inhibitButton and overrideButton share their names with Buttons
	 * members, but these are distinct objects in a different record.
	 */
	@SuppressWarnings("all")
	public static class qpmDigitalInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField inhibitButton;	
		public IntField overrideButton;	
		
		public qpmDigitalInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.inhibitButton = new IntField(8, "inhibitButton");
			this.overrideButton = new IntField(8, "overrideButton");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.inhibitButton);
			fieldList.add(this.overrideButton);
		}
	}
	/**
	 * Four entries, all built with 8, totalling 32. qlmAnalogInputs, by contrast, gives its
	 * non-count members 16.
	 */
	@SuppressWarnings("all")
	public static class qpmAnalogInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField lightSensor;	
		public IntField lidSensorDown;	
		public IntField lidSensorUp;	
		
		public qpmAnalogInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.lightSensor = new IntField(8, "lightSensor");
			this.lidSensorDown = new IntField(8, "lidSensorDown");
			this.lidSensorUp = new IntField(8, "lidSensorUp");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.lightSensor);
			fieldList.add(this.lidSensorDown);
			fieldList.add(this.lidSensorUp);
		}
	}
	/**
	 * Two entries built with 8: NrOfObjects and buzzer.
	 */
	@SuppressWarnings("all")
	public static class qpmDigitalOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField buzzer;	
		
		public qpmDigitalOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.buzzer = new IntField(8, "buzzer");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.buzzer);
		}
	}
	/**
	 * Five entries built with 8. The tilt-rotator sensors come before the machine sensors, and
	 * within each pair the ejector comes before the hook.
	 */
	@SuppressWarnings("all")
	public static class qlmDigitalInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField tiltRotatorEjectorSensor;	
		public IntField tiltRotatorHookSensor;	
		public IntField machineEjectorSensor;	
		public IntField machineHookSensor;	
		
		public qlmDigitalInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.tiltRotatorEjectorSensor = new IntField(8, "tiltRotatorEjectorSensor");
			this.tiltRotatorHookSensor = new IntField(8, "tiltRotatorHookSensor");
			this.machineEjectorSensor = new IntField(8, "machineEjectorSensor");
			this.machineHookSensor = new IntField(8, "machineHookSensor");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.tiltRotatorEjectorSensor);
			fieldList.add(this.tiltRotatorHookSensor);
			fieldList.add(this.machineEjectorSensor);
			fieldList.add(this.machineHookSensor);
		}
	}
	/**
	 * NrOfObjects (8) is followed by four members built with 16, totalling 8 + 4 × 16 = 72.
	 */
	@SuppressWarnings("all")
	public static class qlmAnalogInputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField machineSensorSupplyMonitor;	
		public IntField tiltrotatorSensorSupplyMonitor;	
		public IntField supplyVoltageMonitor;	
		public IntField boardTemperature;	
		
		public qlmAnalogInputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.machineSensorSupplyMonitor = new IntField(16, "machineSensorSupplyMonitor");
			this.tiltrotatorSensorSupplyMonitor = new IntField(16, "tiltrotatorSensorSupplyMonitor");
			this.supplyVoltageMonitor = new IntField(16, "supplyVoltageMonitor");
			this.boardTemperature = new IntField(16, "boardTemperature");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.machineSensorSupplyMonitor);
			fieldList.add(this.tiltrotatorSensorSupplyMonitor);
			fieldList.add(this.supplyVoltageMonitor);
			fieldList.add(this.boardTemperature);
		}
	}
	/**
	 * Eleven entries, all built with 8, totalling 88. dummy is a real list entry at index 1.
	 * Removing it would move flashGreenOn from index 2 to index 1 and shift every later entry down
	 * by one.
	 */
	@SuppressWarnings("all")
	public static class qlmDigitalOutputs extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField dummy;	
		public IntField flashGreenOn;	
		public IntField ledRed;	
		public IntField ledYellow1;	
		public IntField ledYellow2;	
		public IntField ledYellow3;	
		public IntField ledYellow4;	
		public IntField ledGreen;	
		public IntField flashYellowOn;	
		public IntField sirenOn;	
		
		public qlmDigitalOutputs(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.dummy = new IntField(8, "dummy");
			this.flashGreenOn = new IntField(8, "flashGreenOn");
			this.ledRed = new IntField(8, "ledRed");
			this.ledYellow1 = new IntField(8, "ledYellow1");
			this.ledYellow2 = new IntField(8, "ledYellow2");
			this.ledYellow3 = new IntField(8, "ledYellow3");
			this.ledYellow4 = new IntField(8, "ledYellow4");
			this.ledGreen = new IntField(8, "ledGreen");
			this.flashYellowOn = new IntField(8, "flashYellowOn");
			this.sirenOn = new IntField(8, "sirenOn");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.dummy);
			fieldList.add(this.flashGreenOn);
			fieldList.add(this.ledRed);
			fieldList.add(this.ledYellow1);
			fieldList.add(this.ledYellow2);
			fieldList.add(this.ledYellow3);
			fieldList.add(this.ledYellow4);
			fieldList.add(this.ledGreen);
			fieldList.add(this.flashYellowOn);
			fieldList.add(this.sirenOn);
		}
	}
	/**
	 * This class leads with NumberOfEntries built with 32, not NrOfObjects built with 8; only
	 * externalSystemData shares this header. Six members built with 8 follow, for a total of 32 +
	 * 48 = 80.
	 */
	@SuppressWarnings("all")
	public static class dc2tmData extends AbstractDataStruct{
		
		public IntField NumberOfEntries;	
		public IntField sensorEjector;	
		public IntField sensorHook;	
		public IntField sensorSupplyMonitor;	
		public IntField tmSoftwareQsafeReady;	
		public IntField tmHasQsafeSensors;	
		public IntField tmTimeOut;	
		
		public dc2tmData(int id, String name){
			super(id, name, true);
			this.NumberOfEntries = new IntField(32, "NumberOfEntries");
			this.sensorEjector = new IntField(8, "sensorEjector");
			this.sensorHook = new IntField(8, "sensorHook");
			this.sensorSupplyMonitor = new IntField(8, "sensorSupplyMonitor");
			this.tmSoftwareQsafeReady = new IntField(8, "tmSoftwareQsafeReady");
			this.tmHasQsafeSensors = new IntField(8, "tmHasQsafeSensors");
			this.tmTimeOut = new IntField(8, "tmTimeOut");
			fieldList = new ArrayList<>();
			fieldList.add(this.NumberOfEntries);
			fieldList.add(this.sensorEjector);
			fieldList.add(this.sensorHook);
			fieldList.add(this.sensorSupplyMonitor);
			fieldList.add(this.tmSoftwareQsafeReady);
			fieldList.add(this.tmHasQsafeSensors);
			fieldList.add(this.tmTimeOut);
		}
	}
	/**
	 * Same header as dc2tmData: NumberOfEntries built with 32. It is followed by the request and
	 * acknowledge members built with 8, totalling 48 across three entries.
	 */
	@SuppressWarnings("all")
	public static class externalSystemData extends AbstractDataStruct{
		
		public IntField NumberOfEntries;	
		public IntField blockSystemReq;	
		public IntField blockSystemAck;	
		
		public externalSystemData(int id, String name){
			super(id, name, true);
			this.NumberOfEntries = new IntField(32, "NumberOfEntries");
			this.blockSystemReq = new IntField(8, "blockSystemReq");
			this.blockSystemAck = new IntField(8, "blockSystemAck");
			fieldList = new ArrayList<>();
			fieldList.add(this.NumberOfEntries);
			fieldList.add(this.blockSystemReq);
			fieldList.add(this.blockSystemAck);
		}
	}
	/**
	 * Twenty-eight entries: seventeen built with 8 and eleven built with 16, totalling 136 + 176 =
	 * 312. The list is not grouped by number. For example, groundContactPressureSet (8) sits
	 * between groundContactFaultMaxVolt and groundContactMaxPressureAllowed, which are both 16.
	 */
	@SuppressWarnings("all")
	public static class parameters extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField tiltrotatorLockEnabled;	
		public IntField machineLockEnabled;	
		public IntField groundSensorEnabled;	
		public IntField syncWithSS9Enabled;	
		public IntField movementInhibit1Enabled;	
		public IntField movementInhibit2Enabled;	
		public IntField movementInhibit1ValveIsNO;	
		public IntField movementInhibit2ValveIsNO;	
		public IntField activeLockBeepTimeMs;	
		public IntField unsafeConnectionBeepTimeMs;	
		public IntField qlmEnabled;	
		public IntField machineLockInactivationTime;	
		public IntField tiltrotatorLockInactivationTime;	
		public IntField machineSensorsEnabled;	
		public IntField tiltrotatorSensorsEnabled;	
		public IntField mutePressureActivationOpenLoad;	
		public IntField groundContactSensorType;	
		public IntField groundContactPressure;	
		public IntField groundContactHysteres;	
		public IntField groundContactMinPressure;	
		public IntField groundContactMaxPressure;	
		public IntField groundContactMinVoltage;	
		public IntField groundContactMaxVoltage;	
		public IntField groundContactFaultMinVolt;	
		public IntField groundContactFaultMaxVolt;	
		public IntField groundContactPressureSet;	
		public IntField groundContactMaxPressureAllowed;	
		
		public parameters(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.tiltrotatorLockEnabled = new IntField(8, "tiltrotatorLockEnabled");
			this.machineLockEnabled = new IntField(8, "machineLockEnabled");
			this.groundSensorEnabled = new IntField(8, "groundSensorEnabled");
			this.syncWithSS9Enabled = new IntField(8, "syncWithSS9Enabled");
			this.movementInhibit1Enabled = new IntField(8, "movementInhibit1Enabled");
			this.movementInhibit2Enabled = new IntField(8, "movementInhibit2Enabled");
			this.movementInhibit1ValveIsNO = new IntField(8, "movementInhibit1ValveIsNO");
			this.movementInhibit2ValveIsNO = new IntField(8, "movementInhibit2ValveIsNO");
			this.activeLockBeepTimeMs = new IntField(8, "activeLockBeepTimeMs");
			this.unsafeConnectionBeepTimeMs = new IntField(8, "unsafeConnectionBeepTimeMs");
			this.qlmEnabled = new IntField(8, "qlmEnabled");
			// The two inactivation-time members are the first built with 16 in this class. Both
			// beep-time members just above are built with 8.
			this.machineLockInactivationTime = new IntField(16, "machineLockInactivationTime");
			this.tiltrotatorLockInactivationTime = new IntField(16, "tiltrotatorLockInactivationTime");
			this.machineSensorsEnabled = new IntField(8, "machineSensorsEnabled");
			this.tiltrotatorSensorsEnabled = new IntField(8, "tiltrotatorSensorsEnabled");
			this.mutePressureActivationOpenLoad = new IntField(8, "mutePressureActivationOpenLoad");
			this.groundContactSensorType = new IntField(8, "groundContactSensorType");
			this.groundContactPressure = new IntField(16, "groundContactPressure");
			this.groundContactHysteres = new IntField(16, "groundContactHysteres");
			this.groundContactMinPressure = new IntField(16, "groundContactMinPressure");
			this.groundContactMaxPressure = new IntField(16, "groundContactMaxPressure");
			this.groundContactMinVoltage = new IntField(16, "groundContactMinVoltage");
			this.groundContactMaxVoltage = new IntField(16, "groundContactMaxVoltage");
			this.groundContactFaultMinVolt = new IntField(16, "groundContactFaultMinVolt");
			this.groundContactFaultMaxVolt = new IntField(16, "groundContactFaultMaxVolt");
			this.groundContactPressureSet = new IntField(8, "groundContactPressureSet");
			this.groundContactMaxPressureAllowed = new IntField(16, "groundContactMaxPressureAllowed");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.tiltrotatorLockEnabled);
			fieldList.add(this.machineLockEnabled);
			fieldList.add(this.groundSensorEnabled);
			fieldList.add(this.syncWithSS9Enabled);
			fieldList.add(this.movementInhibit1Enabled);
			fieldList.add(this.movementInhibit2Enabled);
			fieldList.add(this.movementInhibit1ValveIsNO);
			fieldList.add(this.movementInhibit2ValveIsNO);
			fieldList.add(this.activeLockBeepTimeMs);
			fieldList.add(this.unsafeConnectionBeepTimeMs);
			fieldList.add(this.qlmEnabled);
			fieldList.add(this.machineLockInactivationTime);
			fieldList.add(this.tiltrotatorLockInactivationTime);
			fieldList.add(this.machineSensorsEnabled);
			fieldList.add(this.tiltrotatorSensorsEnabled);
			fieldList.add(this.mutePressureActivationOpenLoad);
			fieldList.add(this.groundContactSensorType);
			fieldList.add(this.groundContactPressure);
			fieldList.add(this.groundContactHysteres);
			fieldList.add(this.groundContactMinPressure);
			fieldList.add(this.groundContactMaxPressure);
			fieldList.add(this.groundContactMinVoltage);
			fieldList.add(this.groundContactMaxVoltage);
			fieldList.add(this.groundContactFaultMinVolt);
			fieldList.add(this.groundContactFaultMaxVolt);
			fieldList.add(this.groundContactPressureSet);
			fieldList.add(this.groundContactMaxPressureAllowed);
		}
	}
	/**
	 * Twenty-three entries, all built with 8, totalling 184. activeFault sits at index 1, directly
	 * after NrOfObjects, and every named fault condition follows from index 2.
	 */
	@SuppressWarnings("all")
	public static class globalFaults extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField activeFault;	
		public IntField dc2TmCanTimeout;	
		public IntField pressureActivationSensor;	
		public IntField pressureActivation1OpenLoad;	
		public IntField pressureActivation2OpenLoad;	
		public IntField qlmCanTimeout;	
		public IntField toolLocksShortCircuit;	
		public IntField qpmCanTimeout;	
		public IntField pressureActivation1OverCurrent;	
		public IntField pressureActivation2OverCurrent;	
		public IntField machineSensorSupplyShort;	
		public IntField tiltrotatorSensorSupplyShort;	
		public IntField dc2TmSensorSupplyShort;	
		public IntField x7x8SupplyShortCircuit;	
		public IntField toolLock1Feedback;	
		public IntField toolLock2Feedback;	
		public IntField buzzerError;	
		public IntField ewdtError;	
		public IntField mcseError;	
		public IntField ss9CanTimeout;	
		public IntField sensorConfiguration;	
		public IntField qlmConfiguration;	
		
		public globalFaults(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.activeFault = new IntField(8, "activeFault");
			this.dc2TmCanTimeout = new IntField(8, "dc2TmCanTimeout");
			this.pressureActivationSensor = new IntField(8, "pressureActivationSensor");
			this.pressureActivation1OpenLoad = new IntField(8, "pressureActivation1OpenLoad");
			this.pressureActivation2OpenLoad = new IntField(8, "pressureActivation2OpenLoad");
			this.qlmCanTimeout = new IntField(8, "qlmCanTimeout");
			this.toolLocksShortCircuit = new IntField(8, "toolLocksShortCircuit");
			this.qpmCanTimeout = new IntField(8, "qpmCanTimeout");
			this.pressureActivation1OverCurrent = new IntField(8, "pressureActivation1OverCurrent");
			this.pressureActivation2OverCurrent = new IntField(8, "pressureActivation2OverCurrent");
			this.machineSensorSupplyShort = new IntField(8, "machineSensorSupplyShort");
			this.tiltrotatorSensorSupplyShort = new IntField(8, "tiltrotatorSensorSupplyShort");
			this.dc2TmSensorSupplyShort = new IntField(8, "dc2TmSensorSupplyShort");
			this.x7x8SupplyShortCircuit = new IntField(8, "x7x8SupplyShortCircuit");
			this.toolLock1Feedback = new IntField(8, "toolLock1Feedback");
			this.toolLock2Feedback = new IntField(8, "toolLock2Feedback");
			this.buzzerError = new IntField(8, "buzzerError");
			this.ewdtError = new IntField(8, "ewdtError");
			this.mcseError = new IntField(8, "mcseError");
			this.ss9CanTimeout = new IntField(8, "ss9CanTimeout");
			this.sensorConfiguration = new IntField(8, "sensorConfiguration");
			this.qlmConfiguration = new IntField(8, "qlmConfiguration");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.activeFault);
			fieldList.add(this.dc2TmCanTimeout);
			fieldList.add(this.pressureActivationSensor);
			fieldList.add(this.pressureActivation1OpenLoad);
			fieldList.add(this.pressureActivation2OpenLoad);
			fieldList.add(this.qlmCanTimeout);
			fieldList.add(this.toolLocksShortCircuit);
			fieldList.add(this.qpmCanTimeout);
			fieldList.add(this.pressureActivation1OverCurrent);
			fieldList.add(this.pressureActivation2OverCurrent);
			fieldList.add(this.machineSensorSupplyShort);
			fieldList.add(this.tiltrotatorSensorSupplyShort);
			fieldList.add(this.dc2TmSensorSupplyShort);
			fieldList.add(this.x7x8SupplyShortCircuit);
			fieldList.add(this.toolLock1Feedback);
			fieldList.add(this.toolLock2Feedback);
			fieldList.add(this.buzzerError);
			fieldList.add(this.ewdtError);
			fieldList.add(this.mcseError);
			fieldList.add(this.ss9CanTimeout);
			fieldList.add(this.sensorConfiguration);
			fieldList.add(this.qlmConfiguration);
		}
	}
	/**
	 * Fifteen entries, all built with 8, totalling 120. Like globalFaults, it puts NrOfObjects at
	 * index 0 and activeFault at index 1, followed by the movement-inhibit, tool-lock and
	 * ground-contact conditions.
	 */
	@SuppressWarnings("all")
	public static class specificFaults extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField activeFault;	
		public IntField movementInhibit1OverCurrent;	
		public IntField movementInhibit2OverCurrent;	
		public IntField movementInhibit1OpenLoad;	
		public IntField movementInhibit2OpenLoad;	
		public IntField toolLock1OverCurrent;	
		public IntField toolLock2OverCurrent;	
		public IntField toolLock1OpenLoad;	
		public IntField toolLock2OpenLoad;	
		public IntField groundContactFault;	
		public IntField groundContactFaultByProcess;	
		public IntField machineSensorsFaultByProcess;	
		public IntField tiltrotatorSensorsFaultByProcess;	
		public IntField groundContactCanTimeout;	
		
		public specificFaults(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.activeFault = new IntField(8, "activeFault");
			this.movementInhibit1OverCurrent = new IntField(8, "movementInhibit1OverCurrent");
			this.movementInhibit2OverCurrent = new IntField(8, "movementInhibit2OverCurrent");
			this.movementInhibit1OpenLoad = new IntField(8, "movementInhibit1OpenLoad");
			this.movementInhibit2OpenLoad = new IntField(8, "movementInhibit2OpenLoad");
			this.toolLock1OverCurrent = new IntField(8, "toolLock1OverCurrent");
			this.toolLock2OverCurrent = new IntField(8, "toolLock2OverCurrent");
			this.toolLock1OpenLoad = new IntField(8, "toolLock1OpenLoad");
			this.toolLock2OpenLoad = new IntField(8, "toolLock2OpenLoad");
			this.groundContactFault = new IntField(8, "groundContactFault");
			this.groundContactFaultByProcess = new IntField(8, "groundContactFaultByProcess");
			this.machineSensorsFaultByProcess = new IntField(8, "machineSensorsFaultByProcess");
			this.tiltrotatorSensorsFaultByProcess = new IntField(8, "tiltrotatorSensorsFaultByProcess");
			this.groundContactCanTimeout = new IntField(8, "groundContactCanTimeout");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.activeFault);
			fieldList.add(this.movementInhibit1OverCurrent);
			fieldList.add(this.movementInhibit2OverCurrent);
			fieldList.add(this.movementInhibit1OpenLoad);
			fieldList.add(this.movementInhibit2OpenLoad);
			fieldList.add(this.toolLock1OverCurrent);
			fieldList.add(this.toolLock2OverCurrent);
			fieldList.add(this.toolLock1OpenLoad);
			fieldList.add(this.toolLock2OpenLoad);
			fieldList.add(this.groundContactFault);
			fieldList.add(this.groundContactFaultByProcess);
			fieldList.add(this.machineSensorsFaultByProcess);
			fieldList.add(this.tiltrotatorSensorsFaultByProcess);
			fieldList.add(this.groundContactCanTimeout);
		}
	}
	/**
	 * Ten entries, all built with 8, totalling 80: canOpenNodeId, then the four termination
	 * members, then the four bridge members, each group numbered 1 to 4.
	 */
	@SuppressWarnings("all")
	public static class networkParameters extends AbstractDataStruct{
		
		public IntField NrOfObjects;	
		public IntField canOpenNodeId;	
		public IntField can1TerminationOn;	
		public IntField can2TerminationOn;	
		public IntField can3TerminationOn;	
		public IntField can4TerminationOn;	
		public IntField bridgeCan1;	
		public IntField bridgeCan2;	
		public IntField bridgeCan3;	
		public IntField bridgeCan4;	
		
		public networkParameters(int id, String name){
			super(id, name, true);
			this.NrOfObjects = new IntField(8, "NrOfObjects");
			this.canOpenNodeId = new IntField(8, "canOpenNodeId");
			this.can1TerminationOn = new IntField(8, "can1TerminationOn");
			this.can2TerminationOn = new IntField(8, "can2TerminationOn");
			this.can3TerminationOn = new IntField(8, "can3TerminationOn");
			this.can4TerminationOn = new IntField(8, "can4TerminationOn");
			this.bridgeCan1 = new IntField(8, "bridgeCan1");
			this.bridgeCan2 = new IntField(8, "bridgeCan2");
			this.bridgeCan3 = new IntField(8, "bridgeCan3");
			this.bridgeCan4 = new IntField(8, "bridgeCan4");
			fieldList = new ArrayList<>();
			fieldList.add(this.NrOfObjects);
			fieldList.add(this.canOpenNodeId);
			fieldList.add(this.can1TerminationOn);
			fieldList.add(this.can2TerminationOn);
			fieldList.add(this.can3TerminationOn);
			fieldList.add(this.can4TerminationOn);
			fieldList.add(this.bridgeCan1);
			fieldList.add(this.bridgeCan2);
			fieldList.add(this.bridgeCan3);
			fieldList.add(this.bridgeCan4);
		}
	}
	}
