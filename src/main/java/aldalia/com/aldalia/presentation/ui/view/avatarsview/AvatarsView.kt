/*
 * Shows profile avatars in a horizontal, evenly spaced list. The first setProfiles call creates
 * the adapter with the image loader and a tint taken from the nearest ancestor background. Later
 * calls keep that adapter and pass it the new list with a freshly computed tint, so any loader
 * given later is not used.
 */
package aldalia.com.aldalia.presentation.ui.view.avatarsview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import epiclist.SpaceItemDecoration
import image.GlideImageLoader
import app.localdata.PersonName
import aldalia.com.aldalia.R

class AvatarsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    //region Fields

    private val recyclerView: RecyclerView

    private var adapter: AvatarsAdapter? = null

    //endregion
    //region Functions

    init {
        FrameLayout.inflate(context, R.layout.avatars_view, this)
        recyclerView = findViewById(R.id.recyclerViewAvatars)

        // Converted to whole pixels, dropping any fraction, for the spacing decoration.
        val itemSpace = resources.getDimension(R.dimen.avatars_offset).toInt()
        recyclerView.addItemDecoration(SpaceItemDecoration(itemSpace))
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    // Uses the color of the nearest parent that has a background
    private fun createBackgroundTint(): ColorStateList? {
        // The walk starts at the list's direct parent and climbs upward. Ancestors outside this
        // view are reachable only once it is attached, so before that the walk may end with null.
        var parent = recyclerView.parent
        while (parent != null && parent is ViewGroup) {
            if (parent.background != null) {
                // A single enabled-state entry carrying the background color.
                val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
                val colors = intArrayOf((parent.background as ColorDrawable).color)
                return ColorStateList(states, colors)
            }

            parent = parent.parent
        }

        return null
    }

    fun setProfiles(glideManager: GlideImageLoader, profiles: List<PersonName>) {
        if (adapter == null) {
            adapter = AvatarsAdapter(glideManager, profiles, createBackgroundTint())
            recyclerView.adapter = adapter
        } else {
            updateProfiles(profiles)
        }
    }

    private fun updateProfiles(profiles: List<PersonName>) {
        adapter?.updateItems(profiles, createBackgroundTint())
    }

    //endregion
}
