package sync.safetytest;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

import sync.common.AbstractDataStruct;
import sync.common.AbstractField;
import sync.common.AbstractTargetData;
import sync.common.ISyncDataManager;
import sync.common.IntField;

public class SafetyRelatedSyncDataManagerAdapterTest {

	/** sub(a, b); the class declares its fields in another order than the function's parameters */
	public static class Sub extends AbstractDataStruct {
		public IntField doInvoke = new IntField(8, "doInvoke");
		public IntField invokeCounter = new IntField(8, "invokeCounter");
		public IntField returnValue = new IntField(16, "returnValue");
		public IntField param_b = new IntField(8, "param_b");
		public IntField param_a = new IntField(8, "param_a");

		public Sub(int id) {
			super(id, "sub", true);
			fieldList = Arrays.asList(doInvoke, invokeCounter, returnValue, param_a, param_b);
		}
	}

	public static class Node extends AbstractTargetData {
		public Sub subStruct = new Sub(0);

		public Node() {
			super(7, "node");
			dataStructList.add(subStruct);
		}
	}

	private final Node node = new Node();

	/** The node takes every active field and runs sub when invoked. */
	private final ISyncDataManager sm = (ISyncDataManager) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ISyncDataManager.class }, (proxy, method, args) -> {
				for (AbstractField field : node.subStruct.getFieldList())
					if (field.isActive())
						field.setValueFromTarget(field.getValueToTarget());
				if (node.subStruct.doInvoke.getValue() == 1)
					node.subStruct.returnValue.setValueFromTarget(node.subStruct.param_a.getValue() - node.subStruct.param_b.getValue());
				return null;
			});

	@Test(timeout = 5000)
	public void argumentsGoToTheParametersInTheFunctionsOrder() throws Exception {
		assertEquals(6, new SafetyRelatedSyncDataManagerAdapter(sm, node).invoke("sub", 9, 3));
	}
}
