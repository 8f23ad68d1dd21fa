/*
 * Parses one parameter text from a C declaration, such as "uint8_t *data_4i", into a base type,
 * name, pointer flag, pointer direction, array length and its comment from the function's doc
 * comment. parse must run before the getters, and it throws IllegalArgumentException for any text
 * it cannot read.
 */
package zalrolia;

import java.util.HashSet;

public class CParameterParser {

	public enum PointerType {
		input, output
	}

	private String rawComment;
	private String rawParameter;
	private HashSet<String> types;
	private String type;
	private boolean pointer;

	private String name;
	private String comment = "comment missing";
	PointerType pointerType;
	private int arrayLength;

	public CParameterParser(String comment, String parameter) {
		this.rawComment = comment.replace("*", "").replace("/", "");
		this.rawParameter = parameter;
		types = new HashSet<>();
		types.add("void");
		types.add("uint8_t");
		types.add("uint16_t");
		types.add("uint32_t");
		types.add("int8_t");
		types.add("int16_t");
		types.add("int32_t");
	}

	/**
	 * Takes the first type the text starts with; "uint8_t *data_4i" becomes "uint8_t  data_4i",
	 * giving name "data_4i", direction input and length 4.
	 */
	public void parse() {
		for (String parameterType : types) {
			if (rawParameter.startsWith(parameterType)) {
				type = parameterType;

				// A lone "void" gets no comment lookup, and getComment then returns an empty
				// string.
				if (rawParameter.trim().equals("void")) {
					name = "void";

				} else {
					if (rawParameter.contains("*")) {
						pointer = true;
						rawParameter = rawParameter.replace("*", " ");

						name = rawParameter.split("\\s+")[1];
						pointerType = parsePointerType(name);
						arrayLength = parseArrayLength(name);
					} else
						name = rawParameter.split("\\s+")[1];

					parseComment();
				}
				return;
			}
		}

		// Reached for an empty entry from "f()" or for text such as "const uint8_t a".
		throw new IllegalArgumentException("unknown parameter type " + rawParameter);

	}


	/**
	 * The name must have exactly one underscore and a one-letter suffix after the digits:
	 * "data_4i" gives 4, while "my_data_4i" throws.
	 */
	private int parseArrayLength(String name) {
		String[] s = name.split("_");

		if (s.length == 2) {
			try {
				return Integer.parseInt(s[1].substring(0, s[1].length() - 1));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("can't parse length in suffix " + name + " (" + s[1] + ")");
			}

		} else
			throw new IllegalArgumentException("missing array length in suffix " + name);

	}

	/**
	 * The name's last letter sets the direction: "buf_8o" is output and "buf_8i" is input.
	 */
	private PointerType parsePointerType(String name) {
		if (name.endsWith("i")) {
			return PointerType.input;
		} else if (name.endsWith("o")) {
			return PointerType.output;
		} else
			throw new IllegalArgumentException("pointer missing i or o sufffix " + rawParameter);
	}

	private void parseComment() {
		String[] s = rawComment.split("@param|@returns");

		for (int i = 0; i < s.length; i++) {
			s[i] = s[i].trim();
			if (s[i].trim().startsWith(name)) {
				comment = s[i].substring(name.length()).trim();

				return;
			}
		}
		throw new IllegalArgumentException("Missing comment for parameter " + name);

	}

	public String getType() {
		if (isPointer()) {
			return type + "*";
		}
		return type;
	}

	public String getName() {
		return name;
	}

	public boolean isPointer() {
		return pointer;
	}

	public String getComment() {
		if (name.equals("void")) {
			return "";
		}
		return comment;
	}

	public PointerType getPointerType() {
		return pointerType;
	}

	public int getArrayLength() {
		return arrayLength;
	}
}
