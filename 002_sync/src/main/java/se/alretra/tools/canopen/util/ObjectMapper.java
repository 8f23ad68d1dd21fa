/*
 * Binds one file path to a single pretty-printing Gson shared by every mapper; readObject parses
 * the whole file as UTF-8 into the given type, and writeObject creates any missing parent folders
 * before writing. Both turn an IOException into an UncheckedIOException that names the file.
 */
package se.alretra.tools.canopen.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes one JSON file with Gson, the same mapping the bootloader uses for hex JSON.
 */
public class ObjectMapper {
	/**
	 * Gson instances are thread-safe, so one static instance serves all mappers; pretty printing
	 * makes the output indented, multi-line JSON.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final File file;

	public ObjectMapper(String filePath) {
		this.file = new File(filePath);
	}

	public <T> T readObject(Class<T> type) {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return GSON.fromJson(reader, type);
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read " + file, e);
		}
	}

	public void writeObject(Class<?> type, Object object) {
		try {
			// getAbsoluteFile comes first so that a bare name such as out.json still has a parent,
			// the working directory, instead of null.
			File folder = file.getAbsoluteFile().getParentFile();
			Files.createDirectories(folder.toPath());
			// By default newBufferedWriter creates the file or truncates an existing one, so each
			// write replaces the whole file.
			try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
				GSON.toJson(object, type, writer);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not write " + file, e);
		}
	}
}
