package aldalia.com.aldalia.presentation.ui.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import aldalia.com.aldalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomToolbarTest {

    @Test
    fun titleAndSubtitleGoToTheirViews() {
        val toolbar = CustomToolbar(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)
        toolbar.setTitle("Tasks")
        toolbar.setSubtitle("")

        assertEquals("Tasks", toolbar.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, toolbar.findViewById<TextView>(R.id.subtitle).visibility)
    }
}
