package bootloader.util;

import bootloader.hexfile.HexfileBundle;

import dbserver.MongoStandIn;

import java.util.Date;

/**
 * Starts the database stand-in once per test class JVM; the server names reach it through
 * the hosts file that the build hands to the test JVM (-Djdk.net.hosts.file).
 */
public class TestDatabase {
	public static final String DEVELOPER = "developer";
	public static final String DEVELOPER_PASSWORD = "dev-secret";
	private static MongoStandIn server;

	public static synchronized void start() throws Exception {
		if (server == null) {
			server = MongoStandIn.start(null, "hexfiles:<DB_USERNAME>:<DB_PASSWORD>", "microconf:app_user:YOUR_DB_PASSWORD",
					"hexfiles:" + DEVELOPER + ":" + DEVELOPER_PASSWORD);
		}
	}

	/** Stores a bundle through the window's own code and returns the id the database gave it. */
	public static String pushBundle(String description) {
		HexfileBundle bundle = new HexfileBundle();
		bundle.setDescription(description);
		bundle.setBundleCreationDate(new Date());
		DataBaseHandler db = DataBaseHandler.getInstance();
		if (!db.pushBundleDevelop(bundle)) {
			throw new AssertionError(description + " not stored");
		}
		for (HexfileBundle stored : db.getBundles()) {
			if (description.equals(stored.getDescription())) {
				return stored.getId();
			}
		}
		throw new AssertionError(description + " not listed");
	}

	/** Adds access rules to a bundle as the developer panel does, the last one counting. */
	public static void setAccess(String id, String... levels) {
		DataBaseHandler db = DataBaseHandler.getInstance();
		if (db.connectDeveloper(DEVELOPER, DEVELOPER_PASSWORD) == null) {
			throw new AssertionError("developer login refused");
		}
		for (String level : levels) {
			db.setAccesLevel(id, level);
		}
	}
}
