/*
 * Stand-in for the device's EGL, which is native and can't run off a device: it replaces the
 * android-all class of the same name on the test class path. Every EGL call succeeds, each created
 * object gets a handle of its own, eglSwapBuffers waits about one frame (16 ms) and the contexts'
 * GL draws nothing (see EGLContextImpl).
 */
package com.google.android.gles_jni;

import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
    private final AtomicLong handles = new AtomicLong();
    private final ThreadLocal<Object[]> current = new ThreadLocal<>();

    private long handle() {
        return handles.incrementAndGet();
    }

    private Object current(int i) {
        Object[] c = current.get();
        return c == null ? null : c[i];
    }

    public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config) {
        // attrib_list is ignored and at most one config is made, unlike real EGL, which filters by
        // the attributes and may return several.
        int n = configs == null ? 1 : Math.min(1, config_size);
        for (int i = 0; configs != null && i < n; i++) configs[i] = new EGLConfigImpl(handle());
        if (num_config != null) num_config[0] = n;
        return true;
    }
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap) { return true; }
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list) {
        return new EGLContextImpl(handle());
    }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list) {
        return new EGLSurfaceImpl(handle());
    }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object native_pixmap, int[] attrib_list) {
        return new EGLSurfaceImpl(handle());
    }
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list) {
        return new EGLSurfaceImpl(handle());
    }
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config) {
        return eglChooseConfig(display, null, configs, config_size, num_config);
    }
    public EGLContext eglGetCurrentContext() {
        Object c = current(2);
        return c == null ? EGL_NO_CONTEXT : (EGLContext) c;
    }
    public EGLDisplay eglGetCurrentDisplay() {
        Object d = current(0);
        return d == null ? EGL_NO_DISPLAY : (EGLDisplay) d;
    }
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        Object s = current(1);
        return s == null ? EGL_NO_SURFACE : (EGLSurface) s;
    }
    public EGLDisplay eglGetDisplay(Object native_display) { return new EGLDisplayImpl(handle()); }
    /**
     * Always reports success in this stub, where real EGL returns the error of the last failed
     * call.
     */
    public int eglGetError() { return EGL_SUCCESS; }
    public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
        if (major_minor != null) {
            major_minor[0] = 1;
            major_minor[1] = 4;
        }
        return true;
    }
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        current.set(new Object[] { display, draw, context });
        return true;
    }
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }
    public String eglQueryString(EGLDisplay display, int name) { return ""; }
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }
    public boolean eglReleaseThread() {
        current.remove();
        return true;
    }
    /**
     * Nothing is presented: the stub only sleeps about 16 ms, where real EGL posts the surface's
     * back buffer.
     */
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }
    public boolean eglTerminate(EGLDisplay display) { return true; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
