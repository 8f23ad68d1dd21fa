/*
 * Carries one node's GUI definition for JSON: product id and node id with getters and setters, a
 * name map that can only be set, and a group list that callers fill directly.
 */
package se.alretra.tools.canopen.api.jsontypes.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GUI definition of one node: names per language and the parameter groups shown.
 */
public class NodeIxnoLia {
	int productId;
	int nodeId;
	Map<String, String> nodeName;
	/**
	 * Starts empty, never null, and has no setter; getParameterGroups returns this same list, so
	 * groups added to it become part of the node.
	 */
	List<GuiParameterGroup> parameterGroups = new ArrayList<>();

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public void setNodeName(Map<String, String> nodeName) {
		this.nodeName = nodeName;
	}

	public List<GuiParameterGroup> getParameterGroups() {
		return parameterGroups;
	}
}
