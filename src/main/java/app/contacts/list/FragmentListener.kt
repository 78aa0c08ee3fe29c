package app.contacts.list

/**
 * Callback for a host that needs the ContactFragment once it is ready.
 */
interface FragmentListener {
    fun onFragmentReady(fragment: ContactFragment)
}
