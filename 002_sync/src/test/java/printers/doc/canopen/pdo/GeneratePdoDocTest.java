/*
 * Checks the PDO overview that GeneratePdoDoc writes as GraphML from the configurations
 * PdoModelBuilder derives from a set of object dictionaries. Two QscQcmNormalEmbedded nodes, 5 and
 * 10, are placed in an anonymous AbstractObjectDictonaryManager. The GraphML is read back into a
 * map from node id to label and a set of "source -> target" label pairs. A second test only checks
 * that a receive PDO with a shortened communication record still yields a model.
 */
package printers.doc.canopen.pdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import generated.QscQcmNormalEmbedded;
import generated.od.QscQcmNormalEmbeddedObjectDictionary;

import sync.common.od.AbstractObjectDictonaryManager;
import sync.common.od.pdo.PdoModelBuilder;

public class GeneratePdoDocTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 20000)
	public void graphLinksTransmitterThroughMapsToReceiver() throws Exception {
		AbstractObjectDictonaryManager system = new AbstractObjectDictonaryManager() {
			{
				odList = new ArrayList<>();
				odList.add(new QscQcmNormalEmbeddedObjectDictionary(5, new QscQcmNormalEmbedded(5, "left")));
				odList.add(new QscQcmNormalEmbeddedObjectDictionary(10, new QscQcmNormalEmbedded(10, "right")));
			}
		};
		// GeneratePdoDoc writes into build/docs under the given root, so that folder is made here
		// first.
		tmp.newFolder("build", "docs");

		new GeneratePdoDoc(tmp.getRoot().getPath(), new PdoModelBuilder(system).getPdoConfigurations());

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the "*" namespace lookups below match the prefixed GraphML
		// elements such as NodeLabel.
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new File(tmp.getRoot(), "build/docs/systemPdoOverView.graphml"));
		Map<String, String> labels = new HashMap<>();
		NodeList nodes = doc.getElementsByTagNameNS("*", "node");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			labels.put(node.getAttribute("id"), node.getElementsByTagNameNS("*", "NodeLabel").item(0).getTextContent());
		}
		// Node ids are "n" followed by the node id, and labels take the form "[id] name".
		assertEquals("[10] right", labels.get("n10"));
		assertEquals("[5] left", labels.get("n5"));
		Set<String> links = new HashSet<>();
		NodeList edges = doc.getElementsByTagNameNS("*", "edge");
		for (int i = 0; i < edges.getLength(); i++) {
			Element edge = (Element) edges.item(i);
			links.add(label(labels, edge.getAttribute("source")) + " -> " + label(labels, edge.getAttribute("target")));
		}
		// node 10 sends COB-ID 0x18a; node 5 maps it in a receive PDO
		assertTrue(links.toString(), links.contains("[10] right -> [0x18a]"));
		// Two separate nodes carry the label [0x18a], and an edge joins them; 0x18a is 0x180 + 10.
		assertTrue(links.contains("[0x18a] -> [0x18a]"));
		assertTrue(links.contains("[0x18a] -> [5] left"));
	}

	@Test(timeout = 20000)
	public void receivePdoWithoutEventTimerGetsAModel() throws Exception {
		QscQcmNormalEmbeddedObjectDictionary left = new QscQcmNormalEmbeddedObjectDictionary(5, new QscQcmNormalEmbedded(5, "left"));
		// a receive PDO with subindexes 0 to 2 only
		left.ReceivePDOCommunicationParameter0.getSubIndexList().subList(3, left.ReceivePDOCommunicationParameter0.getSubIndexList().size()).clear();
		AbstractObjectDictonaryManager system = new AbstractObjectDictonaryManager() {
			{
				odList = new ArrayList<>();
				odList.add(left);
			}
		};
		// Passes if building the configurations throws nothing; the result itself is not checked.
		new PdoModelBuilder(system).getPdoConfigurations();
	}

	/**
	 * Turns a GraphML node id into the first line of its trimmed label, since labels may span
	 * several lines. Edge end ids resolve through the map built from the nodes.
	 */
	private static String label(Map<String, String> labels, String id) {
		return labels.get(id).trim().split("\n")[0];
	}
}
