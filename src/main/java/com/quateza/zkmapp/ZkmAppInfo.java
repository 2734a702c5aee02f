/*
 * Supplies fixed application metadata to Titanium through ITiAppInfo getters, each of which
 * returns a constant. The constructor also writes runtime and deploy-type settings into both the
 * system and app property stores, so creating an instance changes application state rather than
 * only reading it.
 */
package com.quateza.zkmapp;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class ZkmAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	public ZkmAppInfo(TiApplication app)
	{
		// selects the V8 runtime
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();		
		// The same value goes into both stores, so a lookup in either store finds the V8 runtime.
		systemProperties.setString("ti.android.runtime", "v8");
		appProperties.setString("ti.android.runtime", "v8");
	    // sets the deploy type to 'test'
	    systemProperties.setString("ti.deploytype", "test");
	    appProperties.setString("ti.deploytype", "test");
	}

	public String getId() {
		return "com.example.museumapp";
	}

	public String getName() {
		return "Example Museum";
	}

	public String getVersion() {
		return "1.0";
	}

	public String getPublisher() {
		return "Example Museum";
	}

	public String getUrl() {
		return "http://www.museum.example";
	}

	public String getCopyright() {
		return "2012 by Example Museum";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}
	
	public String getGUID(){
		return "YOUR_APP_GUID";
	}

	/**
	 * Both display flags are hard-coded to true; no property is consulted.
	 */
	public boolean isFullscreen() {
		return true;
	}

	public boolean isNavBarHidden() {
		return true;
	}
}
