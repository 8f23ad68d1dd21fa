/*
 * Keeps one static map of program settings and persists it to the file state.data through Java
 * serialization. doLoad() replaces the map with the file's contents and prints each entry.
 * doSave() writes the map back, skipping the write when its hash code matches the one recorded at
 * the last load or save.
 */
package treeGui;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public class SavedState {
	static String filename = "state.data";
	static ConcurrentHashMap map = new ConcurrentHashMap();

	/**
	 * Hash of the map as last written or read; -1 until either has happened.
	 */
	static int hashvalue = -1;

	public static synchronized void doSave() {
		if (map.hashCode() == hashvalue) {
			System.out.println("No need to save");
			return;
		}
		try {
			FileOutputStream fileOut = new FileOutputStream(filename);
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(map);
			out.close();
			fileOut.close();
			// Recorded only after a successful write, so a failed write leaves the next call free
			// to try again.
			hashvalue = map.hashCode();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

	}

	public static void doLoad() {
		try {
			FileInputStream fileIn = new FileInputStream(filename);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			// Assigns a new map object, so any code still holding the old reference keeps the old
			// contents.
			map = (ConcurrentHashMap) in.readObject();
			hashvalue = map.hashCode();
			in.close();
			fileIn.close();
		} catch (ClassNotFoundException e) {
		} catch (FileNotFoundException e) {
			System.out.println("Hittade inte filen \"" + filename
					+ "\" f\u00f6r programmets sparade tillst\u00e5nd");
		} catch (IOException e) {
		}
		System.out.println("Printing out loaded elements...");
		Enumeration e = map.keys();
		while (e.hasMoreElements()) {
			Object key = e.nextElement();
			System.out.println("  - Element(" + key + ") = " + map.get(key));
		}
	}

	public static void main(String[] args) {
		doLoad();// map står nu i ett läget när man sparade den sist.
		doSave();
	}
}
