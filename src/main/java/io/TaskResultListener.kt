/*
 * Declares a callback that is handed a TaskResultFragment.
 */
package io

interface TaskResultListener {
    fun onTaskResultFragment(fragment: TaskResultFragment)
}
