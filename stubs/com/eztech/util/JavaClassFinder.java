// Stand-in for com.eztech.util.JavaClassFinder, which no registry serves: finds the concrete
// subclasses of a type on the runtime class path through the served ClassGraph library.
package com.eztech.util;

import java.util.ArrayList;
import java.util.List;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

public class JavaClassFinder {

	@SuppressWarnings("unchecked")
	public <T> List<Class<? extends T>> findAllMatchingTypes(Class<T> type) {
		List<Class<? extends T>> result = new ArrayList<>();
		try (ScanResult scan = new ClassGraph().enableClassInfo().scan()) {
			for (ClassInfo info : scan.getSubclasses(type.getName())) {
				if (!info.isAbstract() && !info.isInterface()) {
					result.add((Class<? extends T>) info.loadClass());
				}
			}
		}
		return result;
	}
}
