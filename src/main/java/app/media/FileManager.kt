/*
 * Handles the app's media and text files: temp JPEG files in cache folders, PNG bitmaps saved into
 * a given directory, text files in internal storage, EXIF reading, lookup and deletion by file
 * type, and FileProvider URIs. Lookups list the audio, photo and signature directories from
 * DirectoryProvider, and photos are also searched in the task_images cache folder.
 * removeFileByType first treats the name as a path and only then falls back to findFileByType.
 * Bitmap saving is wrapped in a Single, so it runs when subscribed, on whatever scheduler the
 * caller sets.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.storage.DirectoryProvider
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import io.reactivex.Single
import kotlin.io.deleteRecursively

class FileManager(
    private val context: Context,
    private val nameGenerator: FileNameGenerator,
    private val directoryProvider: DirectoryProvider
) {
    /**
     * Fully qualified class name, used as the tag by every log call here except the one in
     * removeFileByType, which uses the simple name.
     */
    private val logTag = this::class.java.name
    private val compressFormat = Bitmap.CompressFormat.PNG

    /**
     * Creates task_images under the cache directory if it is missing; a failed mkdirs is only
     * logged, and the directory is returned anyway.
     */
    private fun ensureTaskImagesDir(): File {
        val directory = File(context.cacheDir, "task_images")
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e(logTag, "failure create temp directory: ${directory.absolutePath}")
        }
        return directory
    }

    private fun ensureCacheDir(folder: String): File {
        val directory = File(context.cacheDir, folder)
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e(logTag, "failure create temp directory: ${directory.absolutePath}")
        }
        return directory
    }

    private fun findAudioFile(name: String): File? {
        // Matches the exact file name only, unlike the photo and task image lookups.
        return File(directoryProvider.audioDirectory).listFiles().find { it.name == name }
    }

    private fun findTaskImageFile(name: String): File? {
        // Accepts a bare name or a path: for "a/b/IMG_1.png", both the full string and "IMG_1.png"
        // are compared with each file name.
        val fileName = getFileName(name)
        return getTaskImagesDir().listFiles()?.find { it.name == name || it.name == fileName }
    }

    private fun findPhotoFile(name: String): File? {
        val fileName = getFileName(name)
        return File(directoryProvider.photoDirectory).listFiles()
            ?.find { it.name == name || it.name == fileName }
    }

    private fun findSignatureFile(name: String): File? {
        // Only the last path segment is compared, so a full path and a bare name find the same
        // signature.
        val file = File(name)
        return File(directoryProvider.signatureDirectory).listFiles()
            ?.find { it.name == file.name }
    }

    // Writes the bitmap as PNG; the path is returned even when writing failed.
    private fun saveBitmapToFile(directory: String, bitmapImage: Bitmap): String {
        // The name comes from the current second plus ".png", so two saves into the same directory
        // within one second target the same file.
        val imageFile = nameGenerator.createImageFileName() + ".png"
        val photoFile = File(directory, imageFile)
        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(photoFile)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmapImage.compress(compressFormat, 100, fos)
        } catch (e: Exception) {
            Log.e(logTag, "save bitmap to file failure: ${e.message}")
        } finally {
            try {
                // fos stays null when opening the stream failed, so there is nothing to close.
                fos?.close() ?: Log.d(logTag, "FileOutputStream is null")
            } catch (e: IOException) {
                Log.e(logTag, "close file output stream failure: ${e.message}")
            }
        }

        return photoFile.absolutePath
    }

    fun deleteFile(path: String) {
        File(path).delete()
    }

    fun clearRemarkImages() {
        val remarkImagesDir = File(context.cacheDir, "remark_images")
        // Deletes the folder and everything in it; createRemarkTempFile recreates it on its next
        // call.
        remarkImagesDir.deleteRecursively()
    }

    fun createTempImageFile(directory: String, fileName: String): File? {
        val imagesDir = ensureTaskImagesDir()
        var imageFile: File? = null

        try {
            // The file always goes into task_images, and directory appears only in the log.
            // createTempFile puts random digits between fileName and ".jpg", so equal names don't
            // collide, and it needs fileName to be at least three characters.
            imageFile = File.createTempFile(fileName, ".jpg", imagesDir)
        } catch (e: IOException) {
            Log.e(logTag, "failure create temp file: $fileName by path $directory", e)
        }

        return imageFile
    }

    fun createRemarkTempFile(fileName: String): File? {
        val directory = ensureCacheDir("remark_images")
        var imageFile: File? = null

        try {
            // Same naming as above but in remark_images; the result is null when creation fails.
            imageFile = File.createTempFile(fileName, ".jpg", directory)
        } catch (e: IOException) {
        }

        return imageFile
    }

    @Throws(IOException::class)
    fun writeTextFile(content: String, fileName: String, append: Boolean = false): File {
        // Stored in the internal filesDir with ".txt" added; when append is false, any earlier
        // content is replaced.
        val file = File(context.filesDir, "$fileName.txt")
        var outputStream: BufferedWriter? = null

        try {
            outputStream = BufferedWriter(FileWriter(file, append))
            outputStream.write(content)
        } catch (e: Exception) {
        } finally {
            // Closing flushes the buffered text, so the content reaches the file only once this
            // runs.
            outputStream?.close()
        }

        return file
    }

    fun readExifMetadata(filePath: String): ExifInterface? {
        return try {
            // Null when the file can't be read, so callers must handle missing metadata.
            ExifInterface(filePath)
        } catch (e: IOException) {
            Log.e(logTag, "failure get metadata for file by path: $filePath")
            null
        }
    }

    fun findFileByType(typeFile: String, name: String): File? {
        // Type matching ignores case, so "Photo" works; an unknown type gives null.
        return when (typeFile.lowercase(Locale.ROOT)) {
            "audio" -> findAudioFile(name)
            "photo" -> findPhotoFile(name) ?: findTaskImageFile(name)
            "signature" -> findSignatureFile(name)
            else -> null
        }
    }

    fun removeFile(file: File): Boolean {
        return try {
            // False when the file doesn't exist or can't be deleted; an exception such as
            // SecurityException also gives false.
            file.delete()
        } catch (e: Exception) {
            Log.e(logTag, " Error removeFile: ")
            false
        }
    }

    fun removeFileByType(type: String, name: String): Boolean {
        val fileFromNAme = File(name)
        Log.d(this::class.java.simpleName, "removeFile $name type: $type")
        val result = removeFile(fileFromNAme)
        if (result) {
            return true
        }

        // Fall back to looking the file up in the directory for its type
        val foundFileByName = findFileByType(type, name)
        // False when no file matches in the folder for the type.
        return foundFileByName?.let { removeFile(foundFileByName) } ?: false
    }

    private fun getTaskImagesDir(): File {
        // Unlike ensureTaskImagesDir, this doesn't create the folder; when the folder is missing,
        // listFiles returns null and the photo lookup ends with null.
        return File(context.cacheDir, "task_images")
    }

    private fun getFileName(name: String): String {
        return File(name).name
    }

    fun getFileUri(file: File): Uri {
        // The authority, packageName plus ".fileprovider", must match the provider declared for
        // the app, and the file must lie under that provider's configured paths, or FileProvider
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    fun saveBitmapAsync(directory: String, bitmapImage: Bitmap): Single<String> =
        Single.fromCallable {
            saveBitmapToFile(directory, bitmapImage)
        }

}
