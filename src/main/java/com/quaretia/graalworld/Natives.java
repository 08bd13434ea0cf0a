/*
 * Connects the Java app to the native "qplay" library through static members only. The native
 * methods push app events into the library: startup, the per-frame loop, input, lifecycle, video,
 * text entry and purchases. The private static methods work in the other direction, per the code's
 * own note. They forward requests to one registered EventListener, turning byte arrays into
 * Strings, 0–100 integer volumes into floats and integer flags into booleans. QPlayRenderer shares
 * the static downloaded and loaded flags: it loads the library only once downloaded is true, and
 * sets loaded after startup.
 */
package com.quaretia.graalworld;

import android.os.Build;

import java.util.UUID;

public class Natives {

    /**
     * Receives each request this class forwards and does the platform work for it: audio, URLs,
     * keyboard, video, orientation, billing and web views. Volumes arrive as floats, where 1.0
     * matches a native value of 100.
     */
    public static interface EventListener {
        public void startSound(String filename, float leftvolume, float rightvolume);
        public void startMusic(String filename, boolean looping);
        public void stopMusic();
        public void setMusicVolume(float leftvolume, float rightvolume);
        public boolean isMusicPlaying();
        public boolean isSoundPlaying(String filename);
        public boolean canOpenURL(String url);
        public void openURL(String url);
        public void openVirtualKeyboard(String text, String inputtype);
        public void closeVirtualKeyboard(boolean savetext);
        public void openVideoPlayer(String filename);
        public void stopVideoPlayer();
        public int getCurrentOrientation();
        public boolean initGooglePlay();
        public boolean buyGooglePlayItem(String productid, String developerpayload);
        public int createWebView();
        public void deleteWebView(int webviewid);
        public void setWebViewSize(int webviewid, int x, int y, int w, int h);
        public void setWebViewVisible(int webviewid, boolean visible);
        public void setWebViewAllowZoom(int webviewid, boolean allowzoom);
        public void setWebViewText(int webviewid, String text);
        public void setWebViewURL(int webviewid, String url);
        public void onScriptFunctionCall(String name, String params);
    }

    /**
     * Must become true before QPlayRenderer will load the native library; the renderer only reads
     * it.
     */
    static boolean downloaded = false;
    /**
     * QPlayRenderer sets this true right after QPlayMain returns. From then on the renderer calls
     * QPlayLoop each frame and onReloadTextures on each new surface, and never loads the library
     * again.
     */
    static boolean loaded = false;

    /**
     * The single target for every forwarded call. While it is null, void calls are dropped and
     * queries return false, -1 or 0.
     */
    static private EventListener listener = null;

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    static public void setListener(EventListener val) {
        listener = val;
    }

    // external (native) functions
    static public native int QPlayMain(String language, String apppath, String datapath, String sdcardpath, int displaywidth, int displayheight, int densitydpi, float xdpi, float ydpi, float scaleddensity, String startparams);
    /**
     * Runs one step of the native loop per drawn frame; QPlayRenderer keeps rendering only while
     * the result is 1.
     */
    static public native int QPlayLoop();
    static public native void onAppPause();
    static public native void onMouseEvent(int action, int x, int y, int num);
    static public native void onKeyEvent(int action, int keycode, int unicodecharacter, int modifiers, int repeatcount);
    static public native void onReloadTextures();
    static public native void onAppEnterBackground();
    static public native void onAppLeaveBackground();
    static public native void onVideoLoaded();
    static public native void onVideoFinished();
    static public native void onTextEntered(boolean cancelled, String text);
    static public native void onGooglePlayInitialized(boolean successfull);
    static public native void onGooglePlayPurchase(String productid, String orderid, String data, String signature);
    static public native void onAccelerator(int x, int y, int z);
    static public native void onInvokeEvent(String name, String params);
    static public native void onRegisterEvent(String name);
    static public native void onAddScriptFunction(String name);

    // called by the native side
    static private void startSound(byte[] b_filename, int leftvolume, int rightvolume) {
        // Filenames arrive as raw bytes and are decoded with the platform default charset. Volumes
        // are scaled by 1/100, so 100 becomes 1.0f and 35 becomes 0.35f.
        if(listener!=null) listener.startSound(new String(b_filename), leftvolume/100.0f, rightvolume/100.0f);
    }
    static private void startMusic(byte[] b_filename, int repeat) {
        // Any non-zero repeat value makes the music loop.
        if(listener!=null) listener.startMusic(new String(b_filename), (repeat!=0));
    }
    static private void stopMusic() {
        if(listener!=null) listener.stopMusic();
    }
    static private void setMusicVolume(int leftvolume, int rightvolume) {
        if(listener!=null) listener.setMusicVolume(leftvolume/100.0f, rightvolume/100.0f);
    }
    static private boolean isMusicPlaying() {
        // With no listener, nothing can be reported as playing, so the answer is false.
        return (listener!=null ? listener.isMusicPlaying() : false);
    }
    static private boolean isSoundPlaying(byte[] b_filename) {
        return (listener!=null ? listener.isSoundPlaying(new String(b_filename)) : false);
    }
    static private boolean canOpenURL(byte[] b_url) {
        return (listener!=null ? listener.canOpenURL(new String(b_url)) : false);
    }
    static private void openURL(byte[] b_url) {
        if(listener!=null) listener.openURL(new String(b_url));
    }
    /**
     * Both the starting text and the input type name are decoded from bytes with the default
     * charset.
     */
    static private void openVirtualKeyboard(byte[] b_text, byte[] b_type) {
        if(listener!=null) listener.openVirtualKeyboard(new String(b_text), new String(b_type));
    }
    /**
     * A non-zero savetext means the entered text is kept when the keyboard closes.
     */
    static private void closeVirtualKeyboard(int savetext) {
        if(listener!=null) listener.closeVirtualKeyboard((savetext!=0));
    }
    static private void openVideoPlayer(byte[] b_filename) {
        if(listener!=null) listener.openVideoPlayer(new String(b_filename));
    }
    static private void stopVideoPlayer() {
        if(listener!=null) listener.stopVideoPlayer();
    }
    static private boolean isTapJoyEnabled() {
        return false;
    }
    static private boolean connectToTapJoyService(byte[] b_appid, byte[] b_userid) {
        return false;
    }
    static private void showTapJoyOffers(byte[] b_accountdata) {
    }
    static private int getCurrentOrientation() {
        // -1 signals that no listener is available to report the orientation.
        return (listener!=null ? listener.getCurrentOrientation() : -1);
    }
    static private byte[] getRandomUUID() {
        // The canonical UUID form is 36 characters (32 hex digits and 4 hyphens), returned as
        // bytes for the native caller.
        String randomUUIDString = UUID.randomUUID().toString();
        return randomUUIDString.getBytes();
    }
    static private boolean initGooglePlay() {
        return (listener!=null ? listener.initGooglePlay() : false);
    }
    static private boolean buyGooglePlayItem(byte[] b_productid, byte[] b_developerpayload) {
        return (listener!=null ? listener.buyGooglePlayItem(new String(b_productid),new String(b_developerpayload)) : false);
    }
    static private void buyAmazonInAppPurchase(byte[] b_productid) {
    }
    static private void requestAmazonPurchaseHistory(byte[] b_offset) {
    }
    static private void requestLorriviaInAppData(byte[] b_idstring) {
    }
    static private void buyLorriviaInAppPurchase(byte[] b_productid) {
    }
    static private byte[] getAndroidOSVersion() {
        // Returns the user-visible OS release string, encoded with the default charset.
        String versionstring = Build.VERSION.RELEASE;
        return versionstring.getBytes();
    }
    static private byte[] getAndroidDeviceModel() {
        // Joins manufacturer and model with one space, so maker "M" and model "X1" yield "M X1".
        String modelstring = Build.MANUFACTURER + " " + Build.MODEL;
        return modelstring.getBytes();
    }
    static private boolean isNewFacebookAvailable() {
        return false;
    }
    static private void loginToNewFacebook(int showgui, byte[] b_rights) {
    }
    static private void logoutFromNewFacebook() {
    }
    static private int getNewFacebookSessionState() {
        return -1;
    }
    static private byte[] getNewFacebookToken() {
        String token = "";
        return token.getBytes();
    }
    static private byte[] getNewFacebookPermissions() {
        String permissions = "";
        return permissions.getBytes();
    }
    static private void requestNewFacebookRights(int publishrights, byte[] b_rights) {
    }
    static private void requestNewFacebookGraph(byte[] b_path) {
    }
    static private void requestNewFacebookGraph2(byte[] b_path, byte[] b_method, byte[] b_params) {
    }
    static private boolean canShowFacebookShareDialog(byte[] b_link, byte[] b_name, byte[] b_caption, byte[] b_description, byte[] b_picture, byte[] b_reference) {
        return false;
    }
    static private void showFacebookShareDialog(byte[] b_link, byte[] b_name, byte[] b_caption, byte[] b_description, byte[] b_picture, byte[] b_reference) {
    }
    static private boolean canShowFacebookWebDialog() {
        return false;
    }
    static private void showFacebookWebDialog(byte[] b_action, byte[] b_params) {
    }
    static private void connectToDistimoService(byte[] b_sdkkey) {
    }
    static private void setDistimoRegisteredUser() {
    }
    static private void registerPurchaseToDistimo(byte[] b_productid, byte[] b_price) {
    }
    static private boolean isFabzatSupported() {
        return false;
    }
    static private void initFabzatStore(byte[] b_userid, byte[] b_tokenhash) {
    }
    static private void fabzatSetResourcePath(byte[] b_apppath) {
    }
    static private void showFabzatStore() {
    }
    static private boolean isTrialpaySupported() {
        return false;
    }
    static private void initTrialpay(byte[] b_placementid) {
    }
    static private void setTrialpayCampaign(byte[] b_campaignid, byte[] b_userid) {
    }
    static private void setTrialpayAgeAndGender(int age, byte[] b_gender) {
    }
    static private void showTrialpayOfferwall(byte[] b_userid) {
    }
    static private int createWebView() {
        // 0 stands for no web view when there is no listener. Any other id comes from the listener
        // and is passed back unchanged to the web view calls below.
        return (listener!=null ? listener.createWebView() : 0);
    }
    static private void deleteWebView(int webviewid) {
        if(listener!=null) listener.deleteWebView(webviewid);
    }
    static private void setWebViewSize(int webviewid, int left, int top, int right, int bottom) {
        // The four native coordinates are passed through unchanged and in the same order.
        if(listener!=null) listener.setWebViewSize(webviewid, left, top, right, bottom);
    }
    static private void setWebViewVisible(int webviewid, int visible) {
        // Integer flags become booleans here and in the zoom setter below: 0 is false and anything
        // else is true.
        if(listener!=null) listener.setWebViewVisible(webviewid, (visible!=0));
    }
    static private void setWebViewAllowZoom(int webviewid, int allowzoom) {
        if(listener!=null) listener.setWebViewAllowZoom(webviewid, (allowzoom!=0));
    }
    static private void setWebViewText(int webviewid, byte[] b_text) {
        if(listener!=null) listener.setWebViewText(webviewid, new String(b_text));
    }
    static private void setWebViewURL(int webviewid, byte[] b_url) {
        if(listener!=null) listener.setWebViewURL(webviewid, new String(b_url));
    }
    static private void onScriptFunctionCall(byte[] b_name, byte[] b_params) {
        // Lets the native side call a script function by name, with all its parameters in one
        // string. Both are decoded from bytes before they reach the listener.
        if(listener!=null) listener.onScriptFunctionCall(new String(b_name), new String(b_params));
    }
}
