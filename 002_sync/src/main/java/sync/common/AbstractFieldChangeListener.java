/*
 * Callback for fields whose received value changes, given the previous and the new value.
 */
package sync.common;

public interface AbstractFieldChangeListener {

    public void abstractFieldChanged(AbstractField field, int oldValue, int newValue);

}
