/*
 * Builds the sync data model for a safety test module and generates code from it. When
 * isGrayboxReady holds, the C project in the working directory is parsed. For each function
 * declared in the headers of the first target, a struct and an instance named after the function
 * plus "Struct" are registered, with control flags, an optional return value and one int field per
 * argument or output element, and then the test main is printed. The Java, C, HTML and build-info
 * printers run afterwards in every case, so they include any structs registered before them.
 */
package sync.safetytest;

import zalrolia.CFunctionParser;
import zalrolia.CZalroLia;
import zalrolia.CParameterParser;
import zalrolia.CProjectParser;
import zalrolia.CTargetParser;

import java.io.IOException;
import java.nio.file.Paths;

import printers.BuildInfoPrinter;
import printers.code.syncdata.syncDataCCodePrinter;
import printers.code.syncdata.syncDataJavaCodePrinter;
import printers.doc.syncStructs.SyncDataStructsHtmlPrinter;
import printers.safety.SafetyModuleTestMainPrinter;

import sync.definition.util.AbstractModuleDefinition;
import sync.definition.util.StructDefinition;
import sync.definition.util.StructInstance;

public abstract class SafetyTestModuleDefinition extends AbstractModuleDefinition {
    private String buildProperties;

    public SafetyTestModuleDefinition(String buildProperties) {
        super(buildProperties);
        System.out.println("SafetyTestModuleDefinition.SafetyTestModuleDefinition() " + buildProperties);
        this.buildProperties = buildProperties;
    }

    public boolean isGrayboxReady() {
        return true;
    }

    @Override
    public boolean isCanOpenNode() {
        return false;
    }

    @Override
    public void generate() throws IOException {
        if (isGrayboxReady()) {
            System.err.println("SafetyTestModuleDefinition.generate() " + Paths.get(".").toAbsolutePath().normalize().toString());
            CProjectParser cProjectParser = new CProjectParser("./");
            System.err.println("SafetyTestModuleDefinition.generate() " + cProjectParser);
            System.err.println("SafetyTestModuleDefinition.generate() " + cProjectParser.getTargets());
            cProjectParser.parse();

            // Only the first target's headers are read, and get(0) requires that parsing found at
            // least one target.
            addSyncStructs(cProjectParser.getTargets().get(0));


            SafetyModuleTestMainPrinter printer = new SafetyModuleTestMainPrinter(cProjectParser.getTargets());
            printer.printCode();
        }


        new syncDataJavaCodePrinter(this).printCode();
        new syncDataCCodePrinter(this).printCode();
        new SyncDataStructsHtmlPrinter(this).printCode();
        new BuildInfoPrinter(this, getBuildPropertiesMap()).printCode();
    }

    public String getCSourceRootFolder() {
        return getModuleName();
    }

    private void addSyncStructs(CTargetParser target) {
        for (CZalroLia module : target.getCHeaderFiles()) {
            for (CFunctionParser function : module.getCFunctions()) {
                addFunctionStruct(function);
            }
        }
    }

    private void addFunctionStruct(CFunctionParser function) {
        // The name must match the adapter's reflective lookup of the function name plus "Struct".
        StructDefinition structDefinition = new StructDefinition("", function.getName() + "Struct");
        structDefinition.setBitFieldsEnabled(false);
        structDefinition.addInt("", "doInvoke", 8);
        structDefinition.addInt("", "invokeCounter", 8);
        // Void and pointer-returning functions get no returnValue field, so reading it from Java
        // yields null.
        if (!function.getReturnType().equals("void") && !function.getReturnValueIsPointer()) {
            structDefinition.addInt("", "returnValue", sizeFromType(function.getReturnType()));
        }
        for (CParameterParser parameter : function.getParameterList()) {
            // Parameters whose type is void add no field.
            if (!parameter.getType().equals("void")) {
                addParametersToStruct(structDefinition, parameter);
            }
        }
        addStructTypedef(structDefinition);
        addStructInstance(new StructInstance("", structDefinition, function.getName() + "Struct"));

    }

    private void addParametersToStruct(StructDefinition structDefinition, CParameterParser parameter) {
        // A pointer parameter expands to getArrayLength fields named from the text before its
        // first underscore. For example, input "data_in" of length 3 gives param_data_0,
        // param_data_1 and param_data_2. Any pointer kind other than input uses the output_
        // prefix, and a length of 0 adds nothing.
        if (parameter.isPointer()) {
            for (int i = 0; i < parameter.getArrayLength(); i++) {
                String fieldName;
                if (parameter.getPointerType() == CParameterParser.PointerType.input) {
                    fieldName = "param_" + parameter.getName().split("_")[0] + "_" + i;
                } else {
                    fieldName = "output_" + parameter.getName().split("_")[0] + "_" + i;
                }
                structDefinition.addInt("", fieldName, sizeFromType(parameter.getType()));
            }
        } else {
            // Scalar parameters keep their full name after param_, underscores included.
            structDefinition.addInt("", "param_" + parameter.getName(), sizeFromType(parameter.getType()));
        }
    }

    private int sizeFromType(String type) {
        // Stars are stripped, so "uint16_t*" sizes as 16; any type not listed, such as int or
        // float, maps to 0 just as void does.
        type = type.replace("*", "");
        switch (type) {
            case "void":
                return 0;
            case "uint8_t":
            case "int8_t":
                return 8;
            case "uint16_t":
            case "int16_t":
                return 16;
            case "uint32_t":
            case "int32_t":
                return 32;
            default:
                return 0;
        }
    }
}
