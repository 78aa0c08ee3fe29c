/*
 * Single-method callback handing the app.task.ui CreateTaskFragment to an implementer.
 */
package app.createtask.di

import app.task.ui.CreateTaskFragment

interface OnAttributeListener {
    fun onAttribute(fragment: CreateTaskFragment)
}
