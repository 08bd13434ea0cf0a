/*
 * Stand-in for the device's EGL context and its GL, which are native and can't run off a device:
 * it replaces the android-all class of the same name on the test class path. The GL10 that getGL()
 * returns draws nothing: every call is accepted and answers 0, false or null.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;
    private final GL mGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
        mGLContext = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                if (type == float.class) return 0f;
                if (type == long.class) return 0L;
                return null;
            });
    }

    @Override
    public GL getGL() {
        return mGLContext;
    }
}
