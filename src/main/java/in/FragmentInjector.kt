package `in`

/**
 * Implemented by the injection component so the fragment can receive its presenter after being
 * created by the framework.
 */
interface FragmentInjector {
    fun inject(fragment: WelbeRenInfoFragment)
}
