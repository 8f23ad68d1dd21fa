/*
 * Maps a target baud-rate value to a State and back: getValue turns valueFromTarget into a State,
 * and setValue stores the index of a State, e.g. BAUDRATE_1MBIT stores 3.
 */
package generated;

import sync.common.AbstractField;

public class Usb2canNormalEmbeddedEnums {

	public static class BaudRateEnum extends AbstractField{
		
		public static enum State {BAUDRATE_125KBIT, BAUDRATE_250KBIT, BAUDRATE_500KBIT, BAUDRATE_1MBIT;
		
			/**
			 * Indices outside 0 to 3 return null rather than throwing, so getValue can yield null.
			 */
			public static State getEnumFromIndex(int index){
				switch (index) {
				case 0x00: return BAUDRATE_125KBIT;
				case 0x01: return BAUDRATE_250KBIT;
				case 0x02: return BAUDRATE_500KBIT;
				case 0x03: return BAUDRATE_1MBIT;
				}
				return null;
			}
			
			/**
			 * Switching on a null State throws NullPointerException before any case is reached.
			 */
			public static Integer getIndexFromEnum(State itemField){
				switch (itemField) {
				case BAUDRATE_125KBIT:  return 0x00;
				case BAUDRATE_250KBIT:  return 0x01;
				case BAUDRATE_500KBIT:  return 0x02;
				case BAUDRATE_1MBIT:    return 0x03;
				}
				return null;
			}
		};
		
		public BaudRateEnum(int size, String name) {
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

}
