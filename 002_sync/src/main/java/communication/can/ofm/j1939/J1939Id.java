package communication.can.ofm.j1939;

/**
 * The fields of a 29-bit J1939 identifier: priority (bits 26-28), data page (24-25), PDU format
 * PF (16-23), PDU specific PS (8-15) and source address SA (0-7).
 */
public class J1939Id {
    private final int arbitrationId;

    public J1939Id(int arbitrationId) {
        this.arbitrationId = arbitrationId;
    }

    public int getArbitrationId() {
        return arbitrationId;
    }

    public int getSa() {
        return arbitrationId & 0xFF;
    }

    public int getPf() {
        return (arbitrationId >> 16) & 0xFF;
    }

    /**
     * Below PF 240 (PDU1) the PS byte is a destination address and not part of the PGN, so
     * 0x180EFF20 gives 0x00E00 and 0x18FF1020 gives 0x0FF10.
     */
    public int getPgn() {
        int pgn = (arbitrationId >> 8) & 0x3FFFF;
        return getPf() < 240 ? pgn & 0x3FF00 : pgn;
    }
}
