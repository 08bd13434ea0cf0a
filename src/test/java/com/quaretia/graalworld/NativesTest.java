/*
 * Calls Natives' private entry points through Engine.call, the way the library does, either with
 * no listener or with a proxy listener that records each call.
 */
package com.quaretia.graalworld;

import static com.quaretia.graalworld.Engine.call;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** What Natives hands on to the listener, and what it answers without one. */
public class NativesTest {

    @After
    public void tearDown() {
        // The listener is static in Natives, so it is cleared after each test to keep the tests
        // apart.
        Natives.setListener(null);
    }

    @Test
    public void withoutListenerVoidCallsAreSkippedAndQueriesAnswerFalseMinusOneOrZero() {
        Natives.setListener(null);
        call("startSound", "a.ogg", 100, 100);
        call("openVirtualKeyboard", "text", "number");
        call("setWebViewSize", 1, 0, 0, 10, 10);
        call("onScriptFunctionCall", "pausemusic", "");
        assertEquals(false, call("isMusicPlaying"));
        assertEquals(false, call("isSoundPlaying", "a.ogg"));
        assertEquals(false, call("canOpenURL", "https://example.com"));
        assertEquals(false, call("initGooglePlay"));
        assertEquals(false, call("buyGooglePlayItem", "gems", "payload"));
        assertEquals(-1, call("getCurrentOrientation"));
        assertEquals(0, call("createWebView"));
    }

    @Test
    public void volumesAreDividedBy100AndAnyNonzeroRepeatLoops() {
        List<String> calls = new ArrayList<>();
        // The proxy records each call as its method name followed by its arguments and returns
        // null for every method.
        Natives.setListener((Natives.EventListener)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Natives.EventListener.class }, (proxy, method, args) -> {
                calls.add(method.getName() + Arrays.toString(args));
                return null;
            }));
        // Here 100 and 50 become 1.0 and 0.5, and 25 becomes 0.25; repeat counts of 3 and -1 both
        // loop, while 0 plays once.
        call("startSound", "a.ogg", 100, 50);
        call("setMusicVolume", 25, 0);
        call("startMusic", "m.ogg", 3);
        call("startMusic", "m.ogg", -1);
        call("startMusic", "m.ogg", 0);
        assertEquals(Arrays.asList("startSound[a.ogg, 1.0, 0.5]", "setMusicVolume[0.25, 0.0]",
            "startMusic[m.ogg, true]", "startMusic[m.ogg, true]", "startMusic[m.ogg, false]"), calls);
    }
}
