/*
 * Replays a CAN log of J1939 safety traffic and checks each safety data group, a safety header
 * message (SHM) followed by its data message (SDM), against timing, order, sequence-number and CRC
 * rules. analyze checks the header line with a subclass-supplied parser and then passes each later
 * line to processMessage. processMessage routes messages with PF 14 to processShm and all others
 * to processSdm. Groups are kept per source address and data PGN in producers. Each Sdg holds a
 * receive state that alternates SHM then SDM, a safety state, and timestamp-keyed event and fault
 * maps. Subclasses supply the limits, restore count and parser, and present prints timing
 * statistics, events and faults per group.
 */
package communication.can.validation.j1939;

import static communication.can.validation.j1939.AbstractSdgValidator.SdgEvent.*;
import static communication.can.validation.j1939.AbstractSdgValidator.SdgFault.*;
import static communication.can.validation.j1939.AbstractSdgValidator.SdgRxState.*;
import static communication.can.validation.j1939.AbstractSdgValidator.SdgState.*;

import communication.can.ofm.j1939.J1939CanMessage;
import communication.can.ofm.j1939.J1939DummyMessage;
import communication.can.ofm.j1939.J1939Id;
import communication.can.ofm.j1939.SafetyHeaderMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import test.util.Sequence;

/**
 * producers is never cleared, so one instance accumulates the groups of every stream passed to
 * analyze.
 */
public abstract class AbstractSdgValidator {
    /**
     * Fault kinds recorded per group; the validation in this class never produces NO_FAULT.
     */
    public enum SdgFault {
        NO_FAULT,
        EXCEEDED_SCT_MAX,
        EXCEEDED_SRVT_MAX,
        RECEIVED_SHM_INSTEAD_OF_SDM,
        RECEIVED_SDM_INSTEAD_OF_SHM,
        WRONG_CRC,
        WRONG_SEQUENCE_NUMBER
    }

    /**
     * Safety-state transitions, each keyed by the receive timestamp of the SDM that caused it.
     */
    public enum SdgEvent {
        SETTING_SAFE_COMMUNICATION_AFTER_STARTUP,
        SETTING_FAULTY_COMMUNICATION,
        SETTING_RESTORABLE_COMMUNICATION,
        SETTING_SAFE_COMMUNICATION_AFTER_FAULT
    }

    public enum SdgState {
        UNINITIALIZED,
        SAFE_COMMUNICATION,
        UNSAFE_COMMUNICATION
    }

    public enum SdgRxState {
        WAITING_FOR_SHM,
        WAITING_FOR_SDM
    }

    /**
     * parseHeader gets only the first line and may reject it; parseLine returns null for lines
     * that carry no message.
     */
    public interface LogLineParser {
        void parseHeader(String header);

        RawCanMessage parseLine(String line);
    }

    /**
     * One parsed log line: identifier, payload as unsigned byte values, and receive timestamp.
     */
    public static class RawCanMessage {
        public int arbitrationId;
        public List<Integer> payloadBytes;
        public Long rxTimestamp;
    }

    public static class CanKingLogLineParser implements LogLineParser {
        /**
         * Used with String.matches, so the whole header line must match; each dot between the data
         * column labels stands for any single character.
         */
        public static final String HEADER_REGEX = "Chn\\s+Identifier\\s+Flg\\s+DLC\\s+D0...1...2...3...4...5...6..D7\\s+Time\\s+Dir";
        public static final Pattern MESSAGE_EMPTY_PATTERN = Pattern.compile("^\\s*$");
        public static final Pattern MESSAGE_SPLIT_PATTERN = Pattern.compile("\\s+");

        @Override
        public void parseHeader(String header) {
            if (!header.matches(HEADER_REGEX))
                throw new IllegalArgumentException("The stream does not look like a CanKing log");
        }

        @Override
        public RawCanMessage parseLine(String line) {
            // Blank lines and the end marker yield null, which processMessage skips.
            if (MESSAGE_EMPTY_PATTERN.matcher(line).matches() || line.equals("Logging stopped."))
                return null;

            // Lines are expected to start with whitespace, so the split yields an empty first
            // token, which is skipped. After that the indices follow the header columns: 0 is the
            // channel, 1 the identifier, 3 the DLC, then DLC data bytes from 4 on and the time
            // after them, e.g. at 12 for eight data bytes.
            var mls = Arrays.stream(MESSAGE_SPLIT_PATTERN.split(line)).skip(1).toArray(String[]::new);

            var rawCanMessage = new RawCanMessage();
            // The identifier column is hexadecimal while the DLC column is read as decimal.
            rawCanMessage.arbitrationId = Integer.parseInt(mls[1], 16);
            var dlc = Integer.parseInt(mls[3]);
            rawCanMessage.payloadBytes = Arrays.stream(mls, 4, 4 + dlc).map(b -> Integer.parseUnsignedInt(b, 16)).toList();
            // The decimal point is dropped, so a time of 1.234567 becomes 1234567; the timestamp
            // scale therefore follows the number of fraction digits in the log.
            rawCanMessage.rxTimestamp = Long.parseUnsignedLong(mls[4 + dlc].replace(".", ""));
            return rawCanMessage;
        }
    }

    /**
     * Not static, so isStreamDead can read the enclosing validator's lastRxTimestamp.
     */
    public class Sdg {
        public SdgState state;
        public SdgRxState rxState;
        /**
         * -1 means no expected value yet, which disables the sequence-number check.
         */
        public Integer shmNextSequenceNumber;
        /**
         * -1 while not recovering; putFault sets it to the configured count and clean groups in
         * UNSAFE_COMMUNICATION count it down.
         */
        public Integer sdgsRequiredToRestoreSafeCommunication;

        /**
         * Zero means no earlier message; the Prev fields gate the SCT checks and the statistics
         * samples.
         */
        public Long shmRxTimestamp = new Long(0);
        public Long shmPrevRxTimestamp = new Long(0);

        public Long sdmRxTimestamp = new Long(0);
        public Long sdmPrevRxTimestamp = new Long(0);

        public SafetyHeaderMessage shm;
        public J1939CanMessage sdm;

        /**
         * TreeMaps keep entries in timestamp order for present; a second entry at the same
         * timestamp replaces the first.
         */
        public Map<Long, SdgEvent> events = new TreeMap<Long, SdgEvent>();

        public Map<Long, SdgFault> faults = new TreeMap<Long, SdgFault>();

        /**
         * SDM-to-SDM intervals, and in srvts SHM-to-SDM delays, both in timestamp units.
         */
        public List<Long> scts = new ArrayList<Long>();

        public List<Long> srvts = new ArrayList<Long>();

        public Sdg(SafetyHeaderMessage shm) {
            this.shm = shm;
            this.state = UNINITIALIZED;
            this.rxState = WAITING_FOR_SHM;
            this.shmNextSequenceNumber = -1;
            this.sdgsRequiredToRestoreSafeCommunication = -1;
        }

        public List<SdgFault> validateSdm()
        {
            var faults = new ArrayList<SdgFault>();
            // The CRC carried in the current SHM must equal one computed over the received SDM.
            if (shm.sdmDataCrc.getValue() != SafetyHeaderMessage.calculateCrc32(sdm))
                faults.add(WRONG_CRC);
            return faults;
        }

        public List<SdgFault> validateSdg()
        {
            var faults = new ArrayList<SdgFault>();
            // With getSctMax() of 100 the limit is 100000; an SDM at 1250000 after one at 1150000
            // differs by exactly 100000 and is already a fault, because the check uses >=.
            if ((sdmPrevRxTimestamp > 0 && sdmRxTimestamp - sdmPrevRxTimestamp >= getSctMax() * 1000) ||
                (shmPrevRxTimestamp > 0 && shmRxTimestamp - shmPrevRxTimestamp >= getSctMax() * 1000))
                faults.add(EXCEEDED_SCT_MAX);
            // Strictly greater, unlike the SCT checks, so a delay of exactly the limit passes.
            if ((sdmRxTimestamp - shmRxTimestamp) > getSrvtMax() * 1000)
                faults.add(EXCEEDED_SRVT_MAX);
            if (shmNextSequenceNumber != -1 &&
                    shm.sequenceNumber.getValue() != shmNextSequenceNumber)
                faults.add(WRONG_SEQUENCE_NUMBER);

            // Samples are taken whether or not faults were found, but not for an SDM that has no
            // earlier one.
            if (sdmPrevRxTimestamp > 0) {
                scts.add(sdmRxTimestamp - sdmPrevRxTimestamp);
                srvts.add(sdmRxTimestamp - shmRxTimestamp);
            }
            return faults;
        }

        public boolean isStreamDead() {
            // Compared against the latest line of any message, so a stream that falls silent is
            // caught while other traffic continues; it needs one processed SDM and uses a strict
            // >.
            return sdmPrevRxTimestamp > 0 && lastRxTimestamp - sdmRxTimestamp > getSctMax() * 1000;
        }

        /**
         * First matching entry in timestamp order, or null when that event never occurred.
         */
        public Map.Entry<Long, SdgEvent> getFirstEventEntry(SdgEvent event) {
            return events.entrySet().stream().filter(entry -> entry.getValue() == event).findFirst().orElse(null);
        }

        public Map.Entry<Long, SdgFault> getFirstFaultEntry(SdgFault fault) {
            return faults.entrySet().stream().filter(entry -> entry.getValue() == fault).findFirst().orElse(null);
        }
    }

    /**
     * Timestamp of the most recent parsed line, shared by all groups for the dead-stream check.
     */
    protected Long lastRxTimestamp = new Long(0);

    /**
     * Source address to data PGN to group; being HashMaps, present's output is not sorted by
     * address or PGN.
     */
    protected Map<Integer, Map<Integer, Sdg>> producers = new HashMap<Integer, Map<Integer, Sdg>>();

    /**
     * Limits are multiplied by 1000 before comparison with timestamp differences, which present
     * labels as microseconds.
     */
    protected abstract int getSctMax();

    protected abstract int getSrvtMax();

    protected abstract int getSdgsRequiredToRestoreSafeCommunication();

    protected abstract LogLineParser getLogLineParser();

    /**
     * Expects a sorted, non-empty list; for 10, 20, 30, 40 the even branch gives (30 + 20) / 2 =
     * 25, with integer division.
     */
    protected Long getMedian(List<Long> xs) {
        return xs.size() % 2 == 0
                ? (xs.get(xs.size() / 2) + xs.get(xs.size() / 2 - 1)) / 2
                : xs.get(xs.size() / 2);
    }

    /**
     * The default wraps every non-SHM identifier; an override that returns null makes
     * processMessage drop that line.
     */
    protected J1939CanMessage getDataMessage(J1939Id jid) {
        return new J1939DummyMessage(jid);
    }

    /**
     * Any fault, even during recovery, restarts the restore countdown from the full count.
     */
    protected void putFault(Sdg sdg, Long rxTimestamp, SdgFault fault) {
        sdg.state = UNSAFE_COMMUNICATION;
        sdg.sdgsRequiredToRestoreSafeCommunication = getSdgsRequiredToRestoreSafeCommunication();
        sdg.events.put(rxTimestamp, SETTING_FAULTY_COMMUNICATION);
        sdg.faults.put(rxTimestamp, fault);
    }

    protected void putFaults(Sdg sdg, Long rxTimestamp, List<SdgFault> faults) {
        // An empty list leaves the group untouched; only the first fault changes the state and
        // logs an event, and at most ten faults are stored.
        if (faults.size() > 0) {
            putFault(sdg, rxTimestamp, faults.get(0));
            // further faults are keyed at small offsets so they don't overwrite the first one
            for (int i = 1; i < faults.size() && i < 10; i++)
                sdg.faults.put(rxTimestamp + i, faults.get(i));
        }
    }

    protected void processShmUpdateState(Sdg sdg) throws Exception {
        // processShm has already replaced the stored header, so the later SHM is the one the
        // following SDM is checked against.
        if (sdg.rxState != WAITING_FOR_SHM)
            putFault(sdg, sdg.shmRxTimestamp, RECEIVED_SHM_INSTEAD_OF_SDM);

        sdg.rxState = WAITING_FOR_SDM;
    }

    protected void processShm(SafetyHeaderMessage shm, Long rxTimestamp) throws Exception {
        int sa = shm.getJ1939Id().getSa();
        // The group is keyed by the data PGN the header announces, which processSdm matches
        // against the SDM's own PGN.
        int pgn = (int) shm.getSdmPgn();

        if (!producers.containsKey(sa))
            producers.put(sa, new HashMap<Integer, AbstractSdgValidator.Sdg>());

        if (!producers.get(sa).containsKey(pgn))
            producers.get(sa).put(pgn, new Sdg(null));
        var sdg = producers.get(sa).get(pgn);
        sdg.shm = shm;
        sdg.shmRxTimestamp = rxTimestamp;

        processShmUpdateState(sdg);
    }

    protected void processSdmUpdateState(Sdg sdg) throws Exception {
        // An unexpected SDM skips validation, yet the bookkeeping at the end still runs, so its
        // timestamp becomes the previous SDM time.
        if (sdg.rxState != WAITING_FOR_SDM)
            putFault(sdg, sdg.sdmRxTimestamp, RECEIVED_SDM_INSTEAD_OF_SHM);
        else {
            var sdgFaults = sdg.validateSdg();
            var sdmFaults = sdg.validateSdm();

            if (sdgFaults.isEmpty() && sdmFaults.isEmpty()) {
                if (sdg.state == UNINITIALIZED) {
                    sdg.state = SAFE_COMMUNICATION;
                    sdg.events.put(sdg.sdmRxTimestamp, SETTING_SAFE_COMMUNICATION_AFTER_STARTUP);
                } else if (sdg.state == UNSAFE_COMMUNICATION) {
                    // With a count of 3 after a fault, clean groups arrive with counts 3
                    // (RESTORABLE logged), 2, 1 and 0, so the fourth restores SAFE_COMMUNICATION;
                    // any fault in between resets the count to 3.
                    if (sdg.sdgsRequiredToRestoreSafeCommunication == getSdgsRequiredToRestoreSafeCommunication()) {
                        sdg.shmPrevRxTimestamp = new Long(0);
                        sdg.sdmPrevRxTimestamp = new Long(0);
                        sdg.shmNextSequenceNumber = -1;
                        sdg.events.put(sdg.sdmRxTimestamp, SETTING_RESTORABLE_COMMUNICATION);
                    }
                    else if (sdg.sdgsRequiredToRestoreSafeCommunication == 0) {
                        sdg.state = SAFE_COMMUNICATION;
                        sdg.sdgsRequiredToRestoreSafeCommunication = -1;
                        sdg.events.put(sdg.sdmRxTimestamp, SETTING_SAFE_COMMUNICATION_AFTER_FAULT);
                    }

                    if (sdg.sdgsRequiredToRestoreSafeCommunication != 0)
                        sdg.sdgsRequiredToRestoreSafeCommunication--;
                }
            } else {
                // SDG faults come first, so the state-changing entry is a timing or sequence fault
                // when there is one.
                sdgFaults.addAll(sdmFaults);
                putFaults(sdg, sdg.sdmRxTimestamp, sdgFaults);
            }
        }

        // Runs for every SDM of a known group, even a faulty or unexpected one, so the next SHM is
        // expected and later checks measure from this pair.
        sdg.rxState = WAITING_FOR_SHM;
        sdg.shmPrevRxTimestamp = sdg.shmRxTimestamp;
        sdg.sdmPrevRxTimestamp = sdg.sdmRxTimestamp;
        // The expected number for the next SHM comes from the current header.
        sdg.shmNextSequenceNumber = sdg.shm.getNextSequenceNumber();
    }

    protected void processSdm(J1939CanMessage sdm, Long rxTimestamp) throws Exception {
        int sa = sdm.getJ1939Id().getSa();
        int pgn = sdm.getJ1939Id().getPgn();

        // SDMs of a group that no SHM has announced are ignored.
        if (producers.containsKey(sa) && producers.get(sa).containsKey(pgn)) {
            var sdg = producers.get(sa).get(pgn);
            sdg.sdm = sdm;
            sdg.sdmRxTimestamp = rxTimestamp;

            processSdmUpdateState(sdg);
        }
    }

    protected void processMessage(LogLineParser parser, String line) throws Exception {
        var rawCanMessage = parser.parseLine(line);
        if (rawCanMessage != null) {
            var jid = new J1939Id(rawCanMessage.arbitrationId);
            // Set before dispatch so the dead-stream checks below see this line's time.
            lastRxTimestamp = rawCanMessage.rxTimestamp;

            // PF 14 carries safety header messages
            if (jid.getPf() == 14) {
                var shm = new SafetyHeaderMessage(jid);
                shm.parseIntegerData(rawCanMessage.payloadBytes);
                processShm(shm, rawCanMessage.rxTimestamp);
            } else {
                var sdm = getDataMessage(jid);
                if (sdm != null) {
                    sdm.parseIntegerData(rawCanMessage.payloadBytes);
                    processSdm(sdm, rawCanMessage.rxTimestamp);
                }
            }

            // While a stream stays dead, each later line adds another fault at its own timestamp
            // until an SDM for that group arrives.
            getSdgs().forEach(sdg -> {
                if (sdg.isStreamDead())
                    putFault(sdg, lastRxTimestamp, EXCEEDED_SCT_MAX);
            });
        }
    }

    public void analyze(Stream<String> lines) throws Exception {
        var parser = getLogLineParser();
        var linesIt = lines.iterator();

        // An empty stream has no header to check.
        if (!linesIt.hasNext())
            throw new IllegalArgumentException("The stream is empty");

        parser.parseHeader(linesIt.next());

        // Lines are handled in log order, since every group's state depends on arrival order.
        Sequence.forEach(linesIt, line -> processMessage(parser, line));
    }

    public void present() {
        producers.forEach((sa, sdgs) -> {
            System.out.printf("Producer CA 0x%02X\n\n", sa);
            sdgs.forEach((pg, sdg) -> {
                System.out.printf("SDG PG 0x%05X\n", pg);

                // Sorting in place is needed for getMedian and changes the stored sample order.
                sdg.scts.sort(Long::compareTo);
                sdg.srvts.sort(Long::compareTo);

                // Both lists fill together, from the second SDM of a group on.
                if (sdg.scts.isEmpty())
                    System.out.println("SCT, SRVT: <NONE>");
                else {
                    // Integer division truncates the average.
                    System.out.printf("Avg. SCT: %d us\n", sdg.scts.stream().reduce(0L, Long::sum) / sdg.scts.size());
                    System.out.printf("Med. SCT: %d us\n", getMedian(sdg.scts));
                    System.out.printf("Max. SCT: %d us\n", Collections.max(sdg.scts));
                    System.out.printf("Min. SCT: %d us\n", Collections.min(sdg.scts));

                    System.out.printf("Avg. SRVT: %d us\n", sdg.srvts.stream().reduce(0L, Long::sum) / sdg.srvts.size());
                    System.out.printf("Med. SRVT: %d us\n", getMedian(sdg.srvts));
                    System.out.printf("Max. SRVT: %d us\n", Collections.max(sdg.srvts));
                    System.out.printf("Min. SRVT: %d us\n", Collections.min(sdg.srvts));
                }

                if (sdg.events.isEmpty())
                    System.out.println("Events: <NONE>");
                else {
                    System.out.println("Events:");
                    // Events and faults print in timestamp order; extra faults from putFaults
                    // appear one unit apart after the first.
                    sdg.events.forEach((timestamp, event) -> System.out.printf("- [%d] %s\n", timestamp, event));
                }

                if (sdg.faults.isEmpty())
                    System.out.println("Faults: <NONE>");
                else {
                    System.out.println("Faults:");
                    sdg.faults.forEach((timestamp, fault) -> System.out.printf("- [%d] %s\n", timestamp, fault));
                }

                System.out.println();
            });
        });

        System.out.println("Communication log analyzed");
        System.out.println();
    }

    public Map<Integer, Map<Integer, Sdg>> getProducers() {
        return producers;
    }

    public List<Sdg> getSdgs() {
        // The list is new on each call, but it holds the live Sdg objects.
        var sdgs = new ArrayList<Sdg>();
        producers.forEach((producerSa, producerSdgs) -> {
            producerSdgs.forEach((pgn, sdg) -> {
                sdgs.add(sdg);
            });
        });
        return sdgs;
    }

    /**
     * Throws rather than returning null when no SHM has created the group.
     */
    public Sdg getSdg(int sa, int pgn) {
        Sdg sdg = null;
        if (producers.containsKey(sa) && producers.get(sa).containsKey(pgn))
            sdg = producers.get(sa).get(pgn);

        if (sdg == null)
            throw new IllegalArgumentException(String.format("Sdg not found: sa=0x%02X, pgn=0x%05X", sa, pgn));

        return sdg;
    }
}
