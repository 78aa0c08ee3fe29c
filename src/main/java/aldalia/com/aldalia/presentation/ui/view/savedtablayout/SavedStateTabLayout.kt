/*
 * A TabLayout that saves the index of the selected tab in a TabSavedState and selects that tab
 * again on restore.
 */
package aldalia.com.aldalia.presentation.ui.view.savedtablayout

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import tabstate.TabSavedState

class SavedStateTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is TabSavedState) {
            super.onRestoreInstanceState(state.superState)
            // If no tab was selected, the saved index is -1, and getTabAt returns null for it and
            // for any index at or past the tab count, so nothing is selected then.
            this.getTabAt(state.getSelectedPosition())?.select()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return TabSavedState(super.onSaveInstanceState()).apply {
            setSelectedPosition(selectedTabPosition)
        }
    }

}
