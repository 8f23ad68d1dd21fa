/*
 * Holds one GUI parameter group for JSON: a name map and a parameter list that starts empty and is
 * filled in place through getParameters.
 */
package se.alretra.tools.canopen.api.jsontypes.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuiParameterGroup {
	Map<String, String> name;
	List<GuiParameter> parameters = new ArrayList<>();

	public void setName(Map<String, String> name) {
		this.name = name;
	}

	public List<GuiParameter> getParameters() {
		return parameters;
	}
}
