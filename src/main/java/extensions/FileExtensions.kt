/*
 * Returns the MIME type registered for the path's extension, or null when there is no extension or
 * it is unknown.
 */
package extensions

import android.webkit.MimeTypeMap
import java.io.File

fun File.getMimeType(): String? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.path)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}
