package app.currenttask

/**
 * Callback through which a CurrentTaskFragment hands itself over for injection.
 */
interface CurrentTaskFragmentListener {
    fun onFragmentReady(fragment: CurrentTaskFragment)
}
