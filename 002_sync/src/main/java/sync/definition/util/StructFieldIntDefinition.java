/*
 * Unsigned integer struct field whose C type name depends on a bit-field flag, copied from the
 * owning struct and updated when that struct's setting changes.
 */
package sync.definition.util;

/**
 * Integer struct field.
 *
 */
public class StructFieldIntDefinition extends AbstractStructFieldDefinition {
    private boolean bitFieldEnabled;
    public StructFieldIntDefinition(String comment, String name, int size, boolean bitFieldEnabled) {
        super(comment, name, size);
        this.bitFieldEnabled = bitFieldEnabled;
    }

    /**
     * With bit fields, every integer is declared uint32_t whatever its size; otherwise 8, 16 and
     * 32 map to the matching width, and any other size yields the string "error".
     */
    @Override
    public String getTypeName() {
        if(bitFieldEnabled){
            return  "uint32_t";
        }
        switch (this.size) {
            case 8:
                return "uint8_t";
            case 16:
                return  "uint16_t";
            case 32:
                return "uint32_t";
            default:
                return "error";

        }
    }

    public void setBitFieldsEnabled(boolean bitFieldsEnabled) {
        this.bitFieldEnabled = bitFieldsEnabled;
    }
}
