package aldalia.com.aldalia.presentation.ui.main.invoice.createorder

import android.widget.EditText
import aldalia.com.aldalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CounterViewTest {

    private val counter = CounterView(RuntimeEnvironment.getApplication(), null)
    private val reported = mutableListOf<Int>()

    init {
        counter.setCounterViewListener { reported += it }
    }

    private fun text() = counter.findViewById<EditText>(R.id.editTextCounter).text.toString()

    @Test
    fun plusStepsTheCountAndNotifies() {
        counter.findViewById<android.view.View>(R.id.imageViewPlus).performClick()
        assertEquals("1", text())
        assertEquals(listOf(1), reported)
    }

    @Test
    fun plusOnAClearedFieldCountsFromZero() {
        counter.findViewById<EditText>(R.id.editTextCounter).setText("")
        counter.findViewById<android.view.View>(R.id.imageViewPlus).performClick()
        assertEquals("1", text())
        assertEquals(listOf(1), reported)
    }

    @Test
    fun minusStopsAtZero() {
        counter.findViewById<android.view.View>(R.id.imageViewMinus).performClick()
        assertEquals("0", text())
        assertEquals(emptyList<Int>(), reported)
    }
}
