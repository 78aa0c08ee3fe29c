/*
 * Holds the router, location id, data and company flag captured when the edit component is built,
 * and combines them with the use case, error handler and permission checker into a new
 * LocationEditPresenter on each call.
 */
package app.callbacks

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import crm2.UpdateLocationUseCase

class EditLocationPresenterFactory(
    private val router: CommandSender,
    private val locationId: Long,
    private val locationData: LocationData,
    private val isFromCompany: Boolean
) {

    fun createPresenter(
        editLocationInteractor: UpdateLocationUseCase,
        errorHandler: ErrorHandler,
        preferencesManager: PermissionChecker
    ): LocationEditPresenter =
        LocationEditPresenter(router, editLocationInteractor, errorHandler, locationId, locationData, isFromCompany, preferencesManager)
}
