/*
 * Checks ValidationTestCanDataParser, which plays a recorded CAN log for one channel and builds
 * timelines of signal values in milliseconds from a start frame. record writes the log and names
 * it in the system property kvaser.log.<channel>. It then subclasses the parser to map arbitration
 * id 0x18FF1020 to Drive and every other id to a J1939DummyMessage. Finally it calls start, calls
 * update until enough frames have arrived, and calls stop. checkValue, the rx and state timelines
 * and their dumps are then read from the stopped parser.
 */
package sync.safetytest.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import communication.can.ofm.CanMessage;
import communication.can.ofm.j1939.J1939DummyMessage;
import communication.can.ofm.j1939.J1939Id;

public class ValidationTestCanDataParserTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String HEADER = "Chn Identifier Flg   DLC  D0...1...2...3...4...5...6..D7       Time     Dir\n";
	/**
	 * Frame with id 00000001 at 1.000000 s. Offsets are counted from here, so a frame at 1.002000
	 * s has offset 2.
	 */
	private static final String START = " 0    00000001 -       8  00  00  00  00  00  00  00  00       1.000000  R\n";
	/**
	 * The first two fields select the frame, since 0x18FF1020 & 0x00FFFF00 = 0x00FF1000; speed
	 * names the Drive field.
	 */
	private static final String SPEED = "0x00FFFF00:0x00FF1000:speed";

	private static class Drive extends CanMessage {
		/**
		 * speed is bits 0 to 15 and mode is bits 16 to 19, so data 05 00 01 gives speed 5 and mode
		 * 1.
		 */
		Drive(int arbitrationId) {
			super(arbitrationId);
			addBitField("speed", 0, 16);
			addBitField("mode", 16, 4);
		}
	}

	private ValidationTestCanDataParser record(int channel, String log, int frames) throws Exception {
		File file = tmp.newFile();
		Files.writeString(file.toPath(), HEADER + log);
		// Each test uses its own channel number, so the properties and log files of different
		// tests do not collide.
		System.setProperty("kvaser.log." + channel, file.getPath());
		var parser = new ValidationTestCanDataParser(channel, 250000) {
			public CanMessage getCanMessage(int arbitrationId, boolean extendedId) {
				// Every other id gets a J1939DummyMessage, so frames such as 18FEF100 are counted
				// but produce no Drive signals.
				return arbitrationId == 0x18FF1020 ? new Drive(arbitrationId) : new J1939DummyMessage(new J1939Id(arbitrationId));
			}
		};
		parser.start();
		// getKvaserMessages counts every frame played, including the start frame and any frame
		// before it. The test timeout bounds this polling loop.
		while (parser.getKvaserMessages().size() < frames) {
			Thread.sleep(5);
			parser.update();
		}
		parser.stop();
		return parser;
	}

	private static String dump(ValidationTestCanDataParser parser, boolean state) {
		var out = new ByteArrayOutputStream();
		if (state)
			parser.dumpStateTimeline(new PrintStream(out, true));
		else
			parser.dumpRxTimeline(new PrintStream(out, true));
		return out.toString();
	}

	@Test(timeout = 10000)
	public void checksValuesOfAPlayedLog() throws Exception {
		// Six frames: one before the start, the start itself, three more Drive frames and one
		// other J1939 frame.
		var parser = record(7, " 0    18FF1020 X       8  05  00  01  00  00  00  00  00       0.990000  R\n"
				+ START
				+ " 0    18FF1020 X       8  05  00  01  00  00  00  00  00       1.002000  R\n"
				+ " 0    18FEF100 X       8  FF  FF  FF  FF  FF  FF  FF  FF       1.003000  R\n"
				+ " 0    18FF1020 X       8  07  00  02  00  00  00  00  00       1.005000  R\n"
				+ " 0    18FF1020 X       8  09  00  02  00  00  00  00  00       1.008000  R\n", 6);

		// The end offset is exclusive: offsets 2, 3 and 4 hold speed 5, and at 5 it is already 7.
		assertTrue(parser.checkValue(2, 5, SPEED, 5));
		assertTrue(parser.checkValue(5, 8, SPEED, 7));
		// Past the last frame at offset 8, the speed stays 9 up to 20.
		assertTrue(parser.checkValue(8, 20, SPEED, 9));
		parser.setThrowOnFailure(false);
		// Offset 5 already holds 7, so the range 4 to 6 fails.
		assertFalse(parser.checkValue(4, 6, SPEED, 5));
		// offsets before the first frame fail the check
		assertFalse(parser.checkValue(0, 3, SPEED, 5));

		// The rx timeline has one row per Drive frame after the start. The frame at 0.990000 s,
		// before the start, is missing from it.
		assertEquals("0,0x18FF1020:mode,0x18FF1020:speed,\n"
				+ "00002,0x00000001,0x00000005,\n"
				+ "00005,0x00000002,0x00000007,\n"
				+ "00008,0x00000002,0x00000009,\n", dump(parser, false));
		// The state timeline has one row per millisecond from the first frame to the last, each
		// holding the latest values.
		assertEquals("0,0x18FF1020:mode,0x18FF1020:speed,\n"
				+ "00002,0x00000001,0x00000005,\n"
				+ "00003,0x00000001,0x00000005,\n"
				+ "00004,0x00000001,0x00000005,\n"
				+ "00005,0x00000002,0x00000007,\n"
				+ "00006,0x00000002,0x00000007,\n"
				+ "00007,0x00000002,0x00000007,\n"
				+ "00008,0x00000002,0x00000009,\n", dump(parser, true));
	}

	@Test(timeout = 10000)
	public void stopsWithNoFrameAfterTheStart() throws Exception {
		var parser = record(8, START, 1);
		// A log with only the start frame leaves both timelines empty.
		assertTrue(parser.getRxTimeline().isEmpty());
		assertTrue(parser.getStateTimeline().isEmpty());
		parser.setThrowOnFailure(false);
		assertFalse(parser.checkValue(0, 5, SPEED, 5));
		// The dump then holds only the header row.
		assertEquals("0,\n", dump(parser, false));
	}

	@Test(timeout = 10000)
	public void stopsTheChannelWhenTheLastUpdateFails() throws Exception {
		File file = tmp.newFile();
		Files.writeString(file.toPath(), HEADER + START
				+ " 0    18FF1020 X       8  05  00  01  00  00  00  00  00       1.002000  R\n"
				+ " 0    18FF1020 X       8  07  00  02  00  00  00  00  00      60.000000  R\n");
		// Channel 9, whose parser's getCanMessage throws for every id.
		System.setProperty("kvaser.log.9", file.getPath());
		var parser = new ValidationTestCanDataParser(9, 250000) {
			public CanMessage getCanMessage(int arbitrationId, boolean extendedId) {
				throw new IllegalArgumentException("no message for " + arbitrationId);
			}
		};
		parser.start();
		// no message stands for the frame after the start, so each update from it on fails
		assertThrows(IllegalArgumentException.class, () -> {
			while (true) {
				Thread.sleep(5);
				parser.update();
			}
		});
		// stop throws the same exception type again.
		assertThrows(IllegalArgumentException.class, parser::stop);
		// After stop, no thread named kvaser-log is still alive.
		assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().equals("kvaser-log")));
	}
}
