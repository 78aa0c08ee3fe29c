package app.backlog2

/**
 * Single-method hook that receives the fragment to inject, as done with the result of
 * getBacklogDetailComponent in onCreate.
 */
fun interface ViewAttacher {
    fun attach(view: BacklogDetailFragment)
}
