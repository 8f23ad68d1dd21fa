/*
 * Holds one node's NodeIxnoLia, Eds and list of HexFile in mutable fields. The hexfile list starts
 * empty and has no setter, so callers add to the live list that getHexfiles returns.
 */
package se.alretra.tools.canopen.api.jsontypes;

import java.util.ArrayList;
import java.util.List;

import se.alretra.tools.canopen.api.jsontypes.eds.Eds;
import se.alretra.tools.canopen.api.jsontypes.gui.NodeIxnoLia;

import tools.hexfile.HexFile;

public class NodeDefinition {
	NodeIxnoLia nodeIxnoLia;
	Eds eds;
	List<HexFile> hexfiles = new ArrayList<>();

	public NodeIxnoLia getNodeIxnoLia() {
		return nodeIxnoLia;
	}

	public Eds getEds() {
		return eds;
	}

	public List<HexFile> getHexfiles() {
		return hexfiles;
	}

	public void setNodeIxnoLia(NodeIxnoLia nodeIxnoLia) {
		this.nodeIxnoLia = nodeIxnoLia;
	}

	public void setEds(Eds eds) {
		this.eds = eds;
	}
}
