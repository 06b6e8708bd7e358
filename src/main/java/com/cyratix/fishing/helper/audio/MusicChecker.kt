/*
 * Requests and releases transient audio focus for music playback, with one focus listener shared
 * by all instances through a companion field. focus() stores the listener it registers, so
 * abandonFocus() can release that same listener. abandonFocus() does nothing unless a listener is
 * stored.
 */
package com.cyratix.fishing.helper.audio

import android.content.Context
import android.media.AudioManager

import timber.log.Timber

class MusicChecker(context: Context) {

    companion object {
        @Volatile
        private var mFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    }

    private val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun check() {
    }

    fun focus() {
        // Focus is requested only while music is already active; otherwise no listener is created
        // or stored.
        if (!mAudioManager.isMusicActive) {
            return
        }
        val listener = mFocusListener ?: AudioManager.OnAudioFocusChangeListener { focusChange ->
            Timber.d("==>focus: $focusChange")
        }.also {
            mFocusListener = it
        }
        //请求焦点
        @Suppress("DEPRECATION")
        val granted = mAudioManager.requestAudioFocus(
            listener, AudioManager.STREAM_MUSIC,//请求的声音流类型
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT//播放时间, 短时
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        Timber.d("==>is grant: ${granted}")
    }

    fun abandonFocus() {
        val listener = mFocusListener ?: return
        //放弃焦点
        @Suppress("DEPRECATION")
        mAudioManager.abandonAudioFocus(listener)
        mFocusListener = null
    }
}
