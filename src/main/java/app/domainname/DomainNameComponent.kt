package app.domainname

import app.ui.domainname.DomainNameFragment
import dagger.Subcomponent
import app.di.domain.DomainNameModule

/**
 * The domain name feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [DomainNameModule::class])
interface DomainNameComponent {
    fun inject(fragment: DomainNameFragment)
}
