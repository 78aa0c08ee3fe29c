/*
 * Callback contract for receiving a CancelTaskFragment result.
 */
package app.di5

import app.canceltask.CancelTaskFragment

interface ResultListener {
    fun onResultReceived(result: CancelTaskFragment)
}
