/*
 * Base of struct fields, holding a comment, a field name and a size in bits; subclasses report the
 * field's C type name.
 */
package sync.definition.util;

/**
 * Abstract struct field definition.
 */
public abstract class AbstractStructFieldDefinition {
    public String comment;
    public String fieldName;
    public int size;


    public AbstractStructFieldDefinition(String comment, String name, int size) {
        this.comment = comment;
        this.fieldName = name;
        this.size = size;
    }

    public abstract String getTypeName();
}
