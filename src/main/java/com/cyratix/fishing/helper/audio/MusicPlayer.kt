/*
 * Plays a raw audio resource through one shared MusicPlayer from getInstance, which keeps the
 * application context. Each play() stops and releases a previous player that is still playing,
 * then creates a new one. The new player's prepared listener requests focus and starts playback.
 * Completion or an error abandons focus and releases the player.
 */
package com.cyratix.fishing.helper.audio

import android.content.Context
import android.media.MediaPlayer

import androidx.annotation.RawRes

import timber.log.Timber

class MusicPlayer private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: MusicPlayer? = null

        fun getInstance(context: Context): MusicPlayer {
            return instance ?: MusicPlayer(context.applicationContext).also {
                instance = it
            }
        }
    }

    private val mChecker by lazy { MusicChecker(context) }

    private var mPlayer: MediaPlayer? = null

    fun play(@RawRes resId: Int) {
        mPlayer.also { p ->
            if (p == null) {
                return@also
            }
            // A player that finishFn has already released throws IllegalStateException from
            // isPlaying; the catch logs it and play() goes on.
            try {
                if (p.isPlaying) {
                    p.stop()
                    p.release()
                }
            } catch (e: Exception) {
                Timber.i(e, "==>resource error")
            }
        }
        val player = MediaPlayer.create(context, resId)
        val finishFn = {
            mChecker.abandonFocus()
            player.release()
        }
        player.setOnPreparedListener {
            mChecker.focus()
            it.start()
        }
        player.setOnCompletionListener {
            finishFn.invoke()
        }
        player.setOnErrorListener { _, _, _ ->
            finishFn.invoke()
            false
        }
        mPlayer = player
    }
}
