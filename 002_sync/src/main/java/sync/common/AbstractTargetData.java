/*
 * Represents one target: its node id, its name and its data structs. Incoming messages are decoded
 * into the structs, the structs are encoded into sync strings, and replies are tracked with a
 * counter and timestamp. A message starts with the node id in two hex characters and the struct id
 * in the next two. Every struct gets the rest of the message together with the struct id.
 */
package sync.common;

import java.util.ArrayList;
import java.util.List;

public class AbstractTargetData implements INamedObject {
    private final int nodeId;
    protected List<AbstractDataStruct> dataStructList = new ArrayList<AbstractDataStruct>();
    /**
     * Read and reset by sync threads and incremented on the receiving side, always under this
     * object's lock.
     */
    private Integer receivedMessageCounter = 0;
    private String name;
    private long timeStamp;

    public AbstractTargetData(int nodeId, String name) {
        this.nodeId = nodeId;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public List<AbstractDataStruct> getDataStructList() {
        return dataStructList;
    }

    /**
     * Example: for node 10, "0A00..." matches; struct id 0 increments the counter, and every
     * struct gets "..." with id 0. A message that is too short or has non-hex struct characters
     * throws from parseInt or substring.
     */
    public void onMessageReceived(String message) {
        int structId = 0;
        if (getNodeId() == getNodeIdFromString(message)) {
            structId = Integer.parseInt(message.substring(2, 4), 16);
            if (structId == 0) incReceivedMessageCounter();
            for (AbstractDataStruct dataStruct : dataStructList) {
                dataStruct.onMessageReceived(message.substring(4), structId);
            }
        }

    }

    /**
     * Builds one string per struct: the node id as two hex digits, then the encoded struct, then
     * its mask. For example, node 10 gives "0A" followed by both encodings.
     */
    public List<String> getSyncData() {
        List<String> resultList = new ArrayList<String>();
        for (AbstractDataStruct dataStruct : dataStructList) {
            String structAsString = dataStruct.encodeStructToString();
            structAsString += "" + dataStruct.encodeStructToMask();
            resultList.add(String.format("%02X", getNodeId()) + structAsString);
        }
        return resultList;
    }

    /**
     * Returns -1 when the message is shorter than two characters or does not start with hex.
     */
    private int getNodeIdFromString(String message) {
        try {
            return Integer.parseInt(message.substring(0, 2), 16);
        } catch (Exception e) {
            return -1;
        }
    }

    public void reset() {
        for (AbstractDataStruct dataStruct : dataStructList) {
            dataStruct.reset();
        }
    }

    public void resetReceivedMessageCounter() {
        synchronized (this) {
            receivedMessageCounter = 0;
        }
    }

    public int getReceivedMessageCounter() {
        synchronized (this) {
            return receivedMessageCounter;
        }
    }

    private void incReceivedMessageCounter() {
        synchronized (this) {
            // The timestamp is set only by struct-0 messages, which is what isAlive measures from.
            timeStamp = System.currentTimeMillis();
            receivedMessageCounter++;
        }
    }

    public long getTimeStamp() {
        synchronized (this) {
            return timeStamp;
        }
    }

    public void waitForSynchronization() {
    }

    /**
     * Returns true when there are no structs.
     */
    public boolean isSynchronized() {
        for (AbstractDataStruct struct : dataStructList) {
            if (!struct.isSynchronized())
                return false;
        }
        return true;
    }

    /**
     * Returns "()" when every struct is synchronized.
     */
    public String getUnsynchronizedStructInfo() {
        String result = "(";
        for (AbstractDataStruct struct : dataStructList) {
            if (!struct.isSynchronized())
                result += struct.getUnsynchronizedFieldList();
        }
        return result + ")";
    }

    @Override
    public boolean isActive() {
        for (AbstractDataStruct dataStruct : dataStructList) {
            if (dataStruct.isActive()) return true;
        }
        return false;
    }

    public int getNodeId() {
        return nodeId;
    }

    public long getTimeSinceLastReceivedMessage() {
        return System.currentTimeMillis() - getTimeStamp();
    }

    /**
     * The timestamp starts at 0, so a target is not alive until its first struct-0 message
     * arrives, and again 200 ms after its last one.
     */
    public boolean isAlive() {
        return (getTimeSinceLastReceivedMessage() < 200);
    }

}
