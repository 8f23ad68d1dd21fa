/*
 * Translates raw integer values held by sync fields into named enum states and back, with one
 * nested AbstractField subclass per state set. Each subclass pairs a State enum with two
 * switch-based converters: getValue turns the inherited valueFromTarget into a State, and setValue
 * turns a State into an Integer and hands it to the inherited setValue. Every subclass follows the
 * same pattern, so a change to one conversion rule usually needs repeating in all of them. In
 * every enum here, the explicit index of each constant happens to equal its declaration position,
 * but the switches set the mapping, not the ordinal.
 */
package generated;

import sync.common.AbstractField;

public class QscQcmNormalEmbeddedEnums {
	
	/**
	 * Field whose integer holds one of two tool lock index states. The size and name are only
	 * passed to AbstractField, which decides how they are used.
	 */
	public static class ToolLockIndex_t extends AbstractField {
		
		public enum State {
			TOOL_LOCK_INDEX_TILTROTATOR,TOOL_LOCK_INDEX_MACHINE;
				/**
				 * Maps a raw index to a constant through an explicit switch, so 1 gives
				 * TOOL_LOCK_INDEX_MACHINE. Any other value, including negatives, gives null
				 * instead of an exception, and callers must handle that.
				 */
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return TOOL_LOCK_INDEX_TILTROTATOR;
						case 1:
							return TOOL_LOCK_INDEX_MACHINE;
						default:
							return null;
						}
				 }
				/**
				 * Reverse of getEnumFromIndex, boxed as Integer. Switching on a null state throws
				 * NullPointerException before any case is checked, so the default branch does not
				 * cover null.
				 */
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case TOOL_LOCK_INDEX_TILTROTATOR:
							return 0;
						case TOOL_LOCK_INDEX_MACHINE:
							return 1;
						default:
							return null;
						}
				 }
		}

		public ToolLockIndex_t(int size, String name) {
			super(size, name);
		}

		/**
		 * Reads the inherited valueFromTarget and decodes it on every call. No decoded state is
		 * cached, so a later change to valueFromTarget is seen on the next read.
		 */
		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		/**
		 * Encodes the state first and then delegates storage to the inherited setValue. A null
		 * state fails inside getIndexFromEnum before anything is stored.
		 */
		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for the six-step tool lock state. Raw values 0 to 5 decode to a state, and anything
	 * else reads back as null.
	 */
	public static class ToolLockState_t extends AbstractField {
		
		public enum State {
			TL_NORMAL,TL_INITIALIZED,TL_ARMED,TL_ACTIVE,TL_INACTIVATE,TL_BLOCKED;
				/**
				 * For example, a stored value of 3 decodes to TL_ACTIVE and 6 decodes to null.
				 */
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return TL_NORMAL;
						case 1:
							return TL_INITIALIZED;
						case 2:
							return TL_ARMED;
						case 3:
							return TL_ACTIVE;
						case 4:
							return TL_INACTIVATE;
						case 5:
							return TL_BLOCKED;
						default:
							return null;
						}
				 }
				/**
				 * The indices here must stay the inverse of getEnumFromIndex above. Editing one
				 * switch without the other breaks the round trip, so writing a state would no
				 * longer read back the same state.
				 */
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case TL_NORMAL:
							return 0;
						case TL_INITIALIZED:
							return 1;
						case TL_ARMED:
							return 2;
						case TL_ACTIVE:
							return 3;
						case TL_INACTIVATE:
							return 4;
						case TL_BLOCKED:
							return 5;
						default:
							return null;
						}
				 }
		}

		public ToolLockState_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for tool lock fault codes, with 0 meaning no fault and 1 to 3 naming the fault kinds.
	 */
	public static class ToolLockFault_t extends AbstractField {
		
		public enum State {
			TL_NO_FAULT,TL_OVER_CURRENT,TL_OPENLOAD,TL_SHORT_CIRCUIT;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return TL_NO_FAULT;
						case 1:
							return TL_OVER_CURRENT;
						case 2:
							return TL_OPENLOAD;
						case 3:
							return TL_SHORT_CIRCUIT;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case TL_NO_FAULT:
							return 0;
						case TL_OVER_CURRENT:
							return 1;
						case TL_OPENLOAD:
							return 2;
						case TL_SHORT_CIRCUIT:
							return 3;
						default:
							return null;
						}
				 }
		}

		public ToolLockFault_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for pressure activation faults. It has three codes, 0 to 2, so 3 reads back as null
	 * here even though 3 is valid in ToolLockFault_t.
	 */
	public static class PressureActivationFault_t extends AbstractField {
		
		public enum State {
			PA_NO_FAULT,PA_OVER_CURRENT,PA_OPENLOAD;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return PA_NO_FAULT;
						case 1:
							return PA_OVER_CURRENT;
						case 2:
							return PA_OPENLOAD;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case PA_NO_FAULT:
							return 0;
						case PA_OVER_CURRENT:
							return 1;
						case PA_OPENLOAD:
							return 2;
						default:
							return null;
						}
				 }
		}

		public PressureActivationFault_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Two-state sensor field: 0 is inactive, 1 is active, and any other raw value decodes to null.
	 */
	public static class SensorState_t extends AbstractField {
		
		public enum State {
			SENSOR_STATE_INACTIVE,SENSOR_STATE_ACTIVE;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return SENSOR_STATE_INACTIVE;
						case 1:
							return SENSOR_STATE_ACTIVE;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case SENSOR_STATE_INACTIVE:
							return 0;
						case SENSOR_STATE_ACTIVE:
							return 1;
						default:
							return null;
						}
				 }
		}

		public SensorState_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for attachment state with codes 0 to 2. The constant names are kept exactly as
	 * declared, because callers refer to them by these names.
	 */
	public static class AttachmentStateEnum_t extends AbstractField {
		
		public enum State {
			ATTATCHMENT_STATE_ATTACHED,ATTATCHMENT_STATE_DETACHED,ATTATCHMENT_STATE_UNSAFE;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return ATTATCHMENT_STATE_ATTACHED;
						case 1:
							return ATTATCHMENT_STATE_DETACHED;
						case 2:
							return ATTATCHMENT_STATE_UNSAFE;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case ATTATCHMENT_STATE_ATTACHED:
							return 0;
						case ATTATCHMENT_STATE_DETACHED:
							return 1;
						case ATTATCHMENT_STATE_UNSAFE:
							return 2;
						default:
							return null;
						}
				 }
		}

		public AttachmentStateEnum_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for siren state, with six codes from 0 to 5.
	 */
	public static class SirensState_t extends AbstractField {
		
		public enum State {
			/**
			 * The numbering does not follow ToolLockState_t: armed is 2 there but
			 * SIREN_STATE_TOOL_LOCK_ARMED is 4 here, because the hazardous indication takes 3.
			 * Converting between the two fields therefore has to go by constant, not by raw
			 * number.
			 */
			SIREN_STATE_IDLE,SIREN_STATE_TOOL_LOCK_INITIALIZED,SIREN_STATE_TOOL_LOCK_ACTIVE,SIREN_STATE_HAZARDOUS_INDICATION,SIREN_STATE_TOOL_LOCK_ARMED,SIREN_STATE_TOOL_LOCK_INACTIVATE;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return SIREN_STATE_IDLE;
						case 1:
							return SIREN_STATE_TOOL_LOCK_INITIALIZED;
						case 2:
							return SIREN_STATE_TOOL_LOCK_ACTIVE;
						case 3:
							return SIREN_STATE_HAZARDOUS_INDICATION;
						case 4:
							return SIREN_STATE_TOOL_LOCK_ARMED;
						case 5:
							return SIREN_STATE_TOOL_LOCK_INACTIVATE;
						default:
							return null;
						}
				 }
				/**
				 * Round trip example: SIREN_STATE_HAZARDOUS_INDICATION encodes to 3, and
				 * getEnumFromIndex(3) returns it again.
				 */
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case SIREN_STATE_IDLE:
							return 0;
						case SIREN_STATE_TOOL_LOCK_INITIALIZED:
							return 1;
						case SIREN_STATE_TOOL_LOCK_ACTIVE:
							return 2;
						case SIREN_STATE_HAZARDOUS_INDICATION:
							return 3;
						case SIREN_STATE_TOOL_LOCK_ARMED:
							return 4;
						case SIREN_STATE_TOOL_LOCK_INACTIVATE:
							return 5;
						default:
							return null;
						}
				 }
		}

		public SirensState_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Ground contact field with three codes. Code 2 marks a faulty contact as its own state,
	 * separate from inactive.
	 */
	public static class GroundContactState_t extends AbstractField {
		
		public enum State {
			GROUND_CONTACT_INACTIVE,GROUND_CONTACT_ACTIVE,GROUND_CONTACT_FAULTY;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return GROUND_CONTACT_INACTIVE;
						case 1:
							return GROUND_CONTACT_ACTIVE;
						case 2:
							return GROUND_CONTACT_FAULTY;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case GROUND_CONTACT_INACTIVE:
							return 0;
						case GROUND_CONTACT_ACTIVE:
							return 1;
						case GROUND_CONTACT_FAULTY:
							return 2;
						default:
							return null;
						}
				 }
		}

		public GroundContactState_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for movement inhibit faults, numbered like PressureActivationFault_t (0 to 2) but with
	 * its own enum type. The two types cannot be assigned to each other.
	 */
	public static class MovementInhibitFault_t extends AbstractField {
		
		public enum State {
			MI_NO_FAULT,MI_OVER_CURRENT,MI_OPENLOAD;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return MI_NO_FAULT;
						case 1:
							return MI_OVER_CURRENT;
						case 2:
							return MI_OPENLOAD;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case MI_NO_FAULT:
							return 0;
						case MI_OVER_CURRENT:
							return 1;
						case MI_OPENLOAD:
							return 2;
						default:
							return null;
						}
				 }
		}

		public MovementInhibitFault_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Lid position field. Raw 0 decodes to LID_UNKNOWN, so an unknown lid is a real state here,
	 * while out-of-range values still give null.
	 */
	public static class LidStateEnum_t extends AbstractField {
		
		public enum State {
			LID_UNKNOWN,LID_UP,LID_DOWN;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return LID_UNKNOWN;
						case 1:
							return LID_UP;
						case 2:
							return LID_DOWN;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case LID_UNKNOWN:
							return 0;
						case LID_UP:
							return 1;
						case LID_DOWN:
							return 2;
						default:
							return null;
						}
				 }
		}

		public LidStateEnum_t(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for the programming mode sequence. Its five codes run from 0 for init to 4 for
	 * finished.
	 */
	public static class ProgramingModeStateEnum extends AbstractField {
		
		public enum State {
			/**
			 * Declaration order matches the switch indices. Reordering these constants alone does
			 * not change the raw values, because getEnumFromIndex and getIndexFromEnum list them
			 * explicitly.
			 */
			PROGRAMMING_MODE_INIT,PROGRAMMING_MODE_ACTIVATION,PROGRAMMING_MODE_ACTIVE,PROGRAMMING_MODE_EXITING,PROGRAMMING_MODE_FINISHED;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return PROGRAMMING_MODE_INIT;
						case 1:
							return PROGRAMMING_MODE_ACTIVATION;
						case 2:
							return PROGRAMMING_MODE_ACTIVE;
						case 3:
							return PROGRAMMING_MODE_EXITING;
						case 4:
							return PROGRAMMING_MODE_FINISHED;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case PROGRAMMING_MODE_INIT:
							return 0;
						case PROGRAMMING_MODE_ACTIVATION:
							return 1;
						case PROGRAMMING_MODE_ACTIVE:
							return 2;
						case PROGRAMMING_MODE_EXITING:
							return 3;
						case PROGRAMMING_MODE_FINISHED:
							return 4;
						default:
							return null;
						}
				 }
		}

		public ProgramingModeStateEnum(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
	/**
	 * Field for the ground contact pressure setting sequence, also five codes from 0 to 4, in the
	 * same pattern as ProgramingModeStateEnum.
	 */
	public static class SetGroundContactPressureStateEnum extends AbstractField {
		
		public enum State {
			/**
			 * For example, SET_PRESSURE_EXITING is stored as 3, and a raw 5 or above decodes to
			 * null.
			 */
			SET_PRESSURE_INIT,SET_PRESSURE_WAITING,SET_PRESSURE_SET_PRESSURE,SET_PRESSURE_EXITING,SET_PRESSURE_FINISHED;
				public static State getEnumFromIndex(int index) {
					switch(index) {
						case 0:
							return SET_PRESSURE_INIT;
						case 1:
							return SET_PRESSURE_WAITING;
						case 2:
							return SET_PRESSURE_SET_PRESSURE;
						case 3:
							return SET_PRESSURE_EXITING;
						case 4:
							return SET_PRESSURE_FINISHED;
						default:
							return null;
						}
				 }
				public static Integer getIndexFromEnum(State state) {
					switch(state) {
						case SET_PRESSURE_INIT:
							return 0;
						case SET_PRESSURE_WAITING:
							return 1;
						case SET_PRESSURE_SET_PRESSURE:
							return 2;
						case SET_PRESSURE_EXITING:
							return 3;
						case SET_PRESSURE_FINISHED:
							return 4;
						default:
							return null;
						}
				 }
		}

		public SetGroundContactPressureStateEnum(int size, String name) {
			super(size, name);
		}

		@Override
		public State getValue() {
			return State.getEnumFromIndex(this.valueFromTarget);
		}

		/**
		 * Like every setValue here, this overloads rather than overrides the inherited setValue.
		 * Calling the inherited version directly with an Integer skips the enum check and can
		 * store a code that later decodes to null.
		 */
		public void setValue(State state) {
			super.setValue(State.getIndexFromEnum(state));
		}
	}
	
}
