/*
 * Sets up the GLView's renderer with the display size, the APK path and the files directory, and
 * registers itself with Natives as the listener for the library's requests. Touch, key and
 * accelerometer input and the pause, stop and restart steps are passed on only once Natives.loaded
 * is set, so anything that arrives earlier is dropped. Requests from the library go to
 * QPlayAudioManager for sound, to the text field, a VideoView or web views kept in mWebViews by
 * id, to PlayStore for purchases, and to the package manager for URLs.
 */
package com.quaretia.graalworld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.VideoView;

import playbilling.PlayStore;

/**
 * The start: shows the GLView, whose renderer loads and runs the native engine, tells the engine
 * about the app's lifecycle and carries out the engine's requests. Those come on the engine's
 * frame thread, so what touches views runs on the UI thread.
 */
public class QPlayActivity extends Activity implements Natives.EventListener, SensorEventListener {

    /**
     * True from onPause until onResume. The renderer stops drawing while it is set.
     */
    public volatile boolean mPaused = false;
    private QPlayAudioManager mAudioManager;
    private SensorManager mSensorManager;
    private GLView mGLView;
    private FrameLayout mLayout;
    private EditText mTextField;
    private VideoView mVideoView;
    /**
     * Holds the web views under the ids that createWebView hands out, and is read and changed only
     * inside runOnUiThread tasks.
     */
    private SparseArray<WebView> mWebViews = new SparseArray<WebView>();
    /**
     * Only ever incremented, so ids start at 1 and are not handed out twice.
     */
    private int mLastWebViewId = 0;
    PlayStore mPlayStore = new PlayStore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        mAudioManager = new QPlayAudioManager(this);
        mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        mLayout = findViewById(R.id.layout);
        mTextField = findViewById(R.id.textfield);
        mTextField.setOnEditorActionListener((view, actionId, event) -> {
            // A hardware enter key comes with a KeyEvent, while IME actions may come with a null
            // event, hence the null check; only the down half counts, so one press closes the
            // field once.
            boolean enter = (event!=null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN);
            if(actionId==EditorInfo.IME_ACTION_DONE || enter) {
                closeVirtualKeyboard(true);
                return true;
            }
            return false;
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mGLView = findViewById(R.id.glview);
        // The renderer gets the full display size in pixels, the APK path and the files directory.
        mGLView.setRenderer(new QPlayRenderer(this, dm.widthPixels, dm.heightPixels, getApplicationInfo().sourceDir, getFilesDir().getAbsolutePath()));

        Natives.setListener(this);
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

    /**
     * Hands each touch on the game to the library: one call per pointer that the event concerns,
     * every pointer on a move.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events that arrive before the library is loaded are dropped, but they are still reported
        // as handled.
        if(Natives.loaded) {
            int action = event.getActionMasked();
            // On a move, every pointer may have changed, so each is reported; other actions
            // concern only the pointer at the action index. For example, POINTER_DOWN at index 1
            // with two pointers gives first = last = 1, so there is a single call for that
            // pointer.
            int first = (action==MotionEvent.ACTION_MOVE ? 0 : event.getActionIndex());
            int last = (action==MotionEvent.ACTION_MOVE ? event.getPointerCount()-1 : first);
            for(int i=first; i<=last; i++)
                Natives.onMouseEvent(action, (int)event.getX(i), (int)event.getY(i), event.getPointerId(i));
        }
        return true;
    }

    // Key presses and releases go to the library, then Android handles the key as usual.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        sendKeyEvent(event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        sendKeyEvent(event);
        return super.onKeyUp(keyCode, event);
    }

    private void sendKeyEvent(KeyEvent event) {
        if(Natives.loaded) Natives.onKeyEvent(event.getAction(), event.getKeyCode(), event.getUnicodeChar(), event.getMetaState(), event.getRepeatCount());
    }

    // The device's tilt goes to the library in hundredths of m/s².
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The cast truncates toward zero, so -9.757 becomes -975.
        if(Natives.loaded) Natives.onAccelerator((int)(event.values[0]*100), (int)(event.values[1]*100), (int)(event.values[2]*100));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        // The listener is dropped here and registered again in onResume, so no tilt reaches the
        // library while the activity is paused.
        mSensorManager.unregisterListener(this);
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
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device without an accelerometer no listener is registered, and no tilt is ever
        // sent.
        if(accelerometer!=null) mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // Lets the GLView start its frame thread, or restart it with a new EGL context.
        mGLView.onResume();
    }

    public void startSound(String filename, float leftvolume, float rightvolume) {
        mAudioManager.startSound(filename, leftvolume, rightvolume);
    }

    public void startMusic(String filename, boolean looping) {
        mAudioManager.startMusic(filename, looping);
    }

    public void stopMusic() {
        mAudioManager.stopMusic();
    }

    public void setMusicVolume(float leftvolume, float rightvolume) {
        mAudioManager.setMusicVolume(leftvolume, rightvolume);
    }

    public boolean isMusicPlaying() {
        return mAudioManager.isMusicPlaying();
    }

    public boolean isSoundPlaying(String filename) {
        return mAudioManager.isSoundPlaying(filename);
    }

    /**
     * True when at least one installed activity handles a VIEW intent for the URL; openURL checks
     * this first, so startActivity isn't called when nothing would handle the intent.
     */
    public boolean canOpenURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return !getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public void openURL(String url) {
        if(canOpenURL(url)) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openVirtualKeyboard(String text, String inputtype) {
        runOnUiThread(() -> {
            // Any input type other than number, password or email keeps this plain text class.
            int type = InputType.TYPE_CLASS_TEXT;
            if(inputtype.equals("number"))
                type = InputType.TYPE_CLASS_NUMBER;
            else if(inputtype.equals("password"))
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            else if(inputtype.equals("email"))
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            mTextField.setInputType(type);
            mTextField.setText(text);
            mTextField.setVisibility(View.VISIBLE);
            mTextField.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mTextField, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public void closeVirtualKeyboard(boolean savetext) {
        runOnUiThread(() -> {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTextField.getWindowToken(), 0);
            mTextField.setVisibility(View.GONE);
            Natives.onTextEntered(!savetext, mTextField.getText().toString());
        });
    }

    public void openVideoPlayer(String filename) {
        runOnUiThread(() -> {
            // Each call lays a new VideoView over the whole layout; the library hears
            // onVideoLoaded once the video is prepared, and on completion stopVideoPlayer removes
            // the view.
            mVideoView = new VideoView(this);
            mVideoView.setOnPreparedListener(player -> Natives.onVideoLoaded());
            mVideoView.setOnCompletionListener(player -> stopVideoPlayer());
            mLayout.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mVideoView.setVideoPath(filename);
            mVideoView.start();
        });
    }

    public void stopVideoPlayer() {
        runOnUiThread(() -> {
            // The null check turns a second stop, or a stop after completion, into nothing, so
            // onVideoFinished is sent once per video.
            if(mVideoView!=null) {
                mVideoView.stopPlayback();
                mLayout.removeView(mVideoView);
                mVideoView = null;
                Natives.onVideoFinished();
            }
        });
    }

    public int getCurrentOrientation() {
        // Android's Configuration orientation value, passed on unchanged.
        return getResources().getConfiguration().orientation;
    }

    public boolean initGooglePlay() {
        // The library gets the result both as a callback and as the return value.
        boolean result = mPlayStore.connect();
        Natives.onGooglePlayInitialized(result);
        return result;
    }

    public boolean buyGooglePlayItem(String productid, String developerpayload) {
        PlayStore.Purchase purchase = mPlayStore.buy(productid, developerpayload);
        // A null purchase means nothing was bought, and the library gets no purchase callback.
        if(purchase==null) return false;
        Natives.onGooglePlayPurchase(productid, purchase.orderId, purchase.data, purchase.signature);
        return true;
    }

    public int createWebView() {
        // The id is taken at once on the calling thread and returned before the view exists; the
        // view is created and added later, on the UI thread.
        final int id = ++mLastWebViewId;
        runOnUiThread(() -> {
            WebView webview = new WebView(this);
            mWebViews.put(id, webview);
            mLayout.addView(webview);
        });
        return id;
    }

    public void deleteWebView(int webviewid) {
        runOnUiThread(() -> {
            WebView webview = mWebViews.get(webviewid);
            if(webview!=null) {
                mWebViews.remove(webviewid);
                mLayout.removeView(webview);
                webview.destroy();
            }
        });
    }

    public void setWebViewSize(int webviewid, int x, int y, int w, int h) {
        runOnUiThread(() -> {
            WebView webview = mWebViews.get(webviewid);
            if(webview!=null) {
                // Position is set as margins from the layout's top-left corner, and the size is
                // given in pixels.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                params.leftMargin = x;
                params.topMargin = y;
                webview.setLayoutParams(params);
            }
        });
    }

    public void setWebViewVisible(int webviewid, boolean visible) {
        runOnUiThread(() -> {
            WebView webview = mWebViews.get(webviewid);
            if(webview!=null) webview.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    public void setWebViewAllowZoom(int webviewid, boolean allowzoom) {
        runOnUiThread(() -> {
            WebView webview = mWebViews.get(webviewid);
            if(webview!=null) {
                webview.getSettings().setSupportZoom(allowzoom);
                webview.getSettings().setBuiltInZoomControls(allowzoom);
            }
        });
    }

    public void setWebViewText(int webviewid, String text) {
        runOnUiThread(() -> {
            WebView webview = mWebViews.get(webviewid);
            if(webview!=null) webview.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        });
    }

    public void setWebViewURL(int webviewid, String url) {
        runOnUiThread(() -> {
            WebView webview = mWebViews.get(webviewid);
            if(webview!=null) webview.loadUrl(url);
        });
    }

    /**
     * Acts on the two names registered in onRegisterScriptFunctions; any other name is ignored,
     * and params is not used.
     */
    public void onScriptFunctionCall(String name, String params) {
        if(name.equals("pausemusic"))
            mAudioManager.pauseMusic();
        else if(name.equals("resumemusic"))
            mAudioManager.resumeMusic();
    }
}
