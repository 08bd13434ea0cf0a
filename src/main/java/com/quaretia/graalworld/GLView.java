/*
 * Surface callbacks on the UI thread and the frame thread share the size, the surface flag, mDone,
 * mRestart and mThread, reading and writing them only while holding the view's monitor.
 * surfaceChanged records the size and calls start, which spawns a thread only when none is alive.
 * run repeats frameLoop while a restart is pending. surfaceDestroyed raises mDone and joins the
 * thread, so it returns only after that thread has destroyed its EGL context and surface.
 */
package com.quaretia.graalworld;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A SurfaceView that runs the renderer on a frame thread of its own. The thread starts once the
 * surface exists and its size is known, and draws until the renderer's drawFrame returns false or
 * the surface is destroyed. onResume starts it again with a new EGL context.
 */
public class GLView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Called on the frame thread in this order: getConfigSpec once per frame loop to pick the EGL
     * config, surfaceCreated once the context is current, sizeChanged whenever the size differs
     * from the last one passed on (0 by 0 at the start of each loop), then drawFrame once per
     * frame.
     */
    public interface Renderer {
        int[] getConfigSpec();
        void surfaceCreated(GL10 gl);
        void sizeChanged(GL10 gl, int width, int height);
        boolean drawFrame(GL10 gl);
    }

    private Renderer mRenderer;
    private Thread mThread;
    private boolean mHasSurface = false;
    private boolean mDone = false;
    // Set by onResume while a frame loop is still running, so that loop starts again if it ends.
    private boolean mRestart = false;
    private int mWidth = 0;
    private int mHeight = 0;

    public GLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        synchronized(this) {
            mHasSurface = true;
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        synchronized(this) {
            mWidth = w;
            mHeight = h;
            start();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        Thread thread;
        synchronized(this) {
            mHasSurface = false;
            mDone = true;
            thread = mThread;
        }
        // Joined outside the monitor, because the frame loop takes the same monitor once per
        // frame; holding it here would leave both threads waiting.
        if(thread!=null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized(this) {
            mDone = false;
        }
    }

    /**
     * A live thread can't be replaced, so the request is only recorded, and run acts on it when
     * the current frame loop ends; otherwise start checks the surface, the size and the renderer
     * itself.
     */
    public synchronized void onResume() {
        if(mThread!=null)
            mRestart = true;
        else
            start();
    }

    // starts the frame thread when the surface exists, its size is known and no loop runs
    private void start() {
        if(mThread==null && mHasSurface && mWidth>0 && mHeight>0 && mRenderer!=null) {
            mThread = new Thread(this::run, "GLView");
            mThread.start();
        }
    }

    private void run() {
        boolean again = true;
        while(again) {
            frameLoop();
            synchronized(this) {
                // The thread restarts only if asked and the surface wasn't destroyed in the
                // meantime; mThread is cleared in the same locked step, so start never sees a
                // finished thread as running.
                again = mRestart && !mDone;
                mRestart = false;
                if(!again) mThread = null;
            }
        }
    }

    private void frameLoop() {
        EGL10 egl = (EGL10)EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, mRenderer.getConfigSpec(), configs, 1, new int[1]);
        EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, null);
        EGLSurface surface = egl.eglCreateWindowSurface(display, configs[0], getHolder(), null);
        egl.eglMakeCurrent(display, surface, surface, context);
        GL10 gl = (GL10)context.getGL();

        mRenderer.surfaceCreated(gl);
        int width = 0, height = 0;
        boolean running = true;
        while(running) {
            int w, h;
            synchronized(this) {
                // Checked once per frame, so a destroyed surface ends the loop after the frame in
                // progress.
                if(mDone) break;
                mRestart = false;
                w = mWidth;
                h = mHeight;
            }
            if(w!=width || h!=height) {
                width = w;
                height = h;
                mRenderer.sizeChanged(gl, width, height);
            }
            running = mRenderer.drawFrame(gl);
            egl.eglSwapBuffers(display, surface);
        }

        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
    }
}
