package savedstate;

import java.io.UncheckedIOException;

import se.alretra.tools.canopen.util.ObjectMapper;

/**
 * Reads and writes a settings object as JSON in one file, reporting a failure instead of throwing.
 */
public class SavedStateManager {
	private final String filePath;
	private final ObjectMapper mapper;

	public SavedStateManager(String filePath) {
		this.filePath = filePath;
		this.mapper = new ObjectMapper(filePath);
	}

	/**
	 * @return the file's content as T, or null when the file cannot be read
	 */
	public <T> T getSavedSettings(Class<T> type) {
		try {
			return mapper.readObject(type);
		} catch (Exception e) {
			System.err.println("SavedStateManager.getSavedSettings() " + filePath + " " + e);
			return null;
		}
	}

	/**
	 * Writes settings as JSON, creating missing folders.
	 */
	public void writeSettingsToFile(Class<?> type, Object settings) {
		try {
			mapper.writeObject(type, settings);
		} catch (UncheckedIOException e) {
			System.err.println("SavedStateManager.writeSettingsToFile() " + filePath + " " + e);
		}
	}
}
