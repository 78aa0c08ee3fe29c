/*
 * Base RecyclerView adapter that holds a list of items plus an optional progress row after them.
 * The row is not stored in items: getItemCount adds it while loading, and getItemViewType marks
 * its position. Subclasses create holders only for regular rows, and the other view type gets a
 * placeholder built from item_progress.
 */
package app.screen.annotation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import task.company.PlaceholderViewHolder
import aldalia.com.aldalia.R

abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var items = ArrayList<T>()
    private var loading = false
    private var loadingPosition = -1

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == 1) {
            createItemViewHolder(parent, viewType)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val mockView = layoutInflater.inflate(R.layout.item_progress, parent, false)
            PlaceholderViewHolder(mockView)
        }
        return holder
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    // 0 is the progress row at the loading position, 1 a regular item
    override fun getItemViewType(position: Int): Int {
        return if (loading && loadingPosition != -1 && position == loadingPosition)
            0
        else
            1
    }

    override fun getItemCount(): Int {
        return items.size + (if (loading) 1 else 0)
    }

    /**
     * The row goes right after the current items: with 10 items it sits at index 10 and the count
     * becomes 11.
     */
    fun showLoading() {
        loading = true
        loadingPosition = items.size
        notifyItemInserted(loadingPosition)
    }

    fun hideLoading() {
        loading = false
        if (loadingPosition != -1) {
            notifyItemRemoved(loadingPosition)
            loadingPosition = -1
        }
    }

    fun getItems(): ArrayList<T> {
        return items
    }

    /**
     * A non-empty list becomes the backing list itself, so it must be an ArrayList at runtime, and
     * later changes the caller makes to it show in the adapter. An empty list leaves the cleared
     * one in place.
     */
    fun replaceItems(data: List<T>) {
        items.clear()
        if (!data.isEmpty()) {
            items = data as ArrayList<T>
        }
        notifyDataSetChanged()
    }

    /**
     * The inserted range starts at the old size: 10 existing items plus 5 new ones notify
     * positions 10 to 14.
     */
    fun addItems(items: List<T>) {
        val size = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(size, items.size)
    }

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun isLoading(): Boolean {
        return loading
    }

    companion object
}
