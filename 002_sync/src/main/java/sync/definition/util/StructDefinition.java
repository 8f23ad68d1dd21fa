/*
 * Describes a sync data struct as an ordered list of fields plus its own list of instances. The
 * bit-field setting decides which fields may be added: booleans only without bit fields, and
 * integers of only 8, 16 or 32 bits without bit fields. getSize packs fields into 32-bit words,
 * and equality rests on the struct name alone.
 */
package sync.definition.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Struct definition of a sync data struct.
 *
 */
public class StructDefinition {
    private List<AbstractStructFieldDefinition> fieldList;
    private List<StructInstance> structInstanceList = new ArrayList<>();
    public String comment;
    public String structName;
    protected boolean bitFieldsEnabled;

    private boolean useExternalSyncStruct;


    public StructDefinition(String structComment, String structName) {
        this.fieldList = new ArrayList<AbstractStructFieldDefinition>();
        this.comment = structComment;
        this.structName = structName;
        this.bitFieldsEnabled = true;
    }

    /**
     * Propagates the flag to integer fields already added, so their reported C type follows it.
     * Enum and boolean fields are left unchanged, and no size or boolean check is rerun on
     * existing fields.
     */
    public void setBitFieldsEnabled(boolean bitFieldsEnabled){
        this.bitFieldsEnabled = bitFieldsEnabled;
        for(AbstractStructFieldDefinition abstractStructFieldDefinition: fieldList){
            if(abstractStructFieldDefinition instanceof StructFieldIntDefinition){
                ((StructFieldIntDefinition) abstractStructFieldDefinition).setBitFieldsEnabled(bitFieldsEnabled);
            }
        }


    }

    /**
     * bitFieldsEnabled is only assigned when the flag is true, so it keeps its default false in
     * both cases, and structs built through this constructor start without bit fields.
     */
    public StructDefinition(String structComment, String structName, boolean useExternalSyncStruct) {
        this.fieldList = new ArrayList<AbstractStructFieldDefinition>();
        if(useExternalSyncStruct) {
            this.bitFieldsEnabled = false;
        }
        this.comment = structComment;
        this.structName = structName;
        this.useExternalSyncStruct = useExternalSyncStruct;
    }

    /**
     * Each integer field records the struct's current bit-field setting, which decides its C type;
     * with bit fields on, any size is accepted.
     */
    public StructFieldIntDefinition addInt(String comment, String name, int size) {
        if(!bitFieldsEnabled && size !=8 && size !=16 && size!=32){
            throw new IllegalArgumentException("Only size 8,16 and 32 are supported when bit fields are disabled:" +size);
        }
        StructFieldIntDefinition newField = new StructFieldIntDefinition(comment, name, size, this.bitFieldsEnabled);
        getFieldList().add(newField);
        return newField;
    }
    /**
     * Enum fields bypass the size and bit-field checks applied to the other field kinds.
     */
    public void addEnum(EnumDefinition endumType, String comment, String name, int size) {
        getFieldList().add(new StructFieldEnumDefinition(endumType, comment, name, size));
    }
    public StructFieldBooleanDefinition addBoolean(String comment, String name) {
        if(bitFieldsEnabled){
            throw new IllegalArgumentException("boolean type is only allowed when bit fields are disabled ");
        }
        StructFieldBooleanDefinition newField = new StructFieldBooleanDefinition(comment, name);
        getFieldList().add(newField);
        return newField;
    }

    public List<AbstractStructFieldDefinition> getFieldList() {
        return this.fieldList;
    }

    /**
     * Counts 32-bit words, filling fields in order and starting a new word when a field does not
     * fit in the bits left. Sizes 20, 8, 8 give 20, then 28; the last 8 exceeds the 4 remaining
     * bits, so a second word begins and the result is 2. An empty struct still returns 1.
     */
    public int getSize() {
        int bitCounter = 0;
        int wordcounter = 1;
        for (AbstractStructFieldDefinition field : this.fieldList) {
            if (field.size > 32 - bitCounter) {
                wordcounter++;
                bitCounter = 0;
            }
            bitCounter += field.size;

        }
        return wordcounter;
    }

    /**
     * Add a struct instance to this struct.
     */
    public void addSructField (StructInstance structInstance){
        // Records instances on this type only; the module definition keeps its own separate
        // instance list.
        this.structInstanceList.add(structInstance);
    }

    public List<StructInstance> getStructInstanceList(){
        return structInstanceList;
    }


    public boolean bitFieldsEnabled() {
        return bitFieldsEnabled;
    }

    public boolean useExternalSyncStruct() {
        return useExternalSyncStruct;
    }

    /**
     * Used by List.contains in the module definition, so two structs with the same structName
     * count as equal whatever their fields.
     */
    @Override
    public boolean equals(Object obj) {
        return this.structName.equals(((StructDefinition) obj).structName);
    }
}
