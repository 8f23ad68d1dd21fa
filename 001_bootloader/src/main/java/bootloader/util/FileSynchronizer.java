/*
 * Keeps a local folder, .hexfileBundles under the user profile or home, that serves both as a
 * cache of hexfile bundles and as an outbox of log entries. Every write goes through
 * queueToFileSystem, which on its own thread writes a .part file and then renames it to .json. The
 * loaders and deleters only match names that start with hexFileBundle or logFile and end in .json.
 * dequeueFilesToServer loops in the background, uploading each queued log file through
 * DataBaseHandler and deleting it after a successful insert. The delete methods prune cached
 * bundles all at once, by an allowed id list or by an id list to remove.
 */
package bootloader.util;

import bootloader.hexfile.HexfileBundle;

import com.google.gson.Gson;
import com.mongodb.BasicDBObject;
import com.mongodb.util.JSON;

import ixtaVan.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import savedstate.SavedStateManager;

public class FileSynchronizer {

	/**
	 * Adds an "os" sub-document with client version, locale, time zone, OS details and user name.
	 * The MAC address is left as an empty string when no interface owns the local host address, it
	 * has no hardware address, or the lookup throws.
	 */
	private static void saveOsInfo(BasicDBObject root) {

		// get system property
		BasicDBObject osInfo = new BasicDBObject();
		osInfo.put("clientVersion", Config.VERSION);
		osInfo.put("country", System.getProperty("user.country"));
		osInfo.put("timezone", System.getProperty("user.timezone"));
		osInfo.put("language", System.getProperty("user.language"));
		osInfo.put("arch", System.getProperty("os.arch"));
		osInfo.put("name", System.getProperty("os.name"));
		osInfo.put("version", System.getProperty("os.version"));
		osInfo.put("user", System.getProperty("user.name"));

		// get mac address
		StringBuilder sb = new StringBuilder();
		try {
			InetAddress ip;
			ip = InetAddress.getLocalHost();
			NetworkInterface network = NetworkInterface.getByInetAddress(ip);
			byte[] mac = network != null ? network.getHardwareAddress() : null;

			if (mac != null) {
				for (int i = 0; i < mac.length; i++) {
					// Each byte becomes two uppercase hex digits, with a dash after every byte but
					// the last; bytes 0x0A, 0x1B give "0A-1B".
					sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
				}
			}
		} catch (SocketException | UnknownHostException e) {
		}
		osInfo.put("mac", sb.toString());

		root.put("os", osInfo);
	}

	/**
	 * Returns at once: the thread adds the OS info and hands the text to queueToFileSystem, which
	 * starts its own thread, so the logFile JSON appears on disk some time after this call.
	 */
	public void writeLogsToFileSystem(final LogFile logfile) {

		// Serialised before the thread starts, so the entries written are those of the call
		Gson gson = new Gson();
		final String jsonString = gson.toJson(logfile);
		new Thread(new Runnable() {
			public void run() {

				BasicDBObject o = (BasicDBObject) JSON.parse(jsonString);

				saveOsInfo(o);

				queueToFileSystem(o.toString(), "logFile");
			}
		}).start();
	}

	/**
	 * Overwrites every cached bundle file with a single byte, then deletes it, and counts only
	 * successful deletes. Files still named .part are not matched, so bundles being written are
	 * left alone.
	 */
	public int deleteChachedHexFileBundles() {

		int numberOfRemovedFiles = 0;
		FileFilter filter = new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.getName().startsWith("hexFileBundle") && file.getName().endsWith(".json");
			}
		};
		FileOutputStream out = null;
		File tempDir = getTempDir();

		if (tempDir == null) {
			return 0;
		} else {
			for (File file : tempDir.listFiles(filter)) {
				out = null;
				
				try {
					out = new FileOutputStream(file);
					out.write('2');  //Overwrite the content with a single byte
					out.close();	 //before deleting the file
				} catch (IOException e) {
					try {
						if (out != null) {
							out.close();
						}
					} catch (IOException e1) {
					}
				}
				if (file.delete()) {
					numberOfRemovedFiles++;
					System.out.println("FileSynchronizer.deleteChachedHexFileBundles() Deleted " + file.getAbsolutePath());
				} else {
					System.out.println("FileSynchronizer.deleteChachedHexFileBundles() Could not delete " + file.getAbsolutePath());
				}
			}
		}

		return numberOfRemovedFiles;
	}
	
	/**
	 * Deletes each cached bundle whose id is not in allowedBundleIds; files that SavedStateManager
	 * returns null for are kept. Example: allowed ["a"] with cached ids a and b deletes only b and
	 * returns 1.
	 */
	public int deleteNonMatchingHexFileBundles(List<String> allowedBundleIds) {

		int numberOfRemovedFiles = 0;
		FileFilter filter = new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.getName().startsWith("hexFileBundle") && file.getName().endsWith(".json");
			}
		};
		File tempDir = getTempDir();
		FileOutputStream out = null;

		if (tempDir == null) {
			return 0;
		} else {
			for (File file : tempDir.listFiles(filter)) {
				out = null;
				
				SavedStateManager savedStateManager = new SavedStateManager(file.getAbsolutePath());
				HexfileBundle hexfileBundle = savedStateManager.getSavedSettings(HexfileBundle.class);
				
				if(hexfileBundle != null) {
					if(!allowedBundleIds.contains(hexfileBundle.getId())) {
						if (file.delete()) {
							numberOfRemovedFiles++;
							System.out.println("FileSynchronizer.deleteNonMatchingHexFileBundles() Deleted " + file.getAbsolutePath());
						} else {
							System.out.println("FileSynchronizer.deleteNonMatchingHexFileBundles() Could not delete " + file.getAbsolutePath());
						}
					}
				}
			}
		}
		return numberOfRemovedFiles;
	}
	
	/**
	 * The reverse of deleteNonMatchingHexFileBundles: deletes only cached bundles whose id is
	 * listed. An empty list returns 0 before the folder is read.
	 */
	public int deleteMatchingHexFileBundles(List<String> bundleIds) {

		if(bundleIds.size() == 0) {
			System.out.println("FileSynchronizer.deleteMatchingHexFileBundles() emty list of doubles");
			return 0;
		}
		
		int numberOfRemovedFiles = 0;
		FileFilter filter = new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.getName().startsWith("hexFileBundle") && file.getName().endsWith(".json");
			}
		};
		File tempDir = getTempDir();
		FileOutputStream out = null;

		if (tempDir == null) {
			return 0;
		} else {
			for (File file : tempDir.listFiles(filter)) {
				out = null;
				
				SavedStateManager savedStateManager = new SavedStateManager(file.getAbsolutePath());
				HexfileBundle hexfileBundle = savedStateManager.getSavedSettings(HexfileBundle.class);
				if(hexfileBundle != null) {
					if(bundleIds.contains(hexfileBundle.getId())) {
						if (file.delete()) {
							numberOfRemovedFiles++;
							System.out.println("FileSynchronizer.deleteMatchingHexFileBundles() Deleted " + file.getAbsolutePath());
						} else {
							System.out.println("FileSynchronizer.deleteMatchingHexFileBundles() Could not delete " + file.getAbsolutePath());
						}
					}
				}
			}
		}
		return numberOfRemovedFiles;
	}

	/**
	 * Each pass uploads every logFile*.json to the "logs" collection and deletes the file once the
	 * insert succeeds, then sleeps one second. A failed send or an I/O error ends the thread, so
	 * no more files upload until this method is called again; the unsent file stays queued.
	 */
	public void dequeueFilesToServer(final String sender, final int version) {
		new Thread(new Runnable() {
			public void run() {
				DataBaseHandler db = DataBaseHandler.getInstance();

				while (true) {
					FileFilter filter = new FileFilter() {
						public boolean accept(File file) {
							return file.getName().startsWith("logFile") && file.getName().endsWith(".json");
						}
					};
					
					File tempDir = getTempDir();

					if (tempDir == null) {
						return;
					} else {
						for (File f : tempDir.listFiles(filter)) {
							try {
								BufferedReader reader = new BufferedReader(new FileReader(f));
								String s = "";
								String jsonData = "";
								try {
									while ((s = reader.readLine()) != null) {
										// Lines are joined with no separator, which keeps the JSON
										// valid because line breaks only occur between tokens.
										jsonData += s;
									}
									jsonData = new String(jsonData);
									reader.close();
									if (db.sendToDataBase("logs", jsonData, sender, version)) {
										System.out.println("DataBaseHandler delete " + f.delete() + " file: " + f.getAbsolutePath());
									} else {
										System.out.println("DataBaseHandler send error");
										reader.close();
										return;
									}
								} catch (IllegalArgumentException e) {
								} finally {
									reader.close();
								}
							} catch (FileNotFoundException e1) {
								return;
							} catch (IOException e) {
								return;
							}
						}
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}).start();
	}

	/**
	 * Uses the USERPROFILE environment variable when it is set, otherwise the user.home property,
	 * and creates the folder on first use. This method never returns null.
	 */
	public File getTempDir() {
		String baseTempPath = System.getenv("USERPROFILE");
		if (baseTempPath == null) {
			baseTempPath = System.getProperty("user.home");
		}
		File tempDir = new File(baseTempPath + File.separator + ".hexfileBundles");

		if (!tempDir.exists()) {
			tempDir.mkdir();
		}
		return tempDir;
	}

	/**
	 * createTempFile adds a unique number to the name, so concurrent writers using the same prefix
	 * never share a file. The text is written in the platform default charset.
	 */
	public void queueToFileSystem(final String jsonData, final String name) {
		new Thread(new Runnable() {
			public void run() {
				File f = null;
				File tempDir = getTempDir();
				try {
					// Renamed to .json once complete, so the readers of .json files never see a partly written one
					f = File.createTempFile(name, ".part", tempDir);
					System.out.println("queueToFileSystem " + f.getAbsolutePath());
					FileOutputStream fs = new FileOutputStream(f);
					fs.write(jsonData.getBytes());
					fs.close();
					f.renameTo(new File(tempDir, f.getName().replace(".part", ".json")));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * One thread walks the list and each bundle starts its own write thread. Unlike pushBundle,
	 * the id field is kept, which the delete methods compare against.
	 */
	public void writeHexfileBundlesToFileSystem(final ArrayList<HexfileBundle> hexfileBundles) {
		new Thread(new Runnable() {
			public void run() {
				for (HexfileBundle hexfileBundle : hexfileBundles) {
					Gson gson = new Gson();
					String jsonString = gson.toJson(hexfileBundle);
					BasicDBObject o = (BasicDBObject) JSON.parse(jsonString);

					queueToFileSystem(o.toString(), "hexFileBundle");
				}
			}
		}).start();
	}

	/**
	 * Whatever getSavedSettings returns, null included, is added without a check, unlike the
	 * delete methods, which skip null results.
	 */
	public ArrayList<HexfileBundle> loadHexfileBundlesFromFileSystem() {
		ArrayList<HexfileBundle> hexfileBundles = new ArrayList<HexfileBundle>();

		FileFilter filter = new FileFilter() {
			public boolean accept(File file) {
				return file.getName().startsWith("hexFileBundle") && file.getName().endsWith(".json");

			}
		};

		File tempDir = getTempDir();

		if (tempDir == null) {
			return null;
		} else {
			System.out.println("FileSynchronizer loading files..");

			for (File f : tempDir.listFiles(filter)) {
				System.out.println(f.getAbsolutePath());

				SavedStateManager savedStateManager = new SavedStateManager(f.getAbsolutePath());
				HexfileBundle hexfileBundle = savedStateManager.getSavedSettings(HexfileBundle.class);
				hexfileBundles.add(hexfileBundle);
			}
		}
		return hexfileBundles;
	}
}
