package bootloader.util.constants;

/**
 * Each level is a plain string constant. NO_VALUE is the only one that contains a space.
 */
public class AccessLevel {
	
	
	// Tillgänglig för alla:
	public static final String PUBLIC = "public";
	
	// Tillgänglig för användare med rätt nyckel:
	public static final String KEY = "key";
	
	// Nåd till enbart anställda:
	public static final String CLOSED = "closed";
	
	// Nåd till alla:
	public static final String ALL = "all";
	
	// Utvecklarnycklar
	public static final String NO_VALUE = "no value";
	public static final String DEVELOPER = "developer";
}
