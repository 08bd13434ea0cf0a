/*
 * Wraps an Android MediaPlayer that loads one sound, either from the app's assets or from a file
 * path, and plays, pauses, resumes, stops, loops and releases it. Preparation is asynchronous:
 * init calls prepareAsync, and a play request that arrives before onPrepared is stored in
 * shouldPlayOnPrepare and carried out once preparation ends. Replaying a clip that is already
 * playing seeks to 0 and lets onSeekComplete finish the restart. After onError the error flag
 * blocks every later playback call and the player is released.
 */
package com.quaretia.graalworld;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;

import java.io.File;

public class AudioClip implements OnCompletionListener, OnPreparedListener
, OnErrorListener, OnSeekCompleteListener {
    /**
     * Static counter shared by all instances; each constructor takes its current value as the
     * clip's id.
     */
    private static int ID=0;
    private String name;
    private MediaPlayer mPlayer;
    private boolean mPlaying=false;
    private boolean mLoop=false;
    private boolean prepared=false;
    private boolean shouldPlayOnPrepare=false;
    private Context ctx = null;
    /**
     * Set while a seek-to-0 restart is pending, so further play calls during that seek start no
     * second seek; onSeekComplete checks it.
     */
    private boolean shouldPlayInSeek=false;
    /**
     * Wall-clock milliseconds of the last start, resume or completion.
     */
    public long lastplaytime=0L;
    /**
     * Set only by onError and never cleared, so the clip stays unusable after a player error.
     */
    private boolean error=false;
    private int id=0;

    public AudioClip(Context ctx,String filename) {
        // Post-increment, so the first clip gets id 0, the next 1, and so on.
        this.id=AudioClip.ID++;
        this.name=filename;
        this.ctx=ctx;
        init();
    }

    private void init() {
        this.prepared=false;
        // Names starting with "/assets/" are read from the app's assets, others from the file system
        if (this.name.indexOf("/assets/")==0) {
            AssetFileDescriptor afd = null;
            try {
                // substring(8) drops the eight-character "/assets/" prefix, so
                // "/assets/sfx/hit.ogg" opens "sfx/hit.ogg" from the assets root.
                afd = this.ctx.getAssets().openFd(this.name.substring(8));
                if (afd!=null) {
                    if (this.mPlayer==null) {
                        this.mPlayer=new MediaPlayer();
                    } else {
                        // reset returns a reused player to the idle state so setDataSource can be
                        // called again.
                        this.mPlayer.reset();
                    }
                    this.mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                }
            } catch (Exception e) {
                System.err.println("qplay AudioClip : Failed to load sound "+this.name+": "+e.toString());
                try {
                    // Closes the descriptor when setDataSource or an earlier step threw before the
                    // close above.
                    if (afd!=null) afd.close();
                } catch (Exception e2) {
                }
                // Leaves mPlayer null, so the listener setup below is skipped and play calls only
                // set shouldPlayOnPrepare.
                this.release();
            }
        } else {
            File soundfile  = new File(this.name);
            if(soundfile.exists()){
                try {
                    if (this.mPlayer==null) {
                        this.mPlayer=new MediaPlayer();
                    } else {
                        this.mPlayer.reset();
                    }
                    this.mPlayer.setDataSource(this.name);
                } catch (Exception e) {
                    System.err.println("qplay AudioClip : Failed to load sound 2 "+this.name+": "+e.toString());
                    this.release();
                }
            }
            else{
                // No player is created or prepared here, so on a first init mPlayer stays null.
                System.out.println("Music file "+this.name+" not found.");
            }
        }
        // Listeners are registered before prepareAsync so that onPrepared and onError reach this
        // instance.
        if (this.mPlayer!=null) {
            this.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mPlayer.setOnCompletionListener(this);
            this.mPlayer.setOnErrorListener(this);
            this.mPlayer.setOnPreparedListener(this);
            this.mPlayer.setOnSeekCompleteListener(this);
            try {
                this.mPlayer.prepareAsync();
            } catch (Exception e) {
                System.err.println("qplay AudioClip : Failed to prepare sound "+this.name+": "+e.toString());
            }
        }
    }

    @Override public boolean onError(MediaPlayer player, int what, int extra) {
        System.err.println("qplay AudioClip : set to error status "+this.name+":"+this.id+" what: "+what+" extra: "+extra);
        this.error=true;
        this.release();
        // Returning true tells MediaPlayer the error was handled, so it does not also call
        // onCompletion.
        return true;
    }
    @Override public synchronized void onPrepared(MediaPlayer player) {
        if (!this.error) {
            this.prepared=true;
            // Carries out a play call that arrived while preparation was still running.
            if (this.shouldPlayOnPrepare) {
                this.play();
            }
        }
    }
    @Override public void onCompletion(MediaPlayer player) {
        if (!this.error) {
            this.mPlaying=false;
            this.lastplaytime=System.currentTimeMillis();
            // Looping restarts directly; shouldPlayInSeek is false on this path, so the seek
            // callback that follows does nothing.
            if (player!=null && this.mLoop) {
                if (!prepared) {
                    // If the player is not yet prepared, the loop restart is deferred to
                    // onPrepared.
                    this.shouldPlayOnPrepare=true;
                } else {
                    try {
                        player.seekTo(0);
                        player.start();
                        this.mPlaying=true;
                    } catch (Exception e) {
                        System.err.println("qplay AudioClip : Failed to loop sound "+this.name+": "+e.toString());
                    }
                }
            }
        }
    }
    @Override public synchronized void onSeekComplete(MediaPlayer player) {
        if (this.shouldPlayInSeek) {
            // play then takes its start branch, which starts a paused clip and clears the flag.
            this.mPlaying=false;
            this.play();
        }
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    /**
     * Three cases: unprepared defers; prepared and playing seeks to 0 and restarts in
     * onSeekComplete; prepared and not playing starts at once. Two quick calls on a playing clip
     * give one seek, since the second sees shouldPlayInSeek already true.
     */
    public synchronized void play() {
        if (!this.error) {
            if(!prepared){
                this.shouldPlayOnPrepare=true;
            }
            else{
                this.shouldPlayOnPrepare=false;
                this.lastplaytime=System.currentTimeMillis();
                if (this.mPlayer!=null && this.mPlaying) {
                    if(!this.shouldPlayInSeek){
                        this.shouldPlayInSeek=true;
                        try {
                            mPlayer.seekTo(0);
                        } catch (Exception e) {
                            System.err.println("qplay AudioClip : Failed to seek (1) to 0 sound "+this.name+": "+e.toString());
                        }
                    }
                } else if (this.mPlayer!=null) {
                    try {
                        this.mPlayer.start();
                        this.mPlaying=true;
                        this.shouldPlayInSeek=false;
                    } catch (Exception e) {
                        System.err.println("qplay AudioClip : Failed to play sound "+this.name+": "+e.toString());
                    }
                }
            }
        }
    }

    /**
     * Same flow as play(), but sets the volume first, which also applies while the clip is still
     * preparing if a player exists.
     */
    public synchronized void play(float leftvolume, float rightvolume) {
        if (!this.error) {
            this.setVolume(leftvolume,rightvolume);
            if(!prepared){
                this.shouldPlayOnPrepare=true;
            } else {
                this.shouldPlayOnPrepare=false;
                this.lastplaytime=System.currentTimeMillis();
                if (this.mPlayer!=null && this.mPlaying) {
                    if(!this.shouldPlayInSeek){
                        this.shouldPlayInSeek=true;
                        try {
                            this.mPlayer.seekTo(0);
                        } catch (Exception e) {
                            System.err.println("qplay AudioClip : Failed to seek(2) to 0 sound "+this.name+": "+e.toString());
                        }
                    }
                } else if (this.mPlayer!=null) {
                    try {
                        this.mPlayer.start();
                        this.mPlaying=true;
                        this.shouldPlayInSeek=false;
                    } catch (Exception e) {
                        System.err.println("qplay AudioClip : Failed to play(2) sound "+this.name+": "+e.toString());
                    }
                }
            }
        }
    }

    /**
     * Acts only once prepared. It clears looping and any pending play, then pauses without
     * seeking, so a later play() continues from the paused position.
     */
    public synchronized void stop() {
        if (!this.error && this.prepared) {
            try {
                this.mLoop=false;
                this.shouldPlayOnPrepare=false;
                if (this.mPlaying && this.mPlayer!=null) {
                    this.mPlaying=false;
                    this.mPlayer.pause();
                }
            } catch (Exception e) {
                System.err.println("qplay AudioClip : Failed to pause sound "+this.name+": "+e.toString());
            }
        }
    }

    /**
     * Leaves mPlaying true, so isPlaying still reports true and resume can tell this clip was
     * halted mid-play.
     */
    public synchronized void pause() {
        if (!this.error) {
            if (this.prepared && this.mPlaying && this.mPlayer!=null) {
                try {
                    this.mPlayer.pause();
                } catch (Exception e) {
                    System.err.println("qplay AudioClip : Failed to pause(2) sound "+this.name+": "+e.toString());
                }
            }
        }
    }

    /**
     * Restarts only clips that pause left with mPlaying true; a clip halted by stop has mPlaying
     * false and is skipped.
     */
    public synchronized void resume() {
        if (!this.error) {
            if (this.prepared && this.mPlaying && this.mPlayer!=null) {
                try {
                    this.mPlayer.start();
                    this.lastplaytime=System.currentTimeMillis();
                } catch (Exception e) {
                    System.err.println("qplay AudioClip : Failed to resume sound "+this.name+": "+e.toString());
                }
            }
        }
    }

    /**
     * Takes effect at the next completion; stop clears it again.
     */
    public synchronized void loop() {
        this.mLoop=true;
    }

    /**
     * After this mPlayer is null, so every control method that checks it does nothing; prepared
     * keeps its value.
     */
    public void release() {
        if (this.mPlayer!=null) {
            try {
                this.mPlayer.release();
            } catch (Exception e) {
                System.err.println("qplay AudioClip : Failed to release sound "+this.name+": "+e.toString());
            }
            this.mPlaying=false;
            this.shouldPlayOnPrepare=false;
            this.mPlayer=null;
        }
    }

    public String getName(){
        return this.name;
    }

    /**
     * Applies only to the current player; with no player the values are not kept.
     */
    public void setVolume(float leftvolume, float rightvolume) {
        if (!this.error) {
            if (this.mPlayer!=null) {
                try {
                    this.mPlayer.setVolume(leftvolume,rightvolume);
                } catch (Exception e) {
                    System.err.println("qplay AudioClip : Failed to setVolume sound "+this.name+": "+e.toString());
                }
            }
        }
    }
}
