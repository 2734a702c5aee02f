// Stand-in for the Titanium SDK's KrollModulePrototype: the generic module prototype, which gives scripts
// addEventListener(name, function).
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class KrollModulePrototype extends Proxy {
	private static final String CLASS_TAG = "KrollModule";
	private static final int Id_addEventListener = 1;
	private static KrollModulePrototype krollModulePrototype;
	protected boolean isModule;

	public static KrollModulePrototype getProxyPrototype() {
		if (krollModulePrototype == null) {
			krollModulePrototype = new KrollModulePrototype();
			krollModulePrototype.setParentScope(KrollRuntime.getInstance().getGlobalScope());
			krollModulePrototype.activatePrototypeMap(Id_addEventListener);
			KrollGeneratedBindings.registerUsedPrototypeClass(KrollModulePrototype.class);
		}
		return krollModulePrototype;
	}

	public static void dispose() {
		krollModulePrototype = null;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArguments) {
		return KrollProxy.createProxy(KrollModule.class, getRhinoObject(), creationArguments, creationUrl);
	}

	protected int getMaxPrototypeId() {
		return Id_addEventListener;
	}

	/**
	 * Only addEventListener is served here, unlike Titanium's proxies, which also give scripts
	 * removeEventListener and fireEvent; those names find no method on this stub.
	 */
	protected int findPrototypeId(String name) {
		return name.equals("addEventListener") ? Id_addEventListener : 0;
	}

	protected void initPrototypeId(int id) {
		initPrototypeMethod(CLASS_TAG, id, "addEventListener", 2);
	}

	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		KrollProxy proxy = (KrollProxy) ((Proxy) thisObj).getProxy();
		proxy.addEventListener(Context.toString(args[0]), (Function) args[1]);
		return Undefined.instance;
	}

	public String getClassName() {
		return CLASS_TAG;
	}
}
