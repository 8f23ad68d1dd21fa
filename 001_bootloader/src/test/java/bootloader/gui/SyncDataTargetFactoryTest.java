/*
 * Checks the factory's short names for node ids 33, 4 and 255, and that the product made for node
 * 33 has a class name starting with usb2can, ignoring case.
 */
package bootloader.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SyncDataTargetFactoryTest {

	@Test(timeout = 60000)
	public void mapsTheAdapterNodeIdsToTheNamesTheWindowLooksUp() {
		SyncDataTargetFactory factory = SyncDataTargetFactory.getInstance();
		assertEquals("usb2can", factory.getShortNameFromNodeID(33));
		assertEquals("u2c", factory.getShortNameFromNodeID(4));
		assertEquals("DC2", factory.getShortNameFromNodeID(255));
		assertTrue(factory.createProduct(33).getClass().getSimpleName().toLowerCase().startsWith("usb2can"));
	}
}
