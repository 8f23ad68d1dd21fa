/*
 * A named profile holding a list of graph layout settings, the index of the last used one, and
 * lookup by description.
 */
package savedstate;

import java.util.ArrayList;

public class GraphLayoutProfileSettings {
	String name="";
	
	int lastLayout;
	ArrayList<GraphLayoutSettings> graphLayoutSettings = new ArrayList<GraphLayoutSettings>();
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public GraphLayoutSettings getLastLayout() {
		// Throws IndexOutOfBoundsException when lastLayout is outside the list, which includes the
		// default index 0 on an empty list.
		return graphLayoutSettings.get(lastLayout);
	}
	public int getLastLayoutIndex()
	{
		return lastLayout;
	}
	public void setLastLayout(int lastLayout) {
		this.lastLayout = lastLayout;
	}
	public ArrayList<GraphLayoutSettings> getGraphLayoutSettings() {
		return graphLayoutSettings;
	}
	public void setGraphLayoutSettings(
			ArrayList<GraphLayoutSettings> graphLayoutSettings) {
		this.graphLayoutSettings = graphLayoutSettings;
	}
	/**
	 * Returns the first layout whose description equals the argument, or null. A layout with a
	 * null description throws.
	 */
	public GraphLayoutSettings getGraphLayoutSettings(String profileName) 
	{
		for(GraphLayoutSettings grLayoutSettings : graphLayoutSettings)
		{
			if(grLayoutSettings.getDescription().equals(profileName))
			{
				return grLayoutSettings;
			}
		}
		return null;
	}
}
