/*
 * For the production data object of three generated object dictionaries, checks that the first
 * sub-index's default value equals the number of the last sub-index, so the count entry covers
 * every entry up to the last.
 */
package generated.od;

import static org.junit.Assert.assertEquals;

import generated.mandatoryobjectsStructs;

import java.util.List;

import org.junit.Test;

import sync.common.od.AbstractApplicationObject;
import sync.common.od.SubIndex;

public class OdApplicationObjectsTest {

	@Test
	public void productionDataCountReachesTheProductionDate() throws Exception {
		for (AbstractApplicationObject productionData : new AbstractApplicationObject[] {
				new Usb2canNormalEmbeddedOdApplicationObjects.productionDataType(0x5FFD, 5),
				new mandatoryobjectsOdApplicationObjects.productionDataType(0x5FFD, 5, new mandatoryobjectsStructs.productionData(0, "productionData")),
				new usb2canOdApplicationObjects.productionDataType(0x5FFD, 5) }) {
			List<SubIndex> entries = productionData.getSubIndexList();
			assertEquals(entries.get(entries.size() - 1).getSubIndex(), entries.get(0).getDefaultValue());
		}
	}
}
