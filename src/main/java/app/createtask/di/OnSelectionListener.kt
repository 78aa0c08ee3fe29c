/*
 * Single-method callback through which an implementer receives an AssigneeFragment.
 */
package app.createtask.di

import app.ui.assignee.AssigneeFragment

interface OnSelectionListener {
    fun onSelection(fragment: AssigneeFragment)
}
