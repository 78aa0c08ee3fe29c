package aldalia.com.aldalia.presentation.ui.view.savedtablayout

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import aldalia.com.aldalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SavedStateTabLayoutTest {

    private fun tabLayout() = SavedStateTabLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
        id = 1
        repeat(3) { addTab(newTab().setText("tab $it")) }
    }

    @Test
    fun selectedTabComesBackAfterRecreation() {
        val container = SparseArray<Parcelable>()
        tabLayout().apply { getTabAt(2)!!.select() }.saveHierarchyState(container)

        // Through a parcel, as when the process is recreated
        val parcel = Parcel.obtain()
        parcel.writeParcelable(container[1], 0)
        parcel.setDataPosition(0)
        val restored = SparseArray<Parcelable>()
        restored.put(1, parcel.readParcelable(javaClass.classLoader))
        parcel.recycle()

        val recreated = tabLayout()
        assertEquals(0, recreated.selectedTabPosition)
        recreated.restoreHierarchyState(restored)
        assertEquals(2, recreated.selectedTabPosition)
    }
}
