/*
 * Runs JavaScript through the Kroll runtime against the com.quateza.network module and checks the
 * value of each script's last expression. Before each test, ZkmAppLauncher.start launches the
 * activity with WIFI connected and puts tabGroup and device into the global scope. Scripts change
 * connectivity with device.set, which broadcasts the change and idles the main looper, so
 * listeners have run by the next statement. Tab tests read the TabWidget that the launcher made
 * the activity's content.
 */
package com.quateza.zkmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The module's calls, made by scripts as the app joins them: script, prototype, module. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
	/**
	 * The widget with id android.R.id.tabs from the launched activity, whose three indicators
	 * start as "Tab 0" to "Tab 2".
	 */
	private TabWidget tabs;

	@Before
	public void launch() throws Exception {
		tabs = ZkmAppLauncher.start().findViewById(android.R.id.tabs);
	}

	private static String run(String script) {
		// Prefixing require gives every script a network variable; String.valueOf turns the Rhino
		// result (string, boolean, array join) into text for comparison.
		return String.valueOf(KrollRuntime.getInstance().evalString("var network = require('com.quateza.network');" + script));
	}

	@Test
	public void eventsFollowConnectivityFromStartToStop() {
		// Expected trace: WIFI off gives down, WIFI on gives up; after stop, WIFI off is not
		// reported; start itself fires nothing, and WIFI on afterwards gives the final up.
		assertEquals("down,up,up", run("var seen = [];"
				+ "network.addEventListener('network.up', function () { seen.push('up'); });"
				+ "network.addEventListener('network.down', function () { seen.push('down'); });"
				+ "network.stop(); network.start(); device.set('WIFI', false); device.set('WIFI', true);"
				+ "network.stop(); device.set('WIFI', false); network.start(); device.set('WIFI', true); seen.join()"));
	}

	@Test
	public void networkAvailableCountsOnlyAConnectedWifiOrMobileNetwork() {
		// Expected trace: true before start (WIFI was connected at launch), true after start,
		// false with WIFI off, still false with only ETHERNET on, true once MOBILE connects.
		assertEquals("true,true,false,false,true", run("var seen = [network.networkAvailable]; network.start(); seen.push(network.networkAvailable);"
				+ "device.set('WIFI', false); seen.push(network.networkAvailable);"
				+ "device.set('ETHERNET', true); seen.push(network.networkAvailable);"
				+ "device.set('MOBILE', true); seen.push(network.networkAvailable); seen.join()"));
	}

	@Test
	public void isReachableOnlyForA2xxAnswer() throws Exception {
		// Port 0 lets the system choose a free port; /ok answers 200, every other path 404, and -1
		// sends no body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
			exchange.close();
		});
		server.start();
		int closedPort;
		// Binding and closing a socket on a free port leaves a port with no listener, so a
		// connection to it is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		try {
			String url = "'http://127.0.0.1:" + server.getAddress().getPort();
			// Only the 200 answer counts; a 404, a refused connection and a malformed URL each
			// give false rather than an error.
			assertEquals("true,false,false,false", run("[network.isReachable(" + url + "/ok', 2000), network.isReachable(" + url
					+ "/missing', 2000), network.isReachable('http://127.0.0.1:" + closedPort + "/', 2000),"
					+ "network.isReachable('not a url', 2000)].join()"));
			// Omitting the timeout must raise a script error naming the expected and received
			// argument counts.
			RhinoException error = assertThrows(RhinoException.class, () -> run("network.isReachable(" + url + "/ok')"));
			assertTrue(error.getMessage().contains("Expected 2 but got 1"));
		} finally {
			// Stops the server at once, even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void tabCallsRetitleAndRestyleTheTabs() {
		// Index 3 is past the three tabs; the call must not throw but log a getChildAt message
		// under the module's tag, while index 1 is retitled.
		run("network.setTabTitle(tabGroup, 1, 'Info'); network.setTabTitle(tabGroup, 3, 'None'); network.adjustTabs(tabGroup, 0, 18)");
		assertTrue(ShadowLog.getLogsForTag("NetworkModuleModule").stream().anyMatch(log -> log.msg.contains("getChildAt")));
		String[] titles = { "Tab 0", "Info", "Tab 2" };
		for (int i = 0; i < titles.length; i++) {
			View tab = tabs.getChildTabViewAt(i);
			TextView title = tab.findViewById(android.R.id.title);
			assertEquals(titles[i], title.getText().toString());
			assertEquals(18, title.getTextSize(), 0);
			assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
			// Height 55 and blue come from adjustTabs itself, so every tab is checked, including
			// those that started dark grey and grey.
			assertEquals(55, tab.getLayoutParams().height);
			assertEquals(Color.BLUE, ((ColorDrawable) tab.getBackground()).getColor());
			// Each tab must get its own background drawable; comparing with the next tab, wrapping
			// from 2 to 0, catches one shared instance.
			assertNotSame(tabs.getChildTabViewAt((i + 1) % titles.length).getBackground(), tab.getBackground());
		}
	}

	@Test
	public void tabCallsFromAnotherThreadTakeEffectOnTheMainLooper() throws Exception {
		Thread thread = new Thread(() -> run("network.setTabTitle(tabGroup, 1, 'Info'); network.adjustTabs(tabGroup, 0, 18)"));
		thread.start();
		thread.join();
		TextView title = tabs.getChildTabViewAt(1).findViewById(android.R.id.title);
		// After the thread has finished, the title is unchanged, so the call was posted to the
		// main looper rather than applied on the calling thread.
		assertEquals("Tab 1", title.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Info", title.getText().toString());
		// The adjustTabs height also appears only once the main looper has run.
		assertEquals(55, tabs.getChildTabViewAt(2).getLayoutParams().height);
	}
}
