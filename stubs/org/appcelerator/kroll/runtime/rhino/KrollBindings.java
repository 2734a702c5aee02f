// Stand-in for the Titanium SDK's KrollBindings: the script bindings of external modules, by the name of
// the Java class that each binds.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class KrollBindings {
	private static final Map<String, Class<? extends Proxy>> externalBindings = new HashMap<>();

	public static void addExternalBinding(String className, Class<? extends Proxy> bindingClass) {
		externalBindings.put(className, bindingClass);
	}

	/**
	 * The module object of the binding whose class lies in package id. The binding class's first instance
	 * is the shared prototype, and the module object is what its constructor gives.
	 */
	public static Object getModule(String id, Scriptable scope) {
		for (Class<? extends Proxy> bindingClass : externalBindings.values()) {
			if (bindingClass.getPackageName().equals(id)) {
				try {
					Proxy prototype = bindingClass.getDeclaredConstructor().newInstance();
					prototype.setParentScope(scope);
					prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
					return prototype.jsConstructor(scope, new Object[0]);
				} catch (ReflectiveOperationException e) {
					throw Context.throwAsScriptRuntimeEx(e);
				}
			}
		}
		throw Context.reportRuntimeError("No module " + id);
	}
}
