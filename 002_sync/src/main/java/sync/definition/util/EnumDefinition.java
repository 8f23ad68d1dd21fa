/*
 * Describes an enum as a comment, a type name and an ordered list of named fields, each carrying
 * an explicit value and its position.
 */
package sync.definition.util;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines an enum definition.
 *
 */
public class EnumDefinition {
    public List<EnumFieldDefinition> fieldList = new ArrayList<EnumDefinition.EnumFieldDefinition>();
    public String comment;
    public String typeName;
    private int indexCounter;


    public static class EnumFieldDefinition {
        public EnumFieldDefinition(String comment, String name, int value, int index) {
            this.name = name;
            this.value = value;
            this.comment = comment;
            this.index = index;
        }

        public String name;
        public int value;
        public String comment;
        public int index;

    }

    public EnumDefinition(String enumComment, String typeName) {
        this.comment = enumComment;
        this.typeName = typeName;
        indexCounter = 0;

    }

    /**
     * The index counts additions from 0 and is independent of the value: adding A=5 then B=2 gives
     * A index 0 and B index 1. Duplicate names or values are not checked.
     */
    public void addField(String comment, String name, int value) {
        fieldList.add(new EnumFieldDefinition(comment, name, value, indexCounter++));
    }

    public List<EnumFieldDefinition> getFieldList() {
        return fieldList;
    }
}
