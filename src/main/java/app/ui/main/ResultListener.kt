/*
 * Callback that receives a string key when a result is delivered.
 */
package app.ui.main

interface ResultListener {
    fun onResult(key: String)
}
