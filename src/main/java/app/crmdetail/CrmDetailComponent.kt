package app.crmdetail

import app.taskdetail2.CrmDetailFragment
import app.taskdetail2.CrmDetailPresenterFactory
import dagger.Subcomponent

/**
 * The CRM detail screen's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [CrmDetailModule::class])
interface CrmDetailComponent {
    fun inject(fragment: CrmDetailFragment)
}

/** The bindings: the tree's app.taskdetail2.CrmDetailPresenterFactory (router and section). */
typealias CrmDetailModule = CrmDetailPresenterFactory
