// Stand-in for the Titanium SDK's KrollModule: a module's Java proxy, and the custom modules registered with the app.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

public class KrollModule extends KrollProxy {
	private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfoList.add(info);
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList() {
		return customModuleInfoList;
	}
}
