/*
 * Uses the same mapping as can2serialEnums in its own class, from index 0 for BAUDRATE_125KBIT up
 * to 3 for BAUDRATE_1MBIT. setValue passes the looked-up index to the inherited setValue.
 */
package generated;

import sync.common.AbstractField;

@Deprecated
public class usb2canEnums {

	public static class BaudRateEnum extends AbstractField {

		public BaudRateEnum(int size, String name) {
			super(size, name);
		}

	
		public enum State {
		
	    	BAUDRATE_125KBIT,
	    	BAUDRATE_250KBIT,
	    	BAUDRATE_500KBIT,
	    	BAUDRATE_1MBIT,
		;
		
			public static State getEnumFromIndex(int index){
				switch (index){
					
					case 0:
						return BAUDRATE_125KBIT;
					case 1:
						return BAUDRATE_250KBIT;
					case 2:
						return BAUDRATE_500KBIT;
					case 3:
						return BAUDRATE_1MBIT;
					// Indexes outside 0 to 3 map to null instead of throwing.
					default:
						return null;
				}
			}
		
			public static Integer getIndexFromEnum(State e){
				switch (e){
					
					case BAUDRATE_125KBIT: 
						return 0;
					case BAUDRATE_250KBIT: 
						return 1;
					case BAUDRATE_500KBIT: 
						return 2;
					case BAUDRATE_1MBIT: 
						return 3;
					default:
						return null;
				}
			}
		
		}


		@Override
		public BaudRateEnum.State getValue(){
			// valueFromTarget is the inherited raw value: for example, 2 returns BAUDRATE_500KBIT
			// and 7 returns null.
			return State.getEnumFromIndex(valueFromTarget); 
		}
	
		public void setValue(BaudRateEnum.State v ){
			super.setValue(State.getIndexFromEnum(v));
		}
		
	}
}
