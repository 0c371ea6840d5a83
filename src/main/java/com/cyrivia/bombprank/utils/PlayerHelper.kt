/*
 * Plays raw audio resources through one MediaPlayer held in myPlay. playSound creates and starts
 * the player. Pause, resume, seek, position, duration and isPlay all act on that reference, and
 * they do nothing or return 0 or false when it is null. stopPlay and the completion listener of a
 * non-looping sound release the player and clear the reference.
 */
package com.cyrivia.bombprank.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.Log
import java.io.File

class PlayerHelper(private val context: Context) {
    private var myRecorder: MediaRecorder? = null
    private var outputFile: String = ""
    private var myPlay: MediaPlayer? = null

    private fun init() {
        if (context == null) return
        if (context.getExternalFilesDir(null) == null) return

        context.getExternalFilesDir(null)?.let { externalFilesDir ->
            outputFile =
                externalFilesDir.absoluteFile.toString() + "/" + System.currentTimeMillis() + ".3gp"
        }
        myRecorder = MediaRecorder()
        myRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        myRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        myRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        myRecorder!!.setAudioSamplingRate(44100)
        myRecorder!!.setOutputFile(outputFile)
    }

    fun playSound(resId: Int, isLooping: Boolean = false) {
        try {
            // MediaPlayer.create returns null if the resource cannot be prepared, and then nothing
            // plays.
            myPlay = MediaPlayer.create(context, resId)
            if (myPlay!= null){
                // Media usage with music content routes playback through the media volume stream.
                val audioAttributes =
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                myPlay!!.setVolume(1.0f, 1.0f)
                myPlay!!.setAudioAttributes(audioAttributes.build())
                myPlay!!.isLooping = isLooping
                // Non-looping players release themselves on completion and drop the reference, so
                // isPlay, currentPosition and stopPlay then see no player.
                myPlay!!.setOnCompletionListener {
                    if (!isLooping) {
                        it.stop()
                        it.release()
                        // The identity check stops a finished older player from clearing a newer
                        // one started by a later playSound.
                        if (myPlay === it) myPlay = null
                    }
                }
                myPlay!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPlay() {
        try {
            if (myPlay != null) {
                // A released player cannot be reused, so the reference is cleared on both the
                // normal path and the exception path.
                myPlay!!.stop()
                myPlay!!.release()
            }
            myPlay = null
        } catch (e: Exception) {
            e.printStackTrace()
            myPlay = null
        }
    }

    fun pausePlay() {
        try {
            if (myPlay != null) {
                // Pausing keeps the player and its position, so resumePlay's start continues from
                // there.
                myPlay!!.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * The value is in milliseconds. The getter logs every read, and the setter seeks only when a
     * player exists.
     */
    var currentPosition: Int
        get() {
            myPlay?.let {
                Log.d("555555555", it.currentPosition.toString())
                return it.currentPosition
            }
            return 0
        }
        set(value) {
            myPlay?.let {
                it.seekTo(value)
            }
        }

    fun resumePlay() {
        try {
            if (myPlay != null) {
                myPlay!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Duration is in milliseconds and is 0 when no player is held.
     */
    fun getDuration(): Int {
        myPlay?.let {
            return it.duration
        }
        return 0
    }

    /**
     * This becomes false once a non-looping sound finishes, because the completion listener nulls
     * myPlay.
     */
    val isPlay: Boolean
        get() {
            if (myPlay != null) {
                return myPlay!!.isPlaying
            }
            return false
        }
}
