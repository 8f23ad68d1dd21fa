/*
 * Pulls argument lists out of calls in a source file and turns them into a dependency map keyed by
 * type name. The constructor reads the file at once through readFile, keeping only the argument
 * text of statements that begin with update. parse then takes each list's first argument as the
 * target and the rest as its dependencies. It resolves every argument with
 * getStructNameFromInstansName to a type name tagged _ode, _sync or _unknown.
 */
package printers.doc.syncStructs;

import eds.ODMainIndex;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sync.definition.util.AbstractModuleDefinition;
import sync.definition.util.StructInstance;

public class mainLoopParser {

	
	
	private ArrayList<String> file = new ArrayList<String>() ;
	private int lastSize;
	private int lastAdress;
	private AbstractModuleDefinition definition;
	private ArrayList<ODMainIndex> od;
	
	public mainLoopParser(String path, AbstractModuleDefinition definition) throws IOException {
		readFile(path);
		this.definition = definition;
	}


	public mainLoopParser(String path, AbstractModuleDefinition definition,ArrayList<ODMainIndex> od) throws IOException {
		this(path, definition);
		this.od = od;
		if (od == null)
			od = new ArrayList<>();
	}


	/**
	 * Lists with one argument are skipped, and a target seen in several statements gathers all
	 * their dependencies, duplicates included: update(a, b) and update(a, b, c) map a to [b, b,
	 * c].
	 */
	public Map<String, ArrayList<String>> parse() {
		Map<String, ArrayList<String>> dependencyMatrix = new HashMap<String, ArrayList<String>>();
		for (int i = 0; i < file.size(); i++) 
		{
			String[] s = file.get(i).split(",");
			if (s != null)
				if (s.length > 1){
					ArrayList<String> l = dependencyMatrix.get(getStructNameFromInstansName(s[0]));
					if (l == null)
						l = new ArrayList<>();
					for (int j = 1; j < s.length; j++) {
						l.add(getStructNameFromInstansName(s[j]));
					}
					dependencyMatrix.put(getStructNameFromInstansName(s[0]), l);
				}
		}
		return dependencyMatrix;
	}


	/**
	 * "syncData.motor->speed" becomes "motor" and "ctrl.x" becomes "ctrl"; the name is then
	 * matched, ignoring case, against OD entries first, then struct instances, and otherwise
	 * tagged _unknown.
	 */
	private String getStructNameFromInstansName(String string) {
		string = string.trim();
		if (string.contains(".")){
			if (string.startsWith("od")||string.startsWith("syncData"))
				string = string.split("\\.")[1].split("->")[0];
			else
				string = string.split("\\.")[0];
		}
		string = string.trim();
		if (string.startsWith("&"))
			string = string.substring(1).trim();
		// od stays null after the two-argument constructor, and then the OD lookup is skipped.
		if (od != null){
			for (ODMainIndex ode : od) {
				if (string.toLowerCase().equals(ode.getName().toLowerCase()))
					return ode.getTypeName() + "_ode";
			}
		}
		for (StructInstance instance : definition.getStructInstanceList()){
			if(instance.variableName.toLowerCase().equals(string.toLowerCase()))
				return instance.structType.structName+ "_sync" ;
		}
		return string + "_unknown";
	}


	/**
	 * Capture may span lines until the gathered text holds ;, ( and ), so "update(a," followed by
	 * "&b);" gives "a,b".
	 */
	protected void readFile(String path) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(path));
		String line, result="";
		boolean storeLine = false;
		while((line = in.readLine()) != null) {
			if (line.trim().startsWith("update"))
				storeLine = true;
			if (storeLine){
				result+=line;
				if (result.contains(";")&&result.contains("(")&&result.contains(")")){
					result = result.substring(result.indexOf("(")+1,result.lastIndexOf(")"));
					file.add(result.replaceAll("\\&", ""));
					storeLine = false;
					result="";
				}
			}
		}
		in.close();
	}


}
