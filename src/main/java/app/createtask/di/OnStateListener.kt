/*
 * Callback taking the app.crm.taskform CreateTaskFragment, not the app.task.ui one.
 */
package app.createtask.di

import app.crm.taskform.CreateTaskFragment

interface OnStateListener {
    fun onState(fragment: CreateTaskFragment)
}
