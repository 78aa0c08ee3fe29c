/*
 * Dagger subcomponent whose method injects a CrmFragment using CrmPresenterFactory.
 */
package app.crm3

import dagger.Subcomponent

@Subcomponent(modules = [CrmPresenterFactory::class])
interface CrmFragmentListener {
    
    fun onCrmFragmentReady(fragment: CrmFragment)
}
