// Stand-in for the Titanium SDK's TiViewProxy: the script side of a host view.
package org.appcelerator.titanium.proxy;

import org.appcelerator.titanium.view.TiUIView;

public class TiViewProxy {
	private final TiUIView view;

	public TiViewProxy(TiUIView view) {
		this.view = view;
	}

	public TiUIView peekView() {
		return view;
	}
}
