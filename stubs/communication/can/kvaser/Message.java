// Stand-in for a frame of the Kvaser CANlib Java wrapper, as the channel log stand-in (Log) hands
// it on: the frame of one log line.
package communication.can.kvaser;

public class Message {

	public final int id;
	/** In ms, as the log line's time says. */
	public final long time;
	public final byte[] data;

	public Message(int id, long time, byte[] data) {
		this.id = id;
		this.time = time;
		this.data = data;
	}

	/** A standard identifier has 11 bits, so any larger one is extended. */
	public boolean isExtendedId() {
		return id > 0x7FF;
	}
}
