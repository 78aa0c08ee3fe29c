package app.freetext

import app.base.ViewModelContract

/**
 * View contract for the free-text screen.
 */
interface FreeTextView : ViewModelContract {
    fun showSaveSuccess()
    fun showLoadedText(input: String)
    fun showFilledState()
    fun showEmptyState()
}
