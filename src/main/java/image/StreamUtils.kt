/*
 * Opens file input streams and closes closeables, logging failures instead of throwing them.
 * openStream returns null when the file cannot be opened, and closeQuietly does nothing for null.
 * An IOException on close is only logged.
 */
package image

import android.util.Log
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class StreamUtils {

    /**
     * Used to close {OutputStream, InputStream}
     */
    fun closeQuietly(streamClosable: Closeable?) {
        if (streamClosable != null) {
            try {
                streamClosable.close()
            } catch (ex: IOException) {
                Log.e(TAG, "failure close output stream")
            }
        }
    }

    fun openStream(file: File): FileInputStream? {
        return try {
            FileInputStream(file)
        } catch (ex: FileNotFoundException) {
            Log.e(TAG, "failure open stream from file ${file.absolutePath}", ex)
            null
        }
    }

    companion object {
        private val TAG = StreamUtils::class.java.name
    }
}
