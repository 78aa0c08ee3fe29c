package app.editlocation

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.callbacks.EditLocationFragment
import app.callbacks.EditLocationPresenterFactory
import app.callbacks.LocationData
import app.callbacks.LocationEditPresenter
import app.command.CommandSender
import app.tasks.UserDataSource
import crm2.UpdateLocationUseCase
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import qf.CrmDataSource

/**
 * The edit location feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditLocationModule::class])
interface EditLocationComponent {

    fun inject(fragment: EditLocationFragment)
}

/**
 * The bindings the edit location feature adds to the graph: the parent's router, the location
 * being edited and whether the company editor opened it, handed in when App creates the component.
 */
@Module
class EditLocationModule(
    private val router: CommandSender,
    private val locationId: Long,
    private val locationData: LocationData,
    private val isFromCompany: Boolean
) {

    @Provides
    fun provideUpdateLocationUseCase(crmRepository: CrmDataSource, usersDataSource: UserDataSource) =
        UpdateLocationUseCase(crmRepository, usersDataSource)

    @Provides
    fun provideEditLocationPresenter(editLocationInteractor: UpdateLocationUseCase, errorHandler: ErrorHandler,
                                     preferencesManager: PermissionChecker): LocationEditPresenter =
        EditLocationPresenterFactory(router, locationId, locationData, isFromCompany)
            .createPresenter(editLocationInteractor, errorHandler, preferencesManager)
}
