package com.quaretia.graalworld;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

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

    /**
     * Calls one of Natives' private static methods as the engine does through JNI: Strings are
     * handed on as byte arrays.
     */
    static Object call(String name, Object... args) {
        for(Method method : Natives.class.getDeclaredMethods()) {
            if(method.getName().equals(name) && Modifier.isPrivate(method.getModifiers()) && method.getParameterCount() == args.length) {
                for(int i = 0; i < args.length; i++)
                    if(args[i] instanceof String) args[i] = ((String)args[i]).getBytes();
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new AssertionError("Natives has no private " + name);
    }

    /** Creates a media file that Robolectric's MediaPlayer plays for duration ms; returns its path. */
    static String media(String name, int duration, int preparationDelay) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            file.createNewFile();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(duration, preparationDelay));
            return file.getPath();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
