/*
 * Built from an AbstractDataStruct, whose field list the constructor walks.
 */
package sync.common;

public class ArrayDataStruct {
    public ArrayDataStruct(AbstractDataStruct abstractDataStruct) {
        for (AbstractField field : abstractDataStruct.fieldList) {
        }
    }
}
