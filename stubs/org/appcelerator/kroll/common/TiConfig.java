// Stand-in for the Titanium SDK's TiConfig: debug logging is on, as in a test deploy.
package org.appcelerator.kroll.common;

public final class TiConfig {
	public static final boolean LOGD = true;
}
