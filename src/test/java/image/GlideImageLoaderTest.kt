package image

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import app.util3.TextImageDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideImageLoaderTest {

    @Test
    fun loadImageFitsAPhotoFileIntoTheView() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file)
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }

        GlideImageLoader().loadImage(view, file)
        // Glide decodes on its own threads and sets the drawable from the main looper.
        repeat(500) {
            if (view.drawable == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(100, view.drawable.intrinsicWidth)
        assertEquals(50, view.drawable.intrinsicHeight)
    }

    @Test
    fun loadAvatarWithoutAnImageShowsTheInitials() {
        val view = ImageView(RuntimeEnvironment.getApplication())

        GlideImageLoader().loadAvatar(view, null, "AL")

        assertTrue(view.drawable is TextImageDrawable)
    }
}
