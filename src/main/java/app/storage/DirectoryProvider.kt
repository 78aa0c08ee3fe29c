package app.storage

import android.content.Context
import java.io.File

/**
 * Folders for the files a task keeps (audio, photos, signatures, images), as paths ending with a
 * separator, since callers append the file name directly.
 */
class DirectoryProvider(private val context: Context) {

    val audioDirectory: String
        get() = directory(File(context.filesDir, "audio"))

    val photoDirectory: String
        get() = directory(File(context.filesDir, "photo"))

    val signatureDirectory: String
        get() = directory(File(context.filesDir, "signature"))

    val imagesDirectory: String
        get() = directory(File(context.filesDir, "images"))

    /** Where drawn bitmaps (the signatures) are saved, so the upload finds them in signatureDirectory. */
    val cacheDirectory: String
        get() = signatureDirectory

    private fun directory(folder: File): String {
        folder.mkdirs()
        return folder.absolutePath + File.separator
    }
}
