// Stand-in for the Titanium SDK's TiVerify: fails the launch when a registered custom module has no
// external module in the runtime under its id.
package org.appcelerator.titanium;

import android.app.Activity;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;

public class TiVerify {
	public TiVerify(Activity activity, TiApplication app) {
	}

	public void verify() {
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
			if (!runtime.hasExternalModule(info.getId())) {
				throw new IllegalStateException("Custom module " + info.getId() + " is not loaded");
			}
		}
	}
}
