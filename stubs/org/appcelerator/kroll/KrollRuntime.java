// Stand-in for the Titanium SDK's KrollRuntime: keeps the one runtime and its global scope, and runs
// scripts on Rhino, interpreted, on the calling thread.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.tools.shell.Global;

public abstract class KrollRuntime {
	private static KrollRuntime instance;
	android.content.Context context;
	private Global globalScope;

	/** Disposes the runtime before, then keeps and starts this one. */
	public static void init(android.content.Context context, KrollRuntime runtime) {
		if (instance != null) {
			KrollGeneratedBindings.dispose();
		}
		instance = runtime;
		runtime.context = context;
		Context cx = enter();
		try {
			runtime.globalScope = new Global(cx);
			runtime.initRuntime();
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		} finally {
			Context.exit();
		}
	}

	public static KrollRuntime getInstance() {
		return instance;
	}

	static Context enter() {
		Context cx = Context.enter();
		cx.setOptimizationLevel(-1);
		return cx;
	}

	public Scriptable getGlobalScope() {
		return globalScope;
	}

	/** Runs a script's source in the global scope and returns its value. */
	public Object evalString(String source) {
		Context cx = enter();
		try {
			return cx.evaluateString(globalScope, source, "app.js", 1, null);
		} finally {
			Context.exit();
		}
	}

	protected abstract void initRuntime() throws ReflectiveOperationException;
}
