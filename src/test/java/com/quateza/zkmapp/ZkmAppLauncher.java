package com.quateza.zkmapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: launches ZkmActivity, hands the script (-Dscript, default examples/app.js) the host's tabGroup and
 * device, runs it and idles the main looper. Surefire's default includes skip this class.
 */
@RunWith(RobolectricTestRunner.class)
public class ZkmAppLauncher {
	@Test
	public void launch() throws Exception {
		String script = Files.readString(Paths.get(System.getProperty("script", "examples/app.js")));
		start();
		KrollRuntime.getInstance().evalString(script);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches the app on a device with a connected WIFI network, and gives scripts tabGroup and device. */
	static ZkmActivity start() throws ReflectiveOperationException {
		ZkmActivity activity = Robolectric.buildActivity(ZkmActivity.class).setup().get();
		Device device = new Device();
		device.set("MOBILE", false);
		device.set("WIFI", true);
		Scriptable scope = KrollRuntime.getInstance().getGlobalScope();
		ScriptableObject.putProperty(scope, "device", new NativeJavaObject(scope, device, Device.class));
		ScriptableObject.putProperty(scope, "tabGroup", new NativeJavaObject(scope, tabGroup(activity), TiViewProxy.class));
		return activity;
	}

	/** The host's tab group: a TabHost whose TabWidget holds three indicators, each with a title and a colour. */
	static TiViewProxy tabGroup(Activity activity) {
		TabHost host = new TabHost(activity);
		TabWidget widget = new TabWidget(activity);
		widget.setId(android.R.id.tabs);
		host.addView(widget);
		int[] colors = { Color.DKGRAY, Color.BLUE, Color.GRAY };
		for (int i = 0; i < colors.length; i++) {
			FrameLayout indicator = new FrameLayout(activity);
			indicator.setBackground(new ColorDrawable(colors[i]));
			TextView title = new TextView(activity);
			title.setId(android.R.id.title);
			title.setText("Tab " + i);
			indicator.addView(title);
			widget.addView(indicator);
		}
		activity.setContentView(host);
		return new TiViewProxy(new TiUIView(host));
	}

	/** The device's networks, named as a device names them. */
	public static class Device {
		/** Switches the network of the given type name on or off, and broadcasts the change. */
		public void set(String typeName, boolean connected) throws ReflectiveOperationException {
			int type = ConnectivityManager.class.getField("TYPE_" + typeName).getInt(null);
			NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, connected);
			ReflectionHelpers.setField(info, "mTypeName", typeName);
			ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
			shadowOf(manager).setNetworkInfo(type, info);
			RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
