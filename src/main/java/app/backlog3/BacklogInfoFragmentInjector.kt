/*
 * Implemented by a component to inject the fragment's presenter field.
 */
package app.backlog3

interface BacklogInfoFragmentInjector {
    fun inject(fragment: BacklogInfoFragment)
}
