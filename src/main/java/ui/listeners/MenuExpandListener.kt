/*
 * Folds the menu item's expand and collapse callbacks into one onActionExpandChanged call, passing
 * true on expand and false on collapse, and returns its result.
 */
package ui.listeners

import android.view.MenuItem

abstract class MenuExpandListener : MenuItem.OnActionExpandListener {

    abstract fun onActionExpandChanged(expanded: Boolean, item: MenuItem?): Boolean

    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        return onActionExpandChanged(false, item)
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        return onActionExpandChanged(true, item)
    }
}
