package app.taskfilter

/**
 * Supplies TaskFilterFragment with its injected presenter.
 */
interface FragmentInjector {

    fun inject(fragment: TaskFilterFragment)
}
