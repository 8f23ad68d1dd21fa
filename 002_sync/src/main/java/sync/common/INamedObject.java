/*
 * Something with a name that can report whether it is active.
 */
package sync.common;

public interface INamedObject {
    public String getName();

    public boolean isActive();
}
