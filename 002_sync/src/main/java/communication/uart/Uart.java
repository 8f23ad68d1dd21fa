/*
 * Concrete JD2XX-backed UART using only the behaviour inherited from AbstractUart.
 */
package communication.uart;

public class Uart extends AbstractUart {

}
