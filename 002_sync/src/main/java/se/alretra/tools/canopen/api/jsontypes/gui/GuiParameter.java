package se.alretra.tools.canopen.api.jsontypes.gui;

import java.util.Map;

/**
 * One parameter shown in the GUI; the id is (main index << 8) | sub index, as in the EDS JSON.
 */
public class GuiParameter {
	Map<String, String> name;
	long parameterId;

	public Map<String, String> getName() {
		return name;
	}

	public void setName(Map<String, String> name) {
		this.name = name;
	}

	public long getParameterId() {
		return parameterId;
	}

	public void setParameterId(long parameterId) {
		this.parameterId = parameterId;
	}
}
