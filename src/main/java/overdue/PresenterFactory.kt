/*
 * Dagger module giving each injection a new presenter built from the router and filter list it was
 * constructed with.
 */
package overdue

import app.command.CommandSender
import app.taskstate.TaskState
import dagger.Module
import dagger.Provides

@Module
class PresenterFactory(private val router: CommandSender,
                       private val filterStateList: MutableList<TaskState>) {

  @Provides
  fun createPresenter() = OverduePresenter(router, filterStateList)
}
