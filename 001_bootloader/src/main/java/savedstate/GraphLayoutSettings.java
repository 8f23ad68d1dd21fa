package savedstate;

/**
 * One saved graph layout of a profile, found by its description.
 */
public class GraphLayoutSettings {
	String description = "";

	public String getDescription() {
		return description;
	}
}
