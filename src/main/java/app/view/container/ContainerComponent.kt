package app.view.container

import app.di.client.ReportNavigatorFactory
import dagger.Subcomponent

/**
 * Injection entry point for the container screen; its module provides the splash presenter.
 */
@Subcomponent(modules = [ReportNavigatorFactory::class])
interface ContainerComponent {

    fun onResult(fragment: ContainerFragment)
}
