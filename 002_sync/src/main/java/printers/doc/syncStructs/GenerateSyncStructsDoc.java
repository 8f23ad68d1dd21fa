/*
 * Builds a GraphML dependency diagram for one module from a dependency map and writes it to
 * build/docs/<moduleName>.graphml through YedFileWriter. The constructor does all the work. For
 * each map entry it gets or creates a vertex for the key and attaches a description built from the
 * matching struct definition. It then adds one edge from each listed dependency's vertex to that
 * key vertex. Vertices live in the shared TinkerGraph g and are found by their cleaned name, so a
 * type named in several entries appears once; name suffixes pick its fill colour.
 */
package printers.doc.syncStructs;

import com.tinkerpop.blueprints.Graph;
import com.tinkerpop.blueprints.Vertex;
import com.tinkerpop.blueprints.impls.tg.TinkerGraph;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import printers.doc.canopen.pdo.YedFileWriter;

import sync.definition.util.AbstractModuleDefinition;
import sync.definition.util.AbstractStructFieldDefinition;
import sync.definition.util.StructDefinition;

public  class GenerateSyncStructsDoc {

	
	String nodecolor = "#c0c0c0";
	String pdoTXcolor = "#ff0000";
	String pdoRxcolor = "#00ff00";
	AbstractModuleDefinition moduleDefinition ;
	/**
	 * Vertices are keyed by name in this graph, which getTypeVertex relies on to reuse one vertex
	 * across all entries.
	 */
	Graph g = new TinkerGraph();
	int graphId = 2000;
	/**
	 * Next edge id, incremented after each added edge so ids stay distinct within the graph.
	 */
	int edgeId = 10000;

	public GenerateSyncStructsDoc(String projectHome ,String moduleName,Map<String,ArrayList<String>> dependencyMatrix,AbstractModuleDefinition moduleDefinition) throws IOException
	{


		// FileOutputStream fails here if the build/docs directory does not already exist, before
		// any graph work is done.
		File f = new File("build/docs/" + moduleName + ".graphml");
		OutputStream out = new FileOutputStream(f);
		this.moduleDefinition=moduleDefinition;

		for (Map.Entry<String, ArrayList<String>> entry : dependencyMatrix.entrySet())
		{
			// Recreated for each entry, so duplicate dependencies are filtered only within one
			// key's list.
			ArrayList<Object []> edges =new ArrayList<Object[]>();
			Vertex main = getTypeVertex(fixName(entry.getKey()), getTypeColor(entry.getKey()));
			main.setProperty("Description", getDescripitionForStruct(entry.getKey()));
			for (String element : entry.getValue()) {
				Object [] e = new Object[2];
				e[0] =g;
				e[1]=element;
				// e[0] is always the same graph, so only the element strings decide; a list [a, b,
				// a] yields two edges.
				if (!edgeExists(edges,e)){
					edges.add(e);
					// Edges point from the dependency's vertex to the key's vertex.
					g.addEdge(edgeId++, getTypeVertex(fixName(element), getTypeColor(element)),main, "connection");
				}
			}
		}
		YedFileWriter writer = new YedFileWriter(g);
		writer.outputGraph(out);	
	}


	/**
	 * Finds the struct whose name equals, ignoring case, the key's text before its first
	 * underscore ("Motor_sync" gives "motor"), and the last match wins. The result is the struct
	 * comment, if not blank, then one line per field giving type, name and an optional // comment;
	 * with no match it is a fixed placeholder.
	 */
	private Object getDescripitionForStruct(String key) {
		StructDefinition struct = null;
		String description = "";
		for (StructDefinition s : moduleDefinition.getStructTypeList()) {
			if (s.structName.toLowerCase().equals(key.toLowerCase().split("_")[0]))
				struct = s;
		}
		if (struct != null) {
			if (struct.comment.trim().length() > 0)
				description = struct.comment.replace("\u00ef\u00bf\u00bd", "a").replace("\u00ef\u00bf\u00bd", "\u00ef\u00bf\u00bd").replace("\u00ef\u00bf\u00bd", "a") + "\n\n";
			for (AbstractStructFieldDefinition field : struct.getFieldList()) {
				description += field.getTypeName() + " " + field.fieldName + " ";
				if (field.comment != null && field.comment.trim().length() > 0) {
					description += " //" + field.comment.replace("\u00ef\u00bf\u00bd", "a").replace("\u00ef\u00bf\u00bd", "\u00ef\u00bf\u00bd").replace("\u00ef\u00bf\u00bd", "a");
				}
				description += "\n";
			}
		}
		else{
			description = "description missing";
		}
		return description;
	}


	/**
	 * Cuts the last underscore and everything after it when the name ends in _unknown, _sync or
	 * ode, so "Motor_sync" becomes "Motor"; other names pass through unchanged.
	 */
	private String fixName(String element) {
		if (element.endsWith("_unknown") || element.endsWith("ode") || element.endsWith("_sync"))
			return element.substring(0,element.lastIndexOf("_"));
		else
			return element;
	}


	private boolean edgeExists(ArrayList<Object[]> edges, Object[] e) {
		for (Object[] e2 : edges) {
			if (e[0].equals(e2[0]))
				if(e[1].equals(e2[1]))
					return true;
		}
		return false;
	}


	/**
	 * Names ending in _unknown get pdoTXcolor and those ending in ode get yellow; all others,
	 * _sync included, get the grey nodecolor.
	 */
	private String getTypeColor(String type) {
		String color = nodecolor;
		if (type.endsWith("_unknown"))
			color = pdoTXcolor;
		else if(type.endsWith("ode"))
			color= "#E9E900";

		return color;
	}


	/**
	 * Uses the name with every & removed as the vertex id and creates the vertex on first use;
	 * label and fillColor are set only at creation, so a later call with another colour keeps the
	 * first one.
	 */
	@SuppressWarnings("deprecation")
	public Vertex getTypeVertex(String name ,String nodecolor)
	{
		name = name.replace("&","");
		Vertex vertex = g.getVertex(name);
		if(null == vertex)
		{   
			vertex = g.addVertex(name);
			vertex.setProperty("label", name);
			vertex.setProperty("fillColor", nodecolor);
		}

		return vertex;
	}
	public static void main(String[] args) throws Exception {
	}
}
