/*
 * Base RecyclerView adapter whose progress row is a real element of the list. addInstanceItem
 * raises the loading flag and appends an instance of T built by reflection. getItemViewType then
 * treats the last element as the progress row, and removeLoadingItem drops that last element
 * again. Additions go through addItem, which hands them to Tasks.call so the list change and its
 * insert notification run on the main thread. replaceItems, in contrast, swaps the list
 * immediately.
 */
package app.screen.annotation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import task.company.PlaceholderViewHolder
import com.google.android.gms.tasks.Tasks
import aldalia.com.aldalia.R
import java.lang.reflect.ParameterizedType

abstract class BasePagedAdapter<T : Any?> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Read by the subclasses and their screens; getItems() is the same list for Java. */
    @get:JvmName("itemList")
    var items: ArrayList<T>? = ArrayList()
        private set
    private var loading = false

    final override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val rows: RecyclerView.ViewHolder
        if (type == 1) {
            rows = createItemViewHolder(parent, type)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val mockView = layoutInflater.inflate(R.layout.item_progress, parent, false)
            rows = PlaceholderViewHolder(mockView)
        }
        return rows
    }

    abstract fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder

    // 0 is the progress row shown as the last item while loading, 1 a regular item
    override fun getItemViewType(position: Int): Int {
        // On an empty list the last index is -1, so no position is ever treated as the progress
        // row.
        return if (loading && position == (getItems()?.size?.minus(1) ?: -1)) {
            0
        } else {
            1
        }
    }

    /**
     * Notifies the index of the element just appended: with 5 elements after the add, that is
     * position 4.
     */
    private fun addItemOnMain(response: T) {
        getItems()?.add(response)
        getItems()?.size?.minus(1)?.let { notifyItemInserted(it) }
    }

    fun addItem(response: T) {
        Tasks.call { addItemOnMain(response) }
    }

    /**
     * Null elements are skipped, and each remaining one is queued separately through addItem.
     */
    fun addAllItems(items: List<T?>?) {
        items?.forEach {
            if (it != null) {
                addItem(it)
            }
        }
    }

    /**
     * T is taken from the type argument of the class's direct superclass. The subclass must
     * therefore extend BasePagedAdapter with a concrete class that has an accessible no-argument
     * constructor, or the cast or newInstance throws.
     */
    fun addInstanceItem() {
        this.loading = true
        val issueItemClass = (javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<T>
        addItem(issueItemClass.newInstance())
    }

    /**
     * Clears the flag and, if the last element is non-null, removes it and notifies that position.
     * An empty list gives index -1, so only the flag changes.
     */
    fun removeLoadingItem() {
        this.loading = false
        var i: Int? = null
        var currentItems = getItems()

        if (currentItems != null) {
            i = currentItems.size - 1
        }
        if (!(i == null || i == -1)) {
            val streamData = i
            if (getItemAt(streamData) != null) {
                var loadedItems = getItems()
                if (loadedItems != null) {
                    loadedItems.removeAt(streamData)
                }
                notifyItemRemoved(streamData)
            }
        }
    }

    private fun getItemAt(position: Int): T? {
        var currentItems = getItems()
        val rows = if (currentItems != null) {
            currentItems[position]
        } else {
            null
        }
        return rows
    }

    /**
     * A non-empty list must be an ArrayList at runtime and becomes the backing list. A null or
     * empty list leaves the cleared one in place.
     */
    fun replaceItems(itemsToAdd: List<T>?) {
        getItems()?.clear()
        if (!itemsToAdd.isNullOrEmpty()) {
            items = itemsToAdd as ArrayList<T>
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getItems()?.size ?: 0
    }

    fun getItems(): ArrayList<T>? {
        return items
    }

    fun isLoading(): Boolean {
        return loading
    }

    companion object
}
