/*
 * Holds one main dictionary entry with its ordered sub indexes, declared sub index count, syncable
 * flag and optional type name, on top of the fields shared through AbstractODIndex. Sub indexes
 * are appended through addSubIndex, and verifyArguments then checks an ARRAY or RECORD list
 * against its declared count.
 */
package eds;

import java.util.ArrayList;

public class ODMainIndex extends AbstractODIndex {

	/**
	 * This package-visible list is returned as-is by getSubIndexes, so callers that modify it
	 * change this object.
	 */
	ArrayList<ODSubIndex> subIndexList = new ArrayList<>();
	/**
	 * Declared count read from SubNumber, or -1 when the key is absent.
	 */
	private int numberOfSubIndexes;
	private boolean isSyncable;
	private String typeName;

	public ODMainIndex(int mainIndex, String name, int objectTyp, int dataType, String accessType, long defaultValue,
			long lowLimit, long highLimit, int numberOfSubIndexes, boolean store, String comment, boolean isSyncable,
			String typeName) {
		super(mainIndex, name, objectTyp, dataType, accessType, defaultValue, lowLimit, highLimit, store, comment);
		this.numberOfSubIndexes = numberOfSubIndexes;
		this.isSyncable = isSyncable;
		this.typeName = typeName;
	}

	@Override
	public void verifyArguments() {
		super.verifyArguments();
		if ((objectTyp == edsTypes.ObjectType.ARRAY) | (objectTyp == edsTypes.ObjectType.RECORD)) {
			if (numberOfSubIndexes != subIndexList.size()) {
				throw new IllegalArgumentException(" incorrect number of subindex in main index " + name
						+ ", expected " + " " + numberOfSubIndexes + ", got" + subIndexList.size());
			}
		}
	}

	public void addSubIndex(ODSubIndex oDSubIndex) {
		subIndexList.add(oDSubIndex);
	}

	@Override
	public String toString() {
		String result = super.toString() + " numberOfSubIndexes:" + numberOfSubIndexes + "\n";
		for (ODSubIndex oDSubIndex : subIndexList) {
			result = result + "\t" + oDSubIndex.toString() + " \n";
		}
		return result;
	}

	public ArrayList<ODSubIndex> getSubIndexes() {
		return subIndexList;
	}

	/**
	 * An empty list yields true. The comparison is against upper-case "CONST", which matches the
	 * factory's upper-casing.
	 */
	public boolean allSubIndexesAreConst() {
		for (ODSubIndex odSubIndex : subIndexList) {
			if (!odSubIndex.getAccessType().equals("CONST")) {
				return false;
			}
		}
		return true;
	}

	public boolean isSyncable() {
		return isSyncable;
	}

	/**
	 * Falls back to the object's own name, so an untyped object can still match a type registered
	 * under that name.
	 */
	public String getTypeName() {
		return typeName == null ? name : typeName;
	}

	/**
	 * Loops over this list's length, so the other list must be at least as long.
	 */
	private boolean allSubindexesAreEqual(ODMainIndex other) {
		for (int i = 0; i < subIndexList.size(); i++) {
			if (!subIndexList.get(i).equals(other.getSubIndexes().get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The typeName and name checks are one-sided: a null on this side accepts any value on the
	 * other. Each mismatch prints a numbered line to standard output before returning false.
	 */
	private boolean mainIndexFieldsAreEqual(ODMainIndex other) {
		if (this.index != other.index) {
			System.out.println("ODSubIndex.equals()1 " + other.name);
			return false;
		} else if (this.store != other.store) {
			System.out.println("ODSubIndex.equals() 2" + other.name);
			return false;
		} else if (this.objectTyp != other.objectTyp) {
			System.out.println("ODSubIndex.equals() 3" + other.name);
			return false;
		} else if (this.numberOfSubIndexes != other.numberOfSubIndexes) {
			System.out.println("ODSubIndex.equals() 4" + other.name);
			return false;
		}
		// type name can be null for objects without type
		else if (this.typeName != null && !this.typeName.equals(other.typeName)) {
			System.out.println("ODSubIndex.equals()5 " + other.name);
			return false;
		}
		// name can be null
		else if (this.name != null && !this.name.equals(other.name)) {
			System.out.println("ODSubIndex.equals() 6" + other.name + " " + this.name);
			return false;
		}
		return true;
	}

}
