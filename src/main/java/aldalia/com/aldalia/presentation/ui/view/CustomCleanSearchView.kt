/*
 * Configures a search field at construction: it is always expanded, has no magnifier icon, and has
 * a transparent outer background around a white input plate.
 */
package aldalia.com.aldalia.presentation.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import aldalia.com.aldalia.R

class CustomCleanSearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs) {
    //region Functions

    init {
        // Not iconified by default, so the text field shows at once instead of a collapsed search
        // icon.
        setIconifiedByDefault(false)
        removeMagnifierIcon()
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        tintSearchPlate()
    }

    private fun tintSearchPlate() {
        val plate = findViewById<View>(R.id.search_plate)
        plate.setBackgroundColor(Color.WHITE)
    }

    private fun removeMagnifierIcon() {
        // Removed from its parent rather than hidden, so the icon takes no room in the layout.
        val magImage = findViewById<ImageView>(R.id.search_mag_icon)
        (magImage.parent as ViewGroup).removeView(magImage)
    }

    //endregion
}
