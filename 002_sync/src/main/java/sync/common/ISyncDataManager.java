/*
 * Operations of a sync manager: syncing target data and awaiting replies, resetting and rebooting
 * targets, listing them, and sending or listening to raw strings per target.
 * AbstractSyncDataManagerBt implements them over its per-node UART writers.
 */
package sync.common;

import communication.uart.RawDataInputListener;

import java.io.IOException;
import java.util.List;

public interface ISyncDataManager {

    void addRawDataListener(AbstractTargetData target, RawDataInputListener rawDataInputListener);

    void sendRawString(AbstractTargetData target, String rawData);

    void syncData(AbstractTargetData target, int targetSyncIterations) throws IOException;

    void syncAllTargets() throws IOException;

    List<AbstractTargetData> getTargetList();

    void syncData() throws IOException;

    void resetTarget(AbstractTargetData target) throws IOException;

    void syncDataMs(AbstractTargetData target, int ms) throws IOException;

    void reset() throws IOException;

    void rebootTarget(AbstractTargetData target) throws IOException;

}
