/*
 * Stand-in for the native engine libqplay. The real library is a whole game engine and is not
 * rebuilt here. This one implements every native method of com.quaretia.graalworld.Natives by its
 * JNI name, draws nothing and runs no game: QPlayMain opens qplay.log in the datapath it is given
 * and writes one line with all its arguments, and from then on every call appends one line with
 * its name and arguments, flushed at once. QPlayLoop counts frames and always returns 1.
 * Nothing is written to stdout or stderr.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <pthread.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *logfile = NULL;
static long frame = 0;

static void logline(const char *fmt, ...) {
    va_list args;
    pthread_mutex_lock(&lock);
    if (logfile) {
        va_start(args, fmt);
        vfprintf(logfile, fmt, args);
        va_end(args);
        fputc('\n', logfile);
        fflush(logfile);
    }
    pthread_mutex_unlock(&lock);
}

static const char *chars(JNIEnv *env, jstring s) {
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
}

static void release(JNIEnv *env, jstring s, const char *c) {
    if (s) (*env)->ReleaseStringUTFChars(env, s, c);
}

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_quaretia_graalworld_Natives_##name

NATIVE(jint, QPlayMain)(JNIEnv *env, jclass cls, jstring language, jstring apppath, jstring datapath,
        jstring sdcardpath, jint displaywidth, jint displayheight, jint densitydpi, jfloat xdpi,
        jfloat ydpi, jfloat scaleddensity, jstring startparams) {
    const char *l = chars(env, language), *a = chars(env, apppath), *d = chars(env, datapath);
    const char *s = chars(env, sdcardpath), *p = chars(env, startparams);
    char path[4096];
    snprintf(path, sizeof(path), "%s/qplay.log", d);
    pthread_mutex_lock(&lock);
    if (logfile) fclose(logfile);
    logfile = fopen(path, "w");
    frame = 0;
    pthread_mutex_unlock(&lock);
    logline("QPlayMain \"%s\" \"%s\" \"%s\" \"%s\" %d %d %d %g %g %g \"%s\"", l, a, d, s,
            displaywidth, displayheight, densitydpi, xdpi, ydpi, scaleddensity, p);
    release(env, language, l); release(env, apppath, a); release(env, datapath, d);
    release(env, sdcardpath, s); release(env, startparams, p);
    return 0;
}

NATIVE(jint, QPlayLoop)(JNIEnv *env, jclass cls) {
    logline("QPlayLoop %ld", ++frame);
    return 1;
}

NATIVE(void, onAppPause)(JNIEnv *env, jclass cls) { logline("onAppPause"); }
NATIVE(void, onReloadTextures)(JNIEnv *env, jclass cls) { logline("onReloadTextures"); }
NATIVE(void, onAppEnterBackground)(JNIEnv *env, jclass cls) { logline("onAppEnterBackground"); }
NATIVE(void, onAppLeaveBackground)(JNIEnv *env, jclass cls) { logline("onAppLeaveBackground"); }
NATIVE(void, onVideoLoaded)(JNIEnv *env, jclass cls) { logline("onVideoLoaded"); }
NATIVE(void, onVideoFinished)(JNIEnv *env, jclass cls) { logline("onVideoFinished"); }

NATIVE(void, onMouseEvent)(JNIEnv *env, jclass cls, jint action, jint x, jint y, jint num) {
    logline("onMouseEvent %d %d %d %d", action, x, y, num);
}

NATIVE(void, onKeyEvent)(JNIEnv *env, jclass cls, jint action, jint keycode, jint unicodecharacter,
        jint modifiers, jint repeatcount) {
    logline("onKeyEvent %d %d %d %d %d", action, keycode, unicodecharacter, modifiers, repeatcount);
}

NATIVE(void, onAccelerator)(JNIEnv *env, jclass cls, jint x, jint y, jint z) {
    logline("onAccelerator %d %d %d", x, y, z);
}

NATIVE(void, onTextEntered)(JNIEnv *env, jclass cls, jboolean cancelled, jstring text) {
    const char *t = chars(env, text);
    logline("onTextEntered %s \"%s\"", cancelled ? "true" : "false", t);
    release(env, text, t);
}

NATIVE(void, onGooglePlayInitialized)(JNIEnv *env, jclass cls, jboolean successfull) {
    logline("onGooglePlayInitialized %s", successfull ? "true" : "false");
}

NATIVE(void, onGooglePlayPurchase)(JNIEnv *env, jclass cls, jstring productid, jstring orderid,
        jstring data, jstring signature) {
    const char *p = chars(env, productid), *o = chars(env, orderid);
    const char *d = chars(env, data), *s = chars(env, signature);
    logline("onGooglePlayPurchase \"%s\" \"%s\" \"%s\" \"%s\"", p, o, d, s);
    release(env, productid, p); release(env, orderid, o);
    release(env, data, d); release(env, signature, s);
}

NATIVE(void, onInvokeEvent)(JNIEnv *env, jclass cls, jstring name, jstring params) {
    const char *n = chars(env, name), *p = chars(env, params);
    logline("onInvokeEvent \"%s\" \"%s\"", n, p);
    release(env, name, n); release(env, params, p);
}

NATIVE(void, onRegisterEvent)(JNIEnv *env, jclass cls, jstring name) {
    const char *n = chars(env, name);
    logline("onRegisterEvent \"%s\"", n);
    release(env, name, n);
}

NATIVE(void, onAddScriptFunction)(JNIEnv *env, jclass cls, jstring name) {
    const char *n = chars(env, name);
    logline("onAddScriptFunction \"%s\"", n);
    release(env, name, n);
}
