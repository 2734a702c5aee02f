// Stand-in for the Titanium SDK's Rhino Proxy: a script object backed by a Java proxy. Reads and writes of
// its instance ids go to getInstanceIdValue / setInstanceIdValue with the object the lookup started from.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

public abstract class Proxy extends IdScriptableObject {
	private KrollProxySupport proxy;

	public KrollProxySupport getProxy() {
		return proxy;
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	/** A new object of this class in scope, with the Java proxy that createProxy makes. */
	public Object jsConstructor(Scriptable scope, Object[] args) {
		try {
			Proxy object = getClass().getDeclaredConstructor().newInstance();
			object.setParentScope(scope);
			object.proxy = object.createProxy(null, args);
			return object;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] creationArguments);

	protected abstract int getMaxPrototypeId();

	public void setProperty(String name, Object value) {
		proxy.setProperty(name, value);
	}

	public void onPropertyChanged(String name, Object value) {
		proxy.onPropertyChanged(name, value);
	}

	public Object get(String name, Scriptable start) {
		int info = findInstanceIdInfo(name);
		return info == 0 ? super.get(name, start) : getInstanceIdValue(info & 0xFFFF, start);
	}

	public void put(String name, Scriptable start, Object value) {
		int info = findInstanceIdInfo(name);
		if (info == 0) {
			super.put(name, start, value);
		} else {
			setInstanceIdValue(info & 0xFFFF, start, value);
		}
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		return getInstanceIdValue(id);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		setInstanceIdValue(id, value);
	}
}
