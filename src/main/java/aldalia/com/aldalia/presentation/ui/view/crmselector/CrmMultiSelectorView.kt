/*
 * A FrameLayout that inflates its own layout, takes a title and an icon from XML attributes, and
 * shows CrmItem values as name chips in a RecyclerView laid out by a FlexboxLayoutManager. A chip
 * click goes from the adapter's lambda to the item listener, while the clear icon has a listener
 * of its own. The item list is written into a TelneVelSavedState on save and replaced back into
 * the adapter on restore.
 */
package aldalia.com.aldalia.presentation.ui.view.crmselector

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.crmchips.ChipAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import app.util3.SpaceItemDecoration
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state.TelneVelSavedState
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmMultiSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The adapter's lambda reads this at click time, so a listener set after construction still
     * applies; while it is null, chip clicks do nothing.
     */
    private var itemSelectedListener: ((CrmItem) -> Unit)? = null
    /**
     * These getters call findViewById on every read, so they only find views once the layout has
     * been inflated in init.
     */
    private val rvCrmItems get() = findViewById<RecyclerView>(R.id.rvCrmItems)
    private val tvTitle get() = findViewById<TextView>(R.id.tvTitle)
    private val ivIcon get() = findViewById<ImageView>(R.id.ivIcon)
    private val ivClear get() = findViewById<ImageView>(R.id.ivClear)
    // The adapter's first parameter keeps its default value
    private val adapter = ChipAdapter<CrmItem>(clickListener = { itemSelectedListener?.invoke(it) }, nameAction = { it.name })

    /**
     * The inflate must come first, because both setup steps below look up child views by id.
     */
    init {
        FrameLayout.inflate(context, R.layout.crm_multi_selector_view, this)
        setAttributes(attrs)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvCrmItems.layoutManager =
            FlexboxLayoutManager(context)
        rvCrmItems.addItemDecoration(
            SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding))
        )
        rvCrmItems.adapter = adapter
    }

    private fun setAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.CrmMultiSelectorView).apply {
            // Index 1 holds the title and index 0 the icon; when an attribute is absent, the
            // layout's own text or image stays.
            if (hasValue(1)) {
                tvTitle.text = getString(1)
            }
            if (hasValue(0)) {
                ivIcon
                    .setImageResource(getResourceId(0, R.drawable.ic_company))
            }
            // The TypedArray must not be read after recycle, so all reads happen above.
            recycle()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only this view's own state type is unpacked, and super gets its inner superState; a null
        // item list leaves the adapter as it is.
        if (state is TelneVelSavedState) {
            super.onRestoreInstanceState(state.superState)
            val items = state.crmItems
            if (items != null) {
                adapter.replaceItems(items)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return TelneVelSavedState(super.onSaveInstanceState()).apply {
            // The adapter's current items are copied into a new mutable list.
            crmItems = adapter.getItems().toMutableList()
        }
    }

    fun setOnItemSelectedListener(action: (CrmItem) -> Unit) {
        itemSelectedListener = action
    }

    fun setOnClearClickListener(action: () -> Unit) {
        // Each call replaces the previous click listener on the clear icon.
        ivClear.setOnClickListener {
            action()
        }
    }

    fun setItems(items: List<CrmItem>) = adapter.replaceItems(items)
}
