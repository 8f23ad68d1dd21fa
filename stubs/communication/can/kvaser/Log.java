// Stand-in for a Kvaser CAN interface channel and its driver (CANlib), which no machine here has:
// the channel plays back, in time, the frames of the CanKing text log that the setting
// kvaser.log.<channel> names (e.g. -Dkvaser.log.0=run.log), from start() on.
package communication.can.kvaser;

import communication.can.validation.j1939.AbstractSdgValidator;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Log {

	/** What arrived since the previous snapshot. */
	public static class Snapshot {
		public final List<Message> messages;
		public final List<Exception> exceptions;

		Snapshot(List<Message> messages, List<Exception> exceptions) {
			this.messages = messages;
			this.exceptions = exceptions;
		}
	}

	/** The open channel; close() takes it off the bus. */
	public class Handle {
		public void close() throws IOException {
			reader.close();
		}
	}

	private final Handle handle = new Handle();
	private final BufferedReader reader;
	private final List<Message> messages = new ArrayList<>();
	private final List<Exception> exceptions = new ArrayList<>();
	private Thread player;

	public Log(int channel, int bitrate) throws IOException {
		String file = System.getProperty("kvaser.log." + channel);
		if (file == null)
			throw new IOException("no CAN channel " + channel + ": set kvaser.log." + channel + " to a CanKing log");
		reader = Files.newBufferedReader(Path.of(file));
	}

	public void start() {
		player = new Thread(this::play, "kvaser-log");
		player.setDaemon(true);
		player.start();
	}

	/**
	 * The first frame arrives at once, each later one when its time past the first has elapsed.
	 * A line that does not parse is reported as an exception and skipped.
	 */
	private void play() {
		var parser = new AbstractSdgValidator.CanKingLogLineParser();
		try {
			parser.parseHeader(reader.readLine());
			long startNanos = System.nanoTime();
			long firstTime = -1;
			String line;
			while ((line = reader.readLine()) != null) {
				AbstractSdgValidator.RawCanMessage frame;
				try {
					frame = parser.parseLine(line);
				} catch (RuntimeException e) {
					report(e);
					continue;
				}
				if (frame == null)
					continue;
				long time = frame.rxTimestamp / 1000;
				if (firstTime < 0)
					firstTime = time;
				long delay = time - firstTime - (System.nanoTime() - startNanos) / 1_000_000;
				if (delay > 0)
					Thread.sleep(delay);
				var data = new byte[frame.payloadBytes.size()];
				for (int i = 0; i < data.length; i++)
					data[i] = (byte) (int) frame.payloadBytes.get(i);
				synchronized (this) {
					messages.add(new Message(frame.arbitrationId, time, data));
				}
			}
		} catch (InterruptedException e) {
			// stopped
		} catch (Exception e) {
			report(e);
		}
	}

	private synchronized void report(Exception exception) {
		exceptions.add(exception);
	}

	public void stop() throws InterruptedException {
		player.interrupt();
		player.join();
	}

	public Handle getHandle() {
		return handle;
	}

	public synchronized Snapshot getSnapshot() {
		var snapshot = new Snapshot(new ArrayList<>(messages), new ArrayList<>(exceptions));
		messages.clear();
		exceptions.clear();
		return snapshot;
	}
}
