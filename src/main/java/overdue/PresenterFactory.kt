package overdue

import app.command.CommandSender
import app.taskstate.TaskState

class PresenterFactory(private val router: CommandSender,
                       private val filterStateList: MutableList<TaskState>) {

  /**
   * Each call builds a new presenter sharing the same list instance.
   */
  fun createPresenter() = OverduePresenter(router, filterStateList)
}
