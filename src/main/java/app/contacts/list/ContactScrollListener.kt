/*
 * Connects EndlessScrollListener to the contact screen, basing its two paging checks on the
 * presenter's totalCount and the adapter, and asks the presenter for the next page when the base
 * class calls for one.
 */
package app.contacts.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.screen.annotation.EndlessScrollListener

class ContactScrollListener(
    private val fragment: ContactFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun isLoading() =
        fragment.presenter.totalCount <= ContactFragment.adapterOf(fragment).items.size

    override fun isLastPage() = ContactFragment.adapterOf(fragment).isLoading()

    override fun loadNextPage() {
        fragment.presenter.loadNextPage()
    }
}
