/*
 * Scroll listener that asks its subclass to load the next page when a list laid out by a
 * LinearLayoutManager is scrolled to its end. The subclass reports whether a load is already under
 * way and whether any pages remain.
 */
package app.screen.annotation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // loads more only once the end is reached and at least 20 items are present
        if (!isLastPage() && !isLoading() &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0 && totalItemCount >= 20
        ) {
            // Example: with 20 items, the first visible at 14 and 6 visible, 14 + 6 >= 20, so a
            // load starts. Every qualifying scroll event calls this, so isLoading needs to turn
            // true at once.
            loadNextPage()
        }
    }

    protected abstract fun loadNextPage()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    companion object;
}
