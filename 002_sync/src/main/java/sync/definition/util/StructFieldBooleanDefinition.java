/*
 * Boolean struct field whose size is always 8 bits and whose type name is always bool8_t.
 */
package sync.definition.util;

/**
 * Boolean struct field.
 *
 */
public class StructFieldBooleanDefinition extends AbstractStructFieldDefinition {
    public StructFieldBooleanDefinition(String comment, String name) {
        super(comment, name, 8);
    }

    @Override
    public String getTypeName() {
        return "bool8_t";
    }


}
