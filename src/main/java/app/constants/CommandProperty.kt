package app.constants

import app.assignee.SearchAssigneeFragment
import navigation.Screen

/** The routes the multi-choice assignee list sends. */
object CommandProperty {

    /** The multi-choice assignee search; it returns the choice under "BUNDLE_ASSIGNED_SEARCH". */
    object PROCEED : Screen() {
        override fun createFragment(): SearchAssigneeFragment = SearchAssigneeFragment.newInstance()
    }
}
