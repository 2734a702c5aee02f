// Stand-in for the Titanium SDK's TypeConverter: script values to Java values.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public final class TypeConverter {
	/** Unwraps a wrapped Java object or a proxy; numbers stay, strings become String and undefined null. */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof Wrapper) {
			return ((Wrapper) value).unwrap();
		}
		if (value instanceof Proxy) {
			return ((Proxy) value).getProxy();
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return Undefined.isUndefined(value) ? null : value;
	}

	public static String jsObjectToJavaString(Object value, Scriptable scope) {
		Object object = jsObjectToJavaObject(value, scope);
		return object == null ? null : object.toString();
	}

	public static int jsObjectToJavaInt(Object value, Scriptable scope) {
		return (int) Context.toNumber(value);
	}
}
