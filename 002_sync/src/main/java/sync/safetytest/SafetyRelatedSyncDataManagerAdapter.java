/*
 * Drives C functions on a target by name through reflection: each function maps to a public field
 * named after it plus "Struct" on the target object, holding an AbstractDataStruct whose IntField
 * members carry arguments, outputs and control flags. invoke writes the "param_" fields, runs a
 * two-phase sync through the sync manager and reads "returnValue". getFunctionOutput reads
 * "output_<name>_<index>" fields from the same shared struct, so it sees the values from the most
 * recent sync.
 */
package sync.safetytest;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sync.common.AbstractDataStruct;
import sync.common.AbstractField;
import sync.common.AbstractTargetData;
import sync.common.ISyncDataManager;
import sync.common.IntField;

public class SafetyRelatedSyncDataManagerAdapter {
    private ISyncDataManager sm = null;
    private AbstractTargetData target = null;

    public SafetyRelatedSyncDataManagerAdapter(ISyncDataManager sm, AbstractTargetData target) {
        this.sm = sm;
        this.target = target;
    }

    public Object invoke(String functionName, Integer... argValues) throws IOException {
        AbstractDataStruct methodObject = null;
        try {
            // getField sees only public fields, inherited ones included; a missing or inaccessible
            // field becomes an IllegalArgumentException.
            Field field = this.target.getClass().getField(functionName + "Struct");
            methodObject = (AbstractDataStruct) field.get(this.target);
        } catch (NoSuchFieldException | SecurityException | IllegalAccessException e) {
            throw new IllegalArgumentException("Can't invoke function " + functionName + " " + e);
        }
        return invoke(methodObject, argValues);
    }


    public Integer getFunctionOutput(String functionName, String outputParameterName, int index) {
        AbstractDataStruct methodObject = null;
        try {
            Field field = this.target.getClass().getField(functionName + "Struct");
            methodObject = (AbstractDataStruct) field.get(this.target);
        } catch (NoSuchFieldException | SecurityException | IllegalAccessException e) {
            throw new IllegalArgumentException("Can't invoke function " + functionName);
        }
        // The index selects one element of an expanded pointer parameter, e.g. output "buf" with
        // index 2 reads field output_buf_2; a missing field yields null rather than an exception.
        return getFieldValue(methodObject, "output_" + outputParameterName + "_" + index);
    }


    public Integer[] getFunctionOutput(String functionName, String outputParameterName) {
        int i = 0;
        List<Integer> values = new ArrayList<Integer>();
        Integer value = null;
        // Indices are probed from 0 until a lookup returns null: fields output_buf_0 to
        // output_buf_2 give three values and the scan stops at index 3, and a gap in the numbering
        // ends the scan early.
        while ((value = getFunctionOutput(functionName, outputParameterName, i++)) != null) {
            values.add(value);
        }
        return values.toArray(new Integer[1]);
    }


    private Integer invoke(AbstractDataStruct methodObject, Integer... argValues) throws IOException {
        int i = 0;
        List<String> argNames = this.getAllArgs(methodObject);
        // Arguments bind by position to the "param_" fields in getFieldList order, so a count
        // mismatch is rejected before any field is written.
        if (argValues.length != argNames.size()) {
            throw new IllegalArgumentException("Incorrect number of arguments for function " + methodObject.getName() +
                    ", expected arguments are " + argNames);
        }
        for (String name : argNames) {
            setIntField(methodObject, name, argValues[i++]);
        }
        return invoke(methodObject);
    }

    private Integer invoke(AbstractDataStruct methodObject) throws IOException {
        // The first sync sends the arguments with doInvoke cleared and invokeCounter set to 1. The
        // target is then reset, and returnValue is read only after the second sync, which runs
        // with doInvoke set.
        this.setIntField(methodObject, "doInvoke", 0);
        this.setIntField(methodObject, "invokeCounter", 1);
        this.sm.syncData(this.target, 0);
        this.sm.resetTarget(this.target);
        this.setIntField(methodObject, "doInvoke", 1);
        this.sm.syncData(this.target, 0);
        // This is null when the struct was built without a returnValue field, as for void or
        // pointer-returning functions.
        return getFieldValue(methodObject, "returnValue");
    }

    private Integer getFieldValue(AbstractDataStruct methodObject, String fieldName) {
        IntField fieldObject = null;
        try {
            Field field = methodObject.getClass().getField(fieldName);
            fieldObject = (IntField) field.get(methodObject);
        } catch (Exception e) {
            // Any lookup or cast failure maps to null, which the callers above treat as an absent
            // field.
            return null;
        }
        return fieldObject.getValue();
    }

    private void setIntField(AbstractDataStruct methodObject, String fieldName, int value) {
        IntField fieldObject = null;
        try {
            Field field = methodObject.getClass().getField(fieldName);
            fieldObject = (IntField) field.get(methodObject);
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not set field " + fieldName);
        }
        fieldObject.setValue(value);
    }


    private List<String> getAllArgs(AbstractDataStruct methodObject) {
        List<String> argList = new ArrayList<String>();
        for (AbstractField field : methodObject.getFieldList()) {
            if (field.getName().startsWith("param_")) {
                argList.add(field.getName());
            }
        }
        return argList;
    }


    public void reboot() throws IOException {
        this.sm.rebootTarget(this.target);
    }
}
