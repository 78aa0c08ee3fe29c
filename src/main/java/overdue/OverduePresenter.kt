/*
 * Keeps at most one selected filter: selectFilter marks only the entries whose state equals the
 * clicked one. applyFilters delivers the first selected entry, and both it and closeFilters reset
 * the router.
 */
package overdue

import app.access.BasePresenter
import app.command.CommandSender
import app.taskstate.TaskState

class OverduePresenter(private val router: CommandSender,
                       private val filterStateList: MutableList<TaskState>) : BasePresenter<OverdueView>() {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    view.showFilterStates(filterStateList)
  }

  fun selectFilter(item: TaskState) {
    filterStateList.forEach {
      it.isSelected = it.state == item.state
    }
    view.showFilterStates(filterStateList)
  }

  fun applyFilters() {
    // If nothing is selected, no result is sent, but the router still resets.
    val selectedState = filterStateList.find { it.isSelected }
    if (selectedState != null) {
      view.deliverResult(selectedState)
    }
    router.sendReset()
  }

  fun closeFilters() {
    router.sendReset()
  }
}
