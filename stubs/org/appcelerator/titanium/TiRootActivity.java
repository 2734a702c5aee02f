// Stand-in for the Titanium SDK's TiRootActivity: applies the app info's window settings, then has the
// application check its custom modules.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class TiRootActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.rootActivity = this;
		if (app.appInfo.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (app.appInfo.isNavBarHidden()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		app.verifyCustomModules(this);
	}
}
