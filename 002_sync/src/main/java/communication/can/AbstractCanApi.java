/*
 * Keeps an in-memory image of CAN traffic for a concrete bus driver. onFrameReceived stores the
 * latest data for each id, counts arrivals and forwards each frame to an optional listener.
 * Outgoing bytes are staged per id in eight-byte arrays and pushed through the abstract
 * sendCanFrame. Readers query received bytes by id and position, and get negative codes for absent
 * data. Each map is guarded by locking on the map itself.
 */
package communication.can;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCanApi implements KvaserBridge.CanFrameListener {

    /**
     * getIndex yields 0 for 50 kbit/s up to 4 for 1 Mbit/s, in declaration order.
     */
    public static enum BaudRates {

        @SuppressWarnings("javadoc")
        CANBAUDRATE50KBIT(0), @SuppressWarnings("javadoc")
        CANBAUDRATE125KBIT(1), @SuppressWarnings("javadoc")
        CANBAUDRATE250KBIT(2), @SuppressWarnings("javadoc")
        CANBAUDRATE500KBIT(3), @SuppressWarnings("javadoc")
        CANBAUDRATE1MBIT(4);

        private final int index;

        BaudRates(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }


    /**
     * Latest data list received per frame id; a newer frame replaces the older list entirely.
     */
    private final Map<Integer, List<Integer>> canFrameMapIn = new HashMap<Integer, List<Integer>>();
    
    /**
     * Frames received per id since the last resetCanInBuffer.
     */
    private final Map<Integer, Integer> receivedFrameCounterMap = new HashMap<Integer, Integer>();
    
    private final Map<CANId, Integer[]> canOutBuffer = new HashMap<CANId, Integer[]>();

    /**
     * Optional downstream receiver; when null, received frames are only stored.
     */
    private KvaserBridge.CanFrameListener listener;

    public void setListener(KvaserBridge.CanFrameListener listener) {
        this.listener = listener;
    }

    protected AbstractCanApi() throws IOException {
    }

    /**
     *
     * @param frameId the can frame id
     * @param index 0-7 within the frame
     * @return the received data at the given postion.
     * -1=frame not received,<br>
     * -2=bytes is not received
     */
    public int getCanByte(int frameId, int index) {
        synchronized (canFrameMapIn) {
            List<Integer> frame = canFrameMapIn.get(frameId);
            if (frame == null) {
                return -1;
            }
            // A frame shorter than eight bytes reports -2 past its end, e.g. a three-byte frame
            // gives -2 for index 5.
            if (index >= frame.size()) {
                return -2;
            }
            Integer dataByte = frame.get(index);
            return dataByte == null ? -2 : dataByte;
        }
    }

    /**
     * get can bytes to be send
     *
     * @param frameId e.g. decimal 1234
     * @param index 0-7 for selected postion within the frame
     * @return the data to be send at the given postion.
     * -1=frame is not in buffer
     */
    public int getCanByteFromOutBuffer(int frameId, int index) {
        synchronized (canOutBuffer) {
            // The false flag does not affect the lookup because CANId equality uses only the id.
            // An index outside 0-7 throws ArrayIndexOutOfBoundsException.
            Integer[] frame = canOutBuffer.get(new CANId(frameId, false));
            if (frame == null) {
                return -1;
            }
            return frame[index];
        }
    }

    @Override
    public void onFrameReceived(int frameId, List<Integer> data) {
        // Store, count and forward happen in this order, each lock held only for its own step, and
        // the listener is called outside both locks.
        synchronized (canFrameMapIn) {
            canFrameMapIn.put(frameId, data);
        }
        synchronized (receivedFrameCounterMap) {
            Integer value = receivedFrameCounterMap.get(frameId);
            value = value == null ? 1: value + 1;
            receivedFrameCounterMap.put(frameId, value);
        }
        if (listener != null) {
            listener.onFrameReceived(frameId, data);
        }
    }

    public abstract void sendCanFrame(int canId, List<Integer> data, boolean extended);

    public abstract void setBaudRate(BaudRates baudrate);

    public void setCanByte(int frameId, int index, int value, boolean extended) {
        synchronized (canOutBuffer) {
            // An id seen for the first time starts as eight zero bytes, so positions never set are
            // sent as 0.
            Integer[] frame = canOutBuffer.get(new CANId(frameId, extended) );
            if (frame == null) {
                frame = new Integer[8];
                Arrays.fill(frame, 0);
            }
            frame[index] = value;
            // When the key already exists, HashMap keeps the original key, so an entry first
            // stored as extended stays extended even if a later call, such as one from setCanBit,
            // passes false.
            canOutBuffer.put(new CANId(frameId, extended), frame);
        }
    }
    
    /**
     * Changes one bit of a staged byte, starting from 0 when the frame is absent: byte 0x05 with
     * bit 1 set gives 0x07, and with bit 0 cleared gives 0x04.
     */
    public void setCanBit(int frameId, int index, int bit, boolean state) {
        Integer canByte = getCanByteFromOutBuffer(frameId, index);
        if(canByte == -1) {
            canByte = 0;
        }
        if (state) {
            canByte |= (0x01 << bit );
        } else {
            canByte &= ~(0x01 << bit);
        }
        setCanByte(frameId, index, canByte, false);
    }

    /**
     * clears the can out buffer list
     */
    public void resetCanOutBuffer() {
        synchronized (canOutBuffer) {
            canOutBuffer.clear();
        }
    }

    /**
     * sends each entry in the canOutBufferMap to the can bus
     */
    public void sendCanOutBuffer() {
        // Sends every staged frame with all eight bytes and leaves the buffer as it is.
        for (CANId id : canOutBuffer.keySet()) {
            sendCanFrame(id, canOutBuffer.get(id));
        }
    }

    private void sendCanFrame(CANId id, Integer[] data) {
        List<Integer> l = new ArrayList<Integer>();
        for (int i = 0; i < data.length; i++) {
            l.add(data[i]);
        }
        sendCanFrame(id.id, l, id.extended);
    }

    public void sendCanFrameFromHexString(int id, String dataAsHexString, boolean extended) {
        List<Integer> data = new ArrayList<Integer>();
        // Two hex digits per byte and at most eight bytes allow only even lengths up to 16; an
        // empty string sends a frame with no data.
        if (dataAsHexString.length() % 2 != 0 || dataAsHexString.length() > 16) {
            throw new IllegalArgumentException(dataAsHexString + " is not a valid can hex string");
        }
        // For example "0A1B" is sent as bytes 0x0A and 0x1B. Any exception, including one from
        // sendCanFrame, is rethrown as IllegalArgumentException.
        try {
            for (int i = 0; i < dataAsHexString.length(); i = i + 2) {
                data.add(Integer.parseInt(dataAsHexString.substring(i, i + 2), 16));
            }
            sendCanFrame(id, data, extended);
        } catch (Exception e) {
            throw new IllegalArgumentException(dataAsHexString + " is not a valid can hex string");
        }
    }

    public String getCanFrameAsHexString(int id) {
        int canByte = getCanByte(id, 0);
        String hexString = "";
        // Returns "" when the frame or its first byte was not received. Otherwise each received
        // position, up to eight, becomes two uppercase hex digits.
        if (canByte < 0) {
            return "";
        } else {
            // Stops at the first negative code, so a received two-byte frame 0x0A, 0xFF yields
            // "0AFF".
            for (int i = 0; i < 8 && getCanByte(id, i) >= 0; i++) {
                hexString += String.format("%02X", getCanByte(id, i));
            }
        }
        return hexString;
    }

    /**
     * Sending must come first; clearing first would leave nothing to send.
     */
    public void sendAndResetCanOutBuffer() {
        sendCanOutBuffer();
        resetCanOutBuffer();
    }

    /**
     * Afterwards getCanByte returns -1 and getFrameCounter returns 0 for every id until new frames
     * arrive.
     */
    public void resetCanInBuffer() {
        synchronized (canFrameMapIn) {
            canFrameMapIn.clear();
        }
        synchronized (receivedFrameCounterMap) {
            receivedFrameCounterMap.clear();
        }
    }

    public static class CANId {

        public int id;

        public boolean extended;

        public CANId(int id, boolean extended) {
            this.id = id;
            this.extended = extended;
        }

        /**
         * Equality and hashCode use only id, so keys that differ just in the extended flag address
         * the same buffer entry.
         */
        @Override
        public boolean equals(Object other) {
            if (other instanceof CANId) {
                return this.id == ((CANId) other).id;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

    public int getFrameCounter(int id) {
        Integer value;
        synchronized (receivedFrameCounterMap) {
            value = receivedFrameCounterMap.get(id);
        }
        return value != null ? value :0;
    }
}
