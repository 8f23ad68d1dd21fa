/*
 * Wraps any value with a name and a connector, so that the Assert methods, which take
 * ProductionTestAssertableObject, can check plain values. The getters return exactly what the
 * constructor received.
 */
package testjar.testlib;

import test.util.ProductionTestAssertableObject;

public class ObjectToAssertableObjectAdapter implements ProductionTestAssertableObject {

	private Object source;
	private String name;
	private String connector;

	public ObjectToAssertableObjectAdapter(Object source, String name, String connector) {
		this.source = source;
		this.name = name;
		this.connector = connector;
	}
	

	@Override
	public Object getValue() {
		return source;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getConnector() {
		return connector;
	}


}
