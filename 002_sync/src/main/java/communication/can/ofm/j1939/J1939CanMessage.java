package communication.can.ofm.j1939;

import communication.can.ofm.CanMessage;

import java.util.List;

public abstract class J1939CanMessage extends CanMessage {
    private final J1939Id j1939Id;

    public J1939CanMessage(J1939Id j1939Id) {
        super(j1939Id.getArbitrationId());
        this.j1939Id = j1939Id;
    }

    public J1939Id getJ1939Id() {
        return j1939Id;
    }

    /**
     * Each integer is one payload byte; only its low eight bits are kept.
     */
    public void parseIntegerData(List<Integer> data) {
        var bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) (int) data.get(i);
        parseByteData(bytes);
    }
}
