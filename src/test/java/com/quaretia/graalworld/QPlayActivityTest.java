/*
 * Robolectric tests that start QPlayActivity through Engine, which gives the surface a size of 800
 * by 480, and judge the app by the lines written to qplay.log. Each test waits with
 * Engine.waitFor, which polls from a given index, so each check sees only what happened after an
 * earlier step. tearDown destroys the surface before the activity, so the frame thread has ended
 * before the next test starts.
 */
package com.quaretia.graalworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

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
        // Waiting for the third frame ensures all the startup lines before it have been written.
        engine.waitFor("QPlayLoop 3");
        List<String> log = engine.log();
        String main = log.get(0);
        assertTrue(main, main.startsWith("QPlayMain "));
        // The first line carries the files directory, the size 800 480 and, last, the URL in
        // quotes, which is empty when there is no intent.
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
        // settledFrames waits until the frame count stops growing, which shows drawing has
        // stopped; no texture reload may appear after the pause.
        long frames = engine.settledFrames();
        List<String> log = engine.log();
        assertTrue(log.subList(pause, log.size()).stream().noneMatch(l -> l.startsWith("onReloadTextures")));

        engine.controller.resume();
        int reload = engine.waitFor("onReloadTextures", pause);
        // Frame numbering carries on after resume, so frames + 3 is the third new frame after the
        // reload.
        engine.waitFor("QPlayLoop " + (frames + 3), reload);
    }

    /**
     * Builds a MotionEvent from x,y pairs, giving pointer i the id i.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for(int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerTouchReachesTheEnginePerFinger() {
        engine = new Engine();
        int start = engine.waitFor("QPlayLoop");
        engine.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        // Pointer index 1 is packed into the action bits, so getActionMasked gives POINTER_DOWN
        // (5) and getActionIndex gives 1.
        engine.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 300, 400));
        engine.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 25, 305, 405));
        engine.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 15, 25, 305, 405));
        engine.waitFor("onMouseEvent 6 ", start);
        // Down and pointer-down report only their own pointer, the move reports both, and
        // pointer-up reports pointer 1 alone.
        assertEquals(List.of("onMouseEvent 0 10 20 0", "onMouseEvent 5 300 400 1", "onMouseEvent 2 15 25 0",
            "onMouseEvent 2 305 405 1", "onMouseEvent 6 305 405 1"),
            engine.log().stream().filter(l -> l.startsWith("onMouseEvent")).collect(Collectors.toList()));
    }

    @Test
    public void keyPressAndReleaseReachTheEngine() {
        engine = new Engine();
        int start = engine.waitFor("QPlayLoop");
        engine.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        engine.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        int down = engine.waitFor("onKeyEvent 0 " + KeyEvent.KEYCODE_A + " 97 ", start);
        engine.waitFor("onKeyEvent 1 " + KeyEvent.KEYCODE_A + " 97 ", down);
    }

    @Test
    public void accelerometerReachesTheEngineOnlyWhileResumed() {
        engine = new Engine();
        int start = engine.waitFor("QPlayLoop");
        ShadowSensorManager sensors = Shadows.shadowOf((SensorManager)engine.activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // The sensor is added after onCreate, so a pause and resume are needed before onResume
        // finds it and registers the listener.
        engine.controller.pause().resume();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{1.5f, -9.75f, 0.25f}).build());
        engine.waitFor("onAccelerator 150 -975 25", start);

        engine.controller.pause();
        // Once paused, the listener is gone, so the second event must leave the count at one.
        assertFalse(sensors.hasListener(engine.activity));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{1, 2, 3}).build());
        assertEquals(1, engine.log().stream().filter(l -> l.startsWith("onAccelerator")).count());
    }
}
