/*
 * Robolectric tests of AudioClip: every MediaPlayer's shadow is captured when it is created, and
 * the main looper is advanced in virtual time, so preparation delays and play positions are exact.
 */
package com.quaretia.graalworld;

import static com.quaretia.graalworld.Engine.media;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioClipTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void collectPlayers() {
        // Lets a test reach a clip's player by creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playBeforePreparedPlaysOncePrepared() {
        // Preparation takes 100 ms, so a play just after construction must wait for it; 150 ms of
        // idle time passes that point.
        AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), media("late.ogg", 5000, 100));
        clip.play();
        assertFalse(clip.isPlaying());
        idle(150);
        assertTrue(clip.isPlaying());
    }

    @Test
    public void everyPlayOfAPlayingClipRestartsIt() {
        AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), media("hit.ogg", 5000, 0));
        clip.play();
        idle(1000);
        clip.play();
        idle(1000);
        clip.play();
        idle(500);
        // Each play rewinds the clip, so after the third play only the last 500 ms have run, not
        // 2500.
        assertEquals(500, players.get(0).getCurrentPositionRaw());
        assertTrue(clip.isPlaying());
    }

    @Test
    public void aClipThatReportedAnErrorStaysSilent() {
        AudioClip clip = new AudioClip(RuntimeEnvironment.getApplication(), media("broken.ogg", 5000, 100));
        clip.play();
        // The error is reported before preparation ends, and the later play must not start the
        // clip.
        players.get(0).invokeErrorListener(1, 0);
        idle(150);
        clip.play();
        idle(150);
        assertFalse(clip.isPlaying());
    }
}
