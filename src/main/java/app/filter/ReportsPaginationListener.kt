/*
 * Ties the reports list's paging to the fragment: overrides of the base scroll listener read the
 * fragment's presenter and adapter, and loadNextPage forwards a page request to the presenter.
 */
package app.filter

import androidx.recyclerview.widget.LinearLayoutManager

import app.screen.annotation.EndlessScrollListener

internal class ReportsPaginationListener(
    private val fragment: ReportsFragment,
    linearLayoutManager: LinearLayoutManager
) : EndlessScrollListener(linearLayoutManager) {

    override fun loadNextPage() {
        fragment.presenter.loadNextPage()
    }

    override fun isLoading(): Boolean {
        return fragment.presenter.getTotalCount() <= ReportsFragment.adapterOf(fragment).getItems().size
    }

    override fun isLastPage(): Boolean {
        return ReportsFragment.adapterOf(fragment).isLoading()
    }
}
