/*
 * Process-wide counters of value sets and value gets, reached through getInstance, which creates
 * the single instance on its first call. Increments lock on that instance, while the getters read
 * the plain int fields.
 */
package sync.common;

public class SyncDataStats {

    private static SyncDataStats instance = null;
    private int setValueCounter = 0;
    private int getValueCounter = 0;

    private SyncDataStats() {
    }

    public static SyncDataStats getInstance() {
        if (instance == null) {
            instance = new SyncDataStats();
        }
        return instance;
    }

    public void incSetValueCounter() {
        synchronized (instance) {
            setValueCounter++;
        }
    }

    public void incGetValueCounter() {
        synchronized (instance) {
            getValueCounter++;
        }
    }

    public int getSetValueCounter() {
        return setValueCounter;
    }

    public int getGetValueCounter() {
        return getValueCounter;
    }

}
