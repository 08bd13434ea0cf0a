package com.quaretia.graalworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QPlayActivityTest {
    private Engine engine;

    @After
    public void tearDown() {
        if(engine != null) engine.finish();
    }

    @Test
    public void startRunsTheEngineOnTheSurface() {
        engine = new Engine();
        engine.waitFor("QPlayLoop 3");
        List<String> log = engine.log();
        String main = log.get(0);
        assertTrue(main, main.startsWith("QPlayMain "));
        assertTrue(main, main.contains(" \"" + engine.activity.getFilesDir().getAbsolutePath() + "\" "));
        assertTrue(main, main.contains(" 800 480 "));
        assertTrue(main, main.endsWith(" \"\""));
        assertEquals("onAddScriptFunction \"pausemusic\"", log.get(1));
        assertEquals("onAddScriptFunction \"resumemusic\"", log.get(2));
        assertEquals("QPlayLoop 1", log.get(3));
    }

    @Test
    public void startFromAViewIntentHandsTheUrlToTheEngine() {
        engine = new Engine(new Intent(Intent.ACTION_VIEW, Uri.parse("qplay://server.example/world?id=7")));
        engine.waitFor("QPlayLoop");
        String main = engine.log().get(0);
        assertTrue(main, main.endsWith(" \"qplay://server.example/world?id=7\""));
    }

    @Test
    public void pauseStopsTheFramesAndResumeReloadsTextures() {
        engine = new Engine();
        engine.waitFor("QPlayLoop 3");
        engine.controller.pause();
        int pause = engine.waitFor("onAppPause");
        long frames = engine.settledFrames();
        assertTrue(engine.log().subList(pause, engine.log().size()).stream().noneMatch(l -> l.startsWith("onReloadTextures")));

        engine.controller.resume();
        int reload = engine.waitFor("onReloadTextures", pause);
        engine.waitFor("QPlayLoop " + (frames + 3), reload);
    }
}
