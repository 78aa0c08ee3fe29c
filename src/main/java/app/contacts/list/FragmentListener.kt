/*
 * A Dagger subcomponent whose onFragmentReady fills ContactFragment's injected presenter using
 * ContactPresenterFactory.
 */
package app.contacts.list

import dagger.Subcomponent

@Subcomponent(modules = [ContactPresenterFactory::class])
interface FragmentListener {
    fun onFragmentReady(fragment: ContactFragment)
}
