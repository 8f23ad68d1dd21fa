/*
 * Assigns one CANopen node ID to each device or test card. Every value in this interface is
 * distinct, and 0x04 and 0x1D to 0x1F are left unused.
 */
package common.constants;

public interface CanopenNodeIds {

    int DC2_CM = 0x01;
    int DC2_TM = 0x02;
    int DC2_EM = 0x03;

    int QCM = 0x05;
    int QRM_TR = 0x06;
    int QRM_MACHINE = 0x07;
    int CANOPEN_DEV = 0x08;
    int PTM = 0x09;
    int QLM = 0x0A;
    int QLM_SLAVE = 0x0B;
    int C2C = 0x0C;
    int SS9 = 0x0D;
    int USB2CAN = 0x0E;
    int QCM2 = 0x0F;
    int QPM = 0x10;
    int A2U = 0x11;
    int MIG2CAN1_CPU1 = 0x12;
    int MIG2CAN1_CPU2 = 0x13;
    int MIG2CAN_TESTCARD = 0x14;
    int MIG2CAN2_CPU1 = 0x15;
    int MIG2CAN2_CPU2 = 0x16;
    int MIO = 0x17;
    int MIO_TESTCARD = 0x18;


	int MPI1_NODE_ID = 0x19;
	int MPI2_NODE_ID = 0x1A;
	int AGW_NODE_ID = 0x1B;
	int PRESSURE_SENSOR_NODE_ID = 0x1C;

	int TILT_SENSOR_NODE_ID = 0x20;
    int MRC1_NODE_ID = 0x21;
    int MRC2_NODE_ID = 0x22;
    int MCM = 0x23;

    int MIO_GRADER = 0x24;
    int MIO_PLOW = 0x25;
    int MIO_CAWAY = 0x26;
    int MIO_FLEXIWAY = 0x27;
    int MIO_TIPPER1 = 0x28;
    int MIO_TIPPER2 = 0x29;

	int EEL_DUMMY = 0x30;
	int C2C_TESTCARD = 0x31;

	int DC2_AGW_DUMMY1 = 0x32;
	int DC2_AGW_DUMMY2 = 0x33;

	/**
	 * Sits apart from the block that runs from 0x01 to 0x33; no ID here falls between 0x34 and
	 * 0x7D.
	 */
	int ROTATION_SENSOR_NODE_ID = 0x7E;

}
