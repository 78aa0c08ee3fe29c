/*
 * Dagger subcomponent using ReportNavigatorFactory's bindings; onResult injects members into a
 * ContainerFragment.
 */
package app.di.client

import app.view.container.ContainerFragment
import dagger.Subcomponent

@Subcomponent(modules = [ReportNavigatorFactory::class])
interface ReportResultCallback {
    fun onResult(containerFragment: ContainerFragment)
}
