/*
 * Groups the PDO models that transmit a given COB-ID with those that receive it. PdoModelBuilder
 * creates one of these per distinct COB-ID and fills both lists.
 */
package sync.common.od.pdo;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of one single PDO
 * 
 */
public class PdoConfiguration {
	int cobId;
	List<TransceivedPdoModel> pdoTransmitters;
	List<TransceivedPdoModel> pdoReceivers;

	public PdoConfiguration(int cobId) {
		this.cobId = cobId;
		pdoTransmitters = new ArrayList<TransceivedPdoModel>();
		pdoReceivers = new ArrayList<TransceivedPdoModel>();
	}

	public void addTransmitter(TransceivedPdoModel transmitter) {
		System.out.println("transmitter " + transmitter);
		pdoTransmitters.add(transmitter);
	}

	public void addReceiver(TransceivedPdoModel receiver) {
		pdoReceivers.add(receiver);
	}

	public int getCobId() {
		return cobId;
	}

	public void setCobId(int cobId) {
		this.cobId = cobId;
	}

	public List<TransceivedPdoModel> getPdoTransmitters() {
		return pdoTransmitters;
	}

	public List<TransceivedPdoModel> getPdoReceivers() {
		return pdoReceivers;
	}

	/**
	 * Takes the event timer of the first transmitter only, and throws IndexOutOfBoundsException
	 * when no transmitter was added, as for a COB-ID seen only among receivers.
	 */
	public long getTransmittionRepetisionTime() {
		return pdoTransmitters.get(0).getEventTimer();
	}
}
