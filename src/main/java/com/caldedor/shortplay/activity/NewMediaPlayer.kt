/*
 * A factory function that returns a new MediaPlayer on each call.
 */
package com.caldedor.shortplay.activity

import android.media.MediaPlayer

internal object NewMediaPlayer : () -> MediaPlayer {
    override fun invoke(): MediaPlayer = MediaPlayer()
}
