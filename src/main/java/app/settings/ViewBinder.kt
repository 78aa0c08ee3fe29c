/*
 * Declares one operation that takes a FinishWorkFragment to bind.
 */
package app.settings

interface ViewBinder {

    fun bind(fragment: FinishWorkFragment)
}
