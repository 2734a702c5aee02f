/*
 * Passes the Kroll runtime's bootstrap call on to a native method, whose body lives in native code
 * outside Java.
 */
package com.quateza.network;

import org.appcelerator.kroll.KrollExternalModule;

public class NetworkModuleBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
