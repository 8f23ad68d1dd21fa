package sync.common.od.pdo;

import java.util.ArrayList;
import java.util.List;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.AbstractModuleObjectDictonary;
import sync.common.od.SubIndex;

/**
 * Details for a transmitted or received PDO
 * 
 */
public class TransceivedPdoModel {
	private int nodeId; // NodeId of the module transmitting or receiving
	public int cobId; // CobId of the PDO
	List<MappedSubindex> mappedSubindexes; // All subindexes which are contained in the PDO
	private int eventTimer; // In case of a transmitting PDO this value indicates the timeshift after which the PDO is transmitted
							// automatically

	// Reference to the communication and mapping parameters of the PDO
	private AbstractApplicationObject communicationParameters;
	private AbstractApplicationObject mapParameters;

	private AbstractModuleObjectDictonary od;

	public int getNodeId() {
		return nodeId;
	}

	public int getEventTimer() {
		return eventTimer;
	}

	public TransceivedPdoModel(int nodeId, AbstractApplicationObject communicationParameters,
			AbstractApplicationObject mapParameters, AbstractModuleObjectDictonary od) {

		this.nodeId = nodeId;
		this.communicationParameters = communicationParameters;
		this.mapParameters = mapParameters;
		this.od = od;

		// cobId contains the full can Id details like transmit receive RTR etc.
		cobId = (int) communicationParameters.getSubIndexList().get(1).getDefaultValue();
		// Entries are taken by list position, not subindex number: position 1 for the COB-ID and
		// position 5 for the event timer. With fewer than six entries, as receive PDOs often have,
		// the event timer stays 0. Both values come from defaults, not from the device.
		if (communicationParameters.getSubIndexList().size() > 5) {
			eventTimer = (int) communicationParameters.getSubIndexList().get(5).getDefaultValue();
		}

		// With bit 30 set, the COB-ID is rebuilt from its low 11 bits plus the node id, e.g.
		// 0x40000180 on node 5 gives 0x185.
		if ((cobId & (1 << 30)) != 0) {
			cobId &= 0x7FF; // isolate can id from other details
			cobId += nodeId; // add node id
		}

		// Get the subindexes which are linked to the PDO
		mappedSubindexes = new ArrayList<MappedSubindex>();
		// Position 0 is skipped. Each later entry is one mapping word: main index in bits 31-16,
		// subindex in bits 15-8, bit length in bits 7-0. For example, 0x60000108 is 0x6000 sub 1,
		// 8 bits.
		for (int i = 0; i < mapParameters.getSubIndexList().size() - 1; i++) {
			long mappingParameter = mapParameters.getSubIndexList().get(i + 1).getDefaultValue();
			// retrieve mapping info from the mapping paramter: main index, subindex and length
			int mainIndex = (int) (mappingParameter >> 16) & 0xFFFF;
			int subIndex = (int) (mappingParameter >> 8) & 0xFF;
			SubIndex s = od.findSubIndex(mainIndex, subIndex);
			if (mapParameters.getMainIndexName().equals("ReceivePDOMappingParameter1")) {
				System.err.println("TransceivedPdoModel.TransceivedPdoModel() " + s + " " + mainIndex + " " + subIndex);
			}
			// Entries not found in this module's dictionary are dropped, so the list can be
			// shorter than the mapping.
			if (s != null) {
				mappedSubindexes.add(new MappedSubindex(s, (int) mappingParameter & 0xFF));
			}
		}
	}

	public class MappedSubindex {
		public SubIndex subIndex;
		public int mappedBitLength;

		public MappedSubindex(SubIndex subIndex, int mappedBitLength) {
			this.subIndex = subIndex;
			this.mappedBitLength = mappedBitLength;
		}

		public SubIndex getSubIndex() {
			return subIndex;
		}

		public int getMappedBitLength() {
			return mappedBitLength;
		}
	}

	@Override
	public String toString() {
		String s = "NodeId " + nodeId;
		s += (" cobId " + String.format("0x%x ", cobId));

		for (int i = 0; i < mappedSubindexes.size(); i++) {
			s += (mappedSubindexes.get(i).subIndex + ", ");
		}
		return s;
	}

	public List<MappedSubindex> getMappedSubindexes() {
		return mappedSubindexes;
	}

	public AbstractApplicationObject getCommunicationParameters() {
		return communicationParameters;
	}

	public AbstractApplicationObject getMapParameters() {
		return mapParameters;
	}

	public AbstractModuleObjectDictonary getObjectDictionary() {
		return od;
	}
}
