/*
 * Checks DataTabelTest against a networkParameters node whose ISyncDataManager is a dynamic proxy.
 * Each call the table makes on the manager runs the lambda, which writes an output from the
 * current inputs. Each table row lists input values and then the expected output cell, and rows
 * end in ";".
 */
package common.test.dataTableTest;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import generated.mandatoryobjectsStructs.networkParameters;
import sync.common.ISyncDataManager;

public class DataTabelTestTest {

	@Test(timeout = 5000)
	public void paddedExpectedCellsAndLineEndAfterTheLastRow() throws Exception {
		// the node answers each sync with the sum of its two inputs
		networkParameters node = new networkParameters(1, "networkParameters");
		// Every method called on the proxy does the same work and returns null.
		ISyncDataManager sm = (ISyncDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISyncDataManager.class }, (proxy, method, args) -> {
					node.bridgeCan2.setValueFromTarget(node.can1TerminationOn.getValueToTarget() + node.can2TerminationOn.getValueToTarget());
					return null;
				});
		DataTabelTest table = new DataTabelTest(sm, node.can1TerminationOn, node.can2TerminationOn, node.bridgeCan2);
		table.test("1 | 2 | 3 ;\n"
				+ "\t2 | 2 | 4\t;\n"
				+ "4 | 1,2 | !9 ;\n", 0);
		// The last row leaves 4 + 2 = 6 in the output, so 2 is the value of the cell "1,2" that is
		// applied last.
		assertEquals(6, (int) node.bridgeCan2.getValue());
	}

	@Test(timeout = 5000)
	public void numberCellsAgainstASetOfValues() throws Exception {
		networkParameters node = new networkParameters(1, "networkParameters");
		ISyncDataManager sm = (ISyncDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISyncDataManager.class }, (proxy, method, args) -> {
					node.bridgeCan2.setValueFromTarget(node.can1TerminationOn.getValueToTarget());
					return null;
				});
		// The output is copied straight from the input and wrapped in a TestableObjectSet, so the
		// row "4 | >3" has to pass for an output of 4.
		new DataTabelTest(sm, node.can1TerminationOn, new TestableObjectSet(node.bridgeCan2)).test("3 | 3; 4 | >3", 0);
	}
}
