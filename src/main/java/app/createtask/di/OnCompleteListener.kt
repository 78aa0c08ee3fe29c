/*
 * Single-method callback through which an implementer receives a TaskDescriptionFragment.
 */
package app.createtask.di

import app.task.description.TaskDescriptionFragment

interface OnCompleteListener {
    fun onComplete(fragment: TaskDescriptionFragment)
}
