/*
 * Outcome a hex download returns: success, or which acknowledgement failed.
 */
package bootloader;

public enum BootloadResult {
	INIT_ACK_ERROR,
	SUCCESS,
	DOWNLOAD_ACK_ERROR,
}
