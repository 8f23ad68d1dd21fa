package test.util;

/**
 * A named value that a production test asserts on, with the connector it is measured at.
 */
public interface ProductionTestAssertableObject {

	Object getValue();

	String getName();

	String getConnector();
}
