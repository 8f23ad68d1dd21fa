/*
 * A value that can be read as an Object and set from an int, where setting may throw IOException.
 */
package sync.common;

import java.io.IOException;

public interface TestableObject {
    Object getValue();

    void setValue(int value) throws IOException;
}
