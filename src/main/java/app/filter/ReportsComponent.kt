package app.filter

import dagger.Subcomponent

/** The reports module under the name AppComponent gives it. */
typealias ReportsModule = ReportsPresenterFactory

/**
 * Injection entry point for the reports screen.
 */
@Subcomponent(modules = [ReportsPresenterFactory::class])
interface ReportsComponent {

    fun inject(fragment: ReportsFragment)
}
