/*
 * Turns one C declaration and its doc comment into a name, return type, description, return
 * comment and a list of parameter parsers. parse runs its steps in a fixed order and must come
 * before build, which needs the raw parameters that parse splits out. build gives every parameter
 * the whole comment, from which each looks up its own @param entry. Failures are rethrown with "
 * in function " and the name appended.
 */
package zalrolia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CFunctionParser {

	private String name;
	private String rawCode;
	private HashSet<String> types;
	private String returnType;
	private List<String> rawParameters = new ArrayList<>();
	private String rawComment;
	// functionComment is comment without return values
	private String functionComment;
	private List<CParameterParser> parameterList = new ArrayList<>();
	private String returnComment;
	private boolean returnValueIsPointer;

	public CFunctionParser(String comment, String code) {
		// Every "*" and "/" is removed from the comment, including any inside its text.
		this.rawComment = comment.replace("*", "").replace("/", "");
		this.rawCode = code.trim();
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
	 * The return comment step relies on the return type already being parsed. Because the name is
	 * parsed second, a missing function comment is reported as "in function null".
	 */
	public void parse() {
		try {
			parseFunctionComment();
			parseName();
			parseReturnType();
			parseParameters();
			parseReturnComment();

		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(e.getMessage() + " in function " + name);
		}
	}

	public void build() {
		for (int i = 0; i < rawParameters.size(); i++) {
			CParameterParser cParameterParser = new CParameterParser(rawComment, rawParameters.get(i));

			try {
				cParameterParser.parse();

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new IllegalArgumentException(e.getMessage() + " in function " + name);
			}
			parameterList.add(cParameterParser);
		}
	}

	public boolean getReturnValueIsPointer() {
		return returnValueIsPointer;
	}

	private void parseFunctionComment() {
		if (rawComment.length() == 0) {
			throw new IllegalArgumentException("missing function comment");
		}
		if (rawComment.contains("@")) {
			String[] s = rawComment.split("@");
			functionComment = s[0];

		} else
			functionComment = rawComment;

		functionComment = functionComment.replace("*", "").replace("/", "").trim();
	}

	private void parseParameters() {
		// Takes the text between the first "(" and the first ")" and splits it at commas:
		// "f(uint8_t a, int16_t b)" gives "uint8_t a" and "int16_t b", while "f()" gives one empty
		// entry.
		String s = rawCode.substring(rawCode.indexOf("(") + 1, rawCode.indexOf(")"));

		String[] p = s.split(",");

		for (int i = 0; i < p.length; i++) {
			rawParameters.add(p[i].trim());
		}
	}

	private void parseReturnType() {

		// The first whitespace token is the return type. A star before the "(", as in "uint8_t* f"
		// or "uint8_t *f", marks the return value as a pointer.
		String tmpReturnType = rawCode.split("\\s+")[0].trim();
		if (rawCode.substring(0, rawCode.indexOf("(")).contains("*")) {
			tmpReturnType = tmpReturnType.replace("*", "");
			returnValueIsPointer = true;
		}
		// A first word outside the fixed set, such as "const" or "bool", is rejected.
		if (types.contains(tmpReturnType)) {
			returnType = tmpReturnType;
		} else {
			throw new IllegalArgumentException("unknown return type " + tmpReturnType);
		}
	}

	private void parseReturnComment() {
		if(getReturnType().equals("void")){
			return;
		}
		String[] s = rawComment.split("@returns");
		if (s.length == 2) {
			s[1] = s[1].trim();

			returnComment = s[1].trim();
		} else
			throw new IllegalArgumentException("Missing comment for return value");
	}

	private void parseName() {
		// "uint8_t f(x)" splits into "uint8_t", "f", "x)", so the name is "f". A star next to the
		// name is dropped, so "uint8_t *f(x)" gives "f" as well.
		String[] s = rawCode.replace("*", " ").split("\\s+|\\(");
		name = s[1].trim();
	}

	public String getName() {
		return name;
	}

	/**
	 * Appends "*" for a pointer return, so "uint8_t *f(x)" gives "uint8_t*".
	 */
	public String getReturnType() {
		if (returnValueIsPointer) {
			return returnType + "*";
		}
		return returnType;
	}

	public List getRawParameters() {
		return rawParameters;
	}

	public List<CParameterParser> getParameterList() {
		return parameterList;
	}

	public String getComment() {
		return functionComment;
	}

	public String toString() {

		return "\n";
	}

	public String getReturnComment() {
		return returnComment;
	}

	public String getFunctionHeader() {
		return rawCode;
	}
}
