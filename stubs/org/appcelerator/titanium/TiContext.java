// Stand-in for the Titanium SDK's TiContext: the application and its root activity, as a proxy sees them.
package org.appcelerator.titanium;

import android.app.Activity;

public class TiContext {
	private final TiApplication app;

	public TiContext(TiApplication app) {
		this.app = app;
	}

	public TiApplication getTiApp() {
		return app;
	}

	public Activity getActivity() {
		return app.rootActivity;
	}
}
