package TalbeTra;

/** Utility functions factorizing the function getIntParameter().
 *
 */
public class AbstractTestAction {

	/** Will decompose the input String looking for Integer parameters in it.
	 * The input String should look like this $action parameter1 [parameter2].
	 * @param string
	 *            : the String describing the action, with decimal parameters.
	 * 
	 * @return the last parameter of the action
	 * 
	 */
	protected int getIntParameterFronString(String string) {
		Integer value = null;

		String[] words = string.split(" ");
		// Scans from the last word backwards and keeps the first word that parses as a decimal
		// int, so "$action 3 12" gives 12 and any non-numeric words after it are skipped.
		for (int i = words.length - 1; i >= 0 && value == null; i--) {
			try {
				value = Integer.parseInt(words[i]);
			} catch (final Exception e) {
			}
		}
		// Reached when no word parses, including for an empty string.
		if (value == null) {
			throw new IllegalArgumentException("No parameter was found in string: " + string);
		}
		return value;
	}

}
