/*
 * native-lib: hands FireBaseInitializeApp its nine ad and key ids, joined by "::" in the order
 * publisher, app, banner, interstitial, native, rectangle banner, app open, in-app public key,
 * firebase key. The real ids are the maker's: these are plain placeholders for the ads stand-in.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_rentevan_daily_yogaguide_FireBaseInitializeApp_StringAdmobCode(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env,
            "placeholder-publisher"
            "::placeholder-app"
            "::placeholder-banner"
            "::placeholder-interstitial"
            "::placeholder-native"
            "::placeholder-rectangle-banner"
            "::placeholder-app-open"
            "::placeholder-in-app-public-key"
            "::placeholder-firebase-key");
}
