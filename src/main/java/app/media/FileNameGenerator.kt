/*
 * Builds file names from the current time to the second, so two calls within one second return the
 * same name; image names carry no extension, so callers append one.
 */
package app.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileNameGenerator {

    fun createAudioFileName(): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return "AUDIO_$timeStamp.mp3"
    }

    fun createImageFileName(): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return "IMG_$timeStamp"
    }

}
