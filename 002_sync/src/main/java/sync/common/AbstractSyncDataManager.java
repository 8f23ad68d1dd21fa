package sync.common;

import communication.uart.RawDataInputListener;
import communication.uart.UartSyncDataOutputWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  This class implements the administration of all connected uart devices.
 */
public abstract class AbstractSyncDataManager implements SyncDataInputListener, ISyncDataManager {

	private int baud = 1125000;

	private String receivedMessage;
	private volatile int nodeId;

	/**
	 * Keyed by node id. It only holds writers whose id is in targetList.
	 */
	protected Map<Integer, UartSyncDataOutputWriter> syncDataOutputWriterList = new HashMap<Integer, UartSyncDataOutputWriter>();
	protected List<AbstractTargetData> targetList = new ArrayList<AbstractTargetData>();

	/**
	 *	Constructor
	 */
	public AbstractSyncDataManager() {
	}
	
	
	/**
	 *	Constructor with baudrate
	 */
	public AbstractSyncDataManager(int baud) {
		this.baud = baud;
	}

	/**
	 *	If device is connected,the data listener is added to the syncDataOutputWriter object and they will be added to the device list
	 *  and also the sync target data list
	 *
	 * @throws IOException
	 */
	public void connect() throws IOException
	{
		int nodeId;

		for (String port : UartSyncDataOutputWriter.getFtdiPorts())
		{
			UartSyncDataOutputWriter syncDataOutputWriter = new UartSyncDataOutputWriter();
			System.out.println("++ AbstractSyncDataManager.connect() Handling port: " + port);
			if (syncDataOutputWriter.connect(port, baud)) {
				nodeId = getConnectedTargetID(syncDataOutputWriter);

				if (nodeId >= 0) {
					// On a duplicate id the first port found keeps the id and this port is closed.
					if (syncDataOutputWriterList.containsKey(nodeId)) {
						System.err.println("Multiple targets with same syncNodeId detected: " + nodeId);
						syncDataOutputWriter.close();
					}
					else if (nodeIdIsKnown(nodeId)) {
						System.out.print("SyncNodeId " + nodeId + ": '" + getNameFromNodeID(nodeId) + "'");
						syncDataOutputWriter.addSyncDataInputListener(this);
						syncDataOutputWriterList.put(nodeId, syncDataOutputWriter);
						syncDataOutputWriter.setDeviceName("nodeID" + nodeId);
						System.out.println(" connected on ftdi port " + port);
					} else {
						System.out.print("SyncNodeId: " + nodeId + " " + getNameFromNodeID(nodeId));
						System.out.println(" " + "nodeId not in TargetList, closing...");
						syncDataOutputWriter.close();
					}
				} else {
					// Ports with no id detected or an unparsable id are closed without a message.
					syncDataOutputWriter.close();
				}
			} else {
				System.err.println("Failed to connect to port: " + port);
			}
			System.out.println("-- AbstractSyncDataManager.connect() Leaving port: " + port);
		}
		//check if targets are connected
		for (AbstractTargetData target : targetList) {
			if (syncDataOutputWriterList.get(target.getNodeId()) == null) {
				System.out.println("SyncNodeId (" + target.getNodeId() + "): '" + target.getName() + "' could not connect");
			}
		}
	}

	/**
	 * searches for the node in the targetList and returns the result
	 *
	 * @param nodeId target node number
	 *
	 * @return result (false if not equal)
	 */
	protected boolean nodeIdIsKnown(int nodeId) {
		for (AbstractTargetData target : targetList) {
			if (target.getNodeId() == nodeId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * returns the name of the target node (or '?' if searching fails )
	 *
	 * @param nodeId target node number
	 *
	 * @return name of the target or '?'
	 */
	protected String getNameFromNodeID(int nodeId) {
		for (AbstractTargetData target : targetList) {
			if (target.getNodeId() == nodeId) {
				return target.getName();
			}
		}
		return "?";
	}

	/**
	 * Every connected writer has this manager as its listener, so each message goes to every
	 * target in targetList.
	 */
	@Override
	public synchronized void onMessageReceived(String message) {
		for (AbstractTargetData target : targetList) {
			target.onMessageReceived(message);
		}
	}

	/**
	 *	This function sends all sync data messages of the target to its output writer
	 *
	 * @param target struct with sync data
	 *
	 * @throws IOException
	 */
	public void writeDataToTarget(AbstractTargetData target) throws IOException{
		// Requires a connected target, because the writer from the map is used without a null
		// check.
		UartSyncDataOutputWriter outputWriter = syncDataOutputWriterList.get(target.getNodeId());
		
		for (String message : target.getSyncData()) {
			outputWriter.sendData2(message);
		}
	}
	
	@Override
	public void syncData(AbstractTargetData target, int targetSyncIterations) throws IOException{
		syncTarget(target);

		//auf erste empfangene Daten warten
		if (targetSyncIterations > 0) {
			// The counter is cleared after sending, so only replies counted from here on satisfy
			// the wait.
			target.resetReceivedMessageCounter();
			waitForTarget(target, targetSyncIterations);
		}
	}

	@Override
	public void syncData() throws IOException {
		for (AbstractTargetData target : targetList) {			
			if (syncDataOutputWriterList.containsKey(target.getNodeId())) {
				//Senden der Daten und warten auf die ersten empfangenen Daten
				syncData(target, 1);
			}
		}
	}

	/**
	 * wait until the receivedMessageCounter reaches targetSyncIterations, with time out.
	 * The time out is restarted whenever the counter changes.
	 *
	 * @param target struct with sync data
	 */
		private void waitForTarget(AbstractTargetData target, int targetSyncIterations) throws IOException {
			int timeout = 0;
			int lastCounter = target.getReceivedMessageCounter();
			while (!(target.getReceivedMessageCounter() >= targetSyncIterations )) {
				if (lastCounter != target.getReceivedMessageCounter()){
					timeout = 0;
				}
				lastCounter = target.getReceivedMessageCounter();
				// Throws after about 500 passes of 1 ms with no change in the counter. Any change
				// restarts the count, so a target that keeps answering slowly never times out.
				if (timeout++ > 500) {	//500ms
					throw new IOException("Receive data error on timeout (safe state?): " + target.getName() + " " + target.getReceivedMessageCounter());
				} else {
					sleep(1);

				}
			}
		}

	@Override
	public void syncDataMs(AbstractTargetData target, int ms) throws IOException {
		long startTime = System.currentTimeMillis();

		syncTarget(target);
		
		//auf empfangene Daten warten
		startTime = ms - (System.currentTimeMillis() - startTime);
		if(startTime > 0){
			sleep((int) startTime);
		}
		
		target.resetReceivedMessageCounter();
		waitForTarget(target, 1);
	}
		
	@Override
	public void rebootTarget(AbstractTargetData target) throws IOException {
		sendCommandMessage("R",target);
	}
	
	/**
	 *	This function sends all sync data to the target until the received data is equal to the sent data.
	 *	Otherwise the synchronization is finished with error.
	 * 
	 * @param target struct with sync data
	 * 
	 * @throws IOException if target is unsynchronised (unknown struct)
	 */
	private void syncTarget(AbstractTargetData target) throws IOException {
		String completeMessage;
		int timeout = 1500;

		// Throws IllegalArgumentException, not IOException, when the target has no writer or its
		// writer reports not connected.
		if (!targetIsConnected(target)){
			throw (new IllegalArgumentException("Target " + target.getName() + " is not connected"));
		}

		UartSyncDataOutputWriter outputWriter = syncDataOutputWriterList.get(target.getNodeId());
		do {

			// timeout starts at 1500, so the data is sent on the first pass and again at 1200,
			// 900, 600, 300 and 0. With a 1 ms sleep per pass, that is a resend about every 300
			// ms.
			if((timeout % 300) == 0) {		//alle 300 Versuche die Sync-Daten mit CRC erneut senden
				completeMessage = "";
				for (String message : target.getSyncData()) {
					// Each frame is "\f", the two-digit hex CRC, the message and "\n". For
					// example, CRC 0x3A gives "\f3A<message>\n".
					completeMessage += "\f" + String.format("%02X", outputWriter.calculateCrc(message)) + message + "\n";
				}
				//send sync data
				outputWriter.sendRawData(completeMessage);
			}

			// The post-decrement lets the pass at 0 resend once more before the exception.
			// isSynchronized() is first checked only after the first send.
			if(timeout-- == 0) {
				throw new IOException("Sync error! SyncNodeId (" + target.getNodeId() + ") " + target.getName()
												+ " " + target.getUnsynchronizedStructInfo());
			} else {
				sleep(1);
			}
		} while(!target.isSynchronized());
	}
	
	/**
	 * Software reset for sync positions; connected targets are synchronized afterwards
	 * 
	 * @throws IOException if target is unsynchronised (unknown struct)
	 */
	@Override
	public void reset() throws IOException {
		// Every target is reset, but only connected ones are synced. A sync failure stops the loop
		// before the remaining targets.
		for (AbstractTargetData target : targetList) {
			target.reset();
			if (targetIsConnected(target)) {
				syncTarget(target);
			}
		}
	}
	
	/**
	 * Software reset for sync positions. No data is sent to the targets.
	 */
	public void resetSoft() {
		for (AbstractTargetData target : targetList) {
			target.reset();
		}
	}
	
	/**
	 * Software reset for sync positions of the specified target struct. No data is sent to the target.
	 */
	public void resetSoft(AbstractTargetData target) {
		target.reset();
	}
	
	/**
	 * Software reset for sync positions of the specified target, followed by synchronization
	 * 
	 * @throws IOException if target is unsynchronised (unknown struct)
	 */
	@Override
	public void resetTarget(AbstractTargetData target) throws IOException {
		target.reset();
		syncTarget(target);
	}
	
	@Override
	public void sendRawString(AbstractTargetData target, String s) {
		UartSyncDataOutputWriter outputWriter = syncDataOutputWriterList.get(target.getNodeId());
		if (outputWriter == null) {
			throw(new IllegalArgumentException("Target " + target.getName() + " is not connected"));
		}
		outputWriter.sendRawData(s);
	}
	
	/**
	 * adds a raw data listener to the output writer of the target
	 * 
	 * @param target
	 * @param rawDataInputListener
	 */
	@Override
	public void addRawDataListener(AbstractTargetData target, RawDataInputListener rawDataInputListener) {
		UartSyncDataOutputWriter outputWriter = syncDataOutputWriterList.get(target.getNodeId());
		if (outputWriter == null) {
			throw(new IllegalArgumentException("Target " + target.getName() + " is not connected"));
		}
		outputWriter.addRawDataInputListener(rawDataInputListener);
		
	}

	private void sleep(int ms) {
		try {
			// An interrupt is printed and the wait goes on.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * search connected targets and returns the node Id.
	 * uses SyncDataInputListener and RawDataInputListener.
	 *
	 * @param syncDataOutputWriter object to write or receive data
	 *
	 * @return node number of the target
	 */
	protected int getConnectedTargetID(UartSyncDataOutputWriter syncDataOutputWriter) {
		// Uses the nodeId field, not a local, so both listeners can set it. -1 means nothing
		// detected yet and -2 means the first two characters were not hex. The wait loop below
		// ends at the first value of 0 or above.
		nodeId = -1;		//unknown
		// Waits at most 20 polls of 70 ms, about 1.4 s, before giving up on the port.
		int retrys = 20;		// 20 * 70 ms = 1.4s Wartezeit
		receivedMessage = "";
		SyncDataInputListener listener = new SyncDataInputListener() {
			@Override
			public void onMessageReceived(String message) {
				
				receivedMessage = message;
				if(nodeId < 0) {	//only first valided nodeId will accepted

					try {
						// The first two characters are read as a hex node id, e.g. "1A..." gives
						// 26. Once nodeId is 0 or above, later messages no longer change it.
						nodeId = Integer.parseInt(receivedMessage.substring(0, 2), 16);
						if(nodeId > 0) {
							syncDataOutputWriter.removeSyncDataInputListener(this);
						}

					} catch(Exception e) {
						nodeId = -2;
						e.printStackTrace();
					}
				}
			}
		};

		RawDataInputListener rawListener = new RawDataInputListener() {
			public final static int U2C_MODULE_SYNC_NODE_ID 		= 	0x04;
			public final static int A2U_SYNC_NODE_ID 				= 	0x20;
			public final static int MIG2CAN_CPU1_SYNC_NODE_ID 		= 	0x28;
			public final static int DC2 							= 	0xFF;

			@Override
			public void onRawDataReceived(String rawData) {
				//sync node discovery from raw data
				if (rawData.startsWith("\b0S70EFF")) {
					nodeId = U2C_MODULE_SYNC_NODE_ID;
				}
				if (rawData.startsWith("\b0S711FF")) {
					nodeId = A2U_SYNC_NODE_ID;
				}
				if (rawData.startsWith("\b0S719")) {
					nodeId = MIG2CAN_CPU1_SYNC_NODE_ID;
				}
				if (rawData.startsWith("SDO")) {
					nodeId = DC2;
				}
			}
		};
		
		syncDataOutputWriter.addSyncDataInputListener(listener);
		syncDataOutputWriter.addRawDataInputListener(rawListener);

		//wait for nodeID set (raw data) or received message
		while (nodeId < 0 && retrys-- > 0) {
			try {
				Thread.sleep(70);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (nodeId < 0) {
			System.out.println("SyncNodeId (" + nodeId + "): Unknown or no target connected!");
		}
		syncDataOutputWriter.setDeviceName("" + getNameFromNodeID(nodeId));
		// Both probe listeners are removed before returning, so they stop writing the shared
		// nodeId field.
		syncDataOutputWriter.removeSyncDataInputListener(listener);
		syncDataOutputWriter.removeRawDataInputListener(rawListener);
		return nodeId;
	}
	
	/**
	 * Sending a command message to the specified target
	 * 
	 * @param CommandMessage (e.g. "R" for reboot)
	 * @param target
	 */
	private void sendCommandMessage(String CommandMessage, AbstractTargetData target) {
		UartSyncDataOutputWriter outputWriter = null;
		String result;

		// Command frame is the node id in two hex digits, then "FF", then the command. Node 5 with
		// "R" gives "05FFR".
		result = String.format("%02X", target.getNodeId()) + String.format("%02X", 0xFF) + CommandMessage;

		outputWriter = syncDataOutputWriterList.get(target.getNodeId());
		if (outputWriter != null) {
			outputWriter.sendData2(result);
		} else {
			throw(new IllegalArgumentException("Target " + target.getName() + " is not connected"));
		}
	}
	
	public boolean targetIsConnected(AbstractTargetData target) {
		// A target counts as connected only if it has a map entry and its writer reports
		// connected.
		SyncDataOutputWriter writer = syncDataOutputWriterList.get(target.getNodeId());
		if (writer == null) {
			return false;
		} else {
			return writer.isConnected();
		}
	}

	@Override
	public void syncAllTargets() throws IOException {
		for (AbstractTargetData target : targetList) {
			if (targetIsConnected(target)) {
				syncTarget(target);
			}
		}
	}

	@Override
	public List<AbstractTargetData> getTargetList() {
		return targetList;
	}
	
	public void kill() {
		// Writers are closed but stay in the map.
		for (UartSyncDataOutputWriter writer : syncDataOutputWriterList.values()) {
			writer.close();
		}
	}
	
	public boolean allTargetsAreConnected() {
		//true if all devices are connected
		for (AbstractTargetData target : targetList) {
			if (!targetIsConnected(target)) {
				return false;
			}
		}
		return true;
	}
	
	public AbstractField getFieldFromPathName(String path) {
		// The path must be "target.struct.field". It returns the first field found, or null if
		// none matches.
		String[] pathParts = path.split("\\.");
		for (AbstractTargetData target : targetList) {
			if (target.getName().equals(pathParts[0])) {
				for (AbstractDataStruct abstractDataStruct : target.getDataStructList()) {
					if (abstractDataStruct.getName().equals(pathParts[1])) {
						for (AbstractField abstractField : abstractDataStruct.getFieldList()) {
							if (abstractField.getName().equals(pathParts[2])) {
								return abstractField;
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	public String getPathNameFromField(AbstractField field) {
		String[] pathParts = {"","",""};
		for (AbstractTargetData target : targetList) {
			pathParts[0] = target.getName() + ".";
			for (AbstractDataStruct abstractDataStruct : target.getDataStructList()) {
				pathParts[1] = abstractDataStruct.getName() + ".";
				for (AbstractField abstractField : abstractDataStruct.getFieldList()) {
					if (abstractField.equals(field)) {
							pathParts[2] = abstractField.getName();
							StringBuilder builder = new StringBuilder();
							for (String s : pathParts) {
								builder.append(s);
							}
							
							return builder.toString(); //field found
					}
				}
			}
		}
		return null;
	}

	public String getTargetNameFromField(AbstractField field) {
		String name = getPathNameFromField(field);
		// getPathNameFromField returns null for a field that belongs to no target, so the field
		// must belong to one.
		return name.split("\\.")[0];
	}

	public AbstractTargetData getTargetFromField(AbstractField selectedField) {
		return getTargetFromTargetName(getTargetNameFromField(selectedField));
	}

	public AbstractTargetData getTargetFromTargetName(String targetNameFromField) {
		for (AbstractTargetData target : targetList) {
			if (target.getName().equals(targetNameFromField)) {
				return target;
			}
		}
		return null;
	}
}
