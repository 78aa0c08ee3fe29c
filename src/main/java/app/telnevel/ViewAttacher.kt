package app.telnevel

/**
 * Puts the dependencies of one component into a SearchFragment.
 */
interface ViewAttacher {
    fun attachTo(view: SearchFragment)
}
