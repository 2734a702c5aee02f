// Stand-in for the Titanium SDK's V8Runtime: the runtime runs on Rhino here. On start it loads each external
// module's native library and bootstraps the module, and it gives scripts require(id).
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class V8Runtime extends KrollRuntime {
	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<>();
	private final Map<String, Object> modules = new HashMap<>();

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> bootstrapClass) {
		externalModules.put(libName, bootstrapClass);
	}

	public boolean hasExternalModule(String libName) {
		return externalModules.containsKey(libName);
	}

	protected void initRuntime() throws ReflectiveOperationException {
		for (Map.Entry<String, Class<? extends KrollExternalModule>> module : externalModules.entrySet()) {
			System.loadLibrary(module.getKey());
			module.getValue().getDeclaredConstructor().newInstance().bootstrap();
		}
		// This require only finds external module bindings by Java package name and keeps one
		// module object per id. Titanium's require also loads CommonJS script files; here any
		// other id fails with "No module".
		ScriptableObject.putProperty(getGlobalScope(), "require", new BaseFunction() {
			public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
				return modules.computeIfAbsent(Context.toString(args[0]), id -> KrollBindings.getModule(id, getGlobalScope()));
			}
		});
	}
}
