// Stand-in for the Titanium SDK's KrollProxy: a Java proxy linked to its script object, which keeps the
// object's properties and calls its event listeners.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollProxy implements KrollProxySupport {
	private final Map<String, Object> properties = new HashMap<>();
	private final Map<String, List<Function>> listeners = new HashMap<>();
	private Scriptable rhinoObject;

	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject, Object[] args, String url) {
		try {
			KrollProxy proxy = proxyClass.getDeclaredConstructor().newInstance();
			proxy.rhinoObject = rhinoObject;
			return proxy;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	public TiContext getTiContext() {
		return new TiContext((TiApplication) KrollRuntime.getInstance().context);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/** Called after a script changes a property; nothing on this host observes it. */
	public void onPropertyChanged(String name, Object value) {
	}

	public void addEventListener(String event, Function listener) {
		listeners.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
	}

	/** Calls the event's listeners on this thread, each with data as its argument. */
	public void fireEvent(String event, Object data) {
		Context cx = KrollRuntime.enter();
		try {
			Scriptable scope = ScriptableObject.getTopLevelScope(rhinoObject);
			for (Function listener : listeners.getOrDefault(event, List.of())) {
				listener.call(cx, scope, rhinoObject, new Object[] { Context.javaToJS(data, scope) });
			}
		} finally {
			Context.exit();
		}
	}
}
