/*
 * Declares one nested class per device record. Each constructor takes the record's main index and
 * a node id, sets the record name, and builds one entry object per subindex, starting at subindex
 * 0. Each entry is kept in a public field and appended to the subIndexList inherited from
 * AbstractApplicationObject. Classes built without a struct use plain SubIndex entries. Classes
 * given a QscQcmNormalEmbeddedStructs object use SyncableSubIndex entries, pass each entry the
 * struct field of the same name, and keep the struct in syncStruct. All per-entry data is literal,
 * so changing a record means editing its constructor, and no state is shared between instances.
 */
package generated.od;

import generated.QscQcmNormalEmbeddedStructs;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.SubIndex;
import sync.common.od.SyncableSubIndex;

/**
 * Holds no fields or methods of its own. The nested classes are static, so a caller builds a
 * record as new QscQcmNormalEmbeddedOdApplicationObjects.parametersType(...) with no enclosing
 * instance, and records never see one another.
 */
public class QscQcmNormalEmbeddedOdApplicationObjects
{
	/**
	 * Record holding only subindices 0, 1 and 5; nothing is created for 2 to 4, so subIndexList
	 * ends up with three elements. Subindex 0 is given 5, the highest subindex number, not the
	 * count of two command slots. Keep that literal in step if a slot is added or renumbered.
	 */
	public static class storeParameterFieldType extends AbstractApplicationObject
	{
		/**
		 * Every entry below gets this same mainIndex and nodeId, so one instance describes one
		 * index on one node. The same record on a second node needs a second instance. Any checked
		 * exception from a SubIndex constructor escapes through the throws clause, and the partly
		 * built record is then discarded.
		 */
		public storeParameterFieldType(int mainIndex, int nodeId) throws Exception
		{
			// The subIndexList.add calls below need the parent to have created the list first, or
			// each add would throw a NullPointerException. The explicit super() runs that parent
			// setup before anything else in the constructor.
			super();

			name = "storeParameterField";



			// Count entry at subindex 0, read-only, holding 5. Its sixth and seventh arguments are
			// -1, unlike the receive communication records, which put real numbers in those places
			// for subindex 0.
			numberOfEntries = new SubIndex(mainIndex, 0, "numberOfEntries", 8,
					5, -1, -1, "RO", false, nodeId);
			// Entries are appended in rising subindex order, so code walking subIndexList sees 0,
			// then 1, then 5. Inserting a new entry elsewhere in this sequence would change the
			// list positions other entries occupy.
			subIndexList.add(numberOfEntries);



			// Write-only 32-bit slot at subindex 1, created with 0 as its value and -1 in both
			// following places.
			saveAllParameters = new SubIndex(mainIndex, 1, "saveAllParameters", 32,
					0, -1, -1, "WO", false, nodeId);
			subIndexList.add(saveAllParameters);



			// Follows subindex 1 directly in the constructor, so subIndexList has no element for
			// subindices 2, 3 or 4 in this record.
			saveSingleParameter = new SubIndex(mainIndex, 5, "saveSingleParameter", 32,
					0, -1, -1, "WO", false, nodeId);
			subIndexList.add(saveSingleParameter);


		}


		/**
		 * These fields are public and not final. Assigning a new SubIndex to one later changes
		 * only the field, while subIndexList keeps the object added during construction, so the
		 * two views would then disagree.
		 */
		public SubIndex numberOfEntries;
		public SubIndex saveAllParameters;
		public SubIndex saveSingleParameter;


	}

	/**
	 * Restore-defaults record using the same subindices, 1 and 5, as storeParameterField. Its
	 * subindex 0 holds 5, and both commands are write-only 32-bit entries.
	 */
	public static class restoreDefaultParametersType extends AbstractApplicationObject
	{
		/**
		 * Builds the same three-slot layout, subindices 0, 1 and 5, as storeParameterFieldType,
		 * under its own record and entry names. Renumbering one record without the other would
		 * give the two records different shapes.
		 */
		public restoreDefaultParametersType(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "restoreDefaultParameters";



			// As in the store record, 5 names the highest subindex, while subIndexList will hold
			// three elements in total, subindex 0 included.
			numberOfEntries = new SubIndex(mainIndex, 0, "numberOfEntries", 8,
					5, -1, -1, "RO", false, nodeId);
			subIndexList.add(numberOfEntries);



			// The two writable slots, here at subindex 1 and below at 5, start at 0 and pass -1
			// for both following numbers, so the constructor gives them no range.
			restoreAllWriteableParameters = new SubIndex(mainIndex, 1, "restoreAllWriteableParameters", 32,
					0, -1, -1, "WO", false, nodeId);
			subIndexList.add(restoreAllWriteableParameters);



			restoreSingleDefaultParameter = new SubIndex(mainIndex, 5, "restoreSingleDefaultParameter", 32,
					0, -1, -1, "WO", false, nodeId);
			subIndexList.add(restoreSingleDefaultParameter);


		}


		/**
		 * Public references to the three entries. They match the subIndexList elements only until
		 * someone reassigns a field.
		 */
		public SubIndex numberOfEntries;
		public SubIndex restoreAllWriteableParameters;
		public SubIndex restoreSingleDefaultParameter;


	}

	/**
	 * Six constant entries at subindices 0 to 5. The seven receive communication records, numbered
	 * 0 to 6, share this layout. They differ only in the COBID literal, the two numbers after it
	 * and the TransmissionType literal. InhibitTime 0, CompatibilityEntry 0 and EventTimer 250
	 * repeat in all seven.
	 */
	public static class ReceivePDOCommunicationParameter0Type extends AbstractApplicationObject
	{
		/**
		 * mainIndex is not checked against any value, so the caller alone decides which index this
		 * record occupies. Passing the same mainIndex to two records gives both the same index.
		 */
		public ReceivePDOCommunicationParameter0Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter0";



			// Subindex 0 gets 5, followed by 5 and 2, so the stored value equals the larger of the
			// two numbers after it. 5 is also the highest subindex created below, EventTimer.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// COBID 400, followed by 4294967295l and 1. The l suffix makes that literal a long,
			// which Java requires because 4294967295 exceeds Integer.MAX_VALUE. It equals 2^32 -
			// 1, the largest unsigned value that fits the 32 passed as the fourth argument.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					400, 4294967295l, 1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			// TransmissionType 254 in receive records 0 to 2; records 3 to 6 pass 0 here instead.
			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			// InhibitTime is 16 wide and starts at 0 in every receive communication record. Only
			// some transmit records use a nonzero value.
			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			// EventTimer 250, 16 wide. The same 250 appears in all seven receive records, while
			// the four transmit records use 50, 0, 50 and 100.
			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		/**
		 * The six public fields mirror subIndexList positions 0 to 5 as they stand at the end of
		 * the constructor.
		 */
		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Identical to ReceivePDOCommunicationParameter0Type except for the record name and the COBID
	 * literal, 656 instead of 400.
	 */
	public static class ReceivePDOCommunicationParameter1Type extends AbstractApplicationObject
	{
		public ReceivePDOCommunicationParameter1Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter1";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// 656 is the one literal that sets this record apart from record 0. Its 4294967295l
			// and 1 pair is the same as there.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					656, 4294967295l, 1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Same shape as records 0 and 1. Its COBID literal is 394, and TransmissionType is still 254.
	 */
	public static class ReceivePDOCommunicationParameter2Type extends AbstractApplicationObject
	{
		public ReceivePDOCommunicationParameter2Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter2";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// 394 keeps the 4294967295l and 1 pair after it, which receive records 3 to 6 drop.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					394, 4294967295l, 1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Differs from records 0 to 2 in three places: COBID 1073742336, -1 and -1 after the COBID
	 * instead of 4294967295l and 1, and TransmissionType 0 instead of 254.
	 */
	public static class ReceivePDOCommunicationParameter3Type extends AbstractApplicationObject
	{
		public ReceivePDOCommunicationParameter3Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter3";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// 1073742336 is below Integer.MAX_VALUE (2147483647), so it needs no l suffix. It is
			// followed by -1 and -1 like the later receive records.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					1073742336, -1, -1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			// TransmissionType 0 from this record on; records 0 to 2 pass 254.
			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Follows record 3's pattern, with -1 and -1 after the COBID and TransmissionType 0, and uses
	 * COBID 1154.
	 */
	public static class ReceivePDOCommunicationParameter4Type extends AbstractApplicationObject
	{
		public ReceivePDOCommunicationParameter4Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter4";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// 1154 is the only literal apart from the record name that distinguishes this record
			// from record 5, which uses 1179.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					1154, -1, -1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Same layout as records 3 and 4, with COBID 1179.
	 */
	public static class ReceivePDOCommunicationParameter5Type extends AbstractApplicationObject
	{
		public ReceivePDOCommunicationParameter5Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter5";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// COBID 1179 with -1 and -1; the other five entries are identical to record 4's.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					1179, -1, -1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Same layout as records 3 to 5, with COBID 412. Compared with record 0, only the COBID (412
	 * against 400), the two numbers after it and TransmissionType (0 against 254) differ.
	 */
	public static class ReceivePDOCommunicationParameter6Type extends AbstractApplicationObject
	{
		public ReceivePDOCommunicationParameter6Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOCommunicationParameter6";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 5, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// 412 takes no range here, unlike 400 in record 0.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					412, -1, -1, "CONST", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					250, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Eleven constant 32-bit mapping entries at subindices 1 to 11. Subindex 0 holds 11, which
	 * here equals both the highest subindex and the number of mapped entries. The rak, rik and
	 * buttonsInverted names also name fields of mcseConsumerDataType, where they are write-only.
	 */
	public static class ReceivePDOMappingParameter0Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter0Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter0";



			// Keep 11 equal to the highest subindex below when mapping entries are added or
			// removed. Nothing in the constructor recomputes it from the entries.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					11, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// Each mapping literal is used only as the entry's fifth argument. The constructor
			// neither checks it nor derives anything from it.
			drqsEcho = new SubIndex(mainIndex, 1, "drqsEcho", 32,
					538971664, -1, -1, "CONST", false, nodeId);
			subIndexList.add(drqsEcho);



			crcGenerated = new SubIndex(mainIndex, 2, "crcGenerated", 32,
					538971936, -1, -1, "CONST", false, nodeId);
			subIndexList.add(crcGenerated);



			// The rak entries occupy subindices 3 to 6 and the rik entries 7 to 10. This follows
			// their order in mcseConsumerDataType, where rak sits at 1 to 4 and rik at 5 to 8.
			rak1_1 = new SubIndex(mainIndex, 3, "rak1_1", 32,
					538968321, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak1_1);



			rak1_2 = new SubIndex(mainIndex, 4, "rak1_2", 32,
					538968577, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak1_2);



			rak2_1 = new SubIndex(mainIndex, 5, "rak2_1", 32,
					538968833, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak2_1);



			rak2_2 = new SubIndex(mainIndex, 6, "rak2_2", 32,
					538969089, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak2_2);



			rik1_1 = new SubIndex(mainIndex, 7, "rik1_1", 32,
					538969345, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik1_1);



			rik1_2 = new SubIndex(mainIndex, 8, "rik1_2", 32,
					538969601, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik1_2);



			rik2_1 = new SubIndex(mainIndex, 9, "rik2_1", 32,
					538969857, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik2_1);



			rik2_2 = new SubIndex(mainIndex, 10, "rik2_2", 32,
					538970113, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik2_2);



			// buttonsInverted ends the list at subindex 11, the value given to the count entry
			// above.
			buttonsInverted = new SubIndex(mainIndex, 11, "buttonsInverted", 32,
					538970376, -1, -1, "CONST", false, nodeId);
			subIndexList.add(buttonsInverted);


		}


		/**
		 * Twelve public fields, the count plus eleven mapping entries, in the order they were
		 * added.
		 */
		public SubIndex NumberOfEntries;
		public SubIndex drqsEcho;
		public SubIndex crcGenerated;
		public SubIndex rak1_1;
		public SubIndex rak1_2;
		public SubIndex rak2_1;
		public SubIndex rak2_2;
		public SubIndex rik1_1;
		public SubIndex rik1_2;
		public SubIndex rik2_1;
		public SubIndex rik2_2;
		public SubIndex buttonsInverted;


	}

	/**
	 * Nine constant mapping entries. The four buzzer names repeat mcseConsumerDataType subindices
	 * 10 to 13. inhibitButton and overrideButton repeat qpmDigitalInputsType, and the three sensor
	 * names repeat qpmAnalogInputsType. Those fields are write-only in their own records.
	 */
	public static class ReceivePDOMappingParameter1Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter1Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter1";



			// Count 9, matching subindices 1 to 9 below.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					9, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			buzzerFeedback = new SubIndex(mainIndex, 1, "buzzerFeedback", 32,
					538970632, -1, -1, "CONST", false, nodeId);
			subIndexList.add(buzzerFeedback);



			buzzerFeedbackInverted = new SubIndex(mainIndex, 2, "buzzerFeedbackInverted", 32,
					538970888, -1, -1, "CONST", false, nodeId);
			subIndexList.add(buzzerFeedbackInverted);



			buzzerOutputState = new SubIndex(mainIndex, 3, "buzzerOutputState", 32,
					538971137, -1, -1, "CONST", false, nodeId);
			subIndexList.add(buzzerOutputState);



			buzzerOutputStateInverted = new SubIndex(mainIndex, 4, "buzzerOutputStateInverted", 32,
					538971393, -1, -1, "CONST", false, nodeId);
			subIndexList.add(buzzerOutputStateInverted);



			// inhibitButton and overrideButton follow the four buzzer entries, at subindices 5 and
			// 6.
			inhibitButton = new SubIndex(mainIndex, 5, "inhibitButton", 32,
					553779457, -1, -1, "CONST", false, nodeId);
			subIndexList.add(inhibitButton);



			overrideButton = new SubIndex(mainIndex, 6, "overrideButton", 32,
					553779713, -1, -1, "CONST", false, nodeId);
			subIndexList.add(overrideButton);



			// The last three entries, 7 to 9, carry the names of qpmAnalogInputsType's three
			// entries in the same order.
			lightSensor = new SubIndex(mainIndex, 7, "lightSensor", 32,
					553845000, -1, -1, "CONST", false, nodeId);
			subIndexList.add(lightSensor);



			lidSensorDown = new SubIndex(mainIndex, 8, "lidSensorDown", 32,
					553845256, -1, -1, "CONST", false, nodeId);
			subIndexList.add(lidSensorDown);



			lidSensorUp = new SubIndex(mainIndex, 9, "lidSensorUp", 32,
					553845512, -1, -1, "CONST", false, nodeId);
			subIndexList.add(lidSensorUp);


		}


		/**
		 * One public field per entry created above, including NumberOfEntries.
		 */
		public SubIndex NumberOfEntries;
		public SubIndex buzzerFeedback;
		public SubIndex buzzerFeedbackInverted;
		public SubIndex buzzerOutputState;
		public SubIndex buzzerOutputStateInverted;
		public SubIndex inhibitButton;
		public SubIndex overrideButton;
		public SubIndex lightSensor;
		public SubIndex lidSensorDown;
		public SubIndex lidSensorUp;


	}

	/**
	 * Eight constant mapping entries. The first four names repeat qlmDigitalInputsType's entries
	 * and the last four repeat qlmAnalogInputsType's, with the same spelling and order in each
	 * group.
	 */
	public static class ReceivePDOMappingParameter2Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter2Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter2";



			// Count 8, equal to the highest subindex created below.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					8, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			tiltRotatorEjectorSensor = new SubIndex(mainIndex, 1, "tiltRotatorEjectorSensor", 32,
					570425601, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltRotatorEjectorSensor);



			tiltRotatorHookSensor = new SubIndex(mainIndex, 2, "tiltRotatorHookSensor", 32,
					570425857, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltRotatorHookSensor);



			machineEjectorSensor = new SubIndex(mainIndex, 3, "machineEjectorSensor", 32,
					570426113, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machineEjectorSensor);



			machineHookSensor = new SubIndex(mainIndex, 4, "machineHookSensor", 32,
					570426369, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machineHookSensor);



			// Subindices 5 to 8 hold the names of the four qlmAnalogInputsType entries.
			machineSensorSupplyMonitor = new SubIndex(mainIndex, 5, "machineSensorSupplyMonitor", 32,
					570491148, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machineSensorSupplyMonitor);



			tiltrotatorSensorSupplyMonitor = new SubIndex(mainIndex, 6, "tiltrotatorSensorSupplyMonitor", 32,
					570491404, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltrotatorSensorSupplyMonitor);



			supplyVoltageMonitor = new SubIndex(mainIndex, 7, "supplyVoltageMonitor", 32,
					570491660, -1, -1, "CONST", false, nodeId);
			subIndexList.add(supplyVoltageMonitor);



			boardTemperature = new SubIndex(mainIndex, 8, "boardTemperature", 32,
					570491916, -1, -1, "CONST", false, nodeId);
			subIndexList.add(boardTemperature);


		}


		public SubIndex NumberOfEntries;
		public SubIndex tiltRotatorEjectorSensor;
		public SubIndex tiltRotatorHookSensor;
		public SubIndex machineEjectorSensor;
		public SubIndex machineHookSensor;
		public SubIndex machineSensorSupplyMonitor;
		public SubIndex tiltrotatorSensorSupplyMonitor;
		public SubIndex supplyVoltageMonitor;
		public SubIndex boardTemperature;


	}

	/**
	 * Single mapping entry. Its name, blockSystemAck, is also subindex 2 of
	 * externalSystemDataType, where it is write-only.
	 */
	public static class ReceivePDOMappingParameter3Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter3Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter3";



			// Count 1; the record's list holds two elements, the count and the one mapping entry.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					1, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			blockSystemAck = new SubIndex(mainIndex, 1, "blockSystemAck", 32,
					587268609, -1, -1, "CONST", false, nodeId);
			subIndexList.add(blockSystemAck);


		}


		public SubIndex NumberOfEntries;
		public SubIndex blockSystemAck;


	}

	/**
	 * Four constant mapping entries. Of these names, only tmSoftwareQsafeReady appears unchanged
	 * in dc2tmDataType; the other three differ from that record's sensorEjector, sensorHook and
	 * sensorSupplyMonitor by their tm prefix.
	 */
	public static class ReceivePDOMappingParameter4Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter4Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter4";



			// Count 4, matching subindices 1 to 4.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					4, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			tmSensorEjector = new SubIndex(mainIndex, 1, "tmSensorEjector", 32,
					587202817, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tmSensorEjector);



			tmSensorHook = new SubIndex(mainIndex, 2, "tmSensorHook", 32,
					587203073, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tmSensorHook);



			tmSensorSupplyMonitor = new SubIndex(mainIndex, 3, "tmSensorSupplyMonitor", 32,
					587203329, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tmSensorSupplyMonitor);



			tmSoftwareQsafeReady = new SubIndex(mainIndex, 4, "tmSoftwareQsafeReady", 32,
					587203588, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tmSoftwareQsafeReady);


		}


		public SubIndex NumberOfEntries;
		public SubIndex tmSensorEjector;
		public SubIndex tmSensorHook;
		public SubIndex tmSensorSupplyMonitor;
		public SubIndex tmSoftwareQsafeReady;


	}

	/**
	 * Two mapping entries named like groundContactInputsType subindices 5 and 6, the two entries
	 * that record creates with RWW access.
	 */
	public static class ReceivePDOMappingParameter5Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter5Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter5";



			// Count 2.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					2, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			groundContactPressureCAN = new SubIndex(mainIndex, 1, "groundContactPressureCAN", 32,
					537134368, -1, -1, "CONST", false, nodeId);
			subIndexList.add(groundContactPressureCAN);



			groundContactSensorStateCAN = new SubIndex(mainIndex, 2, "groundContactSensorStateCAN", 32,
					537134600, -1, -1, "CONST", false, nodeId);
			subIndexList.add(groundContactSensorStateCAN);


		}


		public SubIndex NumberOfEntries;
		public SubIndex groundContactPressureCAN;
		public SubIndex groundContactSensorStateCAN;


	}

	/**
	 * Uses the same two literals as ReceivePDOMappingParameter5Type, 537134368 and 537134600,
	 * under names ending in CANOpen instead of CAN. A change to one record's literals does not
	 * carry over to the other.
	 */
	public static class ReceivePDOMappingParameter6Type extends AbstractApplicationObject
	{
		public ReceivePDOMappingParameter6Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "ReceivePDOMappingParameter6";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					2, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// Same literal as groundContactPressureCAN in record 5.
			groundContactPressureCANOpen = new SubIndex(mainIndex, 1, "groundContactPressureCANOpen", 32,
					537134368, -1, -1, "CONST", false, nodeId);
			subIndexList.add(groundContactPressureCANOpen);



			groundContactSensorStateCANOpen = new SubIndex(mainIndex, 2, "groundContactSensorStateCANOpen", 32,
					537134600, -1, -1, "CONST", false, nodeId);
			subIndexList.add(groundContactSensorStateCANOpen);


		}


		public SubIndex NumberOfEntries;
		public SubIndex groundContactPressureCANOpen;
		public SubIndex groundContactSensorStateCANOpen;


	}

	/**
	 * Same six-entry layout as the receive communication records, with two differences. The
	 * count's following numbers are 6 and 2 rather than 5 and 5, and the COBID is read-only rather
	 * than constant. COBID 528, InhibitTime 0 and EventTimer 50 distinguish this record from the
	 * other three transmit records.
	 */
	public static class TransmitPDOCommunicationParameter0Type extends AbstractApplicationObject
	{
		public TransmitPDOCommunicationParameter0Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOCommunicationParameter0";



			// Passes 5, 6 and 2. The value 5 equals the highest subindex created below, while the
			// next number is 6, where the receive records pass 5.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 6, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// COBID 528, created RO with -1 and -1. In all four transmit communication records the
			// COBID is the only entry not created as CONST.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					528, -1, -1, "RO", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			// EventTimer 50, shared with transmit record 2; records 1 and 3 use 0 and 100.
			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					50, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * COBID 784, InhibitTime 10 and EventTimer 0; the other entries match transmit record 0.
	 */
	public static class TransmitPDOCommunicationParameter1Type extends AbstractApplicationObject
	{
		public TransmitPDOCommunicationParameter1Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOCommunicationParameter1";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 6, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					784, -1, -1, "RO", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			// InhibitTime 10, shared with transmit record 3; record 2 uses 5 and record 0 uses 0.
			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					10, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			// EventTimer 0, the only zero event timer among the eleven communication records in
			// this document.
			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * COBID 522, InhibitTime 5, EventTimer 50.
	 */
	public static class TransmitPDOCommunicationParameter2Type extends AbstractApplicationObject
	{
		public TransmitPDOCommunicationParameter2Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOCommunicationParameter2";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 6, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					522, -1, -1, "RO", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			// 5 is the smallest nonzero InhibitTime here; records 1 and 3 pass 10.
			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					5, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					50, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * COBID 1073742208, InhibitTime 10 and EventTimer 100.
	 */
	public static class TransmitPDOCommunicationParameter3Type extends AbstractApplicationObject
	{
		public TransmitPDOCommunicationParameter3Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOCommunicationParameter3";



			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					5, 6, 2, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// 1073742208 fits in an int, so no l suffix is needed. It is read-only with no range,
			// like the other transmit COBIDs.
			COBID = new SubIndex(mainIndex, 1, "COBID", 32,
					1073742208, -1, -1, "RO", false, nodeId);
			subIndexList.add(COBID);



			TransmissionType = new SubIndex(mainIndex, 2, "TransmissionType", 8,
					254, -1, -1, "CONST", false, nodeId);
			subIndexList.add(TransmissionType);



			InhibitTime = new SubIndex(mainIndex, 3, "InhibitTime", 16,
					10, -1, -1, "CONST", false, nodeId);
			subIndexList.add(InhibitTime);



			CompatibilityEntry = new SubIndex(mainIndex, 4, "CompatibilityEntry", 8,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(CompatibilityEntry);



			// EventTimer 100, the largest transmit value here, against 50, 0 and 50 in records 0
			// to 2.
			EventTimer = new SubIndex(mainIndex, 5, "EventTimer", 16,
					100, -1, -1, "CONST", false, nodeId);
			subIndexList.add(EventTimer);


		}


		public SubIndex NumberOfEntries;
		public SubIndex COBID;
		public SubIndex TransmissionType;
		public SubIndex InhibitTime;
		public SubIndex CompatibilityEntry;
		public SubIndex EventTimer;


	}

	/**
	 * Twenty-three constant mapping entries. Subindices 1 to 19 carry the names of
	 * qpmLedIndicatorsType's entries 1 to 19 in the same order. buzzer repeats
	 * qpmDigitalOutputsType, and the three ledIntensity names repeat qpmPwmOutputsType. Those
	 * fields are all read-only in their own records.
	 */
	public static class TransmitPDOMappingParameter0Type extends AbstractApplicationObject
	{
		public TransmitPDOMappingParameter0Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOMappingParameter0";



			// 23 is 19 indicator names plus buzzer plus three intensities, and it equals the
			// highest subindex below.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					23, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// The Btn names alternate in pairs, rik then rak. This differs from
			// ReceivePDOMappingParameter0Type, where all rak names precede all rik names.
			rik1_1_Btn = new SubIndex(mainIndex, 1, "rik1_1_Btn", 32,
					553648385, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik1_1_Btn);



			rik1_2_Btn = new SubIndex(mainIndex, 2, "rik1_2_Btn", 32,
					553648641, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik1_2_Btn);



			rak1_1_Btn = new SubIndex(mainIndex, 3, "rak1_1_Btn", 32,
					553648897, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak1_1_Btn);



			rak1_2_Btn = new SubIndex(mainIndex, 4, "rak1_2_Btn", 32,
					553649153, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak1_2_Btn);



			rik2_1_Btn = new SubIndex(mainIndex, 5, "rik2_1_Btn", 32,
					553649409, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik2_1_Btn);



			rik2_2_Btn = new SubIndex(mainIndex, 6, "rik2_2_Btn", 32,
					553649665, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rik2_2_Btn);



			rak2_1_Btn = new SubIndex(mainIndex, 7, "rak2_1_Btn", 32,
					553649921, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak2_1_Btn);



			rak2_2_Btn = new SubIndex(mainIndex, 8, "rak2_2_Btn", 32,
					553650177, -1, -1, "CONST", false, nodeId);
			subIndexList.add(rak2_2_Btn);



			groundContact = new SubIndex(mainIndex, 9, "groundContact", 32,
					553650433, -1, -1, "CONST", false, nodeId);
			subIndexList.add(groundContact);



			inhibit = new SubIndex(mainIndex, 10, "inhibit", 32,
					553650689, -1, -1, "CONST", false, nodeId);
			subIndexList.add(inhibit);



			machineFrame = new SubIndex(mainIndex, 11, "machineFrame", 32,
					553650945, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machineFrame);



			tiltFrame = new SubIndex(mainIndex, 12, "tiltFrame", 32,
					553651201, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltFrame);



			fault = new SubIndex(mainIndex, 13, "fault", 32,
					553651457, -1, -1, "CONST", false, nodeId);
			subIndexList.add(fault);



			machine = new SubIndex(mainIndex, 14, "machine", 32,
					553651713, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machine);



			tiltrotator = new SubIndex(mainIndex, 15, "tiltrotator", 32,
					553651969, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltrotator);



			machineHook = new SubIndex(mainIndex, 16, "machineHook", 32,
					553652225, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machineHook);



			tiltrotatorHook = new SubIndex(mainIndex, 17, "tiltrotatorHook", 32,
					553652481, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltrotatorHook);



			machineEjector = new SubIndex(mainIndex, 18, "machineEjector", 32,
					553652737, -1, -1, "CONST", false, nodeId);
			subIndexList.add(machineEjector);



			tiltrotatorEjector = new SubIndex(mainIndex, 19, "tiltrotatorEjector", 32,
					553652993, -1, -1, "CONST", false, nodeId);
			subIndexList.add(tiltrotatorEjector);



			// buzzer sits at subindex 20, right after the 19 indicator names.
			buzzer = new SubIndex(mainIndex, 20, "buzzer", 32,
					553910529, -1, -1, "CONST", false, nodeId);
			subIndexList.add(buzzer);



			// The three intensity entries occupy subindices 21 to 23, in the same order as in
			// qpmPwmOutputsType.
			ledIntensityFrames = new SubIndex(mainIndex, 21, "ledIntensityFrames", 32,
					553713928, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledIntensityFrames);



			ledIntensityButtons = new SubIndex(mainIndex, 22, "ledIntensityButtons", 32,
					553714184, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledIntensityButtons);



			ledIntensityIndicators = new SubIndex(mainIndex, 23, "ledIntensityIndicators", 32,
					553714440, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledIntensityIndicators);


		}


		/**
		 * Twenty-four public fields, the count plus twenty-three mapping entries.
		 */
		public SubIndex NumberOfEntries;
		public SubIndex rik1_1_Btn;
		public SubIndex rik1_2_Btn;
		public SubIndex rak1_1_Btn;
		public SubIndex rak1_2_Btn;
		public SubIndex rik2_1_Btn;
		public SubIndex rik2_2_Btn;
		public SubIndex rak2_1_Btn;
		public SubIndex rak2_2_Btn;
		public SubIndex groundContact;
		public SubIndex inhibit;
		public SubIndex machineFrame;
		public SubIndex tiltFrame;
		public SubIndex fault;
		public SubIndex machine;
		public SubIndex tiltrotator;
		public SubIndex machineHook;
		public SubIndex tiltrotatorHook;
		public SubIndex machineEjector;
		public SubIndex tiltrotatorEjector;
		public SubIndex buzzer;
		public SubIndex ledIntensityFrames;
		public SubIndex ledIntensityButtons;
		public SubIndex ledIntensityIndicators;


	}

	/**
	 * Single mapping entry named drqsGenerated, like mcseConsumerDataType subindex 16, the one
	 * read-only entry in that record.
	 */
	public static class TransmitPDOMappingParameter1Type extends AbstractApplicationObject
	{
		public TransmitPDOMappingParameter1Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOMappingParameter1";



			// Count 1.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					1, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			drqsGenerated = new SubIndex(mainIndex, 1, "drqsGenerated", 32,
					538972176, -1, -1, "CONST", false, nodeId);
			subIndexList.add(drqsGenerated);


		}


		public SubIndex NumberOfEntries;
		public SubIndex drqsGenerated;


	}

	/**
	 * Ten constant mapping entries whose names and order repeat qlmDigitalOutputsType subindices 1
	 * to 10. Each of those is read-only there.
	 */
	public static class TransmitPDOMappingParameter2Type extends AbstractApplicationObject
	{
		public TransmitPDOMappingParameter2Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOMappingParameter2";



			// Count 10, equal to the highest subindex below.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					10, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			// dummy holds subindex 1, so the named outputs fall at 2 to 10, the same positions
			// they have in qlmDigitalOutputsType.
			dummy = new SubIndex(mainIndex, 1, "dummy", 32,
					570556673, -1, -1, "CONST", false, nodeId);
			subIndexList.add(dummy);



			flashGreenOn = new SubIndex(mainIndex, 2, "flashGreenOn", 32,
					570556929, -1, -1, "CONST", false, nodeId);
			subIndexList.add(flashGreenOn);



			ledRed = new SubIndex(mainIndex, 3, "ledRed", 32,
					570557185, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledRed);



			ledYellow1 = new SubIndex(mainIndex, 4, "ledYellow1", 32,
					570557441, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledYellow1);



			ledYellow2 = new SubIndex(mainIndex, 5, "ledYellow2", 32,
					570557697, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledYellow2);



			ledYellow3 = new SubIndex(mainIndex, 6, "ledYellow3", 32,
					570557953, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledYellow3);



			ledYellow4 = new SubIndex(mainIndex, 7, "ledYellow4", 32,
					570558209, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledYellow4);



			ledGreen = new SubIndex(mainIndex, 8, "ledGreen", 32,
					570558465, -1, -1, "CONST", false, nodeId);
			subIndexList.add(ledGreen);



			flashYellowOn = new SubIndex(mainIndex, 9, "flashYellowOn", 32,
					570558721, -1, -1, "CONST", false, nodeId);
			subIndexList.add(flashYellowOn);



			sirenOn = new SubIndex(mainIndex, 10, "sirenOn", 32,
					570558977, -1, -1, "CONST", false, nodeId);
			subIndexList.add(sirenOn);


		}


		public SubIndex NumberOfEntries;
		public SubIndex dummy;
		public SubIndex flashGreenOn;
		public SubIndex ledRed;
		public SubIndex ledYellow1;
		public SubIndex ledYellow2;
		public SubIndex ledYellow3;
		public SubIndex ledYellow4;
		public SubIndex ledGreen;
		public SubIndex flashYellowOn;
		public SubIndex sirenOn;


	}

	/**
	 * Single mapping entry named blockSystemReq, like externalSystemDataType subindex 1, which is
	 * read-only there.
	 */
	public static class TransmitPDOMappingParameter3Type extends AbstractApplicationObject
	{
		public TransmitPDOMappingParameter3Type(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "TransmitPDOMappingParameter3";



			// Count 1.
			NumberOfEntries = new SubIndex(mainIndex, 0, "NumberOfEntries", 8,
					1, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NumberOfEntries);



			blockSystemReq = new SubIndex(mainIndex, 1, "blockSystemReq", 32,
					587268353, -1, -1, "CONST", false, nodeId);
			subIndexList.add(blockSystemReq);


		}


		public SubIndex NumberOfEntries;
		public SubIndex blockSystemReq;


	}

	/**
	 * Binds six read-only 16-bit readings to a toolLockInputs struct. Each SyncableSubIndex
	 * receives, as its last argument, the struct field that has the entry's own name, and the
	 * struct itself is kept in syncStruct. The count at subindex 0 is constant and holds 6.
	 */
	public static class toolLockInputsType extends AbstractApplicationObject
	{
		/**
		 * structObject must not be null. Its fields are read while the entries are built, so a
		 * null struct throws a NullPointerException at the NrOfObjects line, after name and
		 * syncStruct are set and before any entry exists.
		 */
		public toolLockInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.toolLockInputs structObject) throws Exception
		{
			super();

			name = "toolLockInputs";

			// Java assigns the reference, so syncStruct is the caller's own struct object. Later
			// changes the caller makes to that object are visible through syncStruct.
			syncStruct = structObject;

			// Count 6, passing structObject.NrOfObjects. Each entry below likewise passes the
			// struct field whose name matches the entry name, so renaming one requires renaming
			// the other.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					6, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// Readings start at 0, are 16 wide, are read-only and take no range.
			toolLockValve1Current = new SyncableSubIndex(mainIndex, 1, "toolLockValve1Current", 16,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve1Current);
			subIndexList.add(toolLockValve1Current);



			toolLockValve2Current = new SyncableSubIndex(mainIndex, 2, "toolLockValve2Current", 16,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve2Current);
			subIndexList.add(toolLockValve2Current);



			toolLockValve1PosFeedback = new SyncableSubIndex(mainIndex, 3, "toolLockValve1PosFeedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve1PosFeedback);
			subIndexList.add(toolLockValve1PosFeedback);



			toolLockValve1NegFeedback = new SyncableSubIndex(mainIndex, 4, "toolLockValve1NegFeedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve1NegFeedback);
			subIndexList.add(toolLockValve1NegFeedback);



			toolLockValve2PosFeedback = new SyncableSubIndex(mainIndex, 5, "toolLockValve2PosFeedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve2PosFeedback);
			subIndexList.add(toolLockValve2PosFeedback);



			toolLockValve2NegFeedback = new SyncableSubIndex(mainIndex, 6, "toolLockValve2NegFeedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve2NegFeedback);
			subIndexList.add(toolLockValve2NegFeedback);


		}

		/**
		 * Typed as SyncableSubIndex rather than SubIndex, matching the objects created above.
		 */
		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex toolLockValve1Current;
		public SyncableSubIndex toolLockValve2Current;
		public SyncableSubIndex toolLockValve1PosFeedback;
		public SyncableSubIndex toolLockValve1NegFeedback;
		public SyncableSubIndex toolLockValve2PosFeedback;
		public SyncableSubIndex toolLockValve2NegFeedback;
		/**
		 * Public, so callers can reach the bound struct through the record. Reassigning it does
		 * not change the struct fields already handed to the entries.
		 */
		public QscQcmNormalEmbeddedStructs.toolLockInputs syncStruct;
	}

	/**
	 * Five read-only 16-bit readings bound to a pressureActivationInputs struct, with count 5 at
	 * subindex 0.
	 */
	public static class pressureActivationInputsType extends AbstractApplicationObject
	{
		public pressureActivationInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.pressureActivationInputs structObject) throws Exception
		{
			super();

			name = "pressureActivationInputs";

			syncStruct = structObject;

			// Count 5, equal to the highest subindex below.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					5, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			activationValve1Current = new SyncableSubIndex(mainIndex, 1, "activationValve1Current", 16,
					0, -1, -1, "RO", false, nodeId, structObject.activationValve1Current);
			subIndexList.add(activationValve1Current);



			activationValve2Current = new SyncableSubIndex(mainIndex, 2, "activationValve2Current", 16,
					0, -1, -1, "RO", false, nodeId, structObject.activationValve2Current);
			subIndexList.add(activationValve2Current);



			// pressureMonitor sits between the two valve currents and the two valve feedbacks.
			pressureMonitor = new SyncableSubIndex(mainIndex, 3, "pressureMonitor", 16,
					0, -1, -1, "RO", false, nodeId, structObject.pressureMonitor);
			subIndexList.add(pressureMonitor);



			// Valve 2 feedback comes before valve 1 feedback, at subindices 4 and 5, the reverse
			// of the current entries at 1 and 2. The subindex number passed here, not the field
			// order, fixes each entry's position.
			activationValve2Feedback = new SyncableSubIndex(mainIndex, 4, "activationValve2Feedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.activationValve2Feedback);
			subIndexList.add(activationValve2Feedback);



			activationValve1Feedback = new SyncableSubIndex(mainIndex, 5, "activationValve1Feedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.activationValve1Feedback);
			subIndexList.add(activationValve1Feedback);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex activationValve1Current;
		public SyncableSubIndex activationValve2Current;
		public SyncableSubIndex pressureMonitor;
		public SyncableSubIndex activationValve2Feedback;
		public SyncableSubIndex activationValve1Feedback;
		public QscQcmNormalEmbeddedStructs.pressureActivationInputs syncStruct;
	}

	/**
	 * Two read-only 16-bit current readings bound to a movementInhibitInputs struct.
	 */
	public static class movementInhibitInputsType extends AbstractApplicationObject
	{
		public movementInhibitInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.movementInhibitInputs structObject) throws Exception
		{
			super();

			name = "movementInhibitInputs";

			syncStruct = structObject;

			// Count 2.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					2, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			movementInhibit1Current = new SyncableSubIndex(mainIndex, 1, "movementInhibit1Current", 16,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit1Current);
			subIndexList.add(movementInhibit1Current);



			movementInhibit2Current = new SyncableSubIndex(mainIndex, 2, "movementInhibit2Current", 16,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit2Current);
			subIndexList.add(movementInhibit2Current);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex movementInhibit1Current;
		public SyncableSubIndex movementInhibit2Current;
		public QscQcmNormalEmbeddedStructs.movementInhibitInputs syncStruct;
	}

	/**
	 * Two read-only 16-bit readings bound to a supplyInputs struct.
	 */
	public static class supplyInputsType extends AbstractApplicationObject
	{
		public supplyInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.supplyInputs structObject) throws Exception
		{
			super();

			name = "supplyInputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					2, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			supplyFeedback = new SyncableSubIndex(mainIndex, 1, "supplyFeedback", 16,
					0, -1, -1, "RO", false, nodeId, structObject.supplyFeedback);
			subIndexList.add(supplyFeedback);



			// x7x8SupplyCurrent shares its x7x8 prefix with supplyOutputsType's single entry;
			// nothing here links the two records.
			x7x8SupplyCurrent = new SyncableSubIndex(mainIndex, 2, "x7x8SupplyCurrent", 16,
					0, -1, -1, "RO", false, nodeId, structObject.x7x8SupplyCurrent);
			subIndexList.add(x7x8SupplyCurrent);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex supplyFeedback;
		public SyncableSubIndex x7x8SupplyCurrent;
		public QscQcmNormalEmbeddedStructs.supplyInputs syncStruct;
	}

	/**
	 * Six entries bound to a groundContactInputs struct, with mixed widths. The first four are
	 * read-only. The two CAN-suffixed entries are RWW and carry the names used in
	 * ReceivePDOMappingParameter5Type.
	 */
	public static class groundContactInputsType extends AbstractApplicationObject
	{
		public groundContactInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.groundContactInputs structObject) throws Exception
		{
			super();

			name = "groundContactInputs";

			syncStruct = structObject;

			// Count 6.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					6, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// groundContactNo is created with 1 as its fourth argument, while groundContactNc and
			// the next two readings pass 16.
			groundContactNo = new SyncableSubIndex(mainIndex, 1, "groundContactNo", 1,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactNo);
			subIndexList.add(groundContactNo);



			groundContactNc = new SyncableSubIndex(mainIndex, 2, "groundContactNc", 16,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactNc);
			subIndexList.add(groundContactNc);



			groundContactVoltage = new SyncableSubIndex(mainIndex, 3, "groundContactVoltage", 16,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactVoltage);
			subIndexList.add(groundContactVoltage);



			groundContactPressure = new SyncableSubIndex(mainIndex, 4, "groundContactPressure", 16,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactPressure);
			subIndexList.add(groundContactPressure);



			// The first entry in this document created with RWW access. It is 32 wide, while
			// groundContactSensorStateCAN below is 8 wide.
			groundContactPressureCAN = new SyncableSubIndex(mainIndex, 5, "groundContactPressureCAN", 32,
					0, -1, -1, "RWW", false, nodeId, structObject.groundContactPressureCAN);
			subIndexList.add(groundContactPressureCAN);



			groundContactSensorStateCAN = new SyncableSubIndex(mainIndex, 6, "groundContactSensorStateCAN", 8,
					0, -1, -1, "RWW", false, nodeId, structObject.groundContactSensorStateCAN);
			subIndexList.add(groundContactSensorStateCAN);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex groundContactNo;
		public SyncableSubIndex groundContactNc;
		public SyncableSubIndex groundContactVoltage;
		public SyncableSubIndex groundContactPressure;
		public SyncableSubIndex groundContactPressureCAN;
		public SyncableSubIndex groundContactSensorStateCAN;
		public QscQcmNormalEmbeddedStructs.groundContactInputs syncStruct;
	}

	/**
	 * Two one-bit read-only requests bound to a toolLockOutputs struct.
	 */
	public static class toolLockOutputsType extends AbstractApplicationObject
	{
		public toolLockOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.toolLockOutputs structObject) throws Exception
		{
			super();

			name = "toolLockOutputs";

			syncStruct = structObject;

			// Count 2.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					2, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			toolLockValve1Request = new SyncableSubIndex(mainIndex, 1, "toolLockValve1Request", 1,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve1Request);
			subIndexList.add(toolLockValve1Request);



			toolLockValve2Request = new SyncableSubIndex(mainIndex, 2, "toolLockValve2Request", 1,
					0, -1, -1, "RO", false, nodeId, structObject.toolLockValve2Request);
			subIndexList.add(toolLockValve2Request);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex toolLockValve1Request;
		public SyncableSubIndex toolLockValve2Request;
		public QscQcmNormalEmbeddedStructs.toolLockOutputs syncStruct;
	}

	/**
	 * One one-bit read-only request bound to a pressureActivationOutputs struct, with count 1.
	 */
	public static class pressureActivationOutputsType extends AbstractApplicationObject
	{
		public pressureActivationOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.pressureActivationOutputs structObject) throws Exception
		{
			super();

			name = "pressureActivationOutputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					1, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			activationRequest = new SyncableSubIndex(mainIndex, 1, "activationRequest", 1,
					0, -1, -1, "RO", false, nodeId, structObject.activationRequest);
			subIndexList.add(activationRequest);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex activationRequest;
		public QscQcmNormalEmbeddedStructs.pressureActivationOutputs syncStruct;
	}

	/**
	 * Two one-bit read-only entries bound to a movementInhibitOutputs struct, each named like the
	 * movementInhibitInputsType readings without their Current suffix.
	 */
	public static class movementInhibitOutputsType extends AbstractApplicationObject
	{
		public movementInhibitOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.movementInhibitOutputs structObject) throws Exception
		{
			super();

			name = "movementInhibitOutputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					2, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			movementInhibit1 = new SyncableSubIndex(mainIndex, 1, "movementInhibit1", 1,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit1);
			subIndexList.add(movementInhibit1);



			movementInhibit2 = new SyncableSubIndex(mainIndex, 2, "movementInhibit2", 1,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit2);
			subIndexList.add(movementInhibit2);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex movementInhibit1;
		public SyncableSubIndex movementInhibit2;
		public QscQcmNormalEmbeddedStructs.movementInhibitOutputs syncStruct;
	}

	/**
	 * Four one-bit read-only indicator entries, led1 to led4, bound to an indicatorOutputs struct.
	 */
	public static class indicatorOutputsType extends AbstractApplicationObject
	{
		public indicatorOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.indicatorOutputs structObject) throws Exception
		{
			super();

			name = "indicatorOutputs";

			syncStruct = structObject;

			// Count 4.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					4, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			led1 = new SyncableSubIndex(mainIndex, 1, "led1", 1,
					0, -1, -1, "RO", false, nodeId, structObject.led1);
			subIndexList.add(led1);



			led2 = new SyncableSubIndex(mainIndex, 2, "led2", 1,
					0, -1, -1, "RO", false, nodeId, structObject.led2);
			subIndexList.add(led2);



			led3 = new SyncableSubIndex(mainIndex, 3, "led3", 1,
					0, -1, -1, "RO", false, nodeId, structObject.led3);
			subIndexList.add(led3);



			led4 = new SyncableSubIndex(mainIndex, 4, "led4", 1,
					0, -1, -1, "RO", false, nodeId, structObject.led4);
			subIndexList.add(led4);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex led1;
		public SyncableSubIndex led2;
		public SyncableSubIndex led3;
		public SyncableSubIndex led4;
		public QscQcmNormalEmbeddedStructs.indicatorOutputs syncStruct;
	}

	/**
	 * One one-bit read-only entry bound to a supplyOutputs struct.
	 */
	public static class supplyOutputsType extends AbstractApplicationObject
	{
		public supplyOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.supplyOutputs structObject) throws Exception
		{
			super();

			name = "supplyOutputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					1, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			x7x8Supply = new SyncableSubIndex(mainIndex, 1, "x7x8Supply", 1,
					0, -1, -1, "RO", false, nodeId, structObject.x7x8Supply);
			subIndexList.add(x7x8Supply);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex x7x8Supply;
		public QscQcmNormalEmbeddedStructs.supplyOutputs syncStruct;
	}

	/**
	 * Sixteen entries bound to an mcseConsumerData struct. Subindices 1 to 15 are write-only, and
	 * subindex 16, drqsGenerated, is read-only. Names found in receive mapping records are
	 * write-only here, while the one found in a transmit mapping record is read-only.
	 */
	public static class mcseConsumerDataType extends AbstractApplicationObject
	{
		public mcseConsumerDataType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.mcseConsumerData structObject) throws Exception
		{
			super();

			name = "mcseConsumerData";

			syncStruct = structObject;

			// Count 16, equal to the highest subindex below.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					16, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// The eight rak and rik entries are 1 wide and start at 0.
			rak1_1 = new SyncableSubIndex(mainIndex, 1, "rak1_1", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rak1_1);
			subIndexList.add(rak1_1);



			rak1_2 = new SyncableSubIndex(mainIndex, 2, "rak1_2", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rak1_2);
			subIndexList.add(rak1_2);



			rak2_1 = new SyncableSubIndex(mainIndex, 3, "rak2_1", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rak2_1);
			subIndexList.add(rak2_1);



			rak2_2 = new SyncableSubIndex(mainIndex, 4, "rak2_2", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rak2_2);
			subIndexList.add(rak2_2);



			rik1_1 = new SyncableSubIndex(mainIndex, 5, "rik1_1", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rik1_1);
			subIndexList.add(rik1_1);



			rik1_2 = new SyncableSubIndex(mainIndex, 6, "rik1_2", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rik1_2);
			subIndexList.add(rik1_2);



			rik2_1 = new SyncableSubIndex(mainIndex, 7, "rik2_1", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rik2_1);
			subIndexList.add(rik2_1);



			rik2_2 = new SyncableSubIndex(mainIndex, 8, "rik2_2", 1,
					0, -1, -1, "WO", false, nodeId, structObject.rik2_2);
			subIndexList.add(rik2_2);



			// buttonsInverted is 8 wide, unlike the one-bit rak and rik entries before it. The two
			// buzzerFeedback entries after it are also 8 wide.
			buttonsInverted = new SyncableSubIndex(mainIndex, 9, "buttonsInverted", 8,
					0, -1, -1, "WO", false, nodeId, structObject.buttonsInverted);
			subIndexList.add(buttonsInverted);



			buzzerFeedback = new SyncableSubIndex(mainIndex, 10, "buzzerFeedback", 8,
					0, -1, -1, "WO", false, nodeId, structObject.buzzerFeedback);
			subIndexList.add(buzzerFeedback);



			buzzerFeedbackInverted = new SyncableSubIndex(mainIndex, 11, "buzzerFeedbackInverted", 8,
					0, -1, -1, "WO", false, nodeId, structObject.buzzerFeedbackInverted);
			subIndexList.add(buzzerFeedbackInverted);



			// The two buzzerOutputState entries go back to a width of 1.
			buzzerOutputState = new SyncableSubIndex(mainIndex, 12, "buzzerOutputState", 1,
					0, -1, -1, "WO", false, nodeId, structObject.buzzerOutputState);
			subIndexList.add(buzzerOutputState);



			buzzerOutputStateInverted = new SyncableSubIndex(mainIndex, 13, "buzzerOutputStateInverted", 1,
					0, -1, -1, "WO", false, nodeId, structObject.buzzerOutputStateInverted);
			subIndexList.add(buzzerOutputStateInverted);



			// drqsReceived is 16 wide and crcReceived below is 32 wide, the two widest entries in
			// this record.
			drqsReceived = new SyncableSubIndex(mainIndex, 14, "drqsReceived", 16,
					0, -1, -1, "WO", false, nodeId, structObject.drqsReceived);
			subIndexList.add(drqsReceived);



			crcReceived = new SyncableSubIndex(mainIndex, 15, "crcReceived", 32,
					0, -1, -1, "WO", false, nodeId, structObject.crcReceived);
			subIndexList.add(crcReceived);



			// drqsGenerated is the one read-only entry here. It is 16 wide, like drqsReceived.
			drqsGenerated = new SyncableSubIndex(mainIndex, 16, "drqsGenerated", 16,
					0, -1, -1, "RO", false, nodeId, structObject.drqsGenerated);
			subIndexList.add(drqsGenerated);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex rak1_1;
		public SyncableSubIndex rak1_2;
		public SyncableSubIndex rak2_1;
		public SyncableSubIndex rak2_2;
		public SyncableSubIndex rik1_1;
		public SyncableSubIndex rik1_2;
		public SyncableSubIndex rik2_1;
		public SyncableSubIndex rik2_2;
		public SyncableSubIndex buttonsInverted;
		public SyncableSubIndex buzzerFeedback;
		public SyncableSubIndex buzzerFeedbackInverted;
		public SyncableSubIndex buzzerOutputState;
		public SyncableSubIndex buzzerOutputStateInverted;
		public SyncableSubIndex drqsReceived;
		public SyncableSubIndex crcReceived;
		public SyncableSubIndex drqsGenerated;
		public QscQcmNormalEmbeddedStructs.mcseConsumerData syncStruct;
	}

	/**
	 * Nineteen one-bit read-only indicators bound to a qpmLedIndicators struct. Their order
	 * matches subindices 1 to 19 of TransmitPDOMappingParameter0Type.
	 */
	public static class qpmLedIndicatorsType extends AbstractApplicationObject
	{
		public qpmLedIndicatorsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qpmLedIndicators structObject) throws Exception
		{
			super();

			name = "qpmLedIndicators";

			syncStruct = structObject;

			// The count is created RO, not CONST. qpmPwmOutputsType, qpmDigitalOutputsType and
			// qlmDigitalOutputsType do the same. These four records carry the names used by the
			// transmit mapping records.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					19, -1, -1, "RO", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// Btn entries alternate in rik and rak pairs, matching the transmit mapping order.
			rik1_1_Btn = new SyncableSubIndex(mainIndex, 1, "rik1_1_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rik1_1_Btn);
			subIndexList.add(rik1_1_Btn);



			rik1_2_Btn = new SyncableSubIndex(mainIndex, 2, "rik1_2_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rik1_2_Btn);
			subIndexList.add(rik1_2_Btn);



			rak1_1_Btn = new SyncableSubIndex(mainIndex, 3, "rak1_1_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rak1_1_Btn);
			subIndexList.add(rak1_1_Btn);



			rak1_2_Btn = new SyncableSubIndex(mainIndex, 4, "rak1_2_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rak1_2_Btn);
			subIndexList.add(rak1_2_Btn);



			rik2_1_Btn = new SyncableSubIndex(mainIndex, 5, "rik2_1_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rik2_1_Btn);
			subIndexList.add(rik2_1_Btn);



			rik2_2_Btn = new SyncableSubIndex(mainIndex, 6, "rik2_2_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rik2_2_Btn);
			subIndexList.add(rik2_2_Btn);



			rak2_1_Btn = new SyncableSubIndex(mainIndex, 7, "rak2_1_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rak2_1_Btn);
			subIndexList.add(rak2_1_Btn);



			rak2_2_Btn = new SyncableSubIndex(mainIndex, 8, "rak2_2_Btn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.rak2_2_Btn);
			subIndexList.add(rak2_2_Btn);



			// From subindex 9 on, the entries are the non-button indicators, all 1 wide and
			// starting at 0.
			groundContact = new SyncableSubIndex(mainIndex, 9, "groundContact", 1,
					0, -1, -1, "RO", false, nodeId, structObject.groundContact);
			subIndexList.add(groundContact);



			inhibit = new SyncableSubIndex(mainIndex, 10, "inhibit", 1,
					0, -1, -1, "RO", false, nodeId, structObject.inhibit);
			subIndexList.add(inhibit);



			machineFrame = new SyncableSubIndex(mainIndex, 11, "machineFrame", 1,
					0, -1, -1, "RO", false, nodeId, structObject.machineFrame);
			subIndexList.add(machineFrame);



			tiltFrame = new SyncableSubIndex(mainIndex, 12, "tiltFrame", 1,
					0, -1, -1, "RO", false, nodeId, structObject.tiltFrame);
			subIndexList.add(tiltFrame);



			fault = new SyncableSubIndex(mainIndex, 13, "fault", 1,
					0, -1, -1, "RO", false, nodeId, structObject.fault);
			subIndexList.add(fault);



			machine = new SyncableSubIndex(mainIndex, 14, "machine", 1,
					0, -1, -1, "RO", false, nodeId, structObject.machine);
			subIndexList.add(machine);



			tiltrotator = new SyncableSubIndex(mainIndex, 15, "tiltrotator", 1,
					0, -1, -1, "RO", false, nodeId, structObject.tiltrotator);
			subIndexList.add(tiltrotator);



			machineHook = new SyncableSubIndex(mainIndex, 16, "machineHook", 1,
					0, -1, -1, "RO", false, nodeId, structObject.machineHook);
			subIndexList.add(machineHook);



			tiltrotatorHook = new SyncableSubIndex(mainIndex, 17, "tiltrotatorHook", 1,
					0, -1, -1, "RO", false, nodeId, structObject.tiltrotatorHook);
			subIndexList.add(tiltrotatorHook);



			machineEjector = new SyncableSubIndex(mainIndex, 18, "machineEjector", 1,
					0, -1, -1, "RO", false, nodeId, structObject.machineEjector);
			subIndexList.add(machineEjector);



			tiltrotatorEjector = new SyncableSubIndex(mainIndex, 19, "tiltrotatorEjector", 1,
					0, -1, -1, "RO", false, nodeId, structObject.tiltrotatorEjector);
			subIndexList.add(tiltrotatorEjector);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex rik1_1_Btn;
		public SyncableSubIndex rik1_2_Btn;
		public SyncableSubIndex rak1_1_Btn;
		public SyncableSubIndex rak1_2_Btn;
		public SyncableSubIndex rik2_1_Btn;
		public SyncableSubIndex rik2_2_Btn;
		public SyncableSubIndex rak2_1_Btn;
		public SyncableSubIndex rak2_2_Btn;
		public SyncableSubIndex groundContact;
		public SyncableSubIndex inhibit;
		public SyncableSubIndex machineFrame;
		public SyncableSubIndex tiltFrame;
		public SyncableSubIndex fault;
		public SyncableSubIndex machine;
		public SyncableSubIndex tiltrotator;
		public SyncableSubIndex machineHook;
		public SyncableSubIndex tiltrotatorHook;
		public SyncableSubIndex machineEjector;
		public SyncableSubIndex tiltrotatorEjector;
		public QscQcmNormalEmbeddedStructs.qpmLedIndicators syncStruct;
	}

	/**
	 * Three 8-bit read-only intensities bound to a qpmPwmOutputs struct.
	 */
	public static class qpmPwmOutputsType extends AbstractApplicationObject
	{
		public qpmPwmOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qpmPwmOutputs structObject) throws Exception
		{
			super();

			name = "qpmPwmOutputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					3, -1, -1, "RO", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// Passes 255, 255 and 0. 255 is 2^8 - 1, the top of an 8-bit width, so each intensity
			// starts at the upper end of 0 to 255.
			ledIntensityFrames = new SyncableSubIndex(mainIndex, 1, "ledIntensityFrames", 8,
					255, 255, 0, "RO", false, nodeId, structObject.ledIntensityFrames);
			subIndexList.add(ledIntensityFrames);



			ledIntensityButtons = new SyncableSubIndex(mainIndex, 2, "ledIntensityButtons", 8,
					255, 255, 0, "RO", false, nodeId, structObject.ledIntensityButtons);
			subIndexList.add(ledIntensityButtons);



			ledIntensityIndicators = new SyncableSubIndex(mainIndex, 3, "ledIntensityIndicators", 8,
					255, 255, 0, "RO", false, nodeId, structObject.ledIntensityIndicators);
			subIndexList.add(ledIntensityIndicators);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex ledIntensityFrames;
		public SyncableSubIndex ledIntensityButtons;
		public SyncableSubIndex ledIntensityIndicators;
		public QscQcmNormalEmbeddedStructs.qpmPwmOutputs syncStruct;
	}

	/**
	 * Two one-bit write-only inputs bound to a qpmDigitalInputs struct, with a constant count of
	 * 2.
	 */
	public static class qpmDigitalInputsType extends AbstractApplicationObject
	{
		public qpmDigitalInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qpmDigitalInputs structObject) throws Exception
		{
			super();

			name = "qpmDigitalInputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					2, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// Write-only, as for the other names that appear in the receive mapping records.
			inhibitButton = new SyncableSubIndex(mainIndex, 1, "inhibitButton", 1,
					0, -1, -1, "WO", false, nodeId, structObject.inhibitButton);
			subIndexList.add(inhibitButton);



			overrideButton = new SyncableSubIndex(mainIndex, 2, "overrideButton", 1,
					0, -1, -1, "WO", false, nodeId, structObject.overrideButton);
			subIndexList.add(overrideButton);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex inhibitButton;
		public SyncableSubIndex overrideButton;
		public QscQcmNormalEmbeddedStructs.qpmDigitalInputs syncStruct;
	}

	/**
	 * Three 8-bit write-only inputs bound to a qpmAnalogInputs struct.
	 */
	public static class qpmAnalogInputsType extends AbstractApplicationObject
	{
		public qpmAnalogInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qpmAnalogInputs structObject) throws Exception
		{
			super();

			name = "qpmAnalogInputs";

			syncStruct = structObject;

			// Count 3.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					3, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			lightSensor = new SyncableSubIndex(mainIndex, 1, "lightSensor", 8,
					0, -1, -1, "WO", false, nodeId, structObject.lightSensor);
			subIndexList.add(lightSensor);



			lidSensorDown = new SyncableSubIndex(mainIndex, 2, "lidSensorDown", 8,
					0, -1, -1, "WO", false, nodeId, structObject.lidSensorDown);
			subIndexList.add(lidSensorDown);



			lidSensorUp = new SyncableSubIndex(mainIndex, 3, "lidSensorUp", 8,
					0, -1, -1, "WO", false, nodeId, structObject.lidSensorUp);
			subIndexList.add(lidSensorUp);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex lightSensor;
		public SyncableSubIndex lidSensorDown;
		public SyncableSubIndex lidSensorUp;
		public QscQcmNormalEmbeddedStructs.qpmAnalogInputs syncStruct;
	}

	/**
	 * A single one-bit read-only buzzer entry bound to a qpmDigitalOutputs struct, with a
	 * read-only count.
	 */
	public static class qpmDigitalOutputsType extends AbstractApplicationObject
	{
		public qpmDigitalOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qpmDigitalOutputs structObject) throws Exception
		{
			super();

			name = "qpmDigitalOutputs";

			syncStruct = structObject;

			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					1, -1, -1, "RO", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			buzzer = new SyncableSubIndex(mainIndex, 1, "buzzer", 1,
					0, -1, -1, "RO", false, nodeId, structObject.buzzer);
			subIndexList.add(buzzer);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex buzzer;
		public QscQcmNormalEmbeddedStructs.qpmDigitalOutputs syncStruct;
	}

	/**
	 * Four one-bit write-only sensor inputs bound to a qlmDigitalInputs struct, in the order of
	 * ReceivePDOMappingParameter2Type's first four entries.
	 */
	public static class qlmDigitalInputsType extends AbstractApplicationObject
	{
		public qlmDigitalInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qlmDigitalInputs structObject) throws Exception
		{
			super();

			name = "qlmDigitalInputs";

			syncStruct = structObject;

			// Count 4.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					4, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			tiltRotatorEjectorSensor = new SyncableSubIndex(mainIndex, 1, "tiltRotatorEjectorSensor", 1,
					0, -1, -1, "WO", false, nodeId, structObject.tiltRotatorEjectorSensor);
			subIndexList.add(tiltRotatorEjectorSensor);



			tiltRotatorHookSensor = new SyncableSubIndex(mainIndex, 2, "tiltRotatorHookSensor", 1,
					0, -1, -1, "WO", false, nodeId, structObject.tiltRotatorHookSensor);
			subIndexList.add(tiltRotatorHookSensor);



			machineEjectorSensor = new SyncableSubIndex(mainIndex, 3, "machineEjectorSensor", 1,
					0, -1, -1, "WO", false, nodeId, structObject.machineEjectorSensor);
			subIndexList.add(machineEjectorSensor);



			machineHookSensor = new SyncableSubIndex(mainIndex, 4, "machineHookSensor", 1,
					0, -1, -1, "WO", false, nodeId, structObject.machineHookSensor);
			subIndexList.add(machineHookSensor);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex tiltRotatorEjectorSensor;
		public SyncableSubIndex tiltRotatorHookSensor;
		public SyncableSubIndex machineEjectorSensor;
		public SyncableSubIndex machineHookSensor;
		public QscQcmNormalEmbeddedStructs.qlmDigitalInputs syncStruct;
	}

	/**
	 * Four 16-bit write-only analog inputs bound to a qlmAnalogInputs struct, in the order of
	 * ReceivePDOMappingParameter2Type subindices 5 to 8.
	 */
	public static class qlmAnalogInputsType extends AbstractApplicationObject
	{
		public qlmAnalogInputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qlmAnalogInputs structObject) throws Exception
		{
			super();

			name = "qlmAnalogInputs";

			syncStruct = structObject;

			// Count 4.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					4, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			machineSensorSupplyMonitor = new SyncableSubIndex(mainIndex, 1, "machineSensorSupplyMonitor", 16,
					0, -1, -1, "WO", false, nodeId, structObject.machineSensorSupplyMonitor);
			subIndexList.add(machineSensorSupplyMonitor);



			tiltrotatorSensorSupplyMonitor = new SyncableSubIndex(mainIndex, 2, "tiltrotatorSensorSupplyMonitor", 16,
					0, -1, -1, "WO", false, nodeId, structObject.tiltrotatorSensorSupplyMonitor);
			subIndexList.add(tiltrotatorSensorSupplyMonitor);



			supplyVoltageMonitor = new SyncableSubIndex(mainIndex, 3, "supplyVoltageMonitor", 16,
					0, -1, -1, "WO", false, nodeId, structObject.supplyVoltageMonitor);
			subIndexList.add(supplyVoltageMonitor);



			boardTemperature = new SyncableSubIndex(mainIndex, 4, "boardTemperature", 16,
					0, -1, -1, "WO", false, nodeId, structObject.boardTemperature);
			subIndexList.add(boardTemperature);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex machineSensorSupplyMonitor;
		public SyncableSubIndex tiltrotatorSensorSupplyMonitor;
		public SyncableSubIndex supplyVoltageMonitor;
		public SyncableSubIndex boardTemperature;
		public QscQcmNormalEmbeddedStructs.qlmAnalogInputs syncStruct;
	}

	/**
	 * Ten one-bit read-only outputs bound to a qlmDigitalOutputs struct. Their order matches
	 * TransmitPDOMappingParameter2Type.
	 */
	public static class qlmDigitalOutputsType extends AbstractApplicationObject
	{
		public qlmDigitalOutputsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.qlmDigitalOutputs structObject) throws Exception
		{
			super();

			name = "qlmDigitalOutputs";

			syncStruct = structObject;

			// Read-only count of 10, equal to the highest subindex below.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					10, -1, -1, "RO", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// dummy is created like the others, 1 wide, read-only and starting at 0.
			dummy = new SyncableSubIndex(mainIndex, 1, "dummy", 1,
					0, -1, -1, "RO", false, nodeId, structObject.dummy);
			subIndexList.add(dummy);



			flashGreenOn = new SyncableSubIndex(mainIndex, 2, "flashGreenOn", 1,
					0, -1, -1, "RO", false, nodeId, structObject.flashGreenOn);
			subIndexList.add(flashGreenOn);



			ledRed = new SyncableSubIndex(mainIndex, 3, "ledRed", 1,
					0, -1, -1, "RO", false, nodeId, structObject.ledRed);
			subIndexList.add(ledRed);



			ledYellow1 = new SyncableSubIndex(mainIndex, 4, "ledYellow1", 1,
					0, -1, -1, "RO", false, nodeId, structObject.ledYellow1);
			subIndexList.add(ledYellow1);



			ledYellow2 = new SyncableSubIndex(mainIndex, 5, "ledYellow2", 1,
					0, -1, -1, "RO", false, nodeId, structObject.ledYellow2);
			subIndexList.add(ledYellow2);



			ledYellow3 = new SyncableSubIndex(mainIndex, 6, "ledYellow3", 1,
					0, -1, -1, "RO", false, nodeId, structObject.ledYellow3);
			subIndexList.add(ledYellow3);



			ledYellow4 = new SyncableSubIndex(mainIndex, 7, "ledYellow4", 1,
					0, -1, -1, "RO", false, nodeId, structObject.ledYellow4);
			subIndexList.add(ledYellow4);



			// Subindices 8 to 10 (ledGreen, flashYellowOn and sirenOn) pass 1 as the fifth
			// argument, where subindices 1 to 7 pass 0.
			ledGreen = new SyncableSubIndex(mainIndex, 8, "ledGreen", 1,
					1, -1, -1, "RO", false, nodeId, structObject.ledGreen);
			subIndexList.add(ledGreen);



			flashYellowOn = new SyncableSubIndex(mainIndex, 9, "flashYellowOn", 1,
					1, -1, -1, "RO", false, nodeId, structObject.flashYellowOn);
			subIndexList.add(flashYellowOn);



			sirenOn = new SyncableSubIndex(mainIndex, 10, "sirenOn", 1,
					1, -1, -1, "RO", false, nodeId, structObject.sirenOn);
			subIndexList.add(sirenOn);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex dummy;
		public SyncableSubIndex flashGreenOn;
		public SyncableSubIndex ledRed;
		public SyncableSubIndex ledYellow1;
		public SyncableSubIndex ledYellow2;
		public SyncableSubIndex ledYellow3;
		public SyncableSubIndex ledYellow4;
		public SyncableSubIndex ledGreen;
		public SyncableSubIndex flashYellowOn;
		public SyncableSubIndex sirenOn;
		public QscQcmNormalEmbeddedStructs.qlmDigitalOutputs syncStruct;
	}

	/**
	 * Six entries bound to a dc2tmData struct. Subindices 1 to 4 are write-only and 5 to 6 are
	 * read-only. Widths are 1, except tmSoftwareQsafeReady, which is 8.
	 */
	public static class dc2tmDataType extends AbstractApplicationObject
	{
		public dc2tmDataType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.dc2tmData structObject) throws Exception
		{
			super();

			name = "dc2tmData";

			syncStruct = structObject;

			// The count is named NumberOfEntries and is 32 wide, unlike the 8-wide NrOfObjects
			// counts in most struct-bound records. The struct must therefore expose a field with
			// that name.
			NumberOfEntries = new SyncableSubIndex(mainIndex, 0, "NumberOfEntries", 32,
					6, -1, -1, "CONST", false, nodeId, structObject.NumberOfEntries);
			subIndexList.add(NumberOfEntries);



			sensorEjector = new SyncableSubIndex(mainIndex, 1, "sensorEjector", 1,
					0, -1, -1, "WO", false, nodeId, structObject.sensorEjector);
			subIndexList.add(sensorEjector);



			sensorHook = new SyncableSubIndex(mainIndex, 2, "sensorHook", 1,
					0, -1, -1, "WO", false, nodeId, structObject.sensorHook);
			subIndexList.add(sensorHook);



			sensorSupplyMonitor = new SyncableSubIndex(mainIndex, 3, "sensorSupplyMonitor", 1,
					0, -1, -1, "WO", false, nodeId, structObject.sensorSupplyMonitor);
			subIndexList.add(sensorSupplyMonitor);



			// tmSoftwareQsafeReady is the one 8-wide entry here. Its name is also subindex 4 of
			// ReceivePDOMappingParameter4Type.
			tmSoftwareQsafeReady = new SyncableSubIndex(mainIndex, 4, "tmSoftwareQsafeReady", 8,
					0, -1, -1, "WO", false, nodeId, structObject.tmSoftwareQsafeReady);
			subIndexList.add(tmSoftwareQsafeReady);



			// The last two entries are read-only and do not appear in any mapping record in this
			// document.
			tmHasQsafeSensors = new SyncableSubIndex(mainIndex, 5, "tmHasQsafeSensors", 1,
					0, -1, -1, "RO", false, nodeId, structObject.tmHasQsafeSensors);
			subIndexList.add(tmHasQsafeSensors);



			tmTimeOut = new SyncableSubIndex(mainIndex, 6, "tmTimeOut", 1,
					0, -1, -1, "RO", false, nodeId, structObject.tmTimeOut);
			subIndexList.add(tmTimeOut);


		}

		public SyncableSubIndex NumberOfEntries;
		public SyncableSubIndex sensorEjector;
		public SyncableSubIndex sensorHook;
		public SyncableSubIndex sensorSupplyMonitor;
		public SyncableSubIndex tmSoftwareQsafeReady;
		public SyncableSubIndex tmHasQsafeSensors;
		public SyncableSubIndex tmTimeOut;
		public QscQcmNormalEmbeddedStructs.dc2tmData syncStruct;
	}

	/**
	 * Two one-bit entries bound to an externalSystemData struct. The request is read-only and the
	 * acknowledge is write-only, matching the transmit and receive mapping records that carry
	 * those names.
	 */
	public static class externalSystemDataType extends AbstractApplicationObject
	{
		public externalSystemDataType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.externalSystemData structObject) throws Exception
		{
			super();

			name = "externalSystemData";

			syncStruct = structObject;

			// Like dc2tmData, this count is named NumberOfEntries and is 32 wide.
			NumberOfEntries = new SyncableSubIndex(mainIndex, 0, "NumberOfEntries", 32,
					2, -1, -1, "CONST", false, nodeId, structObject.NumberOfEntries);
			subIndexList.add(NumberOfEntries);



			blockSystemReq = new SyncableSubIndex(mainIndex, 1, "blockSystemReq", 1,
					0, -1, -1, "RO", false, nodeId, structObject.blockSystemReq);
			subIndexList.add(blockSystemReq);



			blockSystemAck = new SyncableSubIndex(mainIndex, 2, "blockSystemAck", 1,
					0, -1, -1, "WO", false, nodeId, structObject.blockSystemAck);
			subIndexList.add(blockSystemAck);


		}

		public SyncableSubIndex NumberOfEntries;
		public SyncableSubIndex blockSystemReq;
		public SyncableSubIndex blockSystemAck;
		public QscQcmNormalEmbeddedStructs.externalSystemData syncStruct;
	}

	/**
	 * Twenty-seven read-write entries bound to a parameters struct. Each passes true as the ninth
	 * argument and a value that lies between its seventh and sixth arguments. The exception is
	 * groundContactMaxPressureAllowed, which passes -1 for both.
	 */
	public static class parametersType extends AbstractApplicationObject
	{
		public parametersType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.parameters structObject) throws Exception
		{
			super();

			name = "parameters";

			syncStruct = structObject;

			// Count 27, equal to the highest subindex below. The count is the one constant entry
			// and passes false.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					27, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// One-bit flags pass the value, then 1 and 0. The value is 1 for each flag except
			// syncWithSS9Enabled, mutePressureActivationOpenLoad and groundContactPressureSet,
			// which start at 0.
			tiltrotatorLockEnabled = new SyncableSubIndex(mainIndex, 1, "tiltrotatorLockEnabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.tiltrotatorLockEnabled);
			subIndexList.add(tiltrotatorLockEnabled);



			machineLockEnabled = new SyncableSubIndex(mainIndex, 2, "machineLockEnabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.machineLockEnabled);
			subIndexList.add(machineLockEnabled);



			groundSensorEnabled = new SyncableSubIndex(mainIndex, 3, "groundSensorEnabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.groundSensorEnabled);
			subIndexList.add(groundSensorEnabled);



			// The first flag in this record that starts at 0.
			syncWithSS9Enabled = new SyncableSubIndex(mainIndex, 4, "syncWithSS9Enabled", 1,
					0, 1, 0, "RW", true, nodeId, structObject.syncWithSS9Enabled);
			subIndexList.add(syncWithSS9Enabled);



			movementInhibit1Enabled = new SyncableSubIndex(mainIndex, 5, "movementInhibit1Enabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.movementInhibit1Enabled);
			subIndexList.add(movementInhibit1Enabled);



			movementInhibit2Enabled = new SyncableSubIndex(mainIndex, 6, "movementInhibit2Enabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.movementInhibit2Enabled);
			subIndexList.add(movementInhibit2Enabled);



			movementInhibit1ValveIsNO = new SyncableSubIndex(mainIndex, 7, "movementInhibit1ValveIsNO", 1,
					1, 1, 0, "RW", true, nodeId, structObject.movementInhibit1ValveIsNO);
			subIndexList.add(movementInhibit1ValveIsNO);



			movementInhibit2ValveIsNO = new SyncableSubIndex(mainIndex, 8, "movementInhibit2ValveIsNO", 1,
					1, 1, 0, "RW", true, nodeId, structObject.movementInhibit2ValveIsNO);
			subIndexList.add(movementInhibit2ValveIsNO);



			// Beep times are 8 wide with 255 and 0 after the value, and 255 is the largest 8-bit
			// value. This one starts at 25, and unsafeConnectionBeepTimeMs below starts at 200.
			activeLockBeepTimeMs = new SyncableSubIndex(mainIndex, 9, "activeLockBeepTimeMs", 8,
					25, 255, 0, "RW", true, nodeId, structObject.activeLockBeepTimeMs);
			subIndexList.add(activeLockBeepTimeMs);



			unsafeConnectionBeepTimeMs = new SyncableSubIndex(mainIndex, 10, "unsafeConnectionBeepTimeMs", 8,
					200, 255, 0, "RW", true, nodeId, structObject.unsafeConnectionBeepTimeMs);
			subIndexList.add(unsafeConnectionBeepTimeMs);



			qlmEnabled = new SyncableSubIndex(mainIndex, 11, "qlmEnabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.qlmEnabled);
			subIndexList.add(qlmEnabled);



			// 5000 with 60000 and 0 after it. 60000 stays below 65535, the 16-bit maximum, so
			// every value in the range fits the width. The tiltrotator time below uses the same
			// three numbers.
			machineLockInactivationTime = new SyncableSubIndex(mainIndex, 12, "machineLockInactivationTime", 16,
					5000, 60000, 0, "RW", true, nodeId, structObject.machineLockInactivationTime);
			subIndexList.add(machineLockInactivationTime);



			tiltrotatorLockInactivationTime = new SyncableSubIndex(mainIndex, 13, "tiltrotatorLockInactivationTime", 16,
					5000, 60000, 0, "RW", true, nodeId, structObject.tiltrotatorLockInactivationTime);
			subIndexList.add(tiltrotatorLockInactivationTime);



			machineSensorsEnabled = new SyncableSubIndex(mainIndex, 14, "machineSensorsEnabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.machineSensorsEnabled);
			subIndexList.add(machineSensorsEnabled);



			tiltrotatorSensorsEnabled = new SyncableSubIndex(mainIndex, 15, "tiltrotatorSensorsEnabled", 1,
					1, 1, 0, "RW", true, nodeId, structObject.tiltrotatorSensorsEnabled);
			subIndexList.add(tiltrotatorSensorsEnabled);



			// Starts at 0, like syncWithSS9Enabled.
			mutePressureActivationOpenLoad = new SyncableSubIndex(mainIndex, 16, "mutePressureActivationOpenLoad", 1,
					0, 1, 0, "RW", true, nodeId, structObject.mutePressureActivationOpenLoad);
			subIndexList.add(mutePressureActivationOpenLoad);



			// Sensor type is 8 wide and starts at 0, with 3 and 0 after the value, so four
			// settings, 0 to 3, lie inside the range.
			groundContactSensorType = new SyncableSubIndex(mainIndex, 17, "groundContactSensorType", 8,
					0, 3, 0, "RW", true, nodeId, structObject.groundContactSensorType);
			subIndexList.add(groundContactSensorType);



			// Pressure starts at 400 within 0 to 5000.
			groundContactPressure = new SyncableSubIndex(mainIndex, 18, "groundContactPressure", 16,
					400, 5000, 0, "RW", true, nodeId, structObject.groundContactPressure);
			subIndexList.add(groundContactPressure);



			// Hysteres starts at 100 within a narrower 0 to 1000 range.
			groundContactHysteres = new SyncableSubIndex(mainIndex, 19, "groundContactHysteres", 16,
					100, 1000, 0, "RW", true, nodeId, structObject.groundContactHysteres);
			subIndexList.add(groundContactHysteres);



			// Min pressure starts at 0 and max pressure below starts at 4000. Both use 0 to 5000,
			// so the starting minimum lies below the starting maximum.
			groundContactMinPressure = new SyncableSubIndex(mainIndex, 20, "groundContactMinPressure", 16,
					0, 5000, 0, "RW", true, nodeId, structObject.groundContactMinPressure);
			subIndexList.add(groundContactMinPressure);



			groundContactMaxPressure = new SyncableSubIndex(mainIndex, 21, "groundContactMaxPressure", 16,
					4000, 5000, 0, "RW", true, nodeId, structObject.groundContactMaxPressure);
			subIndexList.add(groundContactMaxPressure);



			// The starting voltages nest inside the fault limits: 200 < 500 < 4500 < 4800, with
			// every value within 0 to 5000.
			groundContactMinVoltage = new SyncableSubIndex(mainIndex, 22, "groundContactMinVoltage", 16,
					500, 5000, 0, "RW", true, nodeId, structObject.groundContactMinVoltage);
			subIndexList.add(groundContactMinVoltage);



			groundContactMaxVoltage = new SyncableSubIndex(mainIndex, 23, "groundContactMaxVoltage", 16,
					4500, 5000, 0, "RW", true, nodeId, structObject.groundContactMaxVoltage);
			subIndexList.add(groundContactMaxVoltage);



			groundContactFaultMinVolt = new SyncableSubIndex(mainIndex, 24, "groundContactFaultMinVolt", 16,
					200, 5000, 0, "RW", true, nodeId, structObject.groundContactFaultMinVolt);
			subIndexList.add(groundContactFaultMinVolt);



			groundContactFaultMaxVolt = new SyncableSubIndex(mainIndex, 25, "groundContactFaultMaxVolt", 16,
					4800, 5000, 0, "RW", true, nodeId, structObject.groundContactFaultMaxVolt);
			subIndexList.add(groundContactFaultMaxVolt);



			// One-bit flag starting at 0, the last flag in the record.
			groundContactPressureSet = new SyncableSubIndex(mainIndex, 26, "groundContactPressureSet", 1,
					0, 1, 0, "RW", true, nodeId, structObject.groundContactPressureSet);
			subIndexList.add(groundContactPressureSet);



			// 1400 with -1 and -1 after it, the one parameter here with no range.
			groundContactMaxPressureAllowed = new SyncableSubIndex(mainIndex, 27, "groundContactMaxPressureAllowed", 16,
					1400, -1, -1, "RW", true, nodeId, structObject.groundContactMaxPressureAllowed);
			subIndexList.add(groundContactMaxPressureAllowed);


		}

		/**
		 * One public field per entry, in subindex order from 0 to 27.
		 */
		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex tiltrotatorLockEnabled;
		public SyncableSubIndex machineLockEnabled;
		public SyncableSubIndex groundSensorEnabled;
		public SyncableSubIndex syncWithSS9Enabled;
		public SyncableSubIndex movementInhibit1Enabled;
		public SyncableSubIndex movementInhibit2Enabled;
		public SyncableSubIndex movementInhibit1ValveIsNO;
		public SyncableSubIndex movementInhibit2ValveIsNO;
		public SyncableSubIndex activeLockBeepTimeMs;
		public SyncableSubIndex unsafeConnectionBeepTimeMs;
		public SyncableSubIndex qlmEnabled;
		public SyncableSubIndex machineLockInactivationTime;
		public SyncableSubIndex tiltrotatorLockInactivationTime;
		public SyncableSubIndex machineSensorsEnabled;
		public SyncableSubIndex tiltrotatorSensorsEnabled;
		public SyncableSubIndex mutePressureActivationOpenLoad;
		public SyncableSubIndex groundContactSensorType;
		public SyncableSubIndex groundContactPressure;
		public SyncableSubIndex groundContactHysteres;
		public SyncableSubIndex groundContactMinPressure;
		public SyncableSubIndex groundContactMaxPressure;
		public SyncableSubIndex groundContactMinVoltage;
		public SyncableSubIndex groundContactMaxVoltage;
		public SyncableSubIndex groundContactFaultMinVolt;
		public SyncableSubIndex groundContactFaultMaxVolt;
		public SyncableSubIndex groundContactPressureSet;
		public SyncableSubIndex groundContactMaxPressureAllowed;
		/**
		 * The bound parameters struct, shared by reference with the caller.
		 */
		public QscQcmNormalEmbeddedStructs.parameters syncStruct;
	}

	/**
	 * Twenty-two 8-bit read-only entries bound to a globalFaults struct, each starting at 0.
	 */
	public static class globalFaultsType extends AbstractApplicationObject
	{
		public globalFaultsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.globalFaults structObject) throws Exception
		{
			super();

			name = "globalFaults";

			syncStruct = structObject;

			// Count 22, equal to the highest subindex below.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					22, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// activeFault is at subindex 1 here and in specificFaultsType, ahead of the individual
			// entries.
			activeFault = new SyncableSubIndex(mainIndex, 1, "activeFault", 8,
					0, -1, -1, "RO", false, nodeId, structObject.activeFault);
			subIndexList.add(activeFault);



			dc2TmCanTimeout = new SyncableSubIndex(mainIndex, 2, "dc2TmCanTimeout", 8,
					0, -1, -1, "RO", false, nodeId, structObject.dc2TmCanTimeout);
			subIndexList.add(dc2TmCanTimeout);



			pressureActivationSensor = new SyncableSubIndex(mainIndex, 3, "pressureActivationSensor", 8,
					0, -1, -1, "RO", false, nodeId, structObject.pressureActivationSensor);
			subIndexList.add(pressureActivationSensor);



			pressureActivation1OpenLoad = new SyncableSubIndex(mainIndex, 4, "pressureActivation1OpenLoad", 8,
					0, -1, -1, "RO", false, nodeId, structObject.pressureActivation1OpenLoad);
			subIndexList.add(pressureActivation1OpenLoad);



			pressureActivation2OpenLoad = new SyncableSubIndex(mainIndex, 5, "pressureActivation2OpenLoad", 8,
					0, -1, -1, "RO", false, nodeId, structObject.pressureActivation2OpenLoad);
			subIndexList.add(pressureActivation2OpenLoad);



			qlmCanTimeout = new SyncableSubIndex(mainIndex, 6, "qlmCanTimeout", 8,
					0, -1, -1, "RO", false, nodeId, structObject.qlmCanTimeout);
			subIndexList.add(qlmCanTimeout);



			toolLocksShortCircuit = new SyncableSubIndex(mainIndex, 7, "toolLocksShortCircuit", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLocksShortCircuit);
			subIndexList.add(toolLocksShortCircuit);



			qpmCanTimeout = new SyncableSubIndex(mainIndex, 8, "qpmCanTimeout", 8,
					0, -1, -1, "RO", false, nodeId, structObject.qpmCanTimeout);
			subIndexList.add(qpmCanTimeout);



			pressureActivation1OverCurrent = new SyncableSubIndex(mainIndex, 9, "pressureActivation1OverCurrent", 8,
					0, -1, -1, "RO", false, nodeId, structObject.pressureActivation1OverCurrent);
			subIndexList.add(pressureActivation1OverCurrent);



			pressureActivation2OverCurrent = new SyncableSubIndex(mainIndex, 10, "pressureActivation2OverCurrent", 8,
					0, -1, -1, "RO", false, nodeId, structObject.pressureActivation2OverCurrent);
			subIndexList.add(pressureActivation2OverCurrent);



			machineSensorSupplyShort = new SyncableSubIndex(mainIndex, 11, "machineSensorSupplyShort", 8,
					0, -1, -1, "RO", false, nodeId, structObject.machineSensorSupplyShort);
			subIndexList.add(machineSensorSupplyShort);



			tiltrotatorSensorSupplyShort = new SyncableSubIndex(mainIndex, 12, "tiltrotatorSensorSupplyShort", 8,
					0, -1, -1, "RO", false, nodeId, structObject.tiltrotatorSensorSupplyShort);
			subIndexList.add(tiltrotatorSensorSupplyShort);



			dc2TmSensorSupplyShort = new SyncableSubIndex(mainIndex, 13, "dc2TmSensorSupplyShort", 8,
					0, -1, -1, "RO", false, nodeId, structObject.dc2TmSensorSupplyShort);
			subIndexList.add(dc2TmSensorSupplyShort);



			x7x8SupplyShortCircuit = new SyncableSubIndex(mainIndex, 14, "x7x8SupplyShortCircuit", 8,
					0, -1, -1, "RO", false, nodeId, structObject.x7x8SupplyShortCircuit);
			subIndexList.add(x7x8SupplyShortCircuit);



			toolLock1Feedback = new SyncableSubIndex(mainIndex, 15, "toolLock1Feedback", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLock1Feedback);
			subIndexList.add(toolLock1Feedback);



			toolLock2Feedback = new SyncableSubIndex(mainIndex, 16, "toolLock2Feedback", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLock2Feedback);
			subIndexList.add(toolLock2Feedback);



			buzzerError = new SyncableSubIndex(mainIndex, 17, "buzzerError", 8,
					0, -1, -1, "RO", false, nodeId, structObject.buzzerError);
			subIndexList.add(buzzerError);



			ewdtError = new SyncableSubIndex(mainIndex, 18, "ewdtError", 8,
					0, -1, -1, "RO", false, nodeId, structObject.ewdtError);
			subIndexList.add(ewdtError);



			mcseError = new SyncableSubIndex(mainIndex, 19, "mcseError", 8,
					0, -1, -1, "RO", false, nodeId, structObject.mcseError);
			subIndexList.add(mcseError);



			// ss9CanTimeout shares its ss9 spelling with the syncWithSS9Enabled parameter.
			ss9CanTimeout = new SyncableSubIndex(mainIndex, 20, "ss9CanTimeout", 8,
					0, -1, -1, "RO", false, nodeId, structObject.ss9CanTimeout);
			subIndexList.add(ss9CanTimeout);



			sensorConfiguration = new SyncableSubIndex(mainIndex, 21, "sensorConfiguration", 8,
					0, -1, -1, "RO", false, nodeId, structObject.sensorConfiguration);
			subIndexList.add(sensorConfiguration);



			qlmConfiguration = new SyncableSubIndex(mainIndex, 22, "qlmConfiguration", 8,
					0, -1, -1, "RO", false, nodeId, structObject.qlmConfiguration);
			subIndexList.add(qlmConfiguration);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex activeFault;
		public SyncableSubIndex dc2TmCanTimeout;
		public SyncableSubIndex pressureActivationSensor;
		public SyncableSubIndex pressureActivation1OpenLoad;
		public SyncableSubIndex pressureActivation2OpenLoad;
		public SyncableSubIndex qlmCanTimeout;
		public SyncableSubIndex toolLocksShortCircuit;
		public SyncableSubIndex qpmCanTimeout;
		public SyncableSubIndex pressureActivation1OverCurrent;
		public SyncableSubIndex pressureActivation2OverCurrent;
		public SyncableSubIndex machineSensorSupplyShort;
		public SyncableSubIndex tiltrotatorSensorSupplyShort;
		public SyncableSubIndex dc2TmSensorSupplyShort;
		public SyncableSubIndex x7x8SupplyShortCircuit;
		public SyncableSubIndex toolLock1Feedback;
		public SyncableSubIndex toolLock2Feedback;
		public SyncableSubIndex buzzerError;
		public SyncableSubIndex ewdtError;
		public SyncableSubIndex mcseError;
		public SyncableSubIndex ss9CanTimeout;
		public SyncableSubIndex sensorConfiguration;
		public SyncableSubIndex qlmConfiguration;
		public QscQcmNormalEmbeddedStructs.globalFaults syncStruct;
	}

	/**
	 * Fourteen 8-bit read-only entries bound to a specificFaults struct, each starting at 0.
	 */
	public static class specificFaultsType extends AbstractApplicationObject
	{
		public specificFaultsType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.specificFaults structObject) throws Exception
		{
			super();

			name = "specificFaults";

			syncStruct = structObject;

			// Count 14, equal to the highest subindex below.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					14, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			activeFault = new SyncableSubIndex(mainIndex, 1, "activeFault", 8,
					0, -1, -1, "RO", false, nodeId, structObject.activeFault);
			subIndexList.add(activeFault);



			movementInhibit1OverCurrent = new SyncableSubIndex(mainIndex, 2, "movementInhibit1OverCurrent", 8,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit1OverCurrent);
			subIndexList.add(movementInhibit1OverCurrent);



			movementInhibit2OverCurrent = new SyncableSubIndex(mainIndex, 3, "movementInhibit2OverCurrent", 8,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit2OverCurrent);
			subIndexList.add(movementInhibit2OverCurrent);



			movementInhibit1OpenLoad = new SyncableSubIndex(mainIndex, 4, "movementInhibit1OpenLoad", 8,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit1OpenLoad);
			subIndexList.add(movementInhibit1OpenLoad);



			movementInhibit2OpenLoad = new SyncableSubIndex(mainIndex, 5, "movementInhibit2OpenLoad", 8,
					0, -1, -1, "RO", false, nodeId, structObject.movementInhibit2OpenLoad);
			subIndexList.add(movementInhibit2OpenLoad);



			toolLock1OverCurrent = new SyncableSubIndex(mainIndex, 6, "toolLock1OverCurrent", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLock1OverCurrent);
			subIndexList.add(toolLock1OverCurrent);



			toolLock2OverCurrent = new SyncableSubIndex(mainIndex, 7, "toolLock2OverCurrent", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLock2OverCurrent);
			subIndexList.add(toolLock2OverCurrent);



			toolLock1OpenLoad = new SyncableSubIndex(mainIndex, 8, "toolLock1OpenLoad", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLock1OpenLoad);
			subIndexList.add(toolLock1OpenLoad);



			toolLock2OpenLoad = new SyncableSubIndex(mainIndex, 9, "toolLock2OpenLoad", 8,
					0, -1, -1, "RO", false, nodeId, structObject.toolLock2OpenLoad);
			subIndexList.add(toolLock2OpenLoad);



			groundContactFault = new SyncableSubIndex(mainIndex, 10, "groundContactFault", 8,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactFault);
			subIndexList.add(groundContactFault);



			groundContactFaultByProcess = new SyncableSubIndex(mainIndex, 11, "groundContactFaultByProcess", 8,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactFaultByProcess);
			subIndexList.add(groundContactFaultByProcess);



			machineSensorsFaultByProcess = new SyncableSubIndex(mainIndex, 12, "machineSensorsFaultByProcess", 8,
					0, -1, -1, "RO", false, nodeId, structObject.machineSensorsFaultByProcess);
			subIndexList.add(machineSensorsFaultByProcess);



			tiltrotatorSensorsFaultByProcess = new SyncableSubIndex(mainIndex, 13, "tiltrotatorSensorsFaultByProcess", 8,
					0, -1, -1, "RO", false, nodeId, structObject.tiltrotatorSensorsFaultByProcess);
			subIndexList.add(tiltrotatorSensorsFaultByProcess);



			// groundContactCanTimeout closes the record at subindex 14.
			groundContactCanTimeout = new SyncableSubIndex(mainIndex, 14, "groundContactCanTimeout", 8,
					0, -1, -1, "RO", false, nodeId, structObject.groundContactCanTimeout);
			subIndexList.add(groundContactCanTimeout);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex activeFault;
		public SyncableSubIndex movementInhibit1OverCurrent;
		public SyncableSubIndex movementInhibit2OverCurrent;
		public SyncableSubIndex movementInhibit1OpenLoad;
		public SyncableSubIndex movementInhibit2OpenLoad;
		public SyncableSubIndex toolLock1OverCurrent;
		public SyncableSubIndex toolLock2OverCurrent;
		public SyncableSubIndex toolLock1OpenLoad;
		public SyncableSubIndex toolLock2OpenLoad;
		public SyncableSubIndex groundContactFault;
		public SyncableSubIndex groundContactFaultByProcess;
		public SyncableSubIndex machineSensorsFaultByProcess;
		public SyncableSubIndex tiltrotatorSensorsFaultByProcess;
		public SyncableSubIndex groundContactCanTimeout;
		public QscQcmNormalEmbeddedStructs.specificFaults syncStruct;
	}

	/**
	 * Two 32-bit read-only counters built as plain SubIndex entries with no struct. Each passes
	 * true as the ninth argument, while the count passes false.
	 */
	public static class loggerType extends AbstractApplicationObject
	{
		public loggerType(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "logger";



			// Count 2.
			NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8,
					2, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NrOfObjects);



			// Starts at 0 and passes true as the ninth argument, like the parameter entries.
			toolLock1Counter = new SubIndex(mainIndex, 1, "toolLock1Counter", 32,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(toolLock1Counter);



			toolLock2Counter = new SubIndex(mainIndex, 2, "toolLock2Counter", 32,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(toolLock2Counter);


		}


		public SubIndex NrOfObjects;
		public SubIndex toolLock1Counter;
		public SubIndex toolLock2Counter;


	}

	/**
	 * A single write-only 32-bit entry at subindex 0 with no count entry, so subIndexList holds
	 * exactly one element.
	 */
	public static class sdoUnlockType extends AbstractApplicationObject
	{
		public sdoUnlockType(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "sdoUnlock";



			// The write-only slot itself occupies subindex 0, the position other records give to
			// their count.
			value = new SubIndex(mainIndex, 0, "value", 32,
					0, -1, -1, "WO", false, nodeId);
			subIndexList.add(value);


		}


		public SubIndex value;


	}

	/**
	 * Three 32-bit read-only words named Low, Mid and High, plus a constant count of 3.
	 */
	public static class deviceIdType extends AbstractApplicationObject
	{
		public deviceIdType(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "deviceId";



			// Count 3.
			NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8,
					3, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NrOfObjects);



			uniqueDeviceIDLow = new SubIndex(mainIndex, 1, "uniqueDeviceIDLow", 32,
					0, -1, -1, "RO", false, nodeId);
			subIndexList.add(uniqueDeviceIDLow);



			uniqueDeviceIDMid = new SubIndex(mainIndex, 2, "uniqueDeviceIDMid", 32,
					0, -1, -1, "RO", false, nodeId);
			subIndexList.add(uniqueDeviceIDMid);



			uniqueDeviceIDHigh = new SubIndex(mainIndex, 3, "uniqueDeviceIDHigh", 32,
					0, -1, -1, "RO", false, nodeId);
			subIndexList.add(uniqueDeviceIDHigh);


		}


		public SubIndex NrOfObjects;
		public SubIndex uniqueDeviceIDLow;
		public SubIndex uniqueDeviceIDMid;
		public SubIndex uniqueDeviceIDHigh;


	}

	/**
	 * Six read-only entries with no struct, mixing widths of 32 and 8. Every entry except the
	 * count passes true as the ninth argument.
	 */
	public static class productionDataType extends AbstractApplicationObject
	{
		public productionDataType(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "productionData";



			// Count 6.
			NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8,
					6, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NrOfObjects);



			// serialNumber and productionDate are 32 wide, and the four id and revision entries
			// between them are 8 wide.
			serialNumber = new SubIndex(mainIndex, 1, "serialNumber", 32,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(serialNumber);



			productId = new SubIndex(mainIndex, 2, "productId", 8,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(productId);



			productRevision = new SubIndex(mainIndex, 3, "productRevision", 8,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(productRevision);



			hardwareId = new SubIndex(mainIndex, 4, "hardwareId", 8,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(hardwareId);



			hardwareRevision = new SubIndex(mainIndex, 5, "hardwareRevision", 8,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(hardwareRevision);



			productionDate = new SubIndex(mainIndex, 6, "productionDate", 32,
					0, -1, -1, "RO", true, nodeId);
			subIndexList.add(productionDate);


		}


		public SubIndex NrOfObjects;
		public SubIndex serialNumber;
		public SubIndex productId;
		public SubIndex productRevision;
		public SubIndex hardwareId;
		public SubIndex hardwareRevision;
		public SubIndex productionDate;


	}

	/**
	 * Four constant 32-bit entries whose literals, 1, 3, 0 and 0, are set in this code. Changing
	 * what the record reports therefore means editing these constructor arguments.
	 */
	public static class softwareInfoType extends AbstractApplicationObject
	{
		public softwareInfoType(int mainIndex, int nodeId) throws Exception
		{
			super();

			name = "softwareInfo";



			// Count 4.
			NrOfObjects = new SubIndex(mainIndex, 0, "NrOfObjects", 8,
					4, -1, -1, "CONST", false, nodeId);
			subIndexList.add(NrOfObjects);



			// majorVersion 1, followed by minorVersion 3 and two zeros.
			majorVersion = new SubIndex(mainIndex, 1, "majorVersion", 32,
					1, -1, -1, "CONST", false, nodeId);
			subIndexList.add(majorVersion);



			minorVersion = new SubIndex(mainIndex, 2, "minorVersion", 32,
					3, -1, -1, "CONST", false, nodeId);
			subIndexList.add(minorVersion);



			bugFixVersion = new SubIndex(mainIndex, 3, "bugFixVersion", 32,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(bugFixVersion);



			betaVersion = new SubIndex(mainIndex, 4, "betaVersion", 32,
					0, -1, -1, "CONST", false, nodeId);
			subIndexList.add(betaVersion);


		}


		public SubIndex NrOfObjects;
		public SubIndex majorVersion;
		public SubIndex minorVersion;
		public SubIndex bugFixVersion;
		public SubIndex betaVersion;


	}

	/**
	 * Nine entries bound to a networkParameters struct. The node id and four termination flags are
	 * read-only and pass true as the ninth argument. The four bridge entries are read-write and
	 * pass false.
	 */
	public static class networkParametersType extends AbstractApplicationObject
	{
		public networkParametersType(int mainIndex, int nodeId, QscQcmNormalEmbeddedStructs.networkParameters structObject) throws Exception
		{
			super();

			name = "networkParameters";

			syncStruct = structObject;

			// Count 9.
			NrOfObjects = new SyncableSubIndex(mainIndex, 0, "NrOfObjects", 8,
					9, -1, -1, "CONST", false, nodeId, structObject.NrOfObjects);
			subIndexList.add(NrOfObjects);



			// Starts at 128 with 128 and 0 after it. This literal is separate from the
			// constructor's nodeId parameter, which every entry receives independently.
			canOpenNodeId = new SyncableSubIndex(mainIndex, 1, "canOpenNodeId", 8,
					128, 128, 0, "RO", true, nodeId, structObject.canOpenNodeId);
			subIndexList.add(canOpenNodeId);



			// Terminations 1 and 2 start at 0, while 3 and 4 below start at 1. Each is 1 wide with
			// 1 and 0 after the value.
			can1TerminationOn = new SyncableSubIndex(mainIndex, 2, "can1TerminationOn", 1,
					0, 1, 0, "RO", true, nodeId, structObject.can1TerminationOn);
			subIndexList.add(can1TerminationOn);



			can2TerminationOn = new SyncableSubIndex(mainIndex, 3, "can2TerminationOn", 1,
					0, 1, 0, "RO", true, nodeId, structObject.can2TerminationOn);
			subIndexList.add(can2TerminationOn);



			can3TerminationOn = new SyncableSubIndex(mainIndex, 4, "can3TerminationOn", 1,
					1, 1, 0, "RO", true, nodeId, structObject.can3TerminationOn);
			subIndexList.add(can3TerminationOn);



			can4TerminationOn = new SyncableSubIndex(mainIndex, 5, "can4TerminationOn", 1,
					1, 1, 0, "RO", true, nodeId, structObject.can4TerminationOn);
			subIndexList.add(can4TerminationOn);



			// Bridge settings are 8 wide, start at 0 and have 4 and 0 after the value, so five
			// settings, 0 to 4, lie inside the range.
			bridgeCan1 = new SyncableSubIndex(mainIndex, 6, "bridgeCan1", 8,
					0, 4, 0, "RW", false, nodeId, structObject.bridgeCan1);
			subIndexList.add(bridgeCan1);



			bridgeCan2 = new SyncableSubIndex(mainIndex, 7, "bridgeCan2", 8,
					0, 4, 0, "RW", false, nodeId, structObject.bridgeCan2);
			subIndexList.add(bridgeCan2);



			bridgeCan3 = new SyncableSubIndex(mainIndex, 8, "bridgeCan3", 8,
					0, 4, 0, "RW", false, nodeId, structObject.bridgeCan3);
			subIndexList.add(bridgeCan3);



			bridgeCan4 = new SyncableSubIndex(mainIndex, 9, "bridgeCan4", 8,
					0, 4, 0, "RW", false, nodeId, structObject.bridgeCan4);
			subIndexList.add(bridgeCan4);


		}

		public SyncableSubIndex NrOfObjects;
		public SyncableSubIndex canOpenNodeId;
		public SyncableSubIndex can1TerminationOn;
		public SyncableSubIndex can2TerminationOn;
		public SyncableSubIndex can3TerminationOn;
		public SyncableSubIndex can4TerminationOn;
		public SyncableSubIndex bridgeCan1;
		public SyncableSubIndex bridgeCan2;
		public SyncableSubIndex bridgeCan3;
		public SyncableSubIndex bridgeCan4;
		/**
		 * Public reference to the caller's networkParameters struct.
		 */
		public QscQcmNormalEmbeddedStructs.networkParameters syncStruct;
	}
}
