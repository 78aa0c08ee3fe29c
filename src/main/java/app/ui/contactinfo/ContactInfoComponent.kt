/*
 * Dagger subcomponent that injects the contact info fragment.
 */
package app.ui.contactinfo

import dagger.Subcomponent

@Subcomponent(modules = [ContactInfoPresenterFactory::class])
interface ContactInfoComponent {

    fun inject(fragment: ContactInfoFragment)
}
