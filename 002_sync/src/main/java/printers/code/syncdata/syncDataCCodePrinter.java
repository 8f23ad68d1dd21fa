/*
 * Generates the C header and source for the sync-data module from one module definition. The
 * header gets an include guard, size macros, enum and struct typedefs, extern declarations and a
 * SyncDataList_t of instance pointers. The source defines each instance with a Copy and a Mask
 * variable of the same type, then a syncDataApiInit that registers every instance through
 * initDataStruct and fills the list. Instances whose struct type uses an external sync struct get
 * no definition or list entry but still get Copy, Mask and init calls. For array struct types,
 * instance names starting with "___" mark copies, and the others are originals that gain a pointer
 * array.
 */
package printers.code.syncdata;

import printers.codePrinter.od.Util;

import sync.definition.util.AbstractModuleDefinition;
import sync.definition.util.AbstractStructFieldDefinition;
import sync.definition.util.ArrayStructDefinition;
import sync.definition.util.EnumDefinition;
import sync.definition.util.StructDefinition;
import sync.definition.util.StructInstance;

public class syncDataCCodePrinter extends AbstractCodePrinter {
	private static final String C_FILE_NAME = "syncData.c";
	/**
	 * Also written into the source's #include line, so it must stay equal to the header name
	 * passed to printStringToFile.
	 */
	private static final String H_FILE_NAME = "syncData.h";
	/**
	 * Source of all enums, struct types and instances; set once in the constructor and read by
	 * every generator method.
	 */
	AbstractModuleDefinition moduleDefinition;


	public syncDataCCodePrinter(AbstractModuleDefinition moduleDefinition) {
		this.moduleDefinition = moduleDefinition;
	}

	@Override
	public void printCode() {
		printStringToFile(moduleDefinition.getCCodePath(),generateCCodeSyncDataHFile(),H_FILE_NAME);
		printStringToFile(moduleDefinition.getCCodePath(),generateCCodeSyncDataCFile(),C_FILE_NAME);
	}

	/**
	 * Order matters for C: enums come first so struct fields can use them, then typedefs, then
	 * extern declarations, the list type and finally the prototype and #endif.
	 */
	private String generateCCodeSyncDataHFile() {
		String result = "";
		result += generateSyncDataHFileHeader();

		for (EnumDefinition enumDefinition : moduleDefinition.getEnumTypeList()) {
			result+= cPrintEneum(enumDefinition);
		}
		for(StructDefinition structDefinition: moduleDefinition.getStructTypeList()) {
			// Struct types that use an external sync struct get no typedef here; the same test
			// skips their extern declarations below.
			if(!structDefinition.useExternalSyncStruct()) {
				result+= cPrintStruct(structDefinition, true);
			}
		}
		for(StructInstance structInstance: moduleDefinition.getStructInstanceList()) {
			if(!structInstance.structType.useExternalSyncStruct()) {
				result+= cPrintStructInstance(structInstance, true, true);
				result+="\n";
			}
		}
		result+= printSyncDataListType();
		result+= generateSyncDataHFileFooter();
		return result;
	}

	private String generateCCodeSyncDataCFile() {
		String result = "";
		System.out.println("generateCCodeSyncDataCFile");
		result += generateSyncDataCFileHeader();
		for(StructInstance structInstance: moduleDefinition.getStructInstanceList()) {
			if(!structInstance.structType.useExternalSyncStruct()) {
				result+= cPrintStructInstance(structInstance, false, false);
			}
			// Printed even for external-sync instances, because syncDataApiInit takes &nameCopy
			// and &nameMask for every instance.
			result+= cPrintStructInstanceCopy(structInstance);
			result+= cPrintStructInstanceMask(structInstance);
			result+= cPrintStructArray(structInstance);
			result+="\n";
		}
		result+="\nvoid syncDataApiInit(SyncDataList_t *syncDataList) {\n";
		for(StructInstance structInstance: moduleDefinition.getStructInstanceList()) {
			result+= cPrintStructInstanceToInitFunction(structInstance);
			 
			// Uses the same exclusion as printSyncDataListType, so each SyncDataList_t field is
			// assigned exactly once and no assignment targets a missing field.
			if(!structInstance.structType.useExternalSyncStruct() && !isArrayStructDefinitionCopy(structInstance) ) {
				result+= "\tsyncDataList->" + Util.capitalizeFirstLetter(structInstance.variableName, false) + " = &" + Util.capitalizeFirstLetter(structInstance.variableName, false) + ";\n";
			}
			result+= cPrintStructArrayInitializer(structInstance);

			result+="\n";
		}
		result+= "}";
		
		return result;
	}
	/**
	 * One pointer field per instance, skipping external-sync instances and array copies.
	 */
	private String printSyncDataListType() {
		String result = "\ntypedef struct {\n";
		for(StructInstance structInstance: moduleDefinition.getStructInstanceList()) {
			if(!structInstance.structType.useExternalSyncStruct() && !(structInstance.getStructType() instanceof ArrayStructDefinition && structInstance.variableName.startsWith("___"))) {
				// An empty comment writes no comment line here, unlike cPrintStructInstance, which
				// always writes one.
				if (structInstance.comment.length() !=0) {
					result+="/* " + structInstance.comment + " */\n";
				}
					
			
				result+= "\t" +Util.capitalizeFirstLetter(structInstance.structType.structName, true) + "_t *" + Util.capitalizeFirstLetter(structInstance.variableName, false) +  ";\n" ;
			}//end if
		}//end for
		result+= "} SyncDataList_t;\n";
		return result;
	}

	private String cPrintStructInstanceMask(StructInstance structInstance) {
		String result = "";
		result += Util.capitalizeFirstLetter(structInstance.structType.structName, true) + "_t "+ Util.capitalizeFirstLetter(structInstance.variableName, false) +  "Mask;\n" ;

		return result;
	}

	private String cPrintStructInstanceToInitFunction(StructInstance structInstance) {
		String result = "";
		
			
		// Registers the instance under its numeric id with its live struct, byte size and Copy and
		// Mask partners; the names must match those printed by cPrintStructInstance,
		// cPrintStructInstanceCopy and cPrintStructInstanceMask.
		result += "\tinitDataStruct(" +structInstance.id+ ",&"+  Util.capitalizeFirstLetter(structInstance.variableName, false) + ",sizeof(" + Util.capitalizeFirstLetter(structInstance.structType.structName, true) + "_t),&" + Util.capitalizeFirstLetter(structInstance.variableName, false) + "Copy,&" + Util.capitalizeFirstLetter(structInstance.variableName, false) + "Mask);\n" ;
		
		return result;
	}


	private String cPrintStructInstanceCopy(StructInstance structInstance) {
		String result = "";
		result += Util.capitalizeFirstLetter(structInstance.structType.structName, true) + "_t "+ Util.capitalizeFirstLetter(structInstance.variableName, false) +  "Copy;\n" ;
		
		return result;
	}

	/**
	 * Only original array instances get a pointer array, sized by numberOfCopies and filled in
	 * syncDataApiInit.
	 */
	private String cPrintStructArray(StructInstance structInstance) {
		String result = "";
		if(isArrayStructDefinitionOriginal(structInstance)) {
			ArrayStructDefinition arrayStructDefinition = (ArrayStructDefinition) structInstance.getStructType();
			result += Util.capitalizeFirstLetter(structInstance.structType.structName, true) + "_t  *"+ Util.capitalizeFirstLetter(structInstance.variableName, false) +  "Array[" + arrayStructDefinition.numberOfCopies +  "];\n" ;
		}
		return result;
	}

	private String cPrintStructArrayInitializer(StructInstance structInstance) {
		String result = "";
		if(isArrayStructDefinitionOriginal(structInstance)) {
			ArrayStructDefinition arrayStructDefinition = (ArrayStructDefinition) structInstance.getStructType();
			for(int i=0;i<arrayStructDefinition.numberOfCopies;i++) {
				// With numberOfCopies 3 this writes entries 0 to 2, pointing at ___0_, ___1_ and
				// ___2_ followed by the raw variable name, so the copy instances must carry
				// exactly those names.
				result += "\t"+ Util.capitalizeFirstLetter(structInstance.variableName, false) +  "Array[" + i + "] = &___"+ i + "_" + structInstance.variableName + ";\n" ;
			}
			// Stores the array and its length in the original's syncData member, which
			// cPrintStruct puts first in every struct it prints.
			result += "\t"+ Util.capitalizeFirstLetter(structInstance.variableName, false) +   ".syncData.copyArrayPointer" + " = (void**)"+ Util.capitalizeFirstLetter(structInstance.variableName, false) +  "Array;\n";
			result += "\t"+ Util.capitalizeFirstLetter(structInstance.variableName, false) +  ".syncData.numberOfCopies" + " = " + arrayStructDefinition.numberOfCopies+";\n";

		}
		return result;
	}

	/**
	 * A copy is recognised only by the "___" prefix on an ArrayStructDefinition instance; the
	 * prefix means nothing for other struct types.
	 */
	boolean isArrayStructDefinitionCopy(StructInstance structInstance) {
		return (structInstance.getStructType() instanceof ArrayStructDefinition && structInstance.variableName.startsWith("___"));
	}

	boolean isArrayStructDefinitionOriginal(StructInstance structInstance) {
		return (structInstance.getStructType() instanceof ArrayStructDefinition && !structInstance.variableName.startsWith("___"));
	}

	private String generateSyncDataCFileHeader() {
		String result = generateAutoGeneratedFileInfo();
		result+= "#include \"" + H_FILE_NAME +"\"\n\n";
		return result;
	}

	private String generateSyncDataHFileFooter() {
		return "\nvoid syncDataApiInit(SyncDataList_t *syncDataList);\n\n #endif";
	}

	/**
	 * The guard opens here and closes in generateSyncDataHFileFooter, so these must remain the
	 * first and last pieces of the header.
	 */
	private String generateSyncDataHFileHeader() {
		String result = "";
		result+= "#ifndef __SYNC_DATA_H__ \n";
		result+= "#define __SYNC_DATA_H__ \n";
		result+= generateAutoGeneratedFileInfo();
		// Counts every instance, including external-sync ones and array copies, which matches the
		// number of initDataStruct calls.
		result+= "#define NUMBER_OF_DATA_STRUCTS " + moduleDefinition.getStructInstanceList().size() + "\n";
		// Largest getSize() over all struct types, external ones included; 0 when there are none.
		result+= "#define MAX_DATA_STRUCT_LENGTH " + getMaxStructSize() + "\n";
		// The object dictionary header is only included for modules flagged as CANopen nodes.
		if(moduleDefinition.isCanOpenNode()) {
			result+= "#include \"objectDictionaryEntries.h\"\n";
		}
		result+= "#include \"synclib.h\"\n\n";
		
		return result;
	}

	private int getMaxStructSize() {
		int maxLength = 0;
		for(StructDefinition structDefinition: moduleDefinition.getStructTypeList()) {
			maxLength = Math.max(maxLength, structDefinition.getSize());
		}
		return maxLength;
	}

	/**
	 * The header passes true, true to get a commented extern declaration; the source passes false,
	 * false to get the bare definition.
	 */
	private String cPrintStructInstance(StructInstance structInstance, boolean includeComment, boolean isExtern) {
		String result = "";
		if(includeComment) {
			result += "/* " + structInstance.comment + " */\n";
		}
		
		if(isExtern) {
			result += "extern ";
		}
		result += Util.capitalizeFirstLetter(structInstance.structType.structName,true) + "_t "+ Util.capitalizeFirstLetter(structInstance.variableName, false) + ";\n" ;
		return result;
	}

	/**
	 * Each enumerator gets an explicit value, and the typedef name gets no _t suffix, unlike
	 * structs.
	 */
	private String cPrintEneum(EnumDefinition enumDefinition) {
		String result = "\n";

		result+= "/* " + enumDefinition.comment + " */\n";

		result+= "typedef enum\n{\n";
		for(EnumDefinition.EnumFieldDefinition enumfield: enumDefinition.getFieldList()){
			result+= "\t/*" + enumfield.comment + "*/\n";
			result+= "\t" + enumfield.name + "=" + enumfield.value + ",\n";
		}
		result+= "}" + Util.capitalizeFirstLetter(enumDefinition.typeName,true) + ";\n";

		return result;
	}

	/**
	 * The root level yields a named typedef ending in _t; nested levels leave the body open-ended
	 * so the caller can append the member name.
	 */
	private String cPrintStruct(StructDefinition structDefinition, boolean rootLevel) {
		String result = "\n";
		result+= "/* " + structDefinition.comment + " */\n";
		if(rootLevel) {
			result+= "typedef struct {\n";
		}else {
			result+= "struct {\n";
		}
		// Nested structs get this member too, so every generated struct, at any depth, starts with
		// syncData.
		result+= "\tsyncData_t syncData;\n";
		for(AbstractStructFieldDefinition structField: structDefinition.getFieldList()){
			result+= "\t/* " + structField.comment + " */\n";
			result+= "\t" + structField.getTypeName() + " " + Util.capitalizeFirstLetter(structField.fieldName, false);
			// With bit fields enabled, each field's size becomes its width; a field of size 3
			// prints as name:3;.
			if (structDefinition.bitFieldsEnabled()) {
				result+= ":" + structField.size + ";\n";
			}else {
				result+= ";\n";
			}
		}
		// Nested instances are printed recursively as unnamed struct blocks followed by the
		// instance name and its semicolon. The recursion ends at a struct with no nested instances.
		for(StructInstance structInstance: structDefinition.getStructInstanceList()){
			result+= cPrintStruct(structInstance.structType, false);
			result+= structInstance.variableName + ";\n" ;
		}

		if(rootLevel) {
			result+= "} " + Util.capitalizeFirstLetter(structDefinition.structName, true) + "_t;\n";
		}else {
			result+= "}";  //NOTE THAT THERE IS NO ; AFTER THIS LINE
		}

		return result;
	}
}
