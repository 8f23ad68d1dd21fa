package savedstate;

/**
 * Implemented by settings objects that can reset themselves to default values.
 */
public interface SavedStateSerializable {


	/**
	 * Initializes default values.
	 */
 	public void initializeDefaults(); 
 		
} //SavedStateSerializable
