// Stand-in for the Titanium SDK's KrollGeneratedBindings: the prototype classes in use, whose static
// dispose() is called when a new runtime replaces the one before.
package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

import org.mozilla.javascript.Context;

public final class KrollGeneratedBindings {
	private static final Set<Class<? extends Proxy>> usedPrototypeClasses = new LinkedHashSet<>();

	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass) {
		usedPrototypeClasses.add(prototypeClass);
	}

	public static void dispose() {
		try {
			for (Class<? extends Proxy> prototypeClass : usedPrototypeClasses) {
				prototypeClass.getMethod("dispose").invoke(null);
			}
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
		usedPrototypeClasses.clear();
	}
}
