/*
 * Holds one field's value to send and the last value received from the target, plus the
 * bookkeeping used to compare them. setValue checks that a value fits the bit width and marks the
 * field active. setValueFromTarget stores the received value, stamps the time and notifies
 * listeners when the value changed. An inactive field counts as synchronized and masks to zero, so
 * only fields set since the last reset are compared.
 */
package sync.common;

import java.util.ArrayList;
import java.util.List;

import test.util.ProductionTestAssertableObject;

public abstract class AbstractField implements INamedObject, TestableObject, ProductionTestAssertableObject {

    protected int valueFromTarget;
    @Override
    public String toString() {
        return name;
    }

    private int valueToTarget;
    private int size;
    private boolean isActive = false;
    private String name;
    private long timeStamp;
    private List<AbstractFieldChangeListener> abstractFieldChangeListener;
    /**
     * Last received value, starting at 0, so listeners fire on the first received value only if it
     * is nonzero.
     */
    private int oldValue;


    public AbstractField(int size, String name) {
        this.size = size;
        this.name = name;
        abstractFieldChangeListener = new ArrayList<>();
    }

    @Override
    public String getName() {
        return name;
    }

    public int getNumberOfBits() {
        return size;
    }

    @Override
    public abstract Object getValue();

    public synchronized int getValueToTarget() {
        return valueToTarget;
    }

    public synchronized void setValueFromTarget(int value) {
        this.valueFromTarget = value;
        this.timeStamp = System.currentTimeMillis();
        if (oldValue != value) {
            for (AbstractFieldChangeListener listener : abstractFieldChangeListener) {
                listener.abstractFieldChanged(this, oldValue, value);
            }
        }
        oldValue = value;
    }

    @Override
    public synchronized void setValue(int value) {
        // Width check: for size 4, 15 is accepted and 16 throws.
        if (value >= Math.pow(2, size)) {
            throw new IllegalArgumentException("value exceeds fieldsize " + value + ">" + (Math.pow(2, size) - 1));
        } else {
        	this.isActive = true;
            this.valueToTarget = value;
        }
    }

    public void reset() {
        isActive = false;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    public synchronized boolean isSyncronized() {
        if (!isActive) {
            return true;
        }
        if (valueFromTarget != valueToTarget) {

        }
        return valueFromTarget == valueToTarget;
    }

    public int getMask() {
        int mask = 0;
        for (int i = 0; i < size; i++) {
            mask = mask | 1 << i;
        }
        return isActive ? mask : 0;
    }

    @Override
    public String getConnector() {
        return "";
    }

    public synchronized long getTimeStamp() {
        return timeStamp;
    }

    public long getTimeSinceLastReceivedMessage() {
        return System.currentTimeMillis() - getTimeStamp();
    }

    public boolean isAlive() {
        // Alive means a value arrived within the last 600 ms; before any value arrives the time
        // stamp is 0, so the field reads as not alive.
        return getTimeSinceLastReceivedMessage() < 600;
    }

    public synchronized void addChangeListener(AbstractFieldChangeListener l) {
        abstractFieldChangeListener.add(l);
        // The new listener is called at once with the current state, so it does not wait for the
        // next change.
        l.abstractFieldChanged(this, oldValue, valueFromTarget);
    }
}
