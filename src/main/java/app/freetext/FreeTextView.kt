/*
 * Moxy view contract for the free-text screen's states, loaded text and save confirmation.
 */
package app.freetext

import moxy.MvpView

interface FreeTextView : MvpView {
    fun showSaveSuccess()
    fun showLoadedText(input: String)
    fun showFilledState()
    fun showEmptyState()
}
