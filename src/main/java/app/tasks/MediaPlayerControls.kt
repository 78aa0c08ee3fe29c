package app.tasks

import android.media.MediaPlayer

/**
 * Playback controls around an Android [MediaPlayer].
 */
interface MediaPlayerControls {

    /**
     * Starts or resumes playback.
     */
     fun start()

    /**
     * Pauses playback.
     */
     fun pause()

    /**
     * Seeks to a specified [position].
     * @param position Target playback position.
     */
    fun seekTo(position: Int)

    /**
     * Get the current playback position.
     *
     * @return the current position.
     */
    fun getCurrentPosition(): Int

    /**
     * Stops playback.
     */
     fun stopPlayback()

    /**
     * Sets the data source (file path or URL) for the player.
     * @param path Media file path or URL.
     */
     fun setDataSource(path: String)

    /**
     * Retrieves the currently set data source.
     * @return The media file path or stream URL.
     */
     fun getDataSource(): String

    /**
     * Releases resources associated with the media player.
     */
    fun release()

    /**
     * Resets the player.
     */
    fun reset()

     /**
     * Registers a listener to be notified when playback of the current media file completes.
     *
     * @param listener the listener to invoke upon completion
     */
    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener)

}
