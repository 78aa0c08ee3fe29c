/*
 * Supplies the fragments for a titled pager that shows one task, using the page names given and
 * the child fragment manager.
 */
package taskdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.TitledPagerAdapter
import app.constants.FormResultRoute
import app.constants.FormListFragment
import app.constants.ResultListFragment

class TaskPagerAdapter(
        private val insideFormId: Long,
        private val title: String,
        names: List<String>,
        private val taskId: Long,
        childFragmentManager: FragmentManager,
        private val isRemark: Boolean
) : TitledPagerAdapter(names, childFragmentManager) {

    /**
     * Page 0 is the task's form result, built from the pager's ids, title and remark flag; page 1
     * is a result list; page 2 is the task's form list; any other position gets an empty Fragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FormResultRoute(insideFormId, false, null, title, taskId, isRemark).createFragment()
        1 -> ResultListFragment(null, null).createFragment()
        2 -> FormListFragment(taskId).createFragment()
        else -> Fragment()
    }
}
