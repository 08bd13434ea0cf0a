/*
 * Plays short sound effects and one music track, using AudioClip. Effects are cached by filename
 * in a map capped at 16 clips. A new filename past the cap evicts the clip played longest ago.
 * Music is a single clip: pauseMusic releases it, and resumeMusic recreates it from the stored
 * filename and looping flag. The shared mPaused flag blocks new effects and new music until resume
 * or stop.
 */
package com.quaretia.graalworld;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

public class QPlayAudioManager {

    private Context mContext;
    private AudioClip music;
    /**
     * True only after pauseMusic has released an existing track; resumeMusic and stopMusic clear
     * it.
     */
    private boolean mPaused = false;
    /**
     * Kept so resumeMusic can recreate the track; empty means there is nothing to resume.
     */
    private String musicfilename = "";
    private boolean musiclooping = false;
    private HashMap<String,AudioClip> SoundsMap;
    private int MAXSOUNDS = 16;

    public QPlayAudioManager(Context ctx) {
        mContext = ctx;
        SoundsMap = new HashMap<String,AudioClip>();
    }

    public synchronized void startSound(String filename, float leftvolume, float rightvolume) {
        if(!mPaused) {
            // A cached clip is replayed instead of loading the file again.
            if(SoundsMap.containsKey(filename)) {
                AudioClip effect = SoundsMap.get(filename);
                effect.play(leftvolume,rightvolume);
            }
            else {
                // check if we have used up the maximum sound effects
                if(SoundsMap.size()>=MAXSOUNDS) {
                    // Example: with 16 clips cached, a 17th filename picks the clip with the
                    // smallest lastplaytime. That clip is stopped and released and its entry
                    // dropped, so after the put below the map holds 16 again.
                    AudioClip oldesteffect = null;
                    // find sound effect that has played the longest ago
                    Iterator<AudioClip> itr = SoundsMap.values().iterator();
                    while(itr.hasNext()) {
                        AudioClip effect = itr.next();
                        if(oldesteffect==null || effect.lastplaytime<oldesteffect.lastplaytime)
                            oldesteffect=effect;
                    }
                    // if a sound effect is found remove it
                    if(oldesteffect!=null) {
                        SoundsMap.remove(oldesteffect.getName());
                        oldesteffect.stop();
                        oldesteffect.release();
                    }
                }
                AudioClip effect = new AudioClip(mContext,filename);
                effect.play(leftvolume,rightvolume);
                SoundsMap.put(filename,effect);
            }
        }
    }

    public void startMusic(String filename, boolean looping) {
        if(!mPaused) {
            if(music!=null) {
                music.stop();
                music.release();
            }
            musicfilename = filename;
            musiclooping = looping;
            music = new AudioClip(mContext,filename);
            music.play(1.0f,1.0f);
            // The clip starts at full volume, and loop() comes after play so a looping track
            // repeats.
            if(looping) music.loop();
        }
    }

    public void stopMusic() {
        // Clearing both the filename and the pause flag leaves a later resumeMusic nothing to
        // restart.
        mPaused = false;
        musicfilename = "";
        if(music!=null) {
            music.stop();
            music.release();
            music = null;
        }
    }

    public void pauseMusic() {
        if(music!=null) {
            music.stop();
            music.release();
            music = null;
            // Set only when a track existed, so pausing with no music leaves effects enabled.
            mPaused = true;
        }
    }

    public void resumeMusic() {
        if(mPaused) {
            mPaused = false;
            if(music==null && musicfilename!="") startMusic(musicfilename,musiclooping);
        }
    }

    public void setMusicVolume(float leftvolume, float rightvolume) {
        if(music!=null) music.setVolume(leftvolume,rightvolume);
    }

    public boolean isMusicPlaying() {
        return (music==null ? false : music.isPlaying());
    }

    public boolean isSoundPlaying(String filename) {
        boolean playing=false;
        if(!SoundsMap.containsKey(filename))
            playing=false;
        else {
            AudioClip effect = SoundsMap.get(filename);
            playing = effect.isPlaying();
        }
        return playing;
    }
 }
