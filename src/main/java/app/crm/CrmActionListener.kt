/*
 * Dagger subcomponent using PresenterFactory; onAction injects members into a CrmLocationFragment.
 */
package app.crm

import dagger.Subcomponent

@Subcomponent(modules = [PresenterFactory::class])
interface CrmActionListener {
    fun onAction(action: CrmLocationFragment)
}
