package savedstate;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Reads and writes a settings object as JSON in one file.
 */
public class SavedStateManager {
	private final File file;
	private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	public SavedStateManager(String filePath) {
		this.file = new File(filePath);
	}

	/**
	 * @return the file's content as T, or null when the file cannot be read
	 */
	public <T> T getSavedSettings(Class<T> type) {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, type);
		} catch (Exception e) {
			System.err.println("SavedStateManager.getSavedSettings() " + file + " " + e);
			return null;
		}
	}

	/**
	 * Writes settings as JSON, creating missing folders.
	 */
	public void writeSettingsToFile(Class<?> type, Object settings) {
		File folder = file.getAbsoluteFile().getParentFile();
		if (folder != null) {
			folder.mkdirs();
		}
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			gson.toJson(settings, type, writer);
		} catch (IOException e) {
			System.err.println("SavedStateManager.writeSettingsToFile() " + file + " " + e);
		}
	}
}
