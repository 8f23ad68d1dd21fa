package sync.common.od;

import java.io.IOException;

import sync.common.AbstractField;
import sync.common.TestableObject;

/**
 * Representation of a subindex defined by DS301. This class can be synchronized.
 * 
 * 
 */
public class SyncableSubIndex extends SubIndex implements TestableObject {
	private AbstractField syncField;

	public SyncableSubIndex(

	int mainIndex, int subIndex, String name, int size, long defaultValue, long highLimit, long lowLimit, String accessType,
			boolean store, int nodeId, AbstractField syncField) throws IOException, InterruptedException {
		super(mainIndex, subIndex, name, size, defaultValue, highLimit, lowLimit, accessType, store, nodeId);
		this.syncField = syncField;
	}

	/**
	 * Convenience function: Sets the new value in the synchronized field.
	 * 
	 * @param value
	 *            as long value to set in the module
	 */
	public void setValueViaSync(long value) {
		// Only the low 32 bits are kept, e.g. 0x100000005 is stored as 5.
		syncField.setValue((int) (value & 0xFFFFFFFFL));
	}

	/**
	 * @return the current local value of the synchronized field as unsigned 32 bit value.
	 */
	public long getValueViaSync() {
		// Casting to int and then masking reads the field as unsigned, e.g. a stored -1 returns
		// 4294967295.
		long value = (int) syncField.getValue();
		return (value & 0xFFFFFFFFL);
	}

	@Override
	public Object getValue() {
		long value = getValueViaSync();
		// Narrowing back to int restores the signed view, so 4294967295 becomes -1.
		return (int) value;
	}

	@Override
	public void setValue(int i) throws IOException {
		setValueViaSync(i);
	}

	public AbstractField getField() {
		return syncField;
	}

}
