package app.watch

import app.form.model.SelectableValue
import moxy.MvpView

/**
 * The multi-choice dialog: its caption, its choices, a read-only state for watched tasks, and
 * closing once the choice is saved.
 */
interface WatchView : MvpView {
    fun close()
    fun setTitle(text: String)
    fun showItems(data: List<SelectableValue>)
    fun disableSelection()

    // The names WatchViewProxy records the calls under (its command tags).
    fun closeView() = close()
    fun applyWatchState() = disableSelection()
    fun setCaption(caption: String) = setTitle(caption)
    fun setAdapterData(items: List<SelectableValue>) = showItems(items)
}
