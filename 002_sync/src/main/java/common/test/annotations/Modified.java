package common.test.annotations;

/** used to document modifications of code modules with additional information
 * 
 */
public @interface Modified {

	String[] value();

}
