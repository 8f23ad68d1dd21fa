package se.alretra.tools.canopen.api.jsontypes.eds;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for one EDS main index and its sub indexes as parameters.
 */
public class ParameterGroup {
	String name;
	int mainIndex;
	String typeName;
	List<Parameter> parameters = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMainIndex() {
		return mainIndex;
	}

	public void setMainIndex(int mainIndex) {
		this.mainIndex = mainIndex;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}
}
