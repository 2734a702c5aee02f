// Stand-in for the Titanium SDK's KrollExternalModule: a module that V8Runtime loads and bootstraps.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
