package test.util;

import java.util.Iterator;

/**
 * Iteration whose action may throw a checked exception.
 */
public class Sequence {

	public interface Action<T> {
		void accept(T t) throws Exception;
	}

	public static <T> void forEach(Iterator<T> iterator, Action<T> action) throws Exception {
		while (iterator.hasNext()) {
			action.accept(iterator.next());
		}
	}
}
