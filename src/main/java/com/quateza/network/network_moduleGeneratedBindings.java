/*
 * Registers NetworkModuleModulePrototype as the Rhino binding for the module's fully qualified
 * class name.
 */
package com.quateza.network;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

@SuppressWarnings("all")
public class network_moduleGeneratedBindings {
	public static void init() {
		KrollBindings.addExternalBinding("com.quateza.network.NetworkModuleModule", NetworkModuleModulePrototype.class);
		
	}
}
