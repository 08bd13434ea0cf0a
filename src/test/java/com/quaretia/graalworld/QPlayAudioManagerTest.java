/*
 * Fills the sound cache with 16 sounds, then plays one of them again and starts a seventeenth,
 * which must evict the sound played longest ago and leave the rest playing.
 */
package com.quaretia.graalworld;

import static com.quaretia.graalworld.Engine.media;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QPlayAudioManagerTest {

    private static void idle() {
        // Runs pending main-looper work, such as preparing a player, then lets 2 ms of real time
        // pass before the next start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Engine.sleep(2);
    }

    @Test
    public void aFullCacheDropsTheSoundPlayedLongestAgo() {
        QPlayAudioManager audio = new QPlayAudioManager(RuntimeEnvironment.getApplication());
        String[] sounds = new String[17];
        // Each sound lasts 60 s, so none ends on its own during the test, and only eviction can
        // stop one.
        for(int i = 0; i < sounds.length; i++) sounds[i] = media("s" + i + ".ogg", 60000, 0);
        for(int i = 0; i < 16; i++) {
            audio.startSound(sounds[i], 1.0f, 1.0f);
            idle();
        }
        // s0 is played again, so s1 is now the one played longest ago
        audio.startSound(sounds[0], 1.0f, 1.0f);
        idle();
        audio.startSound(sounds[16], 1.0f, 1.0f);
        idle();
        assertFalse(audio.isSoundPlaying(sounds[1]));
        assertTrue(audio.isSoundPlaying(sounds[0]));
        assertTrue(audio.isSoundPlaying(sounds[2]));
        assertTrue(audio.isSoundPlaying(sounds[16]));
    }
}
