/*
 * Callback that receives each complete received line, checksum included.
 */
package communication.uart;

public interface RawDataInputListener {
	void onRawDataReceived(String data);
}
