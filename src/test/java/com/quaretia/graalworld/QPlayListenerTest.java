/*
 * Drives QPlayActivity through Engine.call with the same request names the engine uses, then
 * checks the Android side effects through Robolectric shadows and the engine's log. setUp builds
 * an Engine, waits for its QPlayLoop entry and takes the activity and its root FrameLayout, which
 * child() searches for views the requests add; tearDown finishes the engine. Timed playback is
 * advanced with idle(), which moves the paused main looper forward, while callbacks from the
 * activity are awaited with waitFor, whose returned int is a position in engine.log().
 */
package com.quaretia.graalworld;

import static com.quaretia.graalworld.Engine.call;
import static com.quaretia.graalworld.Engine.media;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** The engine's requests, made as the engine makes them, carried out by QPlayActivity. */
@RunWith(RobolectricTestRunner.class)
public class QPlayListenerTest {
    private Engine engine;
    private QPlayActivity activity;
    private FrameLayout layout;

    @Before
    public void setUp() {
        engine = new Engine();
        engine.waitFor("QPlayLoop");
        activity = engine.activity;
        layout = activity.findViewById(R.id.layout);
    }

    @After
    public void tearDown() {
        engine.finish();
    }

    private static void idle(long ms) {
        // Advances Robolectric's paused main looper by ms of simulated time, running each task
        // posted for that span; nothing waits in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private <T extends View> T child(Class<T> type) {
        // Returns the first direct child of the activity's layout that is an instance of type, or
        // null when there is none; nested views are not searched.
        for(int i = 0; i < layout.getChildCount(); i++)
            if(type.isInstance(layout.getChildAt(i))) return type.cast(layout.getChildAt(i));
        return null;
    }

    @Test
    public void soundPlays() {
        String hit = media("hit.ogg", 5000, 0);
        call("startSound", hit, 100, 100);
        idle(10);
        assertTrue((Boolean)call("isSoundPlaying", hit));
        // A track that was never started reports false, so the true above is tied to hit.ogg
        // rather than to any sound at all.
        assertFalse((Boolean)call("isSoundPlaying", media("miss.ogg", 5000, 0)));
    }

    @Test
    public void musicStartsLoopsAndStops() {
        call("startMusic", media("theme.ogg", 1000, 0), 1);
        idle(10);
        assertTrue((Boolean)call("isMusicPlaying"));
        // After 2500 ms more of looper time, and before stopMusic, playback must still be going;
        // the test's name takes this as the loop at work.
        idle(2500);
        assertTrue((Boolean)call("isMusicPlaying"));
        call("stopMusic");
        assertFalse((Boolean)call("isMusicPlaying"));
    }

    @Test
    public void urlWithAHandlerOpensAndOneWithoutIsRefused() {
        String url = "https://example.com/news";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Registers a resolvable ACTION_VIEW target for exactly this URL, so canOpenURL can find a
        // handler; the nohandler URL below has none registered.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);

        assertTrue((Boolean)call("canOpenURL", url));
        call("openURL", url);
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so the
        // later null shows the refused openURL started nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());

        assertFalse((Boolean)call("canOpenURL", "nohandler://x"));
        call("openURL", "nohandler://x");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keyboardOpensWithTheTextAndClosingReportsIt() {
        EditText field = activity.findViewById(R.id.textfield);
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        call("openVirtualKeyboard", "Alice", "email");
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals("Alice", field.getText().toString());
        // The "email" kind becomes text with the email-address variation, while "number" further
        // down becomes TYPE_CLASS_NUMBER alone.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.getInputType());
        assertTrue(field.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        field.setText("Bob");
        // Pressing Done hides the field and reports the text with false; closing by request
        // further down reports true instead.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // saved is the log position of Bob's entry, handed to the second wait.
        int saved = engine.waitFor("onTextEntered false \"Bob\"");
        assertEquals(View.GONE, field.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());

        call("openVirtualKeyboard", "42", "number");
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
        call("closeVirtualKeyboard", 0);
        engine.waitFor("onTextEntered true \"42\"", saved);
    }

    @Test
    public void videoReportsLoadedAndFinished() {
        call("openVideoPlayer", "/sdcard/intro.mp4");
        ShadowVideoView video = shadowOf(child(VideoView.class));
        assertEquals("/sdcard/intro.mp4", video.getVideoPath());
        // Robolectric's VideoView plays nothing, so the prepared and completion listeners the
        // activity set are invoked by hand.
        video.getOnPreparedListener().onPrepared(null);
        engine.waitFor("onVideoLoaded");
        video.getOnCompletionListener().onCompletion(null);
        engine.waitFor("onVideoFinished");
        assertNull(child(VideoView.class));
    }

    @Test
    @Config(qualifiers = "land")
    public void orientationIsTheConfigurations() {
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, call("getCurrentOrientation"));
    }

    @Test
    public void webViewIsCreatedSizedShownLoadedAndDeleted() {
        // Ids start at 1 and count up; a second view is made so that deleting id 1 can be shown to
        // leave the other in the layout.
        assertEquals(1, call("createWebView"));
        assertEquals(2, call("createWebView"));
        WebView web = child(WebView.class);

        // Arguments are id, left, top, width and height: 10 and 20 become the margins, 300 by 200
        // the size.
        call("setWebViewSize", 1, 10, 20, 300, 200);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)web.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);
        assertEquals(200, params.height);
        // 0 hides with GONE and 1 shows; for zoom, 1 turns on both zoom support and the built-in
        // controls.
        call("setWebViewVisible", 1, 0);
        assertEquals(View.GONE, web.getVisibility());
        call("setWebViewVisible", 1, 1);
        assertEquals(View.VISIBLE, web.getVisibility());
        call("setWebViewAllowZoom", 1, 1);
        assertTrue(web.getSettings().supportZoom());
        assertTrue(web.getSettings().getBuiltInZoomControls());
        // HTML text goes through loadDataWithBaseURL and a URL through loadUrl, as the two shadow
        // checks show.
        call("setWebViewText", 1, "<b>news</b>");
        assertEquals("<b>news</b>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        call("setWebViewURL", 1, "https://example.com/");
        assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());

        call("deleteWebView", 1);
        assertEquals(-1, layout.indexOfChild(web));
        assertTrue(child(WebView.class) != null);
    }

    @Test
    public void pausemusicSilencesStartMusicUntilResumemusic() {
        call("startMusic", media("theme.ogg", 5000, 0), 1);
        idle(10);
        // While paused by this script call, a new startMusic stays silent until resumemusic.
        call("onScriptFunctionCall", "pausemusic", "");
        assertFalse((Boolean)call("isMusicPlaying"));
        call("startMusic", media("battle.ogg", 5000, 0), 1);
        idle(10);
        assertFalse((Boolean)call("isMusicPlaying"));
        call("onScriptFunctionCall", "resumemusic", "");
        idle(10);
        assertTrue((Boolean)call("isMusicPlaying"));
    }

    @Test
    public void googlePlayInitialisesAndReportsOnlyAcceptedPurchases() {
        assertTrue((Boolean)call("initGooglePlay"));
        engine.waitFor("onGooglePlayInitialized true");
        assertFalse((Boolean)call("buyGooglePlayItem", "gems", "first"));

        activity.mPlayStore.acceptPurchases(true);
        assertTrue((Boolean)call("buyGooglePlayItem", "gems", "second"));
        // The position from waitFor picks the purchase entry so its payload can be checked.
        String purchase = engine.log().get(engine.waitFor("onGooglePlayPurchase \"gems\""));
        assertTrue(purchase, purchase.contains("second"));
        assertTrue(engine.log().stream().noneMatch(l -> l.contains("first")));
    }
}
