package bootloader.util;

import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.XMLFormatter;

/**
 * Horrible singleton extension of Logger
 * 
 */

public class MicroLogger extends Logger {
	private FileHandler xmlfile;
	private FileHandler file;
	
	// Singleton-magics
	private static MicroLogger instance;

	/* Singleton, Magic. Do not change! */
	protected MicroLogger(String name, String resourceBundleName) {
		super(name, resourceBundleName);
	}
	
	/* Singleton, Magic. Do not change! */
	private MicroLogger(String name) {
		// The name argument is not used, so the logger is always named MicroConf.
		this("MicroConf", null);
		
		addHandler(new ConsoleHandler());

		try {
			// Opened in append mode, so XML records from earlier runs are kept.
			xmlfile = new FileHandler("supportXml.log", true);
			xmlfile.setFormatter(new XMLFormatter());
			addHandler(xmlfile);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
				
		setLevel(Level.FINE);
	}

	/* Close the log file */
	static public void close() {
		
		// Only file is closed here, and nothing in this class assigns it; xmlfile stays open.
		if ((instance != null) && (instance.file != null)) {
			instance.file.close();
		}
		
	}

	/* Singleton, Magic. Do not change! <br> */
	/* Return the singleton instance of the root logger */
	static public MicroLogger getLogger() {
		
		if (instance == null) {
			instance = new MicroLogger("microconf");
		}
		return instance;
	}
	
	/* Return the singleton instance of the logger with a chosen name. */
	static public MicroLogger getLogger(String name) {
		
		// The first call creates the single instance, and names passed on later calls are ignored.
		if (instance == null) {
			instance = new MicroLogger(name);
		}
		return instance;
	}

}
