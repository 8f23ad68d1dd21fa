/*
 * Declares the two structs that a usb2can target holds. Each constructor replaces the inherited
 * fieldList with a new list and adds its fields in declaration order, which fixes the field order
 * of the struct.
 */
package generated;

import java.util.ArrayList;

import sync.common.AbstractDataStruct;
import sync.common.IntField;

@Deprecated
public class usb2canStructs {

	public static class canSettings extends AbstractDataStruct {
		
		public usb2canEnums.BaudRateEnum can1BaudRate = new usb2canEnums.BaudRateEnum(8, " can1BaudRate");
		public usb2canEnums.BaudRateEnum can2BaudRate = new usb2canEnums.BaudRateEnum(8, " can2BaudRate");

		public canSettings(int id, String name) {
			super(id, name);
			fieldList = new ArrayList<>();
			fieldList.add(can1BaudRate);
			fieldList.add(can2BaudRate);
		}

	}

	/**
	 * Every field is an IntField created with size 8, in the order NrOfObjects, canOpenNodeId,
	 * four termination fields, then four bridge fields. networkParametersType reads these fields
	 * by name for sub-indexes 0 to 9, so renaming or removing one breaks that constructor.
	 */
	public static class networkParameters extends AbstractDataStruct {
		
		public IntField NrOfObjects = new IntField(8, "NrOfObjects");
		public IntField canOpenNodeId = new IntField(8, "canOpenNodeId");
		public IntField can1TerminationOn = new IntField(8, "can1TerminationOn");
		public IntField can2TerminationOn = new IntField(8, "can2TerminationOn");
		public IntField can3TerminationOn = new IntField(8, "can3TerminationOn");
		public IntField can4TerminationOn = new IntField(8, "can4TerminationOn");
		public IntField bridgeCan1 = new IntField(8, "bridgeCan1");
		public IntField bridgeCan2 = new IntField(8, "bridgeCan2");
		public IntField bridgeCan3 = new IntField(8, "bridgeCan3");
		public IntField bridgeCan4 = new IntField(8, "bridgeCan4");

		public networkParameters(int id, String name) {
			// Unlike canSettings, this struct passes true as the third argument to the superclass
			// constructor.
			super(id, name,true);
			fieldList = new ArrayList<>();
			fieldList.add(NrOfObjects);
			fieldList.add(canOpenNodeId);
			fieldList.add(can1TerminationOn);
			fieldList.add(can2TerminationOn);
			fieldList.add(can3TerminationOn);
			fieldList.add(can4TerminationOn);
			fieldList.add(bridgeCan1);
			fieldList.add(bridgeCan2);
			fieldList.add(bridgeCan3);
			fieldList.add(bridgeCan4);
		}

	}
}
