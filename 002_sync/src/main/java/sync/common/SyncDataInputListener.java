/*
 * Receives each decoded sync message as a string whose first two hex characters are read as the
 * node id.
 */
package sync.common;

public interface SyncDataInputListener {
    public void onMessageReceived(String message);

}
