/*
 * Binds NetworkModuleModule to Rhino JavaScript: it maps script names to numeric ids, builds the
 * prototype's function objects and dispatches calls to the Java module behind each script object.
 * The methods start, stop, setTabTitle, adjustTabs and isReachable and the networkAvailable
 * property go through execIdCall or the instance-id accessors, which walk the prototype chain to
 * find the bound object. The first instance of exactly this class becomes the shared static
 * prototype that later instances chain to, and dispose clears it. The id constants, the name
 * lookups and the init switch must agree, or a name resolves to the wrong method.
 */
package com.quateza.network;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

@SuppressWarnings("all")
public class NetworkModuleModulePrototype extends KrollModulePrototype
{
	private static final String	TAG = "NetworkModuleModulePrototype";
	private static final String CLASS_TAG = "NetworkModuleModule";
	private static final boolean DBG = TiConfig.LOGD;

	private static NetworkModuleModulePrototype networkModuleModulePrototype;
	
	public static NetworkModuleModulePrototype getProxyPrototype() {
		return networkModuleModulePrototype;
	}
	
	public static void dispose() {
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		networkModuleModulePrototype = null;
	}
	
	public NetworkModuleModulePrototype()
	{
		// Only the first instance of exactly this class becomes the shared prototype; subclasses
		// and later instances never replace it until dispose sets it back to null.
		if(networkModuleModulePrototype == null && getClass().equals(NetworkModuleModulePrototype.class)) {
			networkModuleModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
		this.isModule = true;
	}
	
	public Scriptable getPrototype()
	{
		// The shared prototype chains to the generic module prototype and every other instance
		// chains to the shared one, so property lookups fall back along that chain.
		if(this == networkModuleModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		}
		return networkModuleModulePrototype;
	}
	
	@SuppressWarnings("unchecked")
	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}
	
	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArguments) 
	{
		// Creates the Java NetworkModuleModule for a construction from script and links it to this
		// Rhino object.
		return KrollProxy.createProxy(NetworkModuleModule.class, getRhinoObject(), creationArguments, creationUrl);
	}
	
	public void stop(Context context, Scriptable thisObj, Object[] args)
	{		
		if (DBG) {
			Log.d(TAG, "stop()");
		}
		try
		{
			// thisObj must be a Proxy whose Java side is a NetworkModuleModule; anything else
			// throws, and like any Throwable here it is rethrown to script as a runtime error.
			NetworkModuleModule proxy = (NetworkModuleModule) ((Proxy)thisObj).getProxy();
			proxy.stop();
		}
		catch (Throwable t)
		{
			Context.throwAsScriptRuntimeEx(t);
		}
	}
	
	public void start(Context context, Scriptable thisObj, Object[] args)
	{		
		if (DBG) {
			Log.d(TAG, "start()");
		}
		try
		{
			NetworkModuleModule proxy = (NetworkModuleModule) ((Proxy)thisObj).getProxy();
			proxy.start();
		}
		catch (Throwable t)
		{
			Context.throwAsScriptRuntimeEx(t);
		}
	}
	
	public void setTabTitle(Context context, Scriptable thisObj, Object[] args)
	{		
		if (DBG) {
			Log.d(TAG, "setTabTitle()");
		}
		try
		{
			NetworkModuleModule proxy = (NetworkModuleModule) ((Proxy)thisObj).getProxy();
			// Converts every script argument into arg0, so it has args.length elements; the
			// subtraction of zero never makes the size negative.
			Object arg0[] = new Object[args.length - 0 < 0 ? 0 : args.length - 0];
			for(int i = 0; i < arg0.length; i++)
			{
				arg0[i] = TypeConverter.jsObjectToJavaObject(args[i + 0], this);
			}
			proxy.setTabTitle(arg0);
		}
		catch (Throwable t)
		{
			Context.throwAsScriptRuntimeEx(t);
		}
	}
	
	public void adjustTabs(Context context, Scriptable thisObj, Object[] args)
	{		
		if (DBG) {
			Log.d(TAG, "adjustTabs()");
		}
		try
		{
			NetworkModuleModule proxy = (NetworkModuleModule) ((Proxy)thisObj).getProxy();
			Object arg0[] = new Object[args.length - 0 < 0 ? 0 : args.length - 0];
			for(int i = 0; i < arg0.length; i++)
			{
				arg0[i] = TypeConverter.jsObjectToJavaObject(args[i + 0], this);
			}
			proxy.adjustTabs(arg0);
		}
		catch (Throwable t)
		{
			Context.throwAsScriptRuntimeEx(t);
		}
	}
	
	public Object isReachable(Context context, Scriptable thisObj, Object[] args)
	{
		Object r;
		
		if (DBG) {
			Log.d(TAG, "isReachable()");
		}
		try
		{
			NetworkModuleModule proxy = (NetworkModuleModule) ((Proxy)thisObj).getProxy();
			// Only the first two arguments are read; extras are ignored, and fewer raise an error
			// that surfaces in script.
			if(args.length < 2) {
				throw new IllegalArgumentException("isReachable: Invalid number of arguments. Expected 2 but got " + args.length);
			}
			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			int arg1 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			boolean javaResult = proxy.isReachable(arg0, arg1);
			r = javaResult;
		}
		catch (Throwable t)
		{
			Context.throwAsScriptRuntimeEx(t);
			// throwAsScriptRuntimeEx always throws, so this assignment only satisfies definite
			// assignment and is never returned.
			r = Undefined.instance;
		}
		return r;
	}

	public Boolean getter_networkAvailable()
	{
		Boolean rhinoResult;
		if (DBG) {
			Log.d(TAG, "get networkAvailable");
		}
		// Reads through this object's own Java proxy; getInstanceIdValue chooses which prototype
		// object this getter runs on.
		NetworkModuleModule proxy = (NetworkModuleModule) getProxy();
		boolean javaResult = proxy.getNetworkAvailable();
		rhinoResult = javaResult;
		return rhinoResult;
	}
	
	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}
	
	protected int findPrototypeId(String name)
	{
		int id;
	// {{KrollGeneratedBindings_PROTOTYPE_GET_ID
		{
			id = 0;
			String X = null;
			// Picks a candidate by name length, and for length 11 by first letter, then demands an
			// exact match, e.g. "stop" gives 2 while "stay" gets candidate stop and falls back to
			// 0, meaning not found.
			switch(name.length())
			{
			case 5:
				X="start";id=3; break;
			case 4:
				X="stop";id=2; break;
			case 10:
				X="adjustTabs";id=5; break;
			case 11:
				int c=name.charAt(0);
				if(c=='c'){X="constructor";id=1;break;}
				if(c=='i'){X="isReachable";id=6;break;}
				if(c=='s'){X="setTabTitle";id=4;break;}
				break;
			}
			// The identity test is a fast path for the same string instance before the full equals
			// comparison.
			if(X!=null && X!=name && !X.equals(name)) id = 0;
		}
	// KrollGeneratedBindings_PROTOTYPE_GET_ID }}
		
		return id;
	}
	
	protected void initPrototypeId(int id)
	{
		String s;
		// c is the arity handed to initPrototypeMethod: 0 for constructor, stop and start, 1 for
		// the two tab methods that take an argument array, 2 for isReachable; unknown ids go to
		// the parent class.
		int c = 0;
	// {{KrollGeneratedBindings_PROTOTYPE_INIT_ID
		switch(id) {
		  case Id_constructor: c=0;s="constructor"; break;
		  case Id_stop: c=0;s="stop"; break;
		  case Id_start: c=0;s="start"; break;
		  case Id_setTabTitle: c=1;s="setTabTitle"; break;
		  case Id_adjustTabs: c=1;s="adjustTabs"; break;
		  case Id_isReachable: c=2;s="isReachable"; break;
		  default: super.initPrototypeId(id); return;
		}
	// KrollGeneratedBindings_PROTOTYPE_INIT_ID }}
		initPrototypeMethod(CLASS_TAG, id, s, c);
	}
	
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Only functions tagged with this class's tag are handled here; all others belong to the
		// parent prototype.
		if(!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
	// {{KrollGeneratedBindings_PROTOTYPE_CALL_ID
		while(thisObj != null && !(thisObj instanceof NetworkModuleModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}
		NetworkModuleModulePrototype proxy = (NetworkModuleModulePrototype) thisObj;

		Object r;
		switch(f.methodId()) {
		  case Id_constructor: r = jsConstructor(scope, args); break;
		  // Void methods return Undefined to script; isReachable is the only one that returns a
		  // value.
		  case Id_stop: stop(cx, thisObj, args) ; r = Undefined.instance; break;
		  case Id_start: start(cx, thisObj, args) ; r = Undefined.instance; break;
		  case Id_setTabTitle: setTabTitle(cx, thisObj, args) ; r = Undefined.instance; break;
		  case Id_adjustTabs: adjustTabs(cx, thisObj, args) ; r = Undefined.instance; break;
		  case Id_isReachable: r = isReachable(cx, thisObj, args); break;
		  default: throw new IllegalArgumentException(String.valueOf(f.methodId()));
		}
		return r;
	// KrollGeneratedBindings_PROTOTYPE_CALL_ID }}
		
	}
	
	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}
	
	protected int findInstanceIdInfo(String name)
	{
		int id = 0;
		String X = null;
	// {{KrollGeneratedBindings_INSTANCE_GET_ID
		switch(name.length()) {
		// networkAvailable is the only instance property, matched by its length of 16 and then by
		// exact text.
		case 16:X="networkAvailable";id=1; break;
		}
		if(X!=null && X!=name && !X.equals(name)) id = 0;
	// KrollGeneratedBindings_INSTANCE_GET_ID }}
	
		if(id != 0) {
			// PERMANENT marks the property as not deletable from script.
			return instanceIdInfo(PERMANENT, id);
		}
		return 0;
	}

	protected String getInstanceIdName(int id)
	{
	// {{KrollGeneratedBindings_INSTANCE_GET_NAME
		switch(id) {
		  case Id_networkAvailable:return "networkAvailable";
		}
	// KrollGeneratedBindings_INSTANCE_GET_NAME }}
		throw new IllegalArgumentException(String.valueOf(id));
	}
	
	protected Object getInstanceIdValue(int id, Scriptable start)
	{
	// {{KrollGeneratedBindings_INSTANCE_GET_VALUE
		NetworkModuleModulePrototype proxy = this;
		// Uses the nearest instance of this class in start's chain, falling back to this object
		// when none is found.
		while(start != null && !(start instanceof NetworkModuleModulePrototype)) {
			start = start.getPrototype();
		}
		if(start instanceof NetworkModuleModulePrototype) {
			proxy = (NetworkModuleModulePrototype) start;
		}
		switch(id) {
		  case Id_networkAvailable: return proxy.getter_networkAvailable();
		}
	// KrollGeneratedBindings_INSTANCE_GET_VALUE }}
		throw new IllegalArgumentException(String.valueOf(id));
	}
	
	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
	// {{KrollGeneratedBindings_INSTANCE_SET_VALUE
		NetworkModuleModulePrototype proxy = this;
		while(start != null && !(start instanceof NetworkModuleModulePrototype)) {
			start = start.getPrototype();
		}
		if(start instanceof NetworkModuleModulePrototype) {
			proxy = (NetworkModuleModulePrototype) start;
		}
		switch(id) {
		  case Id_networkAvailable:
			// A write stores the value as a proxy property and raises onPropertyChanged; a read
			// still goes through getter_networkAvailable.
			proxy.setProperty("networkAvailable", value);
			proxy.onPropertyChanged("networkAvailable", value);
			return;
		}
	// KrollGeneratedBindings_INSTANCE_SET_VALUE }}
		throw new IllegalArgumentException(String.valueOf(id));
	}
	
	public String getClassName() {
		// Same tag that initPrototypeMethod attaches and execIdCall checks.
		return CLASS_TAG;
	}
	
	// {{KrollGeneratedBindings_PROTOTYPE_ID_FIELDS
	private static final int
		Id_constructor = 1,
		Id_stop = 2,
		Id_start = 3,
		Id_adjustTabs = 5,
		Id_setTabTitle = 4,
		Id_isReachable = 6;
	/**
	 * Must equal the highest prototype id, 6 for isReachable, so that every method id gets
	 * initialized.
	 */
	public static final int
		MAX_PROTOTYPE_ID = 6;
	// KrollGeneratedBindings_PROTOTYPE_ID_FIELDS }}
	
	// {{KrollGeneratedBindings_INSTANCE_ID_FIELDS
	private static final int
		ISTART = 0,
		Id_networkAvailable = 1;
	/**
	 * A single instance id, used for networkAvailable.
	 */
	public static final int
		MAX_INSTANCE_ID = 1;
	// KrollGeneratedBindings_INSTANCE_ID_FIELDS }}
	
}
