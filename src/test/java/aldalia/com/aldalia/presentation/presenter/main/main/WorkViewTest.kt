package aldalia.com.aldalia.presentation.presenter.main.main

import aldalia.com.aldalia.R
import android.view.View
import app.navigation.screens.SettingListener
import app.taskscreen.TimeSheetStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkViewTest {

    private val requests = mutableListOf<Pair<Int, Int>>()

    private fun workView(state: TimeSheetStatus) = WorkView(RuntimeEnvironment.getApplication(), null).apply {
        setCallback(object : SettingListener {
            override fun onSettingChanged(settingType: Int, settingValue: Int) {
                requests += settingType to settingValue
            }
        })
        setCurrentState(state)
    }

    @Test
    fun startAsksForTheNextStatusAndStopShowsOnlyWhenFinished() {
        val onBreak = workView(TimeSheetStatus.BREAK_TIME)
        assertEquals(View.GONE, onBreak.findViewById<View>(R.id.imageViewStopWork).visibility)
        onBreak.findViewById<View>(R.id.imageViewStartWork).performClick()

        val finished = workView(TimeSheetStatus.FINISHED)
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.imageViewStopWork).visibility)
        finished.findViewById<View>(R.id.imageViewStopWork).performClick()

        assertEquals(listOf(2 to 3, 4 to 4), requests)
    }
}
