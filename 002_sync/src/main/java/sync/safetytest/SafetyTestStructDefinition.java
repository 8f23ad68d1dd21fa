/*
 * Defines a struct without bit fields that holds a boolean doInvoke flag, an 8-bit invokeCounter
 * and an optional returnValue.
 */
package sync.safetytest;

import sync.definition.util.StructDefinition;
import sync.definition.util.StructFieldBooleanDefinition;
import sync.definition.util.StructFieldIntDefinition;

public class SafetyTestStructDefinition extends StructDefinition {
    private StructFieldIntDefinition returnValue = null;
    private StructFieldBooleanDefinition doInvoke;
    private StructFieldIntDefinition invokeCounter;

    public SafetyTestStructDefinition(String structComment, String structName, int numberOfBitsInReturnValue) {
        super(structComment, structName);
        super.setBitFieldsEnabled(false);
        // A width of zero or less, as for void, leaves returnValue null and adds no such field.
        if (numberOfBitsInReturnValue > 0) {
            returnValue = super.addInt("", "returnValue", numberOfBitsInReturnValue);
        }
        doInvoke = super.addBoolean("", "doInvoke");
        invokeCounter = super.addInt("", "invokeCounter", 8);
    }
}
