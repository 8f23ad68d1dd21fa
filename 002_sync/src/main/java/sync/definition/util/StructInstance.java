/*
 * Names one variable of a struct type, with a comment; the id stays 0 until the module definition
 * assigns the next sequential id when the instance is registered.
 */
package sync.definition.util;

/**
 * An instance of a struct type.
 *
 */
public class StructInstance {
    public String comment;
    public StructDefinition structType;
    public String variableName;
    public int id;

    public StructInstance(String comment, StructDefinition structType, String variableName) {
        this.comment = comment;
        this.structType = structType;
        this.variableName = variableName;
    }

    public void setId(int id){
        this.id = id;
    }

    public StructDefinition getStructType() {
        return this.structType;
    }
}
