/*
 * Checks the launch and the module's serialisation helper. After ZkmAppLauncher.start, the
 * application's system and app property sets must both hold the same runtime and deploy-type
 * values. require must return a NetworkModuleModulePrototype script object whose Java proxy is a
 * NetworkModuleModule, with the module's five calls as functions. serializeObject must give bytes
 * that ObjectInputStream reads back equal, or null when the object cannot be serialised.
 */
package com.quateza.zkmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quateza.network.NetworkModuleModule;
import com.quateza.network.NetworkModuleModulePrototype;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.titanium.TiProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZkmAppTest {
	@Test
	public void launchSetsThePropertiesAndScriptsReachTheModule() throws Exception {
		ZkmApplication app = (ZkmApplication) ZkmAppLauncher.start().getApplication();
		for (TiProperties properties : new TiProperties[] { app.getSystemProperties(), app.getAppProperties() }) {
			assertEquals("v8", properties.getString("ti.android.runtime", null));
			assertEquals("test", properties.getString("ti.deploytype", null));
		}
		Object module = KrollRuntime.getInstance().evalString("require('com.quateza.network')");
		// The script object is the prototype class, and its Java side, reached through getProxy,
		// is the module itself.
		assertTrue(module instanceof NetworkModuleModulePrototype && ((Proxy) module).getProxy() instanceof NetworkModuleModule);
		// The misspelled 'stopp' must read as undefined, so the object only answers the names it
		// defines.
		assertEquals("function,function,function,function,function,undefined", String.valueOf(KrollRuntime.getInstance().evalString(
				"var network = require('com.quateza.network'); ['start', 'stop', 'isReachable', 'setTabTitle', 'adjustTabs', 'stopp']"
				+ ".map(function (name) { return typeof network[name]; }).join()")));
	}

	@Test
	public void serializeObjectGivesBytesThatReadBackOrNull() throws Exception {
		Map<String, Integer> tabs = new HashMap<>(Map.of("Info", 1));
		byte[] bytes = NetworkModuleModule.serializeObject(tabs);
		// Map equality compares entries, so the map read back need only hold Info mapped to 1.
		assertEquals(tabs, new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject());
		// A plain Object is not Serializable, so writing it fails and serializeObject gives null
		// instead of throwing.
		assertNull(NetworkModuleModule.serializeObject(new Object()));
	}
}
