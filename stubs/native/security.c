/*
 * Stand-in for the app's native `security` library (libsecurity.so), which the project does not hold.
 * SecurityImpl's validate and verify are the app's own security (integrity) checks, which the real
 * library makes on the app it ships in. The stand-in cannot vouch for this build, so it never lets
 * one pass: both answer false, whatever the flag.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_org_galtalin_secret_impl_SecurityImpl_nativeValidate(JNIEnv *env, jobject self, jboolean flag) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_org_galtalin_secret_impl_SecurityImpl_nativeVerify(JNIEnv *env, jobject self, jboolean flag) {
    return JNI_FALSE;
}
