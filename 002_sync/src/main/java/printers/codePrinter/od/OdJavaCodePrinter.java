/*
 * Generates two Java source files for one module from its object dictionary entries: a holder
 * class with one nested application-object class per distinct entry type name, and an
 * object-dictionary class with one field per entry. Each file's text is built by concatenating
 * strings from small helper methods and then written through the inherited printStringToFile. The
 * nested-class constructors emitted in the first file must match the constructor calls emitted in
 * the second, so both branch the same way on isSyncable.
 */
package printers.codePrinter.od;

import eds.ODMainIndex;
import eds.ODSubIndex;

import java.util.ArrayList;

import printers.code.syncdata.AbstractCodePrinter;

import sync.definition.util.AbstractModuleDefinition;

public class OdJavaCodePrinter extends  AbstractCodePrinter{

	private AbstractModuleDefinition defenition;
	private ArrayList<ODMainIndex> od;
	
	public OdJavaCodePrinter(AbstractModuleDefinition defenition,ArrayList<ODMainIndex> od) {
		this.defenition = defenition;
		this.od = od;
	}

	/**
	 * Type names whose nested class has already been emitted. It is only ever appended to, so a
	 * second printCode call on the same instance emits the holder class with no nested classes.
	 */
	private ArrayList<String>pritedStructTypeList = new ArrayList<String>();
	@Override
	public void printCode() {
		String odPAlicationObjects = "";
		//Print file
		odPAlicationObjects = printApplicationObjectSFile();
		//save odApplicationObjectfotJava
		super.printStringToFile(defenition.getJavaCodePath() + "od/", odPAlicationObjects,
				defenition.getModuleName() + "OdApplicationObjects.java");
		//Print file
		String objectDictionary = "";
		objectDictionary = PrintODFile();
		//save objectDictionary
		super.printStringToFile(defenition.getJavaCodePath() + "od/", objectDictionary,
				defenition.getModuleName() + "ObjectDictionary.java");
		
		
	}
	
	private String PrintODFile() {
		String result = "";
		result += printOdFileHeader(); 
		result += printOdFileFields();
		result += printOdFileConstructor();
		result += "}";
		return result;
	}

	private String printOdFileHeader() {
		String result = "";
		
		result += "package generated.od;\n\timport generated.*;import sync.common.od.AbstractModuleObjectDictonary;\n";
		// Imports the nested classes of the generated OdApplicationObjects holder, so the field
		// and constructor types written below resolve without qualification.
		result += "import generated.od." + defenition.getModuleName() + "OdApplicationObjects.*;\n";
		result += "public class " + defenition.getModuleName() + "ObjectDictionary extends AbstractModuleObjectDictonary {\n";
		return result;
	}
	
	private String printOdFileFields() {
		String result = "";
		for(ODMainIndex odMainIndex : od) {
			// One field per entry, even when several entries share a type name. Its type is the
			// nested class name, which is the type name plus "Type".
			result +=  "\t public " + odMainIndex.getTypeName() + "Type " + odMainIndex.getName() + ";\n ";
		}
		return result;
	}
	
	private String printOdFileConstructor() {
		// The generated constructor takes a syncTarget whose type is named after the module
		// itself.
		String result ="\tpublic " +defenition.getModuleName() +"ObjectDictionary(int nodeId, " + defenition.getModuleName() + " syncTarget ) throws Exception {\n ";
		result += "\t\tthis.nodeId =  nodeId;\n";
		result += "\t\tthis.moduleName =  syncTarget.getName();\n";
		
		
		for(ODMainIndex odMainIndex : od) {
			// Syncable entries also pass the same-named member of syncTarget, matching the
			// three-argument constructor emitted for syncable nested classes. Other entries use
			// the two-argument form.
			if( odMainIndex.isSyncable()) {
				result += "\t\t" +  odMainIndex.getName() +" = new "+ odMainIndex.getTypeName() +"Type("+ toHex(odMainIndex.getIndex()  ) + ", nodeId, syncTarget." + odMainIndex.getName() +");\n";
			}
			else {
				result += "\t\t" +  odMainIndex.getName() +" = new "+ odMainIndex.getTypeName() +"Type("+ toHex(odMainIndex.getIndex()  ) + ", nodeId);\n";
			}
			// Each entry is registered in mainIndexList in the same order as od.
			result += "\t\t\t mainIndexList.add(" + odMainIndex.getName() + ");\n";
		}
		
		result += "\t}\n";
		
		return result;
	}

	private String printApplicationObjectSFile() {
		String result = "";
		//add header
		result += printApplicationObjectSFileHeader();
		
		for(ODMainIndex odMainIndex: od) {
			result += printApplicationObjectSFileSubClass(odMainIndex);
		}
		
		result += "}";
		return result;
	}

	private String printApplicationObjectSFileHeader() {
		String result = "";
		
		result += "package generated.od;\n";
		result += "import generated.*;\n";
		result += "import sync.common.*;\n";

		result += "\timport sync.common.od.SyncableSubIndex;\n";
		result += "import generated." + defenition.getModuleName() + "Structs.*;\n ";
		result += "import sync.common.od.SubIndex;\nimport sync.common.od.AbstractApplicationObject;\n";
		
		result += "public class " + defenition.getModuleName() + "OdApplicationObjects{\n";
		return result;
	}
	
	private String printApplicationObjectSFileSubClass(ODMainIndex odMainIndex) {
		String result = "";
		
		// Entries are deduplicated by type name. When two entries share a type name, only the
		// first one's sub-indexes and syncable flag shape the nested class.
		if(! pritedStructTypeList.contains(odMainIndex.getTypeName())) {
			
			result += printApplicationObjectsFileSubClassHeader(odMainIndex);
			
			for(ODSubIndex odSubIndex: odMainIndex.getSubIndexes()) {
				result += printApplicationObjectsFileSubClassFields(odSubIndex,odMainIndex.isSyncable());
			}
			if(odMainIndex.isSyncable()) {
				// Only syncable classes get this field, and the generated constructor assigns it
				// before the sub-indexes read from it.
				result += "\t\tpublic " + odMainIndex.getTypeName() + " syncStruct;\n";			
			}
			result += printApplicationObjectsFileSubConstructor(odMainIndex);
			
			result += "\t}\n";
			
			pritedStructTypeList.add(odMainIndex.getTypeName());
		}
		
		return result;
	}

	private String printApplicationObjectsFileSubConstructor(ODMainIndex odMainIndex) {
		String result = "";
		
		if(odMainIndex.isSyncable()) {
			result += "\t\tpublic " + odMainIndex.getTypeName() + "Type( int mainIndex, int nodeId, "+
		odMainIndex.getTypeName() + " syncStruct" +
		 ") throws Exception{\n\t\t\tthis.syncStruct = syncStruct;\n";
			
		}else {
			result += "\t\tpublic " + odMainIndex.getTypeName() + "Type( int mainIndex,  int nodeId) throws Exception{\n";
		}
			result += "\t\t\tthis.name = \"" + odMainIndex.getName() +"\";\n";

			for(ODSubIndex odSubIndex: odMainIndex.getSubIndexes()) {
				
				if(odMainIndex.isSyncable()) {
					result += "\t\t\t" + odSubIndex.getName() + " = new SyncableSubIndex(";
				}else {
					result += "\t\t\t" + odSubIndex.getName() + " = new SubIndex(";
				}
				// Arguments in order: main index, sub-index number, name, data-type size, default,
				// high limit, low limit, quoted access type, store value, node id, and for
				// syncable entries the matching member of syncStruct.
				result += "mainIndex, ";
				result += toHex(odSubIndex.getIndex()) + ", " ;
				result += "\"" + odSubIndex.getName() + "\", ";
				result += odSubIndex.getDataType().getSize() + ", ";
				// The L suffix makes the limits long literals. For example, a default of 255 gives
				// "0xffL", and -5 gives "-5L".
				result += toHex(odSubIndex.getDefaultValue()) +  "L, " ;
				result += toHex(odSubIndex.getHighLimit()) +  "L, " ;
				result += toHex(odSubIndex.getLowLimit()) +  "L, " ;
				result += "\"" + odSubIndex.getAccessType() + "\", ";
				result += odSubIndex.getStore() + ", ";
				result += "nodeId";
				if(odMainIndex.isSyncable()) {
					result+= ", syncStruct." + odSubIndex.getName();
				}
				result += ");\n ";
				result += "\t\t\t subIndexList.add(" + odSubIndex.getName() + ");\n";
			}

			result += "\t\t}\n";
		
		return result;
	}

	private String printApplicationObjectsFileSubClassFields(ODSubIndex odSubIndex, boolean isSyncable) {
		if(isSyncable) {
			return "\t\tpublic SyncableSubIndex " + odSubIndex.getName() + ";\n";
		}else {
			return "\t\tpublic SubIndex " + odSubIndex.getName() + ";\n";
		}
	}

	private String printApplicationObjectsFileSubClassHeader(ODMainIndex odMainIndex) {
		String result = "";
	
		result += "\tpublic static class " + odMainIndex.getTypeName() + "Type  extends AbstractApplicationObject {\n";
		return result;
	}
	
	/**
	 * Non-negative values become lowercase hex with a 0x prefix, so 4096 gives "0x1000". Negative
	 * values stay decimal. With %x, -1 would print as 0xffffffffffffffff, which is not a valid int
	 * literal for the index arguments.
	 */
	private String toHex(long value) {
		if(value < 0) {
			return value + "";
		}else {
			return String.format("0x%x", value);
		}
	}
}
