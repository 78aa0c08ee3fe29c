/*
 * A floating action button that opens and closes a vertical list of items. Pressing the button
 * flips the list's visibility and swaps its label and icon between create and cancel. Item clicks
 * go from the adapter to whatever FabClickListener is stored at click time, and that listener is
 * cleared on detach.
 */
package aldalia.com.aldalia.presentation.ui.main.invoice.createorder.fabview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.ui.fab.FabAdapter
import app.ui.fab.FabClickListener
import app.ui.fab.FabItem
import utils.ViewUtils.hide
import utils.ViewUtils.show
import aldalia.com.aldalia.R

class FabItemsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val adapter by lazy {
        // The lambda reads the listener on each click, so a listener set after construction is
        // used, and clicks with none set are ignored.
        FabAdapter { listener?.onItemClick(it) }
    }
    private var listener: FabClickListener? = null

    fun setItems(items: List<FabItem>) {
        adapter.setItems(items)
    }

    /**
     * This only stores the item-click listener. Because it takes a FabClickListener, it does not
     * replace the view's own click listener.
     */
    fun setOnClickListener(listener: FabClickListener) {
        this.listener = listener
    }

    private fun toggleItemList(view: View?) {
        // Any visibility other than VISIBLE is treated as closed and leads to the open branch.
        if (findViewById<RecyclerView>(ViewIds.recyclerViewFabView).visibility == View.VISIBLE) {
            hide(findViewById<RecyclerView>(ViewIds.recyclerViewFabView))
            findViewById<Button>(ViewIds.buttonFab).text = resources.getString(R.string.create_text)
            findViewById<Button>(ViewIds.buttonFab).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0)

        } else {
            show(findViewById<RecyclerView>(ViewIds.recyclerViewFabView))
            findViewById<Button>(ViewIds.buttonFab).text = resources.getString(R.string.cancel_text)
            findViewById<Button>(ViewIds.buttonFab).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel_task_white, 0, 0, 0)
        }
    }

    init {
        View.inflate(context, R.layout.fab_item_view, this)
        findViewById<RecyclerView>(ViewIds.recyclerViewFabView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.recyclerViewFabView).adapter = adapter
        findViewById<Button>(ViewIds.buttonFab).setOnClickListener(::toggleItemList)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }
}
