/*
 * Escapes one string for display: five common controls become backslash letters, other C0 controls
 * and DEL become \xNN, and every other character passes through unchanged.
 */
package test.util;

/**
 * Shows control characters of a line readably.
 */
public class Ascii {

	public static String pretty(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			switch (c) {
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			default:
				// For example ESC (0x1B) gives \x1B; characters above 0x7F are left as they are.
				if (c < 0x20 || c == 0x7F) {
					sb.append(String.format("\\x%02X", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}
}
