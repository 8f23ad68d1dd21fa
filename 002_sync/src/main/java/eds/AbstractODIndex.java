/*
 * Holds the attributes of one object dictionary entry read from an EDS file. The constructor
 * stores the raw values, turning the name into a space-free identifier and the numeric object and
 * data type codes into edsTypes values through fromIndex. Nothing is checked at construction;
 * callers run verifyArguments afterwards to reject inconsistent entries. Getters expose the
 * values, with the default value clamped to zero, and equals identifies an entry by its index
 * alone.
 */
package eds;

public class AbstractODIndex {

    protected String name;
    protected int index;
    edsTypes.ObjectType objectTyp;
    protected edsTypes.DataType dataType;
    protected String accessType;
    private long defaultValue;
    private long lowLimit;
    private long highLimit;
    private String comment;
    protected boolean store;

    public AbstractODIndex(int mainIndex, String name, int objectTyp, int dataType, String accessType, long defaultValue, long lowLimit, long highLimit, boolean store, String comment) {
        // Each space is dropped and the letter after it is capitalised, so "Error register"
        // becomes "ErrorRegister".
        this.name = new JavaNameFactory().createName(name);
        this.index = mainIndex;
        // verifyArguments treats a null object type or data type as an unknown code.
        this.objectTyp = edsTypes.ObjectType.fromIndex(objectTyp);
        this.dataType = edsTypes.DataType.fromIndex(dataType);
        this.accessType = accessType;
        this.defaultValue = defaultValue;
        this.lowLimit = lowLimit;
        this.highLimit = highLimit;
        this.comment = comment;
        this.store = store;

    }

    public String toString() {
        String result = "";
        if(comment != null) {
            result += comment + " \n";
        }
        result += "name:" + name + " index:" + index + " objectTyp:" + objectTyp + " dataType:" + dataType + " accessType:" + accessType + " defaultValue:"
                + defaultValue + " lowLimit:" + lowLimit + " highLimit:" + highLimit + " store:" + store;
        return result;
    }

    /**
     * The constructor does not call this, and it throws IllegalArgumentException on the first rule
     * broken. Data type and access type are required only for VAR entries.
     */
    protected void verifyArguments() {

        if(name == null || name.length() < 1) {
            throw new IllegalArgumentException("empty name in maine index");
        }

        if(objectTyp == null) {
            throw new IllegalArgumentException("unknown object type in index:" + index + " name:" + name);
        }

        if(objectTyp == edsTypes.ObjectType.VAR) {

            if(dataType == null) {
                throw new IllegalArgumentException("unknown data type for variable in index:" + String.format("0x%x", index) + " " + name);
            }

            if(accessType == null) {
                throw new IllegalArgumentException("undefined access type in index:" + index + " name:" + name);
            }

            // Access types are matched case-sensitively against exactly these six spellings.
            if (!accessType.equals("RO") && !accessType.equals("WO") && !accessType.equals("RW") && !accessType.equals("CONST") && !accessType.equals("RWW") && !accessType.equals("RWR")) {
                throw new IllegalArgumentException("unknown access type:" + accessType + " in index:" + index);
            }

        }

        // A stored entry must not be constant, so store=true with accessType "CONST" is rejected.
        if(store && accessType.contains("CONST")) {
            throw new IllegalArgumentException("access type " + accessType + " can not be stored. Remeove store tag in eds");
        }

    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * @return the objectTyp
     */
    public edsTypes.ObjectType getObjectTyp() {
        return objectTyp;
    }

    /**
     * @return the dataType
     */
    public edsTypes.DataType getDataType() {
        return dataType;
    }

    /**
     * @return the accessType
     */
    public String getAccessType() {
        return accessType;
    }

    /**
     * @return the defaultValue, or 0 if it is negative
     */
    public long getDefaultValue() {
        // Negative defaults read as 0, so a value of -1 yields 0. forceDefaultValue can set a
        // negative value, but this getter still clamps it.
        if (defaultValue < 0)
            return 0;
        return defaultValue;
    }

    public void forceDefaultValue(long defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @return the lowLimit
     */
    public long getLowLimit() {
        return lowLimit;
    }

    /**
     * @return the highLimit
     */
    public long getHighLimit() {
        return highLimit;
    }

    /**
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    public boolean getStore() {
        return store;
    }
    /**
     * Two entries are equal when obj is an ODMainIndex with the same index; name, subindexes and
     * types are ignored.
     */
    public boolean equals(Object obj){

        if(obj instanceof ODMainIndex){
            ODMainIndex other = (ODMainIndex) obj;
            return this.index==other.index;
        }
        return false;
    }




}
