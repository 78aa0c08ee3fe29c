/*
 * Forwards a tapped task status to the filter screen's presenter for selection.
 */
package app.taskstate

class StatusItemHandler(private val fragment: FiltersFragment): (TaskStatus) -> Unit  {

    override fun invoke(status: TaskStatus) {
        fragment.presenter.selectStatus(status)
    }
}
