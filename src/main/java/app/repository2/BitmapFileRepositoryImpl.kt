/*
 * Implements the image file operations by handing them to FileManager, BitmapLoader,
 * DirectoryProvider and the name generator. Bitmaps are loaded by path, scaled, and turned upright
 * from EXIF data before being wrapped in ImageHolder. Saving, deleting, cache clearing and URI
 * lookups go straight to the file manager.
 */
package app.repository2

import android.net.Uri
import app.form.model.FormResult
import app.form.model.ImageHolder
import app.media.FileManager
import app.media.FileNameGenerator
import app.storage.DirectoryProvider
import app.tasks.FileManager as BitmapFileRepository
import image.BitmapLoader
import io.reactivex.Single
import java.io.File

class BitmapFileRepositoryImpl(
    private val bitmapHelper: BitmapLoader,
    private val fileManager: FileManager,
    private val directoryProvider: DirectoryProvider,
    private val nameGenerator: FileNameGenerator
) : BitmapFileRepository {

    /**
     * Each read generates a name and calls the file manager again, so this is not a cached value.
     */
    override val filesDirectory: File?
        get() = fileManager.createTempImageFile(
            directoryProvider.imagesDirectory,
            nameGenerator.createImageFileName()
        )

    override val cacheDirectory: File?
        get() = fileManager.createRemarkTempFile(nameGenerator.createImageFileName())

    override fun deleteFile(path: String) {
        fileManager.deleteFile(path)
    }

    override fun clearCache() {
        fileManager.clearRemarkImages()
    }

    override fun loadBitmap(fileName: String): ImageHolder {
        val bitmap = bitmapHelper.loadBitmap(fileName)
        // Unlike loadBitmaps, a null bitmap here throws NullPointerException instead of being
        // skipped.
        return ImageHolder(bitmap!!)
    }

    override fun loadBitmaps(path: List<String>, maxSize: Int): List<ImageHolder> {
        val images = mutableListOf<ImageHolder>()
        // Paths whose bitmap fails to load are skipped, so the result can be shorter than the
        // input and positions may not line up with it.
        for (fileName in path) {
            val bitmap = bitmapHelper.loadBitmap(fileName)

            if (bitmap != null) {
                // The same maxSize limits both width and height.
                val scaledBitmap = bitmapHelper.scaleBitmap(bitmap, maxSize, maxSize)

                val exifResult = fileManager.readExifMetadata(fileName)
                // Orientation is corrected only when EXIF metadata could be read; otherwise the
                // scaled bitmap is kept as is.
                val bitmapFixedOrientation = if(exifResult != null) {
                    bitmapHelper.applyExifOrientation(scaledBitmap, exifResult)
                } else scaledBitmap

                val image = ImageHolder(bitmapFixedOrientation!!)
                images.add(image)
            }
        }
        return images
    }

    override fun getFileList(path: List<String>): List<FormResult> {
        val files = mutableListOf<FormResult>()
        for (fileName in path) {
            // One result per path, in input order, with no check that the file exists.
            val result = FormResult(fileName)
            files.add(result)
        }
        return files
    }

    override fun saveBitmap(bitmap: ImageHolder): Single<String> {
        // Saves into the provider's cache directory, not into the cacheDirectory property above.
        return fileManager.saveBitmapAsync(directoryProvider.cacheDirectory, bitmap.image)
    }

    override fun getFileUri(file: File): Uri {
        return fileManager.getFileUri(file)
    }
}
