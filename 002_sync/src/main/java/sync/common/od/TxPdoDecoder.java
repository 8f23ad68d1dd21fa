/*
 * Declares a class with no members, so it holds no state.
 */
package sync.common.od;

public class TxPdoDecoder {

}
