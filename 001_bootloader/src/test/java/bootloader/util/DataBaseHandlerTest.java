/*
 * Tests of the database handler against a local database: access rules and key codes, developer
 * login, update info, and saving of the log. Each test tags its data with nanoTime so runs do not
 * collide.
 */
package bootloader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bootloader.hexfile.HexfileBundle;

import com.mongodb.client.MongoCollection;

import java.util.ArrayList;

import org.bson.Document;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataBaseHandlerTest {

	private static final DataBaseHandler db = DataBaseHandler.getInstance();

	@BeforeClass
	public static void startServer() throws Exception {
		TestDatabase.start();
	}

	@Test(timeout = 30000)
	public void accessRulesDecideAllowedIdsKeyCodeAndKeyBundles() {
		String tag = " " + System.nanoTime();
		String publicId = TestDatabase.pushBundle("public" + tag);
		String keyId = TestDatabase.pushBundle("key" + tag);
		String closedId = TestDatabase.pushBundle("closed" + tag);
		TestDatabase.setAccess(publicId, "public");
		TestDatabase.setAccess(keyId, "key");
		// Public then closed: the later rule wins, so the bundle leaves the allowed ids and
		// reports closed.
		TestDatabase.setAccess(closedId, "public", "closed");

		ArrayList<String> allowed = db.getAllowedIds();
		assertTrue(allowed.contains(publicId));
		assertTrue(allowed.contains(keyId));
		assertFalse(allowed.contains(closedId));
		assertEquals("closed", db.getAccessLevel(closedId));
		// A bundle given no rule has no key code.
		assertNull(db.getKeyCode(TestDatabase.pushBundle("no rule" + tag)));

		String code = db.getKeyCode(keyId);
		assertEquals(24, code.length());
		ArrayList<HexfileBundle> unlocked = db.getBundles("key", code);
		assertEquals(1, unlocked.size());
		// Key-unlocked bundles come back with a suffix on their description.
		assertEquals("key" + tag + " (loaded with key)", unlocked.get(0).getDescription());
		// A code belonging to another bundle unlocks nothing.
		assertTrue(db.getBundles("key", db.getKeyCode(publicId)).isEmpty());
	}

	@Test(timeout = 30000)
	public void developerLoginChecksThePassword() {
		TestDatabase.pushBundle("before login " + System.nanoTime());
		// A wrong password and empty credentials are both refused with null before the correct
		// login succeeds.
		assertNull(db.connectDeveloper(TestDatabase.DEVELOPER, "wrong"));
		assertNull(db.connectDeveloper("", ""));
		assertFalse("a refused login must not cut the window off the database", db.getBundles().isEmpty());
		assertNotNull(db.connectDeveloper(TestDatabase.DEVELOPER, TestDatabase.DEVELOPER_PASSWORD));
	}

	@Test(timeout = 20000)
	public void updateInfoIsReadBack() {
		ClientVersion version = new ClientVersion();
		version.setVersion("2.0." + System.nanoTime());
		version.setAddress("https://updates.example/client");
		version.setMessage("test");
		assertTrue(db.writeUpdateInfo(version));
		ClientVersion read = db.getClientVersion();
		// Only version and address are compared, not the message.
		assertEquals(version.getVersion(), read.getVersion());
		assertEquals(version.getAddress(), read.getAddress());
	}

	@Test(timeout = 20000)
	public void savedLogLandsInLogsCollection() throws Exception {
		String entry = "log entry " + System.nanoTime();
		LogFile.getInstance().add(entry);
		LogFile.getInstance().saveLog();
		MongoCollection<Document> logs = db.connect().getCollection("logs");
		// The entry holds only letters, digits and spaces, so the regex matches it literally;
		// polling every 200 ms waits for the save to arrive until the 20 s timeout.
		while (logs.countDocuments(new Document("logs", new Document("$regex", entry))) == 0) {
			Thread.sleep(200);
		}
	}

	@Test(timeout = 20000)
	public void entryAddedWhileSavingIsKept() throws Exception {
		String entry = "added while saving " + System.nanoTime();
		// An entry added right after saving starts must still be in the in-memory log a second
		// later, so saving must not discard it.
		LogFile.getInstance().saveLog();
		LogFile.getInstance().add(entry);
		Thread.sleep(1000);
		assertTrue(LogFile.getInstance().getLogs().toString().contains(entry));
	}
}
