package addresses

/**
 * Injects the address screen's dependencies into the fragment.
 */
interface FragmentInjector {

    fun inject(fragment: AddressFragment)
}
