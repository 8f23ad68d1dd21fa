/*
 * Assigns sync node IDs to modules, safety builds, and test and validation cards, with 0xFF
 * marking an unassigned node. The values are not all unique: 4 is shared by three names and 33 by
 * two, so code that maps an ID back to a name cannot tell those aliases apart. The numbers run in
 * rough blocks by device family, with 6, 9, 11 to 19 and 34 to 39 unused.
 */
package common.constants;

public class SyncNodeIds {

    /**
     * 0xFF lies far above the highest assigned ID, 55, so it cannot collide with a real node.
     */
    public static final int UNASSIGNED_SYNC_NODE_ID                             = 0xFF;
    public static final int QCM_MODULE_SYNC_NODE_ID                             =    0;
    public static final int QRMT_MODULE_SYNC_NODE_ID                            =    1; //Sur TM
    public static final int QRMM_MODULE_SYNC_NODE_ID                            =    2; //Sur CM
    public static final int C2C_MODULE_SYNC_NODE_ID                             =    3;

    /**
     * Three names resolve to 4, so a node configured under any of them gets the same sync ID.
     */
    public static final int U2C_MODULE_SYNC_NODE_ID                             =    4;
    public static final int USB2CAN_X1_MODULE_SYNC_NODE_ID                      =    4;
    public static final int MIG2CAN_U2C_MODULE_SYNC_NODE_ID                     =    4;

    /**
     * 5 is the only ID named for the bootloader rather than for a device.
     */
    public static final int BOOTLOADER_MODULE_SYNC_NODE_ID                      =    5;

    public static final int PT_MODULE_SYNC_NODE_ID                              =    7;
    public static final int QLM_MODULE_SYNC_NODE_ID                             =    8;
    public static final int SS9_MODULE_SYNC_NODE_ID                             =   10;
    /**
     * The safety ID 20 sits well apart from the plain SS9 ID 10; values 11 to 19 are unused.
     */
    public static final int SS9_SAFETY_MODULE_SYNC_NODE_ID                      =   20;

    public static final int CABINMASTER_SAFETY_MODULE_SYNC_NODE_ID              =   21;
    public static final int CABINSLAVE_MODULE_SYNC_NODE_ID                      =   22;
    public static final int TILTROTATOR_MODULE_SYNC_NODE_ID                     =   23;
    
    public static final int QCM2_MODULE_SYNC_NODE_ID                            =   24;
    public static final int QPM_MODULE_SYNC_NODE_ID                             =   25;
    public static final int QCM2_SAFETY_SYNC_NODE_ID                            =   26;
    public static final int QPM_SAFETY_SYNC_NODE_ID                             =   27;
    public static final int QCM2_SAFETY_VALIDATION_SYNC_NODE_ID                 =   28;
    /**
     * Listed beside the QCM2 validation ID but numbered 55, which is above every other assigned ID
     * in the class.
     */
    public static final int QPM_SAFETY_VALIDATION_SYNC_NODE_ID                  =   55;
    public static final int QSAFE_PT_MODULE_SYNC_NODE_ID                        =   29;
    public static final int SS9_PT_MODULE_SYNC_NODE_ID                          =   30;
    public static final int CAN2SERIAL_MODULE_SYNC_NODE_ID                      =   31;

    public static final int A2U_SYNC_NODE_ID                                    =   32;
    /**
     * Second shared value: 33 serves both the alternate U2C name and the X2 USB2CAN name.
     */
    public static final int U2C_MODULE_ALT1_SYNC_NODE_ID                        =   33;
    public static final int USB2CAN_X2_MODULE_SYNC_NODE_ID                      =   33;

    /**
     * The Mig2can, Mio, MCM and card IDs run from 40 to 55 with no gaps, after 34 to 39 are
     * skipped.
     */
    public static final int MIG2CAN_CPU1_SYNC_NODE_ID                           =   40;
    public static final int MIG2CAN_CPU2_SYNC_NODE_ID                           =   41;
    public static final int MIG2CAN_SAFETY_UNIT_TEST_SYNC_NODE_ID               =   42;
    public static final int MIG2CAN_SAFETY_SOFTWARE_VALIDATION_SYNC_NODE_ID     =   43;
    public static final int MIG2CAN_TESTCARD_SYNC_NODE_ID                       =   44;

    public static final int MIO_SYNC_NODE_ID                                    =   45;
    public static final int MIO_SAFETY_UNIT_TEST_SYNC_NODE_ID                   =   46;
    public static final int MIO_TESTCARD_SYNC_NODE_ID                           =   47;
    public static final int MIO_SAFETY_SOFTWARE_VALIDATION_SYNC_NODE_ID         =   48;

    public static final int MCM_SYNC_NODE_ID                                    =   49;
    public static final int MIO2_TESTCARD_SYNC_NODE_ID                          =   50;
    public static final int MCM_TESTCARD_SYNC_NODE_ID                           =   51;

    public static final int C2C_TESTCARD_SYNC_NODE_ID                           =   52;
    public static final int MIG2CAN_VALIDATIONCARD_SYNC_NODE_ID                 =   53;
    /**
     * Highest ID of this block; QPM_SAFETY_VALIDATION_SYNC_NODE_ID takes 55. Nothing here uses 56
     * up to the 0xFF sentinel.
     */
    public static final int AGW_SYNC_NODE_ID                                    =   54;
}
