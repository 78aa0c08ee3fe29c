package elveto

/**
 * Lets a component fill the fragment's injected fields, such as its presenter.
 */
interface FragmentInjector {
    fun inject(fragment: ElveToFragment)
}
