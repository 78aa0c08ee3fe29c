package app.screen.annotation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** When a paged list (the backlog, the CRM lists, the pickers) asks for its next page. */
@RunWith(RobolectricTestRunner::class)
class EndlessScrollListenerTest {

    /** A list showing [visible] rows from [first] of [total]. */
    private class Shown(val first: Int, val visible: Int, val total: Int) : LinearLayoutManager(RuntimeEnvironment.getApplication()) {
        override fun getChildCount() = visible
        override fun getItemCount() = total
        override fun findFirstVisibleItemPosition() = first
    }

    /** The pages asked for when the list in [shown] is scrolled. */
    private fun pagesAsked(shown: Shown, loading: Boolean = false, lastPage: Boolean = false): Int {
        var asked = 0
        object : EndlessScrollListener(shown) {
            override fun loadNextPage() { asked++ }
            override fun isLastPage() = lastPage
            override fun isLoading() = loading
        }.onScrolled(RecyclerView(RuntimeEnvironment.getApplication()), 0, 10)
        return asked
    }

    @Test
    fun `the next page is asked for at the end of a full page, and not before the end, while loading, after the last page or under 20 rows`() {
        assertEquals(1, pagesAsked(Shown(first = 12, visible = 8, total = 20)))
        assertEquals(0, pagesAsked(Shown(first = 11, visible = 8, total = 20)))
        assertEquals(0, pagesAsked(Shown(first = 12, visible = 8, total = 20), loading = true))
        assertEquals(0, pagesAsked(Shown(first = 12, visible = 8, total = 20), lastPage = true))
        assertEquals(0, pagesAsked(Shown(first = 11, visible = 8, total = 19)))
    }
}
