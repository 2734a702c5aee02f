// Stand-in for the Titanium SDK's TiApplication: the app's info, stylesheet and property sets, and the
// check of its custom modules that the root activity asks for.
package org.appcelerator.titanium;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	TiRootActivity rootActivity;
	private TiProperties systemProperties;
	private TiProperties appProperties;

	public void onCreate() {
		super.onCreate();
		systemProperties = new TiProperties(this, "titanium");
		appProperties = new TiProperties(this, "titanium.app");
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	public TiProperties getAppProperties() {
		return appProperties;
	}

	protected void postAppInfo() {
		Log.i(TAG, "App id " + appInfo.getId() + ", name " + appInfo.getName() + ", version " + appInfo.getVersion());
	}

	/** Called at the end of the app's onCreate; this host has nothing left to start. */
	protected void postOnCreate() {
	}

	public static boolean isUIThread() {
		return Looper.getMainLooper().isCurrentThread();
	}

	public abstract void verifyCustomModules(TiRootActivity root);
}
