/*
 * Callback that receives the CurrentTaskFragment to update with a result.
 */
package app.di.presenters

import taskdetail.CurrentTaskFragment

interface ResultListener {
    fun onResult(toUpdate: CurrentTaskFragment)
}
