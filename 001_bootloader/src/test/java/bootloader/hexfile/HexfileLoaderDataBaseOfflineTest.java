package bootloader.hexfile;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs without the database stand-in, as when the server cannot be reached.
 */
public class HexfileLoaderDataBaseOfflineTest {

	@Test(timeout = 30000)
	public void developerLoadWithoutConnectionReportsIt() {
		HexfileLoaderDataBase loader = new HexfileLoaderDataBase(true, "developer", null);
		assertTrue(loader.getLoadStatus(), loader.getLoadStatus().contains("Could not connect to server"));
	}
}
