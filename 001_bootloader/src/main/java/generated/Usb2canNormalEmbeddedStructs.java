/*
 * Field layouts for the two structs of Usb2canNormalEmbedded; each constructor fills fieldList in
 * the order the fields are declared.
 */
package generated;

import java.util.ArrayList;

import sync.common.AbstractDataStruct;
import sync.common.IntField;

public class Usb2canNormalEmbeddedStructs {

	/**
	 * Two baud-rate fields, each of size 8, built with the two-argument AbstractDataStruct
	 * constructor.
	 */
	public static class canSettings extends AbstractDataStruct{
		public Usb2canNormalEmbeddedEnums.BaudRateEnum can1BaudRate = new Usb2canNormalEmbeddedEnums.BaudRateEnum(8, " can1BaudRate");
		public Usb2canNormalEmbeddedEnums.BaudRateEnum can2BaudRate = new Usb2canNormalEmbeddedEnums.BaudRateEnum(8, " can2BaudRate");
		
		public canSettings(int index, String name) {
			super(index, name);
			// fieldList gets a fresh list here, after the field initializers have run, so it holds
			// only the fields added below.
			this.fieldList=new ArrayList<>();
			fieldList.add(can1BaudRate);
			fieldList.add(can2BaudRate);	
		}
	}
	
	/**
	 * Ten fields of size 8, totalling 80; unlike canSettings it passes true to the three-argument
	 * constructor.
	 */
	public static class networkParameters extends AbstractDataStruct{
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

		public networkParameters(int index, String name) {
			super(index, name, true);
			this.fieldList=new ArrayList<>();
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
