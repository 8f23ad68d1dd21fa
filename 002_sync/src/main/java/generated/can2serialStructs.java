/*
 * Puts two baud-rate fields, each created with size 8, into a canSettings struct. The constructor
 * builds a new fieldList and adds can1BaudRate before can2BaudRate, which sets their order in the
 * struct.
 */
package generated;

import java.util.ArrayList;

import sync.common.AbstractDataStruct;

@Deprecated
public class can2serialStructs {

	public static class canSettings extends AbstractDataStruct {
		
		public can2serialEnums.BaudRateEnum can1BaudRate = new can2serialEnums.BaudRateEnum(8, " can1BaudRate");
		public can2serialEnums.BaudRateEnum can2BaudRate = new can2serialEnums.BaudRateEnum(8, " can2BaudRate");

		public canSettings(int id, String name) {
			super(id, name);
			fieldList = new ArrayList<>();
			fieldList.add(can1BaudRate);
			fieldList.add(can2BaudRate);
		}

	}

	
}
