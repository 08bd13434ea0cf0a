/*
 * Drives the native library from the GL render thread. Each drawFrame first tries to load and
 * start the library once Natives.downloaded is set, then runs one QPlayLoop step. Starting it
 * gathers display metrics, storage paths, the system language and any launch URI for QPlayMain.
 * Rendering continues only while the loop returns 1 and the activity is not paused. When a surface
 * is created, the GL state is reset and a running library is told to reload its textures.
 */
package com.quaretia.graalworld;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

public class QPlayRenderer implements GLView.Renderer {

    private QPlayActivity mContext;
    private int mDisplayWidth;
    private int mDisplayHeight;
    private String mAppPath;
    private String mDataPath;

    public QPlayRenderer(QPlayActivity context, int displaywidth, int displayheight, String apppath, String datapath) {
        mContext = context;
        mDisplayWidth = displaywidth;
        mDisplayHeight = displayheight;
        mAppPath = apppath;
        mDataPath = datapath;
    }

    public int[] getConfigSpec() {
        // The OpenGL ES 1.x bit for EGL_RENDERABLE_TYPE. The spec asks for a depth buffer of at
        // least 1 bit with ES 1.x rendering.
        int EGL_OPENGL_ES_BIT = 0x0001;
        int[] configSpec = {
            EGL10.EGL_DEPTH_SIZE, 1,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES_BIT,
            EGL10.EGL_NONE
        };
        return configSpec;
    }

    public void surfaceCreated(GL10 gl) {
        gl.glDisable(GL10.GL_DITHER);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_FASTEST);
        gl.glClearColor(0.5f,0.5f,0.5f,1.0f);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        // Textures made before the surface was recreated may no longer be valid, so the native
        // side rebuilds them. Before the first load there is nothing to reload.
        if(Natives.loaded) Natives.onReloadTextures();
    }

    // called if window is resized
    public void sizeChanged(GL10 gl, int newDisplayWidth, int newDisplayHeight) {
        gl.glViewport(0,0,newDisplayWidth,newDisplayHeight);
        // The stored size reaches QPlayMain only if the library has not started yet.
        mDisplayWidth = newDisplayWidth;
        mDisplayHeight = newDisplayHeight;
    }

    public boolean drawFrame(GL10 gl) {
        // run library for drawing the next frame
        boolean shouldContinue = runLibrary(gl);
        // should continue only if the main activity is not paused
        return (shouldContinue && !mContext.mPaused);
    }

    private boolean runLibrary(GL10 gl) {
        boolean shouldContinue = false;
        // load native library if downloading is finished and it is not yet called
        loadLibrary();
        // run native thread if loaded
        if(Natives.loaded) {
            int result = Natives.QPlayLoop();
            // Any result other than 1, or a library that is not loaded, stops rendering.
            shouldContinue = (result==1);
        }
        return shouldContinue;
    }

    private void loadLibrary() {
        // Runs at most once, because loaded is set true below after QPlayMain returns.
        if(Natives.downloaded && !Natives.loaded) {
            // load qplay native library
            System.loadLibrary("qplay");

            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // internal storage path, shared sd card and external sd card path
            String internalstorage = "";
            String sdcardpath = "";

            if(Build.VERSION.SDK_INT>=19) {
                if(mContext.getFilesDir()!=null)
                    internalstorage = mContext.getFilesDir().getAbsolutePath();
                File ext[] = mContext.getExternalFilesDirs(null);
                if(ext!=null) {
                    // Prefers the second external files directory (usually a removable card), then
                    // the first, then internal storage. For example, [primary, null] gives the
                    // primary path and an empty array gives the internal path.
                    if(ext.length>1 && ext[1]!=null)
                        sdcardpath = ext[1].getAbsolutePath();
                    else if(ext.length>0 && ext[0]!=null)
                        sdcardpath = ext[0].getAbsolutePath();
                    else
                        sdcardpath = internalstorage;
                }
                else
                    sdcardpath = internalstorage;
            }
            else {
                if(mContext.getFilesDir()!=null)
                    internalstorage = mContext.getFilesDir().getAbsolutePath();
                // Below API 19 only the first external directory is considered.
                File ext[] = ContextCompat.getExternalFilesDirs(mContext,null);
                if(ext!=null && ext.length>0 && ext[0]!=null)
                    sdcardpath = ext[0].getAbsolutePath();
                else
                    sdcardpath = internalstorage;
            }

            String startparams = "";
            // check if the activity was resumed by an intent, when it is not empty it probably has a url param
            Intent intent = mContext.getIntent();
            // When the launch intent has a scheme and a data URI, that URI is passed as text to
            // the library in startparams.
            if(intent!=null && intent.getScheme()!=null && intent.getData()!=null)
                startparams = intent.getData().toString();

            // start the library
            Natives.QPlayMain(Locale.getDefault().getLanguage(),mAppPath,mDataPath,sdcardpath,mDisplayWidth,mDisplayHeight,dm.densityDpi,dm.xdpi,dm.ydpi,dm.scaledDensity,startparams);
            // Script functions are registered only after QPlayMain has started the library.
            Natives.loaded = true;
            // register script functions
            mContext.onRegisterScriptFunctions();
        }
    }
}
