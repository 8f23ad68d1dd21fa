/*
 * Splits the text of one header into its file doc comment and a list of pairs, each a doc comment
 * and the declaration after it. build then makes a CFunctionParser from each pair. parse consumes
 * the text through StringParser, whose content shrinks as blocks are cut off, so build must follow
 * parse. Every declaration must have its own doc comment in front of it, or
 * IllegalArgumentException is thrown.
 */
package zalrolia;

import java.util.ArrayList;
import java.util.List;

public class CZalroLia {

	private String fileComment;
	private StringParser file;
	/**
	 * Each entry holds the raw comment at index 0 and, at index 1, the declaration up to but not
	 * including its ";".
	 */
	private List<String[]> rawFunctions = new ArrayList<>();

	private List<CFunctionParser> cFunctionList = new ArrayList<>();
	private String name;

	public List<CFunctionParser> getCFunctions() {
		return cFunctionList;
	}

	public CZalroLia(String fileContent, String fileName) {
		file = new StringParser(fileContent);
		this.name = fileName;

	}

	public void parse() {
		// The first doc block is the file comment; with none, the result is empty.
		fileComment = file.extractBlock("/**", "*/").replace("*", "").trim();
		while (extractFunction()) {
		}
	}

	/**
	 * Each parser joins the list before it parses, so after a failure the list ends with the
	 * failing one.
	 */
	public void build() {
		for (int i = 0; i < rawFunctions.size(); i++) {
			CFunctionParser cFunctionParser = new CFunctionParser(rawFunctions.get(i)[0], rawFunctions.get(i)[1]);
			cFunctionList.add(cFunctionParser);
			try {
				cFunctionParser.parse();
				cFunctionParser.build();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new IllegalArgumentException(e.getMessage() + " in file " + name);
			}
		}
	}

	private boolean extractFunction() {
		// A declaration ending before the next doc comment has no comment of its own.
		int end = file.content.indexOf(";");
		if (end >= 0 && end < file.content.indexOf("/**")) {
			throw new IllegalArgumentException("comment missing in function [" + file.content.substring(0, end).trim() + "] in file " + name);
		}
		String rawFunctionComment = file.extractBlock("/**", "*/");
		// An empty start matches at once, so everything after the comment up to the next ";"
		// becomes the declaration, including text such as preprocessor lines.
		String function = file.extractBlock("", ";");

		String[] s = { rawFunctionComment, function };

		if (rawFunctionComment != "" && function != "") {
			rawFunctions.add(s);
		} else {

			if (function != "") {
				throw new IllegalArgumentException("comment missing in function [" + function + "] in file " + name);

			}
			// Reached when a part is empty and no declaration was found, which stops the loop in
			// parse.
			return false;
		}

		return true;
	}

	class StringParser {
		private String content;

		public StringParser(String s) {
			content = s;
		}

		public String[] split(String string) {
			return content.split(string);
		}

		public String extractBlock(String start, String stop) {
			for (int i = 0; i < content.length(); i++) {
				if (content.startsWith(start, i)) {
					int j = i;
					while (!content.startsWith(stop, j) && j < content.length()) {
						j++;
					}

					if (j == content.length()) {
						return "";
					}
					String result = content.substring(i + start.length(), j);
					content = content.substring(j + stop.length());
					return result;
				}

			}
			return "";
		}

	}

	public String getComment() {
		return fileComment;
	}

	public List<String[]> getRawFunctions() {
		return rawFunctions;
	}

	public String toString() {
		String result = "\n";
		result += "HeaderFile Comment:\n\t[" + getComment() + "]\n";

		result += "\nRaw functions";
		for (int i = 0; i < rawFunctions.size(); i++) {

			result += "\n\n\tFunction Comment\n";
			result += "\t\t[" + rawFunctions.get(i)[0] + "]";
			result += "\n\tFunction Code\n";
			result += "\t\t[" + rawFunctions.get(i)[1] + "]";

		}

		return result;
	}

	/**
	 * Removes ".h", so "adc.h" gives "adc".
	 */
	public String getHeaderFileName() {
		return name.replace(".h", "");
	}
}
