/*
 * Dagger module that supplies LocationPresenter, taking the router when the module is constructed
 * and the interactor, error handler, filter buffer and permission checker from the graph.
 */
package app.crm

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.LocationsListUseCase
import dagger.Module
import dagger.Provides

@Module
class PresenterFactory(private val router: CommandSender) {

    @Provides
    fun createPresenter(locationInteractor: LocationsListUseCase, errorHandler: ErrorHandler, filterLocationData: CrmItemBuffer, preferencesManager: PermissionChecker): LocationPresenter {

        return LocationPresenter(router, locationInteractor, errorHandler, filterLocationData, preferencesManager)
    }
}
