/*
 * One connection to a target: it passes decoded and raw input to the listeners registered on it
 * and sends strings out. The manager sends commands and sync strings through sendData2 and uses
 * isConnected to judge a target's connection.
 */
package sync.common;

import communication.uart.RawDataInputListener;

public interface SyncDataOutputWriter {

    public void addSyncDataInputListener(SyncDataInputListener syncDataInputListener);

    public void removeSyncDataInputListener(SyncDataInputListener syncDataInputListener);

    public void addRawDataInputListener(RawDataInputListener rawDataInputListener);

    public void removeRawDataInputListener(RawDataInputListener rawDataInputListener);

    public void sendData(String s);

    @Deprecated
    public void sendData2(String data);

    boolean isConnected();
}
