package app.photo

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.form.model.FormResult2
import image.GlideImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.view.View
import aldalia.com.aldalia.R

@RunWith(RobolectricTestRunner::class)
class PhotoPagerAdapterTest {

    @Test
    fun pagesFollowTheFilePathsAndDropTheRemovedOne() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = PhotoPagerAdapter(context, GlideImageLoader())
        adapter.addFilePaths(listOf(FormResult2("/tmp/a.jpg"), FormResult2("/tmp/b.jpg")))
        assertEquals(2, adapter.count)

        val container = FrameLayout(context)
        val page = adapter.instantiateItem(container, 1) as View
        assertTrue(page.findViewById<View>(R.id.image) is AppCompatImageView)
        assertEquals(1, container.childCount)

        adapter.removeImage(0)
        assertEquals(1, adapter.count)
    }
}
