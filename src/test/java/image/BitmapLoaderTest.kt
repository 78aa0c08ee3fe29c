package image

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapLoaderTest {

    private val loader = BitmapLoader(StreamUtils())

    @Test
    fun loadBitmapSamplesALargePhotoAndScaleBitmapKeepsItsRatio() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "large.png")
        ImageIO.write(BufferedImage(3000, 1500, BufferedImage.TYPE_INT_RGB), "png", file)

        val bitmap = loader.loadBitmap(file.path)!!
        assertEquals(1500, bitmap.width)
        assertEquals(750, bitmap.height)

        val scaled = loader.scaleBitmap(bitmap, 300, 100)!!
        assertEquals(200, scaled.width)
        assertEquals(100, scaled.height)
    }

    @Test
    fun loadBitmapOfAMissingFileIsNull() {
        assertNull(loader.loadBitmap(File(RuntimeEnvironment.getApplication().cacheDir, "none.png").path))
    }
}
