// Stand-in for the Titanium SDK's TiStylesheet: the app's stylesheet, which holds no styles on this host.
package org.appcelerator.titanium;

public class TiStylesheet {
}
