/*
 * Struct field typed by an EnumDefinition. Its type name is computed on each call by passing the
 * enum's typeName through Util.capitalizeFirstLetter, so later changes to that typeName show up
 * here.
 */
package sync.definition.util;

import printers.codePrinter.od.Util;

/**
 * Defines an enum for a struct.
 *
 */
public class StructFieldEnumDefinition extends AbstractStructFieldDefinition {
    private EnumDefinition enumType;
    public StructFieldEnumDefinition(EnumDefinition enumType, String comment, String name, int size) {
        super(comment, name, size);
        this.enumType = enumType;
    }

    @Override
    public String getTypeName() {
        return Util.capitalizeFirstLetter(enumType.typeName, true);
    }
}
