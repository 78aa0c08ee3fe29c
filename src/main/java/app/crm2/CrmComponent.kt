/*
 * Declares the Dagger subcomponent that lives for one CrmScope and takes its bindings from
 * CrmModule. Each of the four CrmScope stores in that module is made once per instance of this
 * component and shared by whatever it provides. CrmFragment gets it from App in onCreate and
 * clears it in onDestroy.
 */
package app.crm2

import app.contacts.list.ContactPresenterFactory
import app.contacts.list.FragmentListener
import app.crm.CrmActionListener
import app.crm.PresenterFactory
import app.crm.filter.FilterBinder
import app.crm.filter.FilterPresenterFactory
import app.crm.search.SearchFragmentInjector
import app.crm.search.SearchPresenterFactory
import app.crm3.CrmFragmentListener
import app.crm3.CrmPresenterFactory
import app.welberen.AssetPresenterFactory
import app.welberen.FragmentAttachListener
import dagger.Subcomponent

@CrmScope
@Subcomponent(modules = [CrmModule::class])
interface CrmComponent {
    fun provideAssets(assetModule: AssetPresenterFactory):FragmentAttachListener
    fun provideCrmFilter(crmFilterModule: FilterPresenterFactory):FilterBinder
    fun provideCompany(companyModule: CrmPresenterFactory):CrmFragmentListener
    fun provideLocation(locationModule: PresenterFactory):CrmActionListener
    fun provideContacts(contactModule: ContactPresenterFactory):FragmentListener
    fun inject(fragment: CrmFragment)

    /** The CRM search screen, whose lists share this component's filter stores. */
    fun provideSearch(searchModule: SearchPresenterFactory): SearchFragmentInjector
}
