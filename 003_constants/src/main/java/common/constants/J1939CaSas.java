/*
 * Empty interface that declares no constants or methods.
 */
package common.constants;

public interface J1939CaSas {
}
