/*
 * Lists the sync node ids as public static final int constants. SyncDataTargetFactory reads them
 * by reflection, so every public int constant here becomes a candidate id. The part of its name
 * before the first underscore chooses the target class, so renaming a prefix can change which
 * class an id maps to.
 */
package bootloader.gui;

public class SyncNodeIds {

	/**
	 * Shares the value 255 with DC2, so both names resolve to the same id and a single mapping.
	 */
	public static final int UNASSIGNED_SYNC_NODE_ID = 255;
	public static final int QCM_MODULE_SYNC_NODE_ID = 0;
	public static final int QRMT_MODULE_SYNC_NODE_ID = 1;
	public static final int QRMM_MODULE_SYNC_NODE_ID = 2;
	public static final int C2C_MODULE_SYNC_NODE_ID = 3;
	public static final int U2C_MODULE_SYNC_NODE_ID = 4;
	public static final int BOOTLOADER_MODULE_SYNC_NODE_ID = 5;
	public static final int PT_MODULE_SYNC_NODE_ID = 7;
	public static final int QLM_MODULE_SYNC_NODE_ID = 8;
	public static final int SS9_MODULE_SYNC_NODE_ID = 10;

	public static final int SS9_SAFETY_MODULE_SYNC_NODE_ID = 20;
	public static final int CABINMASTER_SAFETY_MODULE_SYNC_NODE_ID = 21;
	public static final int CABINSLAVE_MODULE_SYNC_NODE_ID = 22;
	public static final int TILTROTATOR_MODULE_SYNC_NODE_ID = 23;
	public static final int QCM2_MODULE_SYNC_NODE_ID = 24;
	public static final int QPM_MODULE_SYNC_NODE_ID = 25;
	public static final int QCM2_SAFETY_SYNC_NODE_ID = 26;
    public static final int QPM_SAFETY_SYNC_NODE_ID = 27;
	public static final int QCM2_SAFETY_VALIDATION_SYNC_NODE_ID = 28;
	/**
	 * Equal to 25, the QPM module id, so it adds no separate id; both names give the short name
	 * "qpm".
	 */
	public static final int QPM_SAFETY_VALIDATION_SYNC_NODE_ID = QPM_MODULE_SYNC_NODE_ID;
	
	public static final int QSAFE_PT_MODULE_SYNC_NODE_ID = 29;
	public static final int SS9_PT_MODULE_SYNC_NODE_ID = 30;

	public static final int CAN2SERIAL_MODULE_SYNC_NODE_ID = 31;
	public static final int A2U_SYNC_NODE_ID = 32;
    public static final int USB2CAN_X2_MODULE_SYNC_NODE_ID = 33;
	
	/**
	 * From here the ids are written in hex: 0x28 is 40, not the decimal 28 used above.
	 */
	public static final int MIG2CAN_CPU1_SYNC_NODE_ID = 0x28;
	public static final int MIG2CAN_CPU2_SYNC_NODE_ID = 0x29;
	public static final int MIG2CAN_SAFETY_UNIT_TEST_SYNC_NODE_ID = 0x2A;
	public static final int MIG2CAN_SAFETY_SOFTWARE_VALIDATION_SYNC_NODE_ID = 0x2B;
	public static final int MIG2CAN_TESTCARD_SYNC_NODE_ID = 0x2C;

	public static final int MIO_SYNC_NODE_ID = 0x2D;
	public static final int MIO_SAFETY_UNIT_TEST_SYNC_NODE_ID = 0x2E;
	public static final int MIO_TESTCARD_SYNC_NODE_ID = 0x2F;
	public static final int MIO_SAFETY_SOFTWARE_VALIDATION_SYNC_NODE_ID = 0x30;
	
	public static final int MCM_SYNC_NODE_ID = 0x31;
	public static final int MIO2_TESTCARD_SYNC_NODE_ID = 0x32;
	public static final int MCM_TESTCARD_SYNC_NODE_ID = 0x33;
	public static final int C2C_TESTCARD_SYNC_NODE_ID = 0x34;
	public static final int MIG2CAN_VALIDATIONCARD_SYNC_NODE_ID = 0x35;
	public static final int AGW_SYNC_NODE_ID = 0x36;

    /**
     * The factory names this id "DC2" in upper case, unlike the lowercase prefixes it derives for
     * all other names.
     */
    public static final int DC2 = 0xff;
}
