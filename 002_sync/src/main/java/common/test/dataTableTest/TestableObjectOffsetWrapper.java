/*
 * Wraps a TestableObject and shifts integers by fixed offsets: setValue adds setValueOffset before
 * writing, and getValue adds getValueOffset to the inner value, which must be an Integer. With
 * both offsets at 1, setting 5 writes 6, and an inner 6 reads back as 7.
 */
package common.test.dataTableTest;

import java.io.IOException;

import sync.common.TestableObject;

public class TestableObjectOffsetWrapper implements TestableObject{

	private TestableObject testObject;
	private int setValueOffset;
	private int getValueOffset;
	
	public TestableObjectOffsetWrapper(TestableObject testObject,
			int setValueOffset, int getValueOffset) {
		this.testObject = testObject;
		this.setValueOffset = setValueOffset;
		this.getValueOffset = getValueOffset;
	}

	@Override
	public Integer getValue() {
		return (Integer) testObject.getValue() + getValueOffset;
	}

	@Override
	public void setValue(int i) throws IOException {
		testObject.setValue(i+setValueOffset);
	}	
}
