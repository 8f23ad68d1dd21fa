/*
 * Runs AbstractSdgValidator over a text log of CAN frames and checks which faults and events it
 * records for each safety data group. An anonymous subclass supplies the limits and a
 * CanKingLogLineParser for the fixed-column lines. analyze must run before getSdgs, getSdg or
 * present. Faults and events are maps keyed by frame time in microseconds, so the line at 0.032000
 * s is key 32000.
 */
package communication.can.validation.j1939;

import static communication.can.validation.j1939.AbstractSdgValidator.SdgEvent.*;
import static communication.can.validation.j1939.AbstractSdgValidator.SdgFault.*;
import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;

public class AbstractSdgValidatorTest {
	/** SHMs: sequence number, SDM PGN (3 bytes), CRC of the SDM data (4 bytes), lowest byte first. */
	private static final String LOG = String.join("\n",
			"Chn Identifier Flg   DLC  D0...1...2...3...4...5...6..D7       Time     Dir",
			" 0    180EFF20 X       8  00  10  FF  00  59  78  7D  08       0.010000  R",
			" 0    18FF1020 X       8  10  00  00  00  00  00  00  00       0.012000  R",
			" 0    180EFF21 X       8  00  11  FF  00  96  D0  78  58       0.015000  R",
			" 0    18FF1121 X       8  AA  55  00  00  00  00  00  00       0.016000  R",
			" 0    18FEF100 X       8  FF  FF  FF  FF  FF  FF  FF  FF       0.018000  R",
			" 0    180EFF20 X       8  01  10  FF  00  19  67  F9  78       0.020000  R",
			" 0    18FF1020 X       8  11  00  00  00  00  00  00  00       0.022000  R",
			// CRC of 12 00 ..., data 13 00 ...
			" 0    180EFF20 X       8  02  10  FF  00  D9  46  75  E9       0.030000  R",
			" 0    18FF1020 X       8  13  00  00  00  00  00  00  00       0.032000  R",
			// sequence number 4 where 3 is due
			" 0    180EFF20 X       8  04  10  FF  00  99  59  F1  99       0.040000  R",
			" 0    18FF1020 X       8  13  00  00  00  00  00  00  00       0.042000  R",
			"Logging stopped.");

	/**
	 * Limits given to the validator: an SCT max of 100, an SRVT max of 20, and three SDGs before
	 * safe communication is restored.
	 */
	private static AbstractSdgValidator validator() {
		return new AbstractSdgValidator() {
			protected int getSctMax() {
				return 100;
			}

			protected int getSrvtMax() {
				return 20;
			}

			protected int getSdgsRequiredToRestoreSafeCommunication() {
				return 3;
			}

			protected LogLineParser getLogLineParser() {
				return new CanKingLogLineParser();
			}
		};
	}

	@Test(timeout = 10000)
	public void reportsTheFaultsOfTheLog() throws Exception {
		var validator = validator();
		// The header line and the closing "Logging stopped." line pass through the same stream as
		// the frames.
		validator.analyze(LOG.lines());

		assertEquals(2, validator.getSdgs().size());
		// Groups are looked up by source address and SDM PGN.
		var faulty = validator.getSdg(0x20, 0xFF10);
		// Both faults are keyed by the time of the SDM frame, not of the SHM before it. That is
		// 0.032000 s for the CRC that does not match the data, and 0.042000 s for sequence number
		// 4 following 2.
		assertEquals(Map.of(32000L, WRONG_CRC, 42000L, WRONG_SEQUENCE_NUMBER), faulty.faults);
		// The first complete pair, ending at 0.012000 s, sets safe communication. Each faulty pair
		// sets faulty communication again at its own time.
		assertEquals(Map.of(12000L, SETTING_SAFE_COMMUNICATION_AFTER_STARTUP, 32000L, SETTING_FAULTY_COMMUNICATION,
				42000L, SETTING_FAULTY_COMMUNICATION), faulty.events);
		var good = validator.getSdg(0x21, 0xFF11);
		assertEquals(Map.of(), good.faults);
		assertEquals(Map.of(16000L, SETTING_SAFE_COMMUNICATION_AFTER_STARTUP), good.events);
		// the good group has a single SDM, so no SCT or SRVT
		validator.present();
	}

	@Test(timeout = 10000)
	public void keepsEveryFaultOfAGroupAndReadsShortFrames() throws Exception {
		// Starts from the log header, then puts a three-byte frame before the first SHM to show
		// that a DLC below 8 is read.
		var validator = validator();
		validator.analyze(Stream.of(LOG.lines().findFirst().get(),
				" 0    18EAFF00 X       3  00  EE  00                                   0.005000  R",
				" 0    180EFF20 X       8  00  10  FF  00  59  78  7D  08       0.010000  R",
				" 0    18FF1020 X       8  10  00  00  00  00  00  00  00       0.012000  R",
				// sequence number 2 where 1 is due, CRC of 12 00 ..., data 13 00 ...
				" 0    180EFF20 X       8  02  10  FF  00  D9  46  75  E9       0.020000  R",
				" 0    18FF1020 X       8  13  00  00  00  00  00  00  00       0.022000  R"));
		// Both faults of the single SDM are kept. The second is keyed one microsecond later, at
		// 22001, so it does not replace the first in the map.
		assertEquals(Map.of(22000L, WRONG_SEQUENCE_NUMBER, 22001L, WRONG_CRC), validator.getSdg(0x20, 0xFF10).faults);
	}
}
