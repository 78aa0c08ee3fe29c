/*
 * Two callbacks that FinishWorkManager posts to its listeners on the main thread.
 */
package app.settings

interface BlockListener {

    fun onBlockStart()

    fun onBlockEnd()
}
