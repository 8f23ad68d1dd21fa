/*
 * Fixed program-wide constants: a version string and the database server host and port.
 */
package ixtaVan;

public final class Config {

	private Config() {}

	
	public static final String VERSION = "3.0.4";

	
	//Database server settings
	public static final String DATABASE_HOST = "db.example";
	public static final int DATABASE_PORT = 3306;
	
	
}
