/*
 * Decodes image files into bitmaps downsampled toward 1280 pixels, then lets callers rotate by
 * EXIF orientation and scale to a target size as separate steps. Decoding runs in two passes:
 * first read only the dimensions, then decode with a sample size derived from them. StreamUtils
 * opens and closes the file for each pass.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.InputStream
import kotlin.math.max

class BitmapLoader(private val streamHelper: StreamUtils) {

    private fun decodeSampledBitmap(
        file: File,
        maxWidth: Int = 1280,
        maxHeight: Int = 1280
    ): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        var inputStream: InputStream? = streamHelper.openStream(file)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set this returns null and only fills outWidth and outHeight, so
        // the branch below always runs for a readable file.
        var bm = BitmapFactory.decodeStream(inputStream, null, options)
        streamHelper.closeQuietly(inputStream)

        if (bm == null) {
            inputStream = streamHelper.openStream(file)

            // Calculate inSampleSize on a fresh set of options
            val sampledOptions = BitmapFactory.Options()
            // A 4000x3000 image gives max(1, max(3, 2)) = 3, which the decoder rounds down to the
            // power of two 2, giving 2000x1500.
            sampledOptions.inSampleSize = max(1, max(options.outWidth / maxWidth, options.outHeight / maxHeight))

            bm = BitmapFactory.decodeStream(inputStream, null, sampledOptions)
            streamHelper.closeQuietly(inputStream)
        }
        return bm
    }

    private fun rotateBitmap(bitmap: Bitmap?, degree: Float): Bitmap? {
        if(bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(degree)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return null
    }

    /**
     * Only the three rotation tags change the bitmap. A missing tag, normal orientation or a flip
     * value returns the input unchanged.
     */
    fun applyExifOrientation(bitmap: Bitmap?, ei: ExifInterface): Bitmap? {
        var rotatedBitmap = bitmap
        when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateBitmap(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateBitmap(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateBitmap(bitmap, 270f)
        }
        return rotatedBitmap
    }

    fun scaleBitmap(bm: Bitmap?, width: Int, height: Int): Bitmap? {
        if (bm != null && (bm.width != width || bm.height != height)) {
            // Calculate ratio of bitmap.
            val ratio = bm.width / bm.height.toFloat()
            val scaledWidth: Int
            val scaledHeight: Int

            // A landscape target fixes the height, so 2000x1500 into 800x600 gives 800x600. A
            // square or portrait target fixes the width, so into 600x800 it gives 600x450.
            if (width/height.toFloat() > 1.0f) {
                // Calculate new width if height is max
                scaledHeight = height
                scaledWidth = (height * ratio).toInt()
            } else {
                // Calculate new height if width is longest side.
                scaledHeight = (width / ratio).toInt()
                scaledWidth = width
            }
            // Scale bitmap.
            return Bitmap.createScaledBitmap(bm, scaledWidth, scaledHeight, true)
        }
        return bm
    }

    /**
     * Any decoding exception is swallowed and yields null, and no EXIF rotation is applied here.
     */
    fun loadBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = decodeSampledBitmap(File(path))
        } catch (ex: Exception) {
        }
        return bitmap
    }
}
