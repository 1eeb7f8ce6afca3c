/*
 * Stand-in for the app's native `keys` library (libkeys.so), which the project does not hold.
 * It holds no real key: loadSecret answers, for any inner secret and SDK type, one plain placeholder
 * per value of KeysImpl, in KeysImpl's order: eight distinct host names under hosts.example (ids 0-7),
 * then "placeholder-key-NN" (NN = the id) for the 31 keys and strings (ids 8-38).
 */
#include <jni.h>
#include <stdio.h>

static const char *const hosts[] = {
    "default.hosts.example", "low-then-1k.hosts.example", "more-then-1k.hosts.example",
    "partner-low-then-10k.hosts.example", "partner-more-then-10k.hosts.example",
    "ural-plus.hosts.example", "ural-minus.hosts.example", "partner.hosts.example",
};

enum { HOSTS = sizeof hosts / sizeof *hosts, VALUES = 39 };

JNIEXPORT jobjectArray JNICALL
Java_org_galtalin_secret_impl_KeysImpl_loadSecret(JNIEnv *env, jobject self, jstring innerSecret, jint sdkType) {
    jobjectArray values = (*env)->NewObjectArray(env, VALUES, (*env)->FindClass(env, "java/lang/String"), NULL);
    char key[32];
    for (jsize id = 0; id < VALUES; id++) {
        snprintf(key, sizeof key, "placeholder-key-%02d", (int) id);
        (*env)->SetObjectArrayElement(env, values, id, (*env)->NewStringUTF(env, id < HOSTS ? hosts[id] : key));
    }
    return values;
}
