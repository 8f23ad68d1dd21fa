/*
 * Generates a C header and source pair describing a module's object dictionary: a struct typedef
 * per distinct entry type, one instance per entry, and an ObjectDictionary_t holding a pointer to
 * every instance. The header declares the instances extern and ends with the initObjectDictionary
 * prototype. The C file defines that function, which points each member at its instance, and then
 * the instance definitions with initializers. Both files use printMainIndexStructInstances,
 * switching between declaration and definition with isExtern, so names and const qualifiers agree.
 */
package printers.codePrinter.od;

import eds.ODMainIndex;
import eds.ODSubIndex;

import java.util.ArrayList;

import printers.code.syncdata.AbstractCodePrinter;

import sync.definition.util.AbstractModuleDefinition;

public class OdStructsCCodePrinter extends AbstractCodePrinter {
    private static final String HEADER_FILE_DEFINE = "_OBJECT_DICTIONARY_ENTRIES_H_";
    private static final String OD_ENTRIES_H_FILE_NAME = "objectDictionaryEntries.h";
    private static final String OD_ENTRIES_C_FILE_NAME = "objectDictionaryEntries.c";
    /**
     * Type names whose typedef has already been written. It is filled only while the header is
     * built and is never cleared.
     */
    private final ArrayList<String> printedStructTypeList = new ArrayList<String>();
    private final AbstractModuleDefinition definition;
    private final ArrayList<ODMainIndex> od;

    public OdStructsCCodePrinter(AbstractModuleDefinition definition, ArrayList<ODMainIndex> od) {
        this.definition = definition;
        this.od = od;
    }

    @Override
    public void printCode() {
        // The header is written before the C file. The appended text follows the closing #endif.
        String file = printOdHeaderFile() + "\n ";
        super.printStringToFile(definition.getCCodePath(), file, OD_ENTRIES_H_FILE_NAME);
        file = printOdCFile();
        super.printStringToFile(definition.getCCodePath(), file, OD_ENTRIES_C_FILE_NAME);
    }


    private String printOdCFile() {
        String result = "#include \"" + OD_ENTRIES_H_FILE_NAME +"\"\n";
        result += "void initObjectDictionary(ObjectDictionary_t* objectDictionary) {\n";
        for (ODMainIndex odMainIndex : od) {
            // Each pointer member and its instance share one name, so every member is aimed at the
            // same-named global defined further down this file.
            result += "\tobjectDictionary->" + Util.capitalizeFirstLetter(odMainIndex.getName(),false) + " = &" + Util.capitalizeFirstLetter(odMainIndex.getName(),false) + ";\n";
        }
        result += "}\n";
        for (ODMainIndex odMainIndex : od) {
            result += printMainIndexStructInstances(odMainIndex,false);
        }
        return result;
    }
    
    private String printObjectDictionaryType() {
        String result = "";
        result += "typedef struct {\n";
        for (ODMainIndex odMainIndex : od) {
        	result += "\t";
            // An entry is const only when all its sub-indexes are CONST. This matches the const on
            // its instance, so the instance's address fits the pointer type.
            if(odMainIndex.allSubIndexesAreConst()) {
            	result += "const ";
            }
            result += Util.capitalizeFirstLetter(odMainIndex.getTypeName(),true) + "_t" + "* " + Util.capitalizeFirstLetter(odMainIndex.getName(),false) + ";\n";
        }
        result += "} ObjectDictionary_t;\n\n";
        return result;
    }

    private String printOdHeaderFile() {
        String result = printFileHeader();
        for (ODMainIndex odMainIndex : od) {
            result += printMainIndexStruct(odMainIndex) + "\n\n";
        }
        for (ODMainIndex odMainIndex : od) {
            result += printMainIndexStructInstances(odMainIndex,true) + "\n";
        }
        result += printObjectDictionaryType();
        result += printFooter();
        return result;
    }

    private String printMainIndexStructInstances(ODMainIndex odMainIndex, boolean isExtern) {
        String result = "";
        result += printComment("Main index: " + String.format("0x%x", odMainIndex.getIndex()));
        if(isExtern) {
            result += "extern ";
        }
        if(odMainIndex.allSubIndexesAreConst()){
            result += "const ";
        }
    	result += Util.capitalizeFirstLetter(odMainIndex.getTypeName(), true) + "_t " + Util.capitalizeFirstLetter(odMainIndex.getName(),false);
    	
    	if(! isExtern) {
    	
    		result += " = { ";
    
    		// These five zeros initialise syncData_t, which printMainIndexStruct always places as
    		// the first member of a syncable struct.
    		if(odMainIndex.isSyncable()) {
    			//the sync data type
    			result += "{ 0, 0, 0, (void*)0, (void*)0 }, ";
    		}
    		
    		// For example, a default of 10 prints as 0xa, and -1 prints as 0xffffffff.
    		for(ODSubIndex odSubIndex : odMainIndex.getSubIndexes()){
    			// negative default values are printed as their 32-bit two's complement
    			result += String.format("0x%x", odSubIndex.getDefaultValue() & 0xFFFFFFFFL) + ", ";
    		}
    		//drop the trailing space, the last comma stays
        	result = result.substring(0, result.length() -1);
    		// For example, " = { 0x1, 0x2, " becomes " = { 0x1, 0x2,};". An entry with no
    		// sub-indexes that is not syncable gives " = {};".
    		result += "};\n";
    	}else {
    		result += ";\n";
    	}
        return result;
    }

    private String printFooter() {
        return "void initObjectDictionary(ObjectDictionary_t* objectDictionary);\n"
                + "\n#endif /* " + HEADER_FILE_DEFINE + " */";
    }

    private String printFileHeader() {
        // The include guard keeps repeated includes of the header from redefining the typedefs.
        String result = "#ifndef " + HEADER_FILE_DEFINE + "\n";
        result += "#define " + HEADER_FILE_DEFINE + "\n";
        result += "#include \"synclib.h\"\n";
        result += "#include \"common_types.h\"\n\n";
        return result;
    }

    /**
     * The argument is ignored, so every struct opens the same way.
     */
    private String printStructStart(ODMainIndex odMainIndex) {
    	return "typedef struct {\n";
    }


    private String printMainIndexStruct(ODMainIndex odMainIndex) {
        // Structs are deduplicated by type name, so only the first entry with a given type name
        // defines its member layout.
        if (isAlreadyPrinted(odMainIndex.getTypeName()) != true){
            String result = printComment(odMainIndex.getComment());
            result += printStructStart(odMainIndex);
            if (odMainIndex.isSyncable() == true) {
                // the sync data comes before the sub-indexes
                result += "\tsyncData_t syncData;\n";
            }
            for(ODSubIndex odSubIndex : odMainIndex.getSubIndexes()) {
                result += printSubIndexToStruct(odSubIndex);
            }
            result += printStructEnd(odMainIndex);
            // The type name is recorded only after the whole typedef text is built.
            printedStructTypeList.add(odMainIndex.getTypeName());
            return result;
        }else {
            return "";
        }
    }

    private boolean isAlreadyPrinted(String typeName) {
        return printedStructTypeList.contains(typeName);
    }

    private String printStructEnd(ODMainIndex odMainIndex) {
        return "} " + Util.capitalizeFirstLetter(odMainIndex.getTypeName(),true) + "_t;";
    }

    private String printSubIndexToStruct(ODSubIndex odSubIndex) {
        String result = "\t";
        // A null comment leaves just the two tabs as indentation.
        result += printComment(odSubIndex.getComment())+ "\t";
        // This is an exact, case-sensitive match on "CONST". Such members can then only be set by
        // the instance initializer.
        if(odSubIndex.getAccessType().equals("CONST")) {
            result += "const ";
        }
        result += odSubIndex.getDataType().toCcodeType() + " " + Util.capitalizeFirstLetter(odSubIndex.getName(),false) +";\n";
        return result;
    }

    private String printComment(String comment) {
    	// Entries without a comment print nothing, rather than an empty comment block.
    	if(comment == null) {
    		return "";
    	}
    	return "/* " + comment + " */\n";
    }
}
