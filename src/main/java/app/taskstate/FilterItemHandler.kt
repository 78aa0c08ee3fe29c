/*
 * Forwards a tapped task state to the filter screen's presenter for selection.
 */
package app.taskstate

class FilterItemHandler(private val fragment: FiltersFragment): (TaskState) -> Unit {
    override fun invoke(taskState: TaskState) {
        fragment.presenter.selectTaskState(taskState)
    }
}
