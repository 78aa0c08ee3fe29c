package overdue

import dagger.Subcomponent

/** The overdue module under the name AppComponent gives it. */
typealias OverdueModule = PresenterFactory

/**
 * Injects the overdue fragment's presenter and other dependencies.
 */
@Subcomponent(modules = [PresenterFactory::class])
interface OverdueComponent {

    fun inject(fragment: OverdueFragment)

}
