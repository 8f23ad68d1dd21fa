/*
 * Field layouts for the mandatoryobjects structs; both pass true to the three-argument
 * AbstractDataStruct constructor and rebuild fieldList in the order the fields are declared.
 */
package generated;

import java.util.ArrayList;

import sync.common.AbstractDataStruct;
import sync.common.IntField;

public class mandatoryobjectsStructs {

	/**
	 * Seven fields: two of size 32 (serialNumber, productionDate) and five of size 8, totalling
	 * 104.
	 */
	public static class productionData extends AbstractDataStruct{
		public IntField NrOfObjects = new IntField(8, "NrOfObjects");
		public IntField serialNumber = new IntField(32, "serialNumber");
		public IntField productId = new IntField(8, "productId");
		public IntField productRevision = new IntField(8, "productRevision");
		public IntField hardwareId = new IntField(8, "hardwareId");
		public IntField hardwareRevision = new IntField(8, "hardwareRevision");
		public IntField productionDate = new IntField(32, "productionDate");
		
		public productionData(int index, String name) {
			super(index, name, true);
			// Assigned after the field initializers run, so the list holds exactly the seven
			// fields added below, starting with NrOfObjects.
			this.fieldList=new ArrayList<>();
			fieldList.add(NrOfObjects);
			fieldList.add(serialNumber);
			fieldList.add(productId);
			fieldList.add(productRevision);
			fieldList.add(hardwareId);
			fieldList.add(hardwareRevision);
			fieldList.add(productionDate);	
		}
	}
	
	/**
	 * Same ten fields and sizes as Usb2canNormalEmbeddedStructs.networkParameters, totalling 80,
	 * but a separate class, so a change to one layout does not reach the other.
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
			// As in productionData, the list is rebuilt so its order matches the add calls below.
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
