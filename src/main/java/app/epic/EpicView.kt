/*
 * Screen contract that shows an epic's header and swaps in a child fragment.
 */
package app.epic

import androidx.fragment.app.Fragment
import app.access.TaskView
import app.form.model.EpicModel

interface EpicView: TaskView {

    fun showEpic(epic: EpicModel)

    fun showFragment(fragment: Fragment)
}
