/*
 * Inserts a parameter file document straight through the MongoDB driver, then checks that the
 * search handler lists it with a 24-character id and its stored date string cut to the day.
 */
package velvanix;

import static org.junit.Assert.assertEquals;

import bootloader.hexfile.HexfileBundle;
import bootloader.util.TestDatabase;

import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import java.util.Arrays;
import java.util.List;

import org.bson.Document;
import org.junit.Test;

public class DataBaseSearchHandlerTest {

	@Test(timeout = 20000)
	public void getBundlesReturnsStoredParameterFiles() throws Exception {
		TestDatabase.start();
		String description = "parameter file " + System.nanoTime();
		// try-with-resources closes this client after the insert, so the handler must read the
		// document through its own connection.
		try (MongoClient client = new MongoClient(new ServerAddress("storage.example", 3306),
				Arrays.asList(MongoCredential.createMongoCRCredential("app_user", "microconf", "YOUR_DB_PASSWORD".toCharArray())))) {
			client.getDatabase("microconf").getCollection("parameterfile")
					.insertOne(new Document("description", description).append("bundleCreationDate", "2026-01-05T08:00:00.000Z"));
		}
		List<HexfileBundle> bundles = DataBaseSearchHandler.getInstance().getBundles();
		HexfileBundle found = bundles.stream().filter(b -> description.equals(b.getDescription())).findFirst().get();
		assertEquals(24, found.getId().length());
		assertEquals("2026-01-05", found.getBundleCreationAsString());
	}
}
