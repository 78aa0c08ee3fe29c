/*
 * Declares file storage for images and form files: saving an ImageHolder answers once with a
 * String, while loading, listing, deleting and clearing the cache return directly to the caller.
 */
package app.tasks

import android.net.Uri

import java.io.File

import io.reactivex.Single

import app.form.model.FormResult2
import app.form.model.ImageHolder

interface FileManager {
    val filesDirectory: File?
    fun saveBitmap(bitmap: ImageHolder): Single<String>
    fun deleteFile(itemFile: String)
    val cacheDirectory: File?
    fun getFileList(path: List<String>): List<FormResult2>
    fun getFileUri(file: File): Uri
    /**
     * Nullable, so callers must handle a file that yields no image.
     */
    fun loadBitmap(fileName: String): ImageHolder?
    fun loadBitmaps(path: List<String>, maxSize: Int): List<ImageHolder>
    fun clearCache()
}
