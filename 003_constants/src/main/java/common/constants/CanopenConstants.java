/*
 * Numeric CANopen constants: emergency base ID, node state codes and heartbeat timeout.
 */
package common.constants;

public interface CanopenConstants {

    int EMERGENCY_OBJECT_BASE_ID = 0x80;

    int BOOTLOADER_STATE = 0xFF;
    int APPLICATION_STATE = 0xFE;

    int HEART_BEAT_TIMEOUT = 2000;
}
