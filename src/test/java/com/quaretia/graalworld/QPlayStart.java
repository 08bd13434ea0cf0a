package com.quaretia.graalworld;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: mvn -q test -Dtest=QPlayStart [-Dqplay.url=...]. Surefire runs this class only
 * when it is named. It launches QPlayActivity, lets the engine draw a few frames, pauses and stops
 * the activity and prints the engine stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public class QPlayStart {

    @Test
    public void start() {
        String url = System.getProperty("qplay.url");
        Engine engine = new Engine(url == null || url.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        engine.waitFor("QPlayLoop 10");
        engine.controller.pause().stop();
        engine.settledFrames();
        for(String line : engine.log()) System.out.println(line);
        engine.controller.destroy();
    }
}
