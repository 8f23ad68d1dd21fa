/*
 * Streams the graph as one GraphML document: the three data keys are declared first, then every
 * vertex as a node in iteration order, then every edge. Node ids are prefixed n and edge ids e.
 * outputGraph closes the stream it is given, and StAX errors surface as IOException.
 */
package printers.doc.canopen.pdo;

import com.tinkerpop.blueprints.Direction;
import com.tinkerpop.blueprints.Edge;
import com.tinkerpop.blueprints.Graph;
import com.tinkerpop.blueprints.Vertex;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a graph as GraphML with yEd's node and edge graphics. Each vertex becomes a rectangle
 * showing its "label" property filled with its "fillColor", and its "Description" property becomes
 * the node description. Nodes are placed in a grid; yEd's layouts can arrange them.
 */
public class YedFileWriter {
	private static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";
	private static final String YED_NS = "http://www.yworks.com/xml/graphml";
	/**
	 * Nodes per grid row; with cells 300 wide and 200 high, vertex number 7 lands at x 300, y 200.
	 */
	private static final int COLUMNS = 6;

	private final Graph graph;

	public YedFileWriter(Graph graph) {
		this.graph = graph;
	}

	public void outputGraph(OutputStream out) throws IOException {
		try {
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			w.writeStartDocument("UTF-8", "1.0");
			w.writeStartElement("graphml");
			w.writeDefaultNamespace(GRAPHML_NS);
			w.writeNamespace("y", YED_NS);
			// Ids d0, d1 and d2 must match the key attributes written by writeNode and writeEdge.
			writeKey(w, "d0", "node", null, "nodegraphics");
			writeKey(w, "d1", "node", "description", null);
			writeKey(w, "d2", "edge", null, "edgegraphics");
			w.writeStartElement("graph");
			w.writeAttribute("id", "G");
			w.writeAttribute("edgedefault", "directed");
			int position = 0;
			for (Vertex vertex : graph.getVertices()) {
				writeNode(w, vertex, position++);
			}
			for (Edge edge : graph.getEdges()) {
				writeEdge(w, edge);
			}
			w.writeEndElement();
			w.writeEndElement();
			w.writeEndDocument();
			// Closing the XMLStreamWriter does not close the underlying stream, hence the explicit
			// close.
			w.close();
			out.close();
		} catch (XMLStreamException e) {
			throw new IOException(e);
		}
	}

	private void writeKey(XMLStreamWriter w, String id, String target, String attrName, String yfilesType) throws XMLStreamException {
		// Attributes attach to the element just opened, so each must be written before any further
		// element or text.
		w.writeEmptyElement("key");
		w.writeAttribute("id", id);
		w.writeAttribute("for", target);
		if (attrName != null) {
			w.writeAttribute("attr.name", attrName);
			w.writeAttribute("attr.type", "string");
		}
		if (yfilesType != null) {
			w.writeAttribute("yfiles.type", yfilesType);
		}
	}

	private void writeNode(XMLStreamWriter w, Vertex vertex, int position) throws XMLStreamException {
		// With no label property, the vertex id's string is shown.
		String label = text(vertex.getProperty("label"), vertex.getId().toString());
		String[] lines = label.split("\n");
		// Starting at 1 gives an empty label width 27; the label abc, newline, de gives width 20 +
		// 7*3 = 41 and height 16 + 16*2 = 48.
		int longest = 1;
		for (String line : lines) {
			longest = Math.max(longest, line.length());
		}
		double width = 20 + 7 * longest;
		double height = 16 + 16 * lines.length;

		w.writeStartElement("node");
		w.writeAttribute("id", id(vertex));
		// The description data element is written only when the property exists.
		Object description = vertex.getProperty("Description");
		if (description != null) {
			w.writeStartElement("data");
			w.writeAttribute("key", "d1");
			w.writeCharacters(description.toString());
			w.writeEndElement();
		}
		w.writeStartElement("data");
		w.writeAttribute("key", "d0");
		// Geometry, Fill, BorderStyle, NodeLabel and Shape are nested in this order; the three
		// closes below end ShapeNode, data and node.
		w.writeStartElement(YED_NS, "ShapeNode");
		w.writeEmptyElement(YED_NS, "Geometry");
		w.writeAttribute("x", Double.toString(position % COLUMNS * 300.0));
		w.writeAttribute("y", Double.toString(position / COLUMNS * 200.0));
		w.writeAttribute("width", Double.toString(width));
		w.writeAttribute("height", Double.toString(height));
		w.writeEmptyElement(YED_NS, "Fill");
		w.writeAttribute("color", text(vertex.getProperty("fillColor"), "#FFFFFF"));
		w.writeAttribute("transparent", "false");
		writeLineStyle(w, "BorderStyle");
		w.writeStartElement(YED_NS, "NodeLabel");
		w.writeAttribute("alignment", "left");
		w.writeCharacters(label);
		w.writeEndElement();
		w.writeEmptyElement(YED_NS, "Shape");
		w.writeAttribute("type", "rectangle");
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndElement();
	}

	private void writeEdge(XMLStreamWriter w, Edge edge) throws XMLStreamException {
		w.writeStartElement("edge");
		w.writeAttribute("id", "e" + edge.getId());
		// The OUT vertex is the source and the IN vertex the target, and only the target end gets
		// an arrow.
		w.writeAttribute("source", id(edge.getVertex(Direction.OUT)));
		w.writeAttribute("target", id(edge.getVertex(Direction.IN)));
		w.writeStartElement("data");
		w.writeAttribute("key", "d2");
		w.writeStartElement(YED_NS, "PolyLineEdge");
		writeLineStyle(w, "LineStyle");
		w.writeEmptyElement(YED_NS, "Arrows");
		w.writeAttribute("source", "none");
		w.writeAttribute("target", "standard");
		// An edge without a label gets no EdgeLabel element.
		if (edge.getLabel() != null) {
			w.writeStartElement(YED_NS, "EdgeLabel");
			w.writeCharacters(edge.getLabel());
			w.writeEndElement();
		}
		w.writeEndElement();
		w.writeEndElement();
		w.writeEndElement();
	}

	private void writeLineStyle(XMLStreamWriter w, String element) throws XMLStreamException {
		w.writeEmptyElement(YED_NS, element);
		w.writeAttribute("color", "#000000");
		w.writeAttribute("type", "line");
		w.writeAttribute("width", "1.0");
	}

	private String id(Vertex vertex) {
		// The same prefix is used for node ids and edge endpoints, so references resolve.
		return "n" + vertex.getId();
	}

	private String text(Object value, String fallback) {
		return value == null ? fallback : value.toString();
	}
}
