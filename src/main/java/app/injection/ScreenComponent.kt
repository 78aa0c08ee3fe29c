package app.injection

import app.taskstate.FiltersFragment

/**
 * Injection target for the filter screen.
 */
interface ScreenComponent {
    fun inject(fragment: FiltersFragment)
}
