package com.quaretia.graalworld;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts QPlayActivity as the app does, does the window system's part for its GLView and reads
 * the engine stand-in's qplay.log.
 */
class Engine {
    final ActivityController<QPlayActivity> controller;
    final QPlayActivity activity;
    private final ShadowSurfaceView.FakeSurfaceHolder holder;

    Engine(Intent intent) {
        // Robolectric keeps static state between tests: each test starts the engine anew.
        Natives.loaded = false;
        controller = Robolectric.buildActivity(QPlayActivity.class, intent).setup();
        activity = controller.get();
        holder = Shadows.shadowOf((GLView)activity.findViewById(R.id.glview)).getFakeSurfaceHolder();
        for(SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 800, 480);
    }

    Engine() {
        this(null);
    }

    List<String> log() {
        try {
            File file = new File(activity.getFilesDir(), "qplay.log");
            return file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<>();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the log holds a line starting with prefix after line from; returns its index. */
    int waitFor(String prefix, int from) {
        long end = System.currentTimeMillis() + 10000;
        while(System.currentTimeMillis() < end) {
            List<String> lines = log();
            for(int i = from; i < lines.size(); i++)
                if(lines.get(i).startsWith(prefix)) return i;
            sleep(20);
        }
        fail("no \"" + prefix + "\" in qplay.log after line " + from + ": " + log());
        return -1;
    }

    int waitFor(String prefix) {
        return waitFor(prefix, 0);
    }

    /** Number of frames logged once the frame thread has settled. */
    long settledFrames() {
        long frames;
        long now = frames();
        do {
            frames = now;
            sleep(200);
            now = frames();
        } while(now != frames);
        return frames;
    }

    long frames() {
        return log().stream().filter(l -> l.startsWith("QPlayLoop")).count();
    }

    /** Ends the frame loop as a destroyed surface does, then the activity. */
    void finish() {
        for(SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
        controller.pause().stop().destroy();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
