/*
 * Exposes Android network status and two tab-widget tweaks to Titanium scripts. start registers a
 * broadcast receiver on the application context for connectivity and Wi-Fi supplicant changes, and
 * each broadcast recomputes availability and fires network.up or network.down; stop unregisters
 * it. Availability comes from scanning every NetworkInfo of the ConnectivityManager field, which
 * start fills or the first query fetches lazily. isReachable makes a blocking HTTP GET and counts
 * only 2xx answers as success, while adjustTabs and setTabTitle change the native TabHost behind a
 * view proxy on the UI thread.
 */
package com.quateza.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class NetworkModuleModule extends KrollModule
{
	private static final String	LCAT = "NetworkModuleModule";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Event names fired to script listeners; both carry null data, so listeners learn the state
	 * only from which name arrives.
	 */
	private static final String E_NETWORK_UP = "network.up";
	private static final String E_NETWORK_DOWN = "network.down";

	private ConnectivityManager 	m_ConnectivityManager;
	private WifiManager 			m_WifiManager;
	
	private NetworkStateReceiver m_NetStateReceiver;
	
	/**
	 * Set by start and cleared by stop, so stop does nothing unless a receiver is registered.
	 */
	private boolean m_Listening = false;

	/**
	 * Static lifecycle hook that only writes a debug log line.
	 */
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "onAppCreate()");
	}

	public void start() {
		TiContext tiContext = getTiContext();
		TiApplication ctx = tiContext.getTiApp();
		m_ConnectivityManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		m_WifiManager = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
		
		// CONNECTIVITY_CHANGE covers link changes of any network type, and the supplicant action
		// adds Wi-Fi association changes, so one receiver hears both.
		IntentFilter theFilter = new IntentFilter();
		theFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		theFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
		 
		m_NetStateReceiver = new NetworkStateReceiver();
		// Registered on the application context rather than an activity, so it outlives activity
		// changes until stop unregisters it from that same context, which Android requires.
		ctx.getApplicationContext().registerReceiver(m_NetStateReceiver, theFilter);
		 
		m_Listening = true;
	}
	
	public void stop() {
		if(m_Listening) {
			TiContext tiContext = getTiContext();
			TiApplication ctx = tiContext.getTiApp();
			ctx.getApplicationContext().unregisterReceiver(m_NetStateReceiver);
			m_NetStateReceiver = null;
			m_Listening = false;
		}
	}
	
	/**
	 * Keeps no previous state, so every matching broadcast fires one event even when availability
	 * did not change, e.g. two Wi-Fi changes while mobile stays connected give two network.up
	 * events.
	 */
	class NetworkStateReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(isNetworkAvailable()) {
				fireEvent(E_NETWORK_UP, null);
			} else {
				fireEvent(E_NETWORK_DOWN, null);
			}
		}
	}
	
	private boolean isNetworkAvailable()
	{
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;
	
	    // Fetches the service lazily when this runs before start, for example through a read of
	    // the networkAvailable property.
	    if (m_ConnectivityManager == null)
	        m_ConnectivityManager = (ConnectivityManager)getTiContext().getTiApp().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] netInfo = m_ConnectivityManager.getAllNetworkInfo();
	    // Only entries whose type name is MOBILE or WIFI, ignoring case, are checked; a connected
	    // entry of any other type never makes the result true.
	    for (NetworkInfo ni : netInfo) {
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	            if (ni.isConnected())
	                haveConnectedMobile = true;
	        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	            if (ni.isConnected())
	                haveConnectedWifi = true;
	    }
	    // True when at least one mobile or Wi-Fi entry is connected, e.g. Wi-Fi off with mobile
	    // connected gives true.
	    return haveConnectedWifi || haveConnectedMobile;
	}
	
	/**
	 * Blocks the calling thread for the whole request; timeout goes to setConnectTimeout in
	 * milliseconds, so it bounds the connection phase only, not the wait for the response.
	 */
	public boolean isReachable(String url, int timeout)
	{
		boolean reachable = true;
		Log.d(LCAT, "==> isReachable()::url=" + url);
		       
		HttpURLConnection urlc = null;
		try {
			//Open a connection to url
			URL _url = new URL(url);
			urlc = (HttpURLConnection) _url.openConnection();
		
			//If there will be a timeout we will get the exception
			urlc.setAllowUserInteraction(false);                                                                                                                           
			urlc.setDoInput(true);                                              
			urlc.setDoOutput(false);                   
			urlc.setUseCaches(false);             
			urlc.setRequestProperty("Connection", "Close");
			urlc.setRequestMethod("GET");
			// setFollowRedirects is static and sets redirect handling for every HttpURLConnection
			// in the process; with it on, the status checked is the one after redirects, e.g. a
			// 301 to a page answering 200 counts as reachable.
			HttpURLConnection.setFollowRedirects(true);
			urlc.setConnectTimeout(timeout);
			urlc.connect();
		         
			int response = urlc.getResponseCode();
			urlc.disconnect();
		         
		    /**
		     * No exception also means that it got a response.
		     * Then still don't know whether this is a "real" response or 
		     * just an Captive Portal response, which tells you to login first
		     */
		    Log.d(LCAT, "isReachable()::response=" + Integer.toString(response));
			// Only 2xx counts as reachable: 204 gives true, while 302, 404 or 500 give false.
			if (response >= 200 && response < 300) {
				Log.d(LCAT, "<== isReachable()::url=" + url);
			} else {
				Log.d(LCAT, "<== isReachable()::url=" + url);
				reachable = false;
			}
		} catch (Exception ex) {
			Log.d(LCAT, "isReachable()" + ex.getMessage());
			// Any failure, such as a malformed URL, an unknown host or a timeout, lands here and
			// yields false; the connection is closed only if it was opened.
			if (urlc != null) urlc.disconnect();
			reachable = false;
		}
		
		return reachable;
	}
	
	/**
	 * Restyles one tab indicator: title text size in dip units, bold face, a fixed layout height
	 * of 55 pixels and the given background. Any exception, such as a tab with no
	 * android.R.id.title child, is logged and swallowed, and the steps after the failing one are
	 * skipped for that tab.
	 */
	private void adjustTWLF(View v, int idx, float size, Drawable bg)
	{
		try {
			// First Let's find the title text view
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			// And let's change size of it
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			
			// Set the height
			final android.view.ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
			layoutParams.height = 55;
			
			// Set the Background
			v.setBackgroundDrawable(bg);
		} catch (Exception ex) {
			Log.d(LCAT, ex.getMessage() +"::"+ android.util.Log.getStackTraceString(ex));
		}
	}
	
	/**
	 * We assume, that we only call this method on android.
	 */
	public void adjustTabs(Object[] args)
	{
		Log.d(LCAT, "==> adjustTabs()");
		int i = 0;
		// Each argument must be non-null, since the class of each one is logged.
		for(Object o : args) {
			Log.d(LCAT, "args["+ Integer.toString(i++) +"]=" + o.getClass());
		}
		// args[0] must wrap a TabHost and args[2] is the title text size in dip; a missing or
		// wrongly typed argument throws here, before the try block.
		final TiViewProxy view = (TiViewProxy) args[0];
		final int idx = ((Number) args[1]).intValue();
		final float size = ((Number) args[2]).floatValue();
		
		TabHost th = (TabHost)view.peekView().getNativeView();
		final TabWidget tw = th.getTabWidget();
		try {
			// View changes must run on the UI thread, so the same loop runs inline there or is
			// posted to the activity; when posted, this method returns before the tabs change.
			if (TiApplication.isUIThread()) {
				// Tab 1's background is the template, so at least two tabs are needed; each tab
				// gets its own newDrawable copy from the constant state, so no two tabs share one
				// Drawable instance and its state.
				Drawable bg = tw.getChildTabViewAt(1).getBackground();
				for(int j = 0; j < tw.getChildCount(); j++)
				{
					View v = tw.getChildTabViewAt(j);
					adjustTWLF(v, idx, size, bg.getConstantState().newDrawable());
				}
			} else {
				getTiContext().getActivity().runOnUiThread(new Runnable() {
					public void run() {
						Drawable bg = tw.getChildTabViewAt(1).getBackground();
						for(int j = 0; j < tw.getChildCount(); j++)
						{
							View v = tw.getChildTabViewAt(j);
							adjustTWLF(v, idx, size, bg.getConstantState().newDrawable());
						}
					}
				});
			}
		} catch (Exception ex) {
			Log.d(LCAT, "adjustTabs()::", ex);
		}
		Log.d(LCAT, "<== adjustTabs()");
	}
	
	/**
	 * We assume, that we only call this method on android.
	 */
	public void setTabTitle(Object[] args)
	{
		Log.d(LCAT, "setTabTitle()::9");
		int i = 0;
		for(Object o : args) {
			Log.d(LCAT, "args["+ Integer.toString(i++) +"]=" + o.getClass());
		}
		final TiViewProxy view = (TiViewProxy) args[0];
		// args[1] is the zero-based child index in the TabWidget and args[2] must be a String; an
		// index past the last tab makes getChildAt return null and the resulting exception is only
		// logged.
		final int idx = ((Number) args[1]).intValue();
		final String title = (String) args[2];
		
		if (TiApplication.isUIThread()) {
			try {
				TabHost th = (TabHost)view.peekView().getNativeView();
				TextView tv = (TextView) th.getTabWidget().getChildAt(idx).findViewById(android.R.id.title);
				tv.setText(title);
			} catch (Exception ex) {
				Log.d(LCAT, ex.getMessage() +"::"+ android.util.Log.getStackTraceString(ex));
			}
		} else {
			getTiContext().getActivity().runOnUiThread(new Runnable() {
				public void run() {
					try {
						TabHost th = (TabHost)view.peekView().getNativeView();
						TextView tv = (TextView) th.getTabWidget().getChildAt(idx).findViewById(android.R.id.title);
						tv.setText(title);
					} catch (Exception ex) {
						Log.d(LCAT, ex.getMessage() +"::"+ android.util.Log.getStackTraceString(ex));
					}
				}
			});
		}
	}
	
	/**
	 * Backs the script-visible networkAvailable property read through the prototype getter.
	 */
	public boolean getNetworkAvailable()
	{
		return isNetworkAvailable();
	}
	
	/**
	 * Uses Java object serialization into an in-memory byte array; any IOException, including
	 * NotSerializableException for an object graph that is not Serializable, is logged and yields
	 * null.
	 */
	public static byte[] serializeObject(Object o)
	{
		ObjectOutput out;
		ByteArrayOutputStream bos;
		byte[] ret = null;
		bos = new ByteArrayOutputStream();
		try {
			out = new ObjectOutputStream(bos);
			out.writeObject(o);
			out.close();
			ret = bos.toByteArray(); 
		} catch (IOException ioe) {
			Log.e("serializeObject", "error", ioe);
			return null;
		}
		return ret;
	}
}
