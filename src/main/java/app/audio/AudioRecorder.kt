/*
 * Records microphone audio to an MPEG-4 file with AMR narrowband encoding, capped at one hour.
 * start always stops any running recording first, so each call builds a fresh MediaRecorder. stop
 * ends the recording, releases the recorder and clears the field.
 */
package app.audio

import android.media.MediaRecorder
import android.util.Log
import java.io.IOException

class AudioRecorder {

    private val TAG = AudioRecorder::class.java.name

    private var recorder: MediaRecorder? = null

    fun start(directory: String, currentFileName: String) {
        stop()
        if (recorder == null) {
            recorder = MediaRecorder()
        }
        recorder?.apply {
            // MediaRecorder needs the source, then the format, then the output file and encoder,
            // all set before prepare.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(directory + currentFileName)
            setMaxDuration(3600000) // hour
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            try {
                prepare()
            } catch (e: IOException) {
                Log.e(TAG, "recorder prepare() failed")
                release()
                this@AudioRecorder.recorder = null
                // apply is inline, so this returns from start itself and never reaches start() on
                // a released recorder.
                return
            }

            // Only reached when prepare() succeeded.
            start()
        }
    }

    fun stop() {
        recorder?.let { recorder ->
            try {
                recorder.stop()
            } catch (e: RuntimeException) {
                Log.d(TAG, "RuntimeException, no valid audio data has been received when MediaRecorder.stop() is called")
            }
            // Release runs even when stop throws, so a recording that got no data still frees the
            // recorder.
            recorder.release()
            this.recorder = null
        }
    }

}
