/*
 * Keeps the list of targets and a map from node id to the UART writer that reaches each one, and
 * uses them to synchronise target data. connect must run first: it scans each port returned by
 * getFtdiPorts in its own thread, asks the port for its node id, and registers the writer only
 * when that id is in targetList and not already taken. Messages from every registered writer come
 * back through onMessageReceived and are passed to all targets, which update their structs and
 * reply counters. The sync methods send each target's encoded structs, then poll isSynchronized or
 * the reply counter with 1 ms sleeps until the condition holds or a timeout throws IOException.
 */
package sync.common;

import communication.uart.RawDataInputListener;
import communication.uart.UartSyncDataOutputWriterBt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The manager is its own SyncDataInputListener, so every writer registered during the scan
 * forwards its decoded messages here.
 */
public abstract class AbstractSyncDataManagerBt implements SyncDataInputListener, ISyncDataManager {
    // Mapping from NodeID to Communication Object
    protected Map<Integer, UartSyncDataOutputWriterBt> syncDataOutputWriterList = new ConcurrentHashMap<Integer, UartSyncDataOutputWriterBt>();

    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot, so the receive path and the sync
     * loops can walk the list while it changes.
     */
    protected List<AbstractTargetData> targetList = new CopyOnWriteArrayList<AbstractTargetData>();
    /**
     * Holds the last message seen by the id query listener in getConnectedTargetID.
     */
    private String receivedMessage;
    /**
     * Written by listener callbacks on the writer's input side and polled by the querying thread,
     * hence volatile.
     */
    private volatile int nodeId;

    /**
     * Scans every port in parallel, one thread each, then waits for all of them; the id queries
     * take turns (getConnectedTargetID). Targets left without a writer are only reported here and
     * do not cause an exception.
     */
    public void connect() throws IOException {
        // Create new PortScannerThread for all FTDI Ports
        List<PortScannerThread> pPortScannerThreads = new ArrayList<PortScannerThread>();
        // Connecting and writer setup run concurrently across ports; only the id query inside each
        // thread is serialized.
        for (String port : UartSyncDataOutputWriterBt.getFtdiPorts()) {
            PortScannerThread pPortScannerThread = new PortScannerThread(port, this);
            pPortScannerThreads.add(pPortScannerThread);
            pPortScannerThread.setName(port);
            pPortScannerThread.start();
        }

        // Wait for all threads to finish
        for (PortScannerThread portScannerThread : pPortScannerThreads) {
            try {
                portScannerThread.join();
            } catch (InterruptedException e) {
                // On interruption the wait for this thread is abandoned and the loop moves on, so
                // that port may still be registering when the report below runs.
                e.printStackTrace();
            }
        }

        // A target is reported only when no writer was stored under its node id, for example when
        // no port answered with that id.
        for (AbstractTargetData target : targetList) {
            if (syncDataOutputWriterList.get(target.getNodeId()) == null) {
                System.out.println("SyncNodeId (" + target.getNodeId() + "): "
                        + target.getName() + " Could not connect");
            }
        }
    }

    /**
     * Connects one port, identifies its node and either stores the writer in the shared map or
     * closes it when the id is negative, already taken or not in targetList. Every run ends by
     * printing one line for its port.
     */
    class PortScannerThread extends Thread {
        private String portName;
        private AbstractSyncDataManagerBt asm;

        public PortScannerThread(String port, AbstractSyncDataManagerBt asm) {
            this.portName = port;
            this.asm = asm;
        }

        @Override
        public void run() {
            String debug = "" + portName + "\t";

            UartSyncDataOutputWriterBt syncDataOutputWriter = new UartSyncDataOutputWriterBt();
            // When connect fails nothing else happens, and the printed line holds only the port
            // name.
            boolean connected = syncDataOutputWriter.connect(portName);

            if (connected) {
                int nodeId = getConnectedTargetID(syncDataOutputWriter);
                debug += "SyncNodeId " + nodeId + "\t"
                        + getNameFromNodeID(nodeId) + "\t";

                // Zero passes this test: a message whose first two hex characters are 00 makes
                // getConnectedTargetID return 0.
                if (nodeId >= 0) {
                    // The first thread to store an id keeps it; writers that report the same id
                    // later are closed.
                    if (syncDataOutputWriterList.containsKey(nodeId)) {
                        debug += "Multiple targets with same "
                                + "syncNodeId detected";
                        syncDataOutputWriter.close();
                    } else {
                        if (nodeIdIsKnown(nodeId)) {
                            debug += "connected";
                            // From here on each decoded message on this port reaches
                            // onMessageReceived and, through it, all targets.
                            syncDataOutputWriter.addSyncDataInputListener(asm);
                            syncDataOutputWriterList.put(nodeId, syncDataOutputWriter);
                            // Replaces the device name that getConnectedTargetID set from
                            // getNameFromNodeID.
                            syncDataOutputWriter.setDeviceName("nodeID" + nodeId);

                        } else {
                            debug += "not in Targetlist";
                            syncDataOutputWriter.close();
                        }
                    }
                } else {
                    syncDataOutputWriter.close();
                }
            }
            System.out.println(debug);
        }
    }

    /**
     * Linear scan over targetList; returns false when the list is empty.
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
     * Returns the same text for every id. Its result appears in the scan log and becomes the
     * writer's device name during the id query; being protected, subclasses can override it.
     */
    protected String getNameFromNodeID(int nodeId) {
        return "Not implemented";
    }

    /**
     * Each target filters by the node id at the start of the message, so handing every message to
     * every target is enough. The method shares the manager's monitor with getConnectedTargetID,
     * so deliveries wait while an id query runs.
     */
    @Override
    public synchronized void onMessageReceived(String message) {
        for (AbstractTargetData target : targetList) {
            target.onMessageReceived(message);
        }
    }

    /**
     * Sends each string from getSyncData separately through sendData2, without the CRC framing or
     * the acknowledgement wait of syncTarget. For a target without a writer, outputWriter is null
     * and the first send throws NullPointerException.
     */
    public void writeDataToTarget(AbstractTargetData target) throws IOException {
        UartSyncDataOutputWriterBt outputWriter = syncDataOutputWriterList.get(target.getNodeId());
        for (String s : target.getSyncData()) {
            outputWriter.sendData2(s);
        }
    }

    @Override
    public void syncData(AbstractTargetData target, int targetSyncIterations) throws IOException {
        target.resetReceivedMessageCounter();
        syncTarget(target);
        if (targetSyncIterations > 0) {
            waitForTarget(target, targetSyncIterations);
        }
    }

    @Override
    public void syncData() throws IOException {
        for (AbstractTargetData target : targetList) {
            if (syncDataOutputWriterList.containsKey(target.getNodeId())) {
                syncData(target, 1);
            }
        }
    }

    /**
     * The counter grows only on messages with struct id 0, as counted in
     * AbstractTargetData.onMessageReceived. With timeout 500, the check succeeds after 500
     * one-millisecond sleeps, so the wait lasts at least about half a second before the
     * IOException.
     */
    private void waitForTarget(AbstractTargetData target, int targetSyncIterations) throws IOException {
        //if timeout ms no response -> Target reaction is off
        int timeout = 500;
        while (target.getReceivedMessageCounter() < targetSyncIterations) {
            if (timeout-- == 0) {
                throw new IOException("Receive data error on timeout "
                        + "(safestate?): " + target.getName() + " BT "
                        + target.getReceivedMessageCounter());

            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void syncDataMs(AbstractTargetData target, int ms)
            throws IOException {
        long startTime = System.currentTimeMillis();
        syncTarget(target);

        // remaining time of the requested period
        startTime = ms - (System.currentTimeMillis() - startTime);

        if (startTime > 0)
            sleep((int) startTime);
        // The counter is cleared only after the sleep, so the one reply awaited must arrive after
        // the period has elapsed.
        target.resetReceivedMessageCounter();
        waitForTarget(target, 1);
    }

    @Override
    public void rebootTarget(AbstractTargetData target) throws IOException {
        // The command goes out as the node id in two hex digits, then FF, then the letter, for
        // example "05FFR" for node 5.
        sendCommandMessage("R", target);
        try {
            // An interruption only shortens this pause before the target is synced again and one
            // reply is awaited.
            Thread.sleep(250);
        } catch (InterruptedException e) {
        }
        syncData(target, 1);
    }

    /**
     * Throws IllegalArgumentException at once when the target has no connected writer. Otherwise
     * it resends the full data until every struct of the target reports synchronized, or throws
     * IOException after about 15 s.
     */
    private void syncTarget(AbstractTargetData target) throws IOException {
        // if timeout ms no response -> Target is not connected
        int timeout = 15000;
        if (!targetIsConnected(target)) {
            throw new IllegalArgumentException("Target " + target.getName() + " is not connected");
        }

        UartSyncDataOutputWriterBt outputWriter = syncDataOutputWriterList.get(target.getNodeId());

        do {
            // resend the complete sync data every 300 iterations
            if (timeout % 300 == 0) {
                String completeMessage = "";
                for (String s : target.getSyncData()) {
                    // Each struct string becomes one line: a form feed, the writer's CRC of the
                    // string as two hex digits, the string, and a newline. All lines go out in a
                    // single raw write.
                    completeMessage += "\f"
                            + String.format("%02X",
                            outputWriter.calculateCrc(s)) + s
                            + "\n";
                }
                outputWriter.sendRawData(completeMessage);
            }
            // The message lists the fields of every struct that is still unsynchronized.
            if (timeout-- == 0) {
                throw new IOException("Sync error! SyncNodeId ("
                        + target.getNodeId() + ") "
                        + target.getName() + " "
                        + target.getUnsynchronizedStructInfo());
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (!target.isSynchronized());
    }

    @Override
    public void reset() throws IOException {
        for (AbstractTargetData target : targetList) {
            target.reset();
            if (targetIsConnected(target)) {
                syncTarget(target);
            }
        }
    }

    /**
     * Local only: structs are reset and nothing is sent, so targets stay out of step until the
     * next sync.
     */
    public void resetSoft() {
        for (AbstractTargetData target : targetList) {
            target.reset();
        }
    }

    public void resetSoft(AbstractTargetData target) {
        target.reset();
    }

    @Override
    public void resetTarget(AbstractTargetData target) throws IOException {
        target.reset();
        syncTarget(target);
    }

    @Override
    public void sendRawString(AbstractTargetData target, String rawData) {
        UartSyncDataOutputWriterBt outputWriter = syncDataOutputWriterList.get(target.getNodeId());
        if (outputWriter == null) {
            throw new IllegalArgumentException("Target " + target.getName() + " is not connected");
        }
        outputWriter.sendRawData(rawData);
    }

    @Override
    public void addRawDataListener(AbstractTargetData target, RawDataInputListener rawDataInputListener) {
        UartSyncDataOutputWriterBt outputWriter = syncDataOutputWriterList.get(target.getNodeId());
        if (outputWriter == null) {
            throw new IllegalArgumentException("Target " + target.getName() + " is not connected");
        }
        outputWriter.addRawDataInputListener(rawDataInputListener);
    }

    private void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Attaches temporary listeners and polls up to 20 times at 70 ms, about 1.4 s, then detaches
     * them. It returns -1 if nothing arrived, -2 after a parse failure, otherwise the id that was
     * set. One port at a time, since the listeners share the nodeId field.
     */
    protected synchronized int getConnectedTargetID(final UartSyncDataOutputWriterBt syncDataOutputWriter) {
        nodeId = -1;
        int retries = 20;
        receivedMessage = "";

        SyncDataInputListener listener = new SyncDataInputListener() {
            @Override
            public void onMessageReceived(String message) {
                System.out.println("AbstractSyncDataManager.getConnectedTargetID "
                                + syncDataOutputWriter.getPortNumber() + " " + message);
                receivedMessage = message;
                // Only the first usable id counts. A -2 left by a failed parse is still below
                // zero, so a later message can replace it.
                if (nodeId < 0) {
                    try {
                        nodeId = Integer.parseInt(receivedMessage.substring(0, 2), 16);
                        // An id of 0 ends the wait loop, but this listener stays attached until
                        // the removal below.
                        if (nodeId > 0) {
                            syncDataOutputWriter.removeSyncDataInputListener(this);
                        }
                    } catch (Exception e) {
                        nodeId = -2;
                        e.printStackTrace();
                    }
                }
            }
        };

        RawDataInputListener rlistener = new RawDataInputListener() {
            public static final int U2C_MODULE_SYNC_NODE_ID = 4;
            public static final int A2U_SYNC_NODE_ID = 32;
            public static final int MIG2CAN_CPU1_SYNC_NODE_ID = 40;

            @Override
            public void onRawDataReceived(String rawData) {
                // Raw data starting with either fixed prefix sets the id to 4 or 32 directly, even
                // after a message has already set one.
                if (rawData.startsWith("\b0S70EFF")) nodeId = U2C_MODULE_SYNC_NODE_ID;
                if (rawData.startsWith("\b0S711FF")) nodeId = A2U_SYNC_NODE_ID;
            }
        };

        syncDataOutputWriter.addSyncDataInputListener(listener);
        syncDataOutputWriter.addRawDataInputListener(rlistener);
        // `retries-- > 0` starting at 20 allows at most 20 sleeps.
        while (nodeId < 0 && retries-- > 0) {
            try {
                Thread.sleep(70);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not an id arrived, so the name is also looked up for -1 or -2.
        syncDataOutputWriter.setDeviceName("" + getNameFromNodeID(nodeId));

        syncDataOutputWriter.removeSyncDataInputListener(listener);
        syncDataOutputWriter.removeRawDataInputListener(rlistener);

        return nodeId;
    }

    /**
     * Builds "<node id as two hex digits>FF<command>". It throws IllegalArgumentException when no
     * writer is stored for the target.
     */
    private void sendCommandMessage(String CommandMessage, AbstractTargetData myTarget) {
        UartSyncDataOutputWriterBt outputWriter = null;
        String result = String.format("%02X", myTarget.getNodeId())
                + String.format("%02X", 0xFF) + CommandMessage;
        outputWriter = syncDataOutputWriterList.get(myTarget.getNodeId());
        if (outputWriter != null) {
            outputWriter.sendData2(result);
        } else {
            throw new IllegalArgumentException("Target " + myTarget.getName() + " is not connected");
        }
    }

    /**
     * False when no writer is stored for the node; otherwise the writer's own isConnected decides.
     */
    public boolean targetIsConnected(AbstractTargetData target) {
        SyncDataOutputWriter writer = syncDataOutputWriterList.get(target.getNodeId());
        if (writer == null) {
            return false;
        }
        return writer.isConnected();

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

    /**
     * Closes every writer but leaves the entries in the map, so targetIsConnected then depends on
     * each writer's isConnected.
     */
    public void kill() {
        for (UartSyncDataOutputWriterBt writer : syncDataOutputWriterList.values()) {
            writer.close();
        }
    }

    /**
     * Returns true for an empty target list.
     */
    public boolean allTargetsAreConnected() {
        for (AbstractTargetData target : targetList) {
            if (!targetIsConnected(target)) return false;
        }
        return true;
    }

    /**
     * Expects "target.struct.field", for example "Motor.Ctrl.speed", and returns the first field
     * whose three names match, or null. A path with fewer than three parts throws
     * ArrayIndexOutOfBoundsException once its leading names match. A name that contains a dot
     * cannot be reached.
     */
    public AbstractField getFieldFromPathName(String path) {
        String[] pathParts = path.split("\\.");
        for (AbstractTargetData target : targetList) {
            if (target.getName().equals(pathParts[0])) {
                for (AbstractDataStruct abstractDataStruct : target.getDataStructList()) {
                    if (abstractDataStruct.getName().equals(pathParts[1]))
                        for (AbstractField abstractField : abstractDataStruct.getFieldList()) {
                            if (abstractField.getName().equals(pathParts[2])) return abstractField;
                        }
                }
            }
        }
        return null;
    }

    /**
     * Inverse of getFieldFromPathName: it finds the first field equal to the argument and joins
     * its target, struct and field names with dots. It returns null when no target holds the
     * field.
     */
    public String getPathNameFromField(AbstractField field) {
        String[] pathParts = new String[]{"", "", ""};
        for (AbstractTargetData target : targetList) {
            // The parts are overwritten on every pass and read only at a match, so stale parts
            // never reach the result.
            pathParts[0] = target.getName() + ".";
            for (AbstractDataStruct abstractDataStruct : target.getDataStructList()) {
                pathParts[1] = abstractDataStruct.getName() + ".";
                for (AbstractField abstractField : abstractDataStruct.getFieldList()) {
                    if (abstractField.equals(field)) {
                        pathParts[2] = abstractField.getName();
                        StringBuilder pathName = new StringBuilder();
                        for (String s : pathParts) {
                            pathName.append(s);
                        }
                        return pathName.toString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when the field belongs to no target, because
     * getPathNameFromField then returns null.
     */
    public String getTargetNameFromField(AbstractField field) {
        String name = getPathNameFromField(field);
        return (name.split("\\."))[0];
    }

    /**
     * Resolves the field to its path, takes the target name from the path, and looks that name up
     * in targetList.
     */
    public AbstractTargetData getTargetFromField(AbstractField selectedField) {
        return getTargetFromTargetName(getTargetNameFromField(selectedField));
    }

    /**
     * Returns the first target with that exact name, or null.
     */
    public AbstractTargetData getTargetFromTargetName(String targetNameFromField) {
        for (AbstractTargetData target : targetList) {
            if (target.getName().equals(targetNameFromField)) {
                return target;
            }
        }
        return null;
    }
}
