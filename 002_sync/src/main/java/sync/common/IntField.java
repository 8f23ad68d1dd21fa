/*
 * A sized, named AbstractField holding an Integer; getValue returns the inherited valueFromTarget,
 * and setValue defers to the parent.
 */
package sync.common;

public class IntField extends AbstractField {
    @Override
    public Integer getValue() {
        return valueFromTarget;
    }

    public IntField(int size, String name) {
        super(size, name);
    }

    public void setValue(Integer value) {
        super.setValue(value);
    }


}
