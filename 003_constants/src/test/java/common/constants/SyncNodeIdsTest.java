/*
 * Counts how many public fields of SyncNodeIds hold each int value. Only 4 may be shared, by three
 * fields, and 33, by two.
 */
package common.constants;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class SyncNodeIdsTest {

	@Test
	public void onlyTheDocumentedIdsAreShared() throws Exception {
		Map<Integer, Integer> names = new TreeMap<>();
		for (Field field : SyncNodeIds.class.getFields()) {
			names.merge(field.getInt(null), 1, Integer::sum);
		}
		// Values held by a single field are dropped, leaving only the shared ones.
		names.values().removeIf(count -> count == 1);
		assertEquals("{4=3, 33=2}", names.toString());
	}
}
