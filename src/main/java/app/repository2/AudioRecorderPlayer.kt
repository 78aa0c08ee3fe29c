/*
 * Adapts an audio recorder and an audio player to the MediaPlayerControls interface, with one file
 * name shared between them. reset picks a fresh name and starts recording into the audio
 * directory, and setDataSource can replace that name. setOnCompletionListener then plays whichever
 * name is current, so a name must be set before it is called.
 */
package app.repository2

import android.media.MediaPlayer
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.media.FileNameGenerator
import app.storage.DirectoryProvider
import app.tasks.MediaPlayerControls

class AudioRecorderPlayer(
    private val audioRecorder: AudioRecorder,
    private val audioPlayer: AudioPlayer,
    private val nameGenerator: FileNameGenerator,
    private val directoryProvider: DirectoryProvider
) : MediaPlayerControls {

    /**
     * Starts empty until reset or setDataSource assigns a name; play and getDataSource read it as
     * it stands.
     */
    private var fileName: String = ""

    override fun reset() {
        fileName = nameGenerator.createAudioFileName()
        audioRecorder.start(directoryProvider.audioDirectory, fileName)
    }

    override fun start() {
        audioPlayer.togglePause()
    }

    override fun pause() {
        audioRecorder.stop()
    }

    override fun stopPlayback() {

    }

    override fun release() {
        audioPlayer.stop()
    }

    override fun getCurrentPosition(): Int {
        return audioPlayer.duration
    }

    // Position is given in seconds, the player expects milliseconds
    override fun seekTo(position: Int) {
        // For example, 5 becomes 5000.
        audioPlayer.seekTo(position * 1000)
    }

    override fun setDataSource(fileName: String) {
        this.fileName = fileName
    }

    override fun getDataSource(): String {
        return fileName
    }

    override fun setOnCompletionListener(completeListener: MediaPlayer.OnCompletionListener) {
        audioPlayer.play(completeListener, fileName)
    }

}
