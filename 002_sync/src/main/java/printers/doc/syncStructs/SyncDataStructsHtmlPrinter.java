/*
 * Renders one module's enum and struct definitions as a single HTML page and writes it to
 * build/docs/<moduleName>SyncStructs.html. printCode joins header, table and footer into one
 * string and passes it to the inherited printStringToFile. The table lists every enum and then
 * every struct. Each one gets a highlighted heading row followed by one plain row per field. Every
 * cell goes through td or th, so missing values show as a dash.
 */
package printers.doc.syncStructs;

import printers.code.syncdata.AbstractCodePrinter;

import sync.definition.util.AbstractModuleDefinition;
import sync.definition.util.AbstractStructFieldDefinition;
import sync.definition.util.EnumDefinition;
import sync.definition.util.StructDefinition;

public class SyncDataStructsHtmlPrinter extends AbstractCodePrinter {



	/**
	 * Source of the module name and the enum and struct lists, set once in the constructor.
	 */
	private AbstractModuleDefinition defenition;


	public SyncDataStructsHtmlPrinter(AbstractModuleDefinition defenition){
		this.defenition = defenition;
	}



	@Override
	public void printCode() {
		String htmlFile="";
		htmlFile += getPageHeader();
		htmlFile += writeTable();
		htmlFile += getPageFooter();
		printStringToFile("build/docs/", htmlFile , defenition.getModuleName()+ "SyncStructs.html");
	}


	/**
	 * The page heading and the sorttable.js script reference sit inside head; the style block
	 * formats the table with id customers and gives rows of class mainIndex a yellow background,
	 * which is how the heading rows stand out.
	 */
	private String getPageHeader() {
		return "<!DOCTYPE html>\n" +
				"<html>\n" +
				"<head>\n" +
				"<h1>" + defenition.getModuleName() + "</h1>" +
				"<script src=\"sorttable.js\"></script>" +
				"<style>\n" +
				"#customers {\n" +
				"\t\t    font-family: \"Trebuchet MS\", Arial, Helvetica, sans-serif;\n" +
				"\t\t    width: 100%;\n" +
				"\t\t    border-collapse: collapse;\n" +
				"\t\t}\n" +
				"\t\t#customers td, #customers th {\n" +
				"\t\t    font-size: 1em;\n" +
				"\t\t    border: 1px solid #98bf21;\n" +
				"\t\t    padding: 3px 7px 2px 7px;\n" +
				"word-wrap: break-word;" +
				"table-layout: fixed; width: 1%" +
				"\t\t}\n" +
				"\t\t#customers th {\n" +
				"\t\t    font-size: 1.1em;\n" +
				"\t\t    text-align: left;\n" +
				"\t\t    padding-top: 5px;\n" +
				"\t\t    padding-bottom: 4px;\n" +
				"\t\t    background-color: #A7C942;\n" +
				"\t\t    color: #ffffff;\n" +
				"\t\t}\n" +
				"\t\t#customers tr.alt td {\n" +
				"\t\t    color: #000000;\n" +
				"\t\t    background-color: #EAF2D3;\n" +
				"\t\t}\n" +
				"\t\t#customers tr.mainIndex td {\n" +
				"\t\t    color: #000000;\n" +
				"\t\t    background-color: #EAF200;\n" +
				"\t\t}\n" +
				"</style>\n" +
				"</head>\n";

	}


	private String getPageFooter() {
		return "</html>";
	}


	/**
	 * Null, the string "-1" and the string "null" all become "-", while an empty string stays an
	 * empty cell.
	 */
	private String th (String s){
		if (null==s)
			s = "-";
		else{
			if (s.equals("-1"))
				s = "-";
			else if (s.equals("null"))
				s = "-";
		}
		return "<th>" + s  + "</th>\n";
	}

	/**
	 * Same placeholder rules as th, but producing a data cell instead of a header cell.
	 */
	private String td (String s){
		if (null==s)
			s = "-";
		else{
			if (s.equals("-1"))
				s = "-";
			else if (s.equals("null"))
				s = "-";
		}
		return "<td>" + s  + "</td>\n";
	}


	/**
	 * Enums always come before structs whatever the module order, and within each group rows
	 * follow the order of the definition lists.
	 */
	private String writeTable() {
		String result = "<body>\n<table class=\"sortable\" id=\"customers\">\n" ;
		result += "<tr>\n";
		result += th("Type name");
		result += th("Format");
		result += th("Description");
		result += "</tr>\n";
		boolean alternate = false;


		for (EnumDefinition enumDefenition : defenition.getEnumTypeList()) {
			result+=printEnumRow(enumDefenition);
			for (EnumDefinition.EnumFieldDefinition enumFieldDefinition : enumDefenition.getFieldList()) {
				result+=printEnumFieldRow(enumFieldDefinition);
			}
			
		}
		for (StructDefinition structDefinition : defenition.getStructTypeList()) {
			result+=printStructRow(structDefinition);
			for (AbstractStructFieldDefinition abstractStructFieldDefinition : structDefinition.getFieldList()) {
				result+=printFieldRow(abstractStructFieldDefinition, structDefinition.bitFieldsEnabled());
			}
			
		}
		
		return result + "\n</table></body>";
	}

	private String printEnumRow(EnumDefinition enumDefenition) {
		String result = "<tr>\n";
		result = "<tr class=\"mainIndex\">\n";
		result+=td(enumDefenition.typeName);
		// Enums have no format value, so this cell is always empty.
		result+=td("");
		result+=td(enumDefenition.comment);
		return result + "</tr>\n";
	}
	private String printEnumFieldRow(EnumDefinition.EnumFieldDefinition enumDefenition) {
		String result = "<tr>\n";
		result+=td(enumDefenition.name);
		result+=td("Enum");
		result+=td(enumDefenition.comment);
		return result + "</tr>\n";
	}

	private String printStructRow(StructDefinition structDefinition) {
		String result = "<tr>\n";
		result= "<tr class=\"mainIndex\">\n";
		result+=td(structDefinition.structName);
		// The Format cell reads External when the struct uses an external sync struct and is empty
		// otherwise.
		result+=td(((structDefinition.useExternalSyncStruct())? "External" : ""));
		result+=td(structDefinition.comment);
		return result + "</tr>\n";
	}

	/**
	 * In a bit-field struct a field whose type name does not contain Enum is shown by its size, so
	 * size 3 gives "bitField : 3"; enum-typed fields, and every field of other structs, show their
	 * type name.
	 */
	private String printFieldRow(AbstractStructFieldDefinition abstractStructFieldDefinition, boolean bitField) {
		String result = "<tr>\n";
		result+=td(abstractStructFieldDefinition.fieldName);
		
		if (!abstractStructFieldDefinition.getTypeName().contains("Enum")&&bitField)
			result+=td("bitField : " + abstractStructFieldDefinition.size +"");
		else
			result+=td(abstractStructFieldDefinition.getTypeName());
		result+=td(abstractStructFieldDefinition.comment);
		return result + "</tr>\n";
	}
}
