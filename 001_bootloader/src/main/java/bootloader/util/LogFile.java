package bootloader.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogFile {

	ArrayList<String> logs = new ArrayList<String>();
	/**
	 * Created when the class loads, so the private constructor and its sendLog call run on first
	 * use of LogFile.
	 */
	private static LogFile logfile = new LogFile();
	static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	
	private LogFile(){
		sendLog();
	}
	public static void main(String[] args) {
		
		LogFile.getInstance().add("test");
		new FileSynchronizer().dequeueFilesToServer("",3);
	}
	
	public synchronized void saveLog(){
		
		/* Write message to file */
		
		new FileSynchronizer().writeLogsToFileSystem(this);
		final ArrayList<String> saved = new ArrayList<String>(logs);
		
		// The saved entries are removed 500 ms later on their own thread; entries added during
		// that time stay for the next save.
		new Thread(new Runnable() {
	         public void run() {
	            try {
					Thread.sleep(500);
					synchronized (LogFile.this) {
						logs.removeAll(saved);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	         }
	    }).start();
		
	}
	
	private void sendLog(){
		
		/* Read from file and Send log to file server */
		new FileSynchronizer().dequeueFilesToServer("",3);
	}
	
	public synchronized void add(String string){
		
		// The time is local, and the trailing Z is literal text, not a time zone.
		String entry = formatter.format(new Date())+": "+string;
		logs.add(entry);
	}
	
	public ArrayList<String> getLogs(){
		// Returns the live list, so callers see and change the same entries.
		return this.logs;
	}
	
	public static LogFile getInstance(){		
		return logfile;
	}
	
	
}
