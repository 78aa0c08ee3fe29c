/*
 * Supplies the three task-list pages by position, with 1 as the epic list, 2 as the backlog and
 * every other position as the individual list. Titles come from the constructor list, which needs
 * at least three entries. The state adapter creates pages on demand and may recreate them, so
 * callers find pages by class.
 */
package app.contacts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.tasklist.BacklogListFragment
import epiclist.EpicListFragment
import tasklist.ui.IndividualTaskListFragment

class TaskListPagerAdapter(
    fm: FragmentManager,
    private val pageTitleList: List<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence = pageTitleList[position]

    override fun getItem(position: Int): Fragment = when (position) {
        1 -> EpicListFragment.newInstance()
        2 -> BacklogListFragment.create()
        else -> IndividualTaskListFragment.newInstance()
    }

    override fun getCount() = 3
}
