package eds;

import java.util.HashMap;
import java.util.Map;

public class ODEntryFactory {

	/**
	 * Maps each TYPENAME to the first main index built with it, and later objects never replace
	 * that entry. The map holds the object itself, so sub indexes added to it after registration
	 * take part in verifyType.
	 */
	private Map<String, ODMainIndex> typeNameToMainIndex = new HashMap<String, ODMainIndex>();

	public ODMainIndex createOdMainINdexFromString(final String string, EdsExtension edsExtension) {
		final int mainIndex = getMainIndexFromString(string);
		final String name = getStringParameterFromString(string, "ParameterName");
		// ObjectTyp and DataType must be 0x-prefixed hex, and a missing key yields -1.
		final int objectTyp = (int) getHexParameterFromString(string, "ObjectTyp");
		final int dataType = (int) getHexParameterFromString(string, "DataType");
		// Access type is upper-cased so later checks such as ODMainIndex's "CONST" comparison
		// match however the file spells it.
		String accessType = getStringParameterFromString(string, "AccessType");
		if (accessType != null) {
			accessType = accessType.toUpperCase();
		}
		// Hex or decimal is accepted here; a $NODEID+ prefix works only in the hex form.
		final long defaultValue = getIntParameterFromString(string, "DefaultValue");
		final long lowLimit = getIntParameterFromString(string, "LowLimit");
		final long highLimit = getIntParameterFromString(string, "HighLimit");
		// SubNumber is decimal only, and a missing Store or syncable key reads as false.
		final int numberOfSubIndexes = (int) getDecIntParameterFromString(string, "SubNumber");
		final boolean store = getBoolParameterFromString(string, "Store");
		final boolean isSyncable = getBoolParameterFromString(string, "syncable");
		final String typeName = getStringParameterFromString(string, "TYPENAME");
		final String comment = getCommentFromString(string);
		final ODMainIndex odMainIndex = new ODMainIndex(mainIndex, name, objectTyp, dataType, accessType, defaultValue,
				lowLimit, highLimit, numberOfSubIndexes, store, comment, isSyncable, typeName);
		// A VAR gets a sub index 0 built from its own fields, while ARRAY and RECORD sub indexes
		// must be added through addSubIndex before verifyArguments checks their count.
		if (odMainIndex.getObjectTyp() == edsTypes.ObjectType.VAR) {
			odMainIndex.addSubIndex(createSubIndex0ForMainIndexOfTypeVariabel(odMainIndex, edsExtension));
		}
		if (typeName != null) {
			final ODMainIndex type = typeNameToMainIndex.get(typeName);
			if (type == null) {
				typeNameToMainIndex.put(typeName, odMainIndex);
			}
		}

		return odMainIndex;

	}

	/**
	 * Looks up the reference by getTypeName, which falls back to the object's own name, so an
	 * untyped object is checked against a type registered under its name. The checks run in order:
	 * access type, data type, object type, sub index count, then each sub index paired by
	 * position. The first mismatch throws, and with no reference nothing is checked.
	 */
	public void verifyType(ODMainIndex odMainIndex) {
		final ODMainIndex type = typeNameToMainIndex.get(odMainIndex.getTypeName());
		if (type != null) {
			String error = "object " + odMainIndex.getName() + " is not consistent with type defined by "
					+ type.getName() + ". Check ";
			if (!isEqual(type.accessType, odMainIndex.accessType)) {
				throw new IllegalArgumentException(
						error + "accessType.  expected " + type.accessType + ", got " + odMainIndex.accessType);
			} else if (!isEqual(type.dataType, odMainIndex.dataType)) {
				throw new IllegalArgumentException(
						error + "dataType.  expected " + type.dataType + ", got " + odMainIndex.dataType);
			} else if (!isEqual(type.objectTyp, odMainIndex.objectTyp)) {
				throw new IllegalArgumentException(
						error + " objectTyp.  expected " + type.objectTyp + ", got " + odMainIndex.objectTyp);
			} else if (odMainIndex.getSubIndexes().size() != type.getSubIndexes().size()) {
				throw new IllegalArgumentException(error + " number of sub.  expected " + type.getSubIndexes().size()
						+ ", got " + odMainIndex.getSubIndexes().size());
			} else {
				for (int i = 0; i < odMainIndex.getSubIndexes().size(); i++) {
					checkSubindexType(error, odMainIndex.getSubIndexes().get(i), type.getSubIndexes().get(i));
				}
			}
		}
	}

	/**
	 * Reassigning error only changes this call's copy, so each sub index starts from the caller's
	 * prefix. The checks are store, access type, data type and then name.
	 */
	private void checkSubindexType(String error, ODSubIndex subindex, ODSubIndex type) {
		error = error + "subindex " + subindex.getIndex() + ", field ";
		if (subindex.store != type.store) {
			throw new IllegalArgumentException(error + "Store.  expected " + type.store + ", got " + subindex.store);
		} else if (!subindex.accessType.equals(type.accessType)) {
			throw new IllegalArgumentException(
					error + "accessType.  expected " + type.accessType + ", got " + subindex.accessType);
		} else if (!subindex.dataType.equals(type.dataType)) {
			throw new IllegalArgumentException(
					error + "dataType.  expected " + type.dataType + ", got " + subindex.dataType);
		} else if (!subindex.name.equals(type.name)) {
			throw new IllegalArgumentException(error + "name.  expected " + type.name + ", got " + subindex.name);
		}
	}

	/**
	 * Two nulls count as equal, and one null against a value does not.
	 */
	private boolean isEqual(Object s1, Object s2) {
		if (s1 != null && s2 != null) {
			return s1.equals(s2);
		}
		return (s1 == null && s2 == null);
	}

	/**
	 * Tries hex first and falls back to decimal when that throws: "0x10" gives 16, and "10" lacks
	 * the prefix so it reads as decimal 10. A missing key returns -1 from the hex path without
	 * falling back, and text that fits neither form throws.
	 */
	private long getIntParameterFromString(String string, String tag) {
		try {
			return getHexParameterFromString(string, tag);
		} catch (IllegalArgumentException e) {
			return getDecIntParameterFromString(string, tag);
		}
	}

	/**
	 * Sub index 0 is named "value", copies data type, access type, default, limits and store from
	 * the main index, has no comment, and takes its EEPROM placement from (index, 0). If
	 * construction throws, it returns null.
	 */
	private ODSubIndex createSubIndex0ForMainIndexOfTypeVariabel(ODMainIndex odMainIndex, EdsExtension edsExtension) {
		final int eepromSize = edsExtension.getEepromSize(odMainIndex.getIndex(), 0);
		final int eepromAddress = edsExtension.getEepromAddress(odMainIndex.getIndex(), 0);
		final int eepromIndex = edsExtension.getEepromIndex(odMainIndex.getIndex(), 0);

		try {
			return new ODSubIndex(odMainIndex.getIndex(), 0, "value", edsTypes.ObjectType.VAR.getIndex(),
					odMainIndex.getDataType().getIndex(), odMainIndex.getAccessType(), odMainIndex.getDefaultValue(),
					odMainIndex.getLowLimit(), odMainIndex.getHighLimit(), odMainIndex.getStore(), null,
					eepromSize, eepromAddress, eepromIndex);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The caller supplies the main index because only the sub index number is read from this
	 * header, and the pair keys the EEPROM lookups. SubNumber, syncable and TYPENAME are not read
	 * here.
	 */
	public ODSubIndex createOdSubINdexFromString(int mainIndex, String string, EdsExtension edsExtension) {
		final int subIndex = getSubIndexFromString(string);
		final String name = getStringParameterFromString(string, "ParameterName");
		final int objectTyp = (int) getHexParameterFromString(string, "ObjectTyp");
		final int dataType = (int) getHexParameterFromString(string, "DataType");
		String accessType = getStringParameterFromString(string, "AccessType");
		if (accessType != null) {
			accessType = accessType.toUpperCase();
		}
		final long defaultValue = getIntParameterFromString(string, "DefaultValue");
		final long lowLimit = getIntParameterFromString(string, "LowLimit");
		final long highLimit = getIntParameterFromString(string, "HighLimit");
		final boolean store = getBoolParameterFromString(string, "Store");
		final String comment = getCommentFromString(string);
		final int eepromSize = edsExtension.getEepromSize(mainIndex, subIndex);
		final int eepromAddress = edsExtension.getEepromAddress(mainIndex, subIndex);
		final int eepromIndex = edsExtension.getEepromIndex(mainIndex, subIndex);
		return new ODSubIndex(mainIndex, subIndex, name, objectTyp, dataType, accessType, defaultValue, lowLimit, highLimit,
				store, comment, eepromSize, eepromAddress, eepromIndex);
	}

	/**
	 * Parses the hex digits after "sub" in the first bracketed header that contains it, so
	 * "[1018sub1F]" gives 31. It returns -1 if those digits do not parse and -2 if there is no
	 * such header.
	 */
	private static int getSubIndexFromString(String string) {
		String[] lines = string.split("\\r?\\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].startsWith("[") && lines[i].endsWith("]") && lines[i].contains("sub")) {
				try {
					return Integer.parseInt(lines[i].substring(lines[i].indexOf("sub") + 3, lines[i].length() - 1), 16);
				} catch (Exception e) {
					return -1;
				}
			}
		}
		return -2;
	}

	/**
	 * Parses the first bracketed line's whole content as hex, so "[1A00]" gives 6656 while
	 * "[1A00sub3]" fails and gives -1. A result of -2 means no bracketed line.
	 */
	private static int getMainIndexFromString(String string) {
		String[] lines = string.split("\\r?\\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].startsWith("[") && lines[i].endsWith("]")) {
				try {
					return Integer.parseInt(lines[i].substring(1, lines[i].length() - 1), 16);
				} catch (Exception e) {
					return -1;
				}
			}
		}
		return -2;
	}

	/**
	 * "$NODEID+" is stripped and marked by setting bit 30. For example, "$NODEID+0x180" gives
	 * 0x40000180. Values shorter than two characters fail as invalid hex.
	 */
	private static long getHexParameterFromString(String string, String tag) {
		boolean stringValueContainsNodeId = false;
		String stringValue = getStringParameterFromString(string, tag);
		if (stringValue != null) {
			// The marker is stripped first so that "$NODEID+0x180" is checked as "0x180".
			if (stringValue.contains("$NODEID+")) {
				stringValue = stringValue.replaceAll("\\$NODEID\\+", "");
				stringValueContainsNodeId = true;
			}
			try {
				// The throw lands in the catch below, which rethrows with the trimmed value
				// appended.
				if (!stringValue.trim().substring(0, 2).toLowerCase().equals("0x")) {
					throw new IllegalArgumentException("parameter " + tag + " is not a valid hex value");
				}
				return Long.parseLong(stringValue.trim().substring(2), 16)
						| (stringValueContainsNodeId ? 0x40000000 : 0x0);
			} catch (Exception e) {
				throw new IllegalArgumentException(
						"parameter " + tag + " is not a valid hex value " + stringValue.trim());
			}
		} else {
			return -1;
		}
	}

	/**
	 * Matches the first line whose trimmed text starts with the tag, ignoring case, and returns
	 * everything after the first '=' without trimming. A line with no '=' returns the whole line
	 * because indexOf gives -1, and no match gives null.
	 */
	private static String getStringParameterFromString(String string, String tag) {
		String[] lines = string.split("\\r?\\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().toUpperCase().startsWith(tag.toUpperCase())) {
				try {
					return lines[i].substring(lines[i].indexOf("=") + 1);
				} catch (Exception e) {
					throw new IllegalArgumentException("parameter " + tag + " is not a valid string");
				}
			}
		}
		return null;
	}

	/**
	 * Base 10 only: a missing key gives -1, and text that does not parse throws.
	 */
	private static long getDecIntParameterFromString(String string, String tag) {
		final String stringValue = getStringParameterFromString(string, tag);
		if (stringValue != null) {
			try {
				return Long.parseLong(stringValue.trim(), 10);
			} catch (Exception e) {
				throw new IllegalArgumentException(
						"parameter " + tag + " is not a valid dec value " + stringValue.trim());
			}
		} else {
			return -1;
		}
	}

	/**
	 * Accepts only TRUE or FALSE, in any case and with surrounding spaces. A missing key is false,
	 * and anything else throws.
	 */
	private static boolean getBoolParameterFromString(String string, String tag) {
		final String stringValue = getStringParameterFromString(string, tag);
		if (stringValue != null) {
			if (!(stringValue.toUpperCase().trim().equals("TRUE") || stringValue.toUpperCase().trim().equals("FALSE"))) {
				throw new IllegalArgumentException("parameter " + tag + " is not a valid boolean");
			}
			return stringValue.toUpperCase().trim().equals("TRUE");
		} else {
			return false;
		}
	}

	private static String getCommentFromString(String string) {
		try {
			return string.substring(string.indexOf("/*") + 2, string.indexOf("*/")).trim();
		} catch (Exception e) {
			return null;
		}
	}

}
