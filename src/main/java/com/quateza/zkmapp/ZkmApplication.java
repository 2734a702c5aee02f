/*
 * Starts the Titanium application. It installs the app info, then builds a V8 runtime with the
 * network module registered as an external module and initialises the Kroll runtime with it. After
 * that it runs the network module's startup hook and records the module's metadata. postAppInfo
 * runs only after the inherited appInfo field is assigned.
 */
package com.quateza.zkmapp;

import android.util.Log;

import com.quateza.network.NetworkModuleBootstrap;
import com.quateza.network.NetworkModuleModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

public final class ZkmApplication extends TiApplication {

	private static final String TAG = "ZkmApplication";

    public void onCreate() {
        super.onCreate();
        // Constructing ZkmAppInfo also writes the V8 runtime and test deploy-type properties into
        // both property stores.
        appInfo = new ZkmAppInfo(this);
        postAppInfo();
        
        V8Runtime runtime = new V8Runtime();
        // The module id is mapped to its bootstrap class before KrollRuntime.init receives this
        // runtime.
        runtime.addExternalModule("com.quateza.network", NetworkModuleBootstrap.class);
        KrollRuntime.init(this, runtime);
        stylesheet = new ApplicationStylesheet();
        postOnCreate();

        // An Exception from the module's startup hook is logged, not rethrown. The module info
        // below is still registered, and onCreate returns normally.
        try {
            NetworkModuleModule.onAppCreate(this);
        } catch (Exception ex) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error running onAppCreate method ")
                    .append("\"onAppCreate\"")
                    .append(" for module ")
                    .append("com.quateza.network")
                    .append(": ")
                    .append(ex.getMessage());
            String message = sb.toString();
            Log.e(TAG, message, ex);
        }
        
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("network_module", "com.quateza.network", "b98b1225-eeab-4974-bb0b-fcfa966d6121", "0.1", "My module", "Your Name", "Specify your license", "Copyright (c) 2012 by Your Company"));
    }
    
    public void verifyCustomModules(TiRootActivity root) { new TiVerify(root, this).verify(); }
}
