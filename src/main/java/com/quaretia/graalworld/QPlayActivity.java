package com.quaretia.graalworld;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The start: shows the GLView, whose renderer loads and runs the native engine, and tells the
 * engine about the app's lifecycle.
 */
public class QPlayActivity extends Activity {

    /**
     * True from onPause until onResume. The renderer stops drawing while it is set.
     */
    public volatile boolean mPaused = false;
    private QPlayAudioManager mAudioManager;
    private GLView mGLView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        mAudioManager = new QPlayAudioManager(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mGLView = (GLView)findViewById(R.id.glview);
        mGLView.setRenderer(new QPlayRenderer(this, dm.widthPixels, dm.heightPixels, getApplicationInfo().sourceDir, getFilesDir().getAbsolutePath()));

        // nothing is downloaded by this app, so the renderer loads the library on the first frame
        Natives.downloaded = true;
    }

    /**
     * Called by the renderer right after QPlayMain: hands the names of the script functions to
     * the library.
     */
    public void onRegisterScriptFunctions() {
        Natives.onAddScriptFunction("pausemusic");
        Natives.onAddScriptFunction("resumemusic");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        mAudioManager.pauseMusic();
        if(Natives.loaded) Natives.onAppPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(Natives.loaded) Natives.onAppEnterBackground();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(Natives.loaded) Natives.onAppLeaveBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        mAudioManager.resumeMusic();
        mGLView.onResume();
    }
}
