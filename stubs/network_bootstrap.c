/* Stand-in for the module's generated V8 bootstrap: it binds the module's script bindings. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_quateza_network_NetworkModuleBootstrap_nativeBootstrap(JNIEnv *env, jobject self)
{
	jclass bindings = (*env)->FindClass(env, "com/quateza/network/network_moduleGeneratedBindings");
	if (bindings != NULL) {
		(*env)->CallStaticVoidMethod(env, bindings, (*env)->GetStaticMethodID(env, bindings, "init", "()V"));
	}
}
