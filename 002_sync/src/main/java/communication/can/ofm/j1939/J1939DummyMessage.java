package communication.can.ofm.j1939;

/**
 * A J1939 message of no known layout: its data is kept, but it has no bit fields.
 */
public class J1939DummyMessage extends J1939CanMessage {
    public J1939DummyMessage(J1939Id j1939Id) {
        super(j1939Id);
    }
}
