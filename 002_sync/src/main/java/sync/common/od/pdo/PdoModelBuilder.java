/*
 * Builds PDO configurations from every module's object dictionary inside the constructor. It first
 * collects the receive and transmit PDO models of each module, each pairing a communication
 * parameter object with a mapping parameter object at the same offset from fixed base indexes. It
 * then gathers the distinct COB-IDs and creates one PdoConfiguration per COB-ID, holding the
 * matching receivers and transmitters. All the work happens during construction;
 * getPdoConfigurations only returns the finished list, whose order follows HashSet iteration.
 */
package sync.common.od.pdo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.AbstractModuleObjectDictonary;
import sync.common.od.AbstractObjectDictonaryManager;

/**
 * 
 * 
 * Read out PDO configuration and provide a list of PDO producer and receivers for each CAN-Id.
 * 
 */
public class PdoModelBuilder {

	/**
	 * Receive PDO number n uses main indexes 0x1400+n and 0x1600+n; transmit PDOs use 0x1800+n and
	 * 0x1A00+n.
	 */
	static int receivePDOCommunicationParameterBaseAdress = 0x1400;
	static int receivePDOMappingParameterBaseAdress = 0x1600;

	static int transmitPDOCommunicationParameterBaseAdress = 0x1800;
	static int transmitPDOMappingParameterBaseAdress = 0x1A00;

	/**
	 * These sets rely on TransceivedPdoModel's identity equality, since it overrides neither
	 * equals nor hashCode, so equal-looking models are not merged.
	 */
	private Set<TransceivedPdoModel> transmittedPdoSet;
	private Set<TransceivedPdoModel> receivedPdoSet;
	private Set<Integer> cobIdSet;
	private List<PdoConfiguration> pdoConfigurations;

	public PdoModelBuilder(AbstractObjectDictonaryManager od) throws Exception {
		List<AbstractModuleObjectDictonary> odList = od.getModuleObjectDictionaries();
		receivedPdoSet = new HashSet<TransceivedPdoModel>();
		transmittedPdoSet = new HashSet<TransceivedPdoModel>();
		cobIdSet = new HashSet<Integer>();
		pdoConfigurations = new ArrayList<PdoConfiguration>();

		// Get PDO Receivers and PDO transmitters from the object dictionary
		for (AbstractModuleObjectDictonary moduleObjectDictionary : odList) {
			findAllPdoApplicationObjects(receivedPdoSet, moduleObjectDictionary, receivePDOCommunicationParameterBaseAdress,
					receivePDOMappingParameterBaseAdress);
			findAllPdoApplicationObjects(transmittedPdoSet, moduleObjectDictionary,
					transmitPDOCommunicationParameterBaseAdress, transmitPDOMappingParameterBaseAdress);
		}

		// Build the set of all PDO COB ID's
		for (TransceivedPdoModel transceivedPdoModel : receivedPdoSet) {
			cobIdSet.add(transceivedPdoModel.cobId);
		}
		for (TransceivedPdoModel transceivedPdoModel : transmittedPdoSet) {
			cobIdSet.add(transceivedPdoModel.cobId);
		}

		// Combine the receivers and transmitters to PDO configurations
		for (Integer cobId : cobIdSet) {
			PdoConfiguration pdoConfiguration = new PdoConfiguration(cobId);
			for (TransceivedPdoModel transceivedPdoModel : receivedPdoSet) {
				// cobId is an Integer here; comparing it with == against the int field unboxes it,
				// so the values compare numerically.
				if (transceivedPdoModel.cobId == cobId) {
					pdoConfiguration.addReceiver(transceivedPdoModel);
				}
			}
			for (TransceivedPdoModel transceivedPdoModel : transmittedPdoSet) {
				if (transceivedPdoModel.cobId == cobId) {
					pdoConfiguration.addTransmitter(transceivedPdoModel);
				}
			}

			pdoConfigurations.add(pdoConfiguration);
		}

	}

	private void findAllPdoApplicationObjects(Set<TransceivedPdoModel> pdoSet,
			AbstractModuleObjectDictonary moduleObjectDictionary, int pdoCommunicationParameterBaseAdress,
			int pdoMappingParameterBaseAdress) {

		// The scan starts at offset 0 and stops at the first offset where either object is
		// missing, so PDOs after a gap are never visited. For example, if 0x1400 and 0x1600 exist
		// but 0x1401 does not, only one receive PDO is added.
		int pdoNumber = 0;
		boolean stop = false;

		do {
			AbstractApplicationObject pdoCommunicationParameter = moduleObjectDictionary
					.getApplicationObjectFromMainIndex(pdoCommunicationParameterBaseAdress + pdoNumber);
			AbstractApplicationObject pdoMappingParameter = moduleObjectDictionary
					.getApplicationObjectFromMainIndex(pdoMappingParameterBaseAdress + pdoNumber);

			if ((null != pdoCommunicationParameter) && (null != pdoMappingParameter)) {

				if (pdoMappingParameter != null) {
					if (moduleObjectDictionary.getNodeId() == 10) {
						if (pdoMappingParameter.getMainIndexName().equals("ReceivePDOMappingParameter1")) {
							System.err.println("PdoModelBuilder.findAllPdoApplicationObjects() "
									+ pdoMappingParameter.getSubIndexList().size());
						}
					}
				}
				// Each model reads its COB-ID, event timer and mapped subindexes from default
				// values inside its own constructor.
				pdoSet.add(new TransceivedPdoModel(moduleObjectDictionary.getNodeId(), pdoCommunicationParameter,
						pdoMappingParameter, moduleObjectDictionary));
			}
			else {
				stop = true;
			}
			pdoNumber++;
		}
		while (!stop);
	}

	public List<PdoConfiguration> getPdoConfigurations() {
		return pdoConfigurations;
	}

}
