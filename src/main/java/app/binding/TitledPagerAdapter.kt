/*
 * Supplies page count and titles from names, one page per name; subclasses still provide each
 * page's fragment.
 */
package app.binding

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class TitledPagerAdapter(private val names: List<String>,
                                  childFragmentManager: FragmentManager)
    : FragmentPagerAdapter(childFragmentManager) {

    override fun getCount(): Int = names.size

    override fun getPageTitle(position: Int): String = names[position]

}
