package se.alretra.tools.canopen.api.jsontypes.eds;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for a node's EDS as JSON: its parameter groups in EDS order.
 */
public class Eds {
	String moduleName;
	int productId;
	List<ParameterGroup> parameterGroups = new ArrayList<>();

	public List<ParameterGroup> getParameterGroups() {
		return parameterGroups;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}
}
