/*
 * Plays one audio file at a time from the provider's audio directory through the MediaPlayer kept
 * in player. play creates and starts it, and the other methods act on it. stop releases it and
 * clears the field, after which the other methods do nothing and getDuration returns 0.
 */
package app.audio

import android.media.MediaPlayer
import android.util.Log
import app.storage.DirectoryProvider
import java.io.IOException

class AudioPlayer(
        private val directoryProvider: DirectoryProvider
) {

    private val TAG = AudioPlayer::class.java.name

    private var player: MediaPlayer? = null

    fun togglePause() {
        try {
            player?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.start()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "pausePlaying failed")
        }
    }

    fun play(completeListener: MediaPlayer.OnCompletionListener, fileName: String) {
        player = MediaPlayer()
        try {
            player?.apply {
                // The path is plain concatenation, so audioDirectory must end with a separator.
                setDataSource(directoryProvider.audioDirectory + fileName)
                // prepare is synchronous, so start below runs only after the source has loaded.
                prepare()
                setOnCompletionListener(completeListener)
                start()
            }
        } catch (e: IOException) {
            Log.e(TAG, "player prepare() failed")
        }
    }

    fun stop() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
            it.setOnCompletionListener(null)
            player = null
        }
    }

    fun getDuration() = player?.duration ?: 0

    fun seekTo(position: Int) {
        player?.seekTo(position)
    }

}
