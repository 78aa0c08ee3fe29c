package app.editcompany

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.company.edit.CompanyData
import app.company.edit.CompanyEditFragment
import app.company.edit.EditCompanyPresenter
import app.tasks.UserDataSource
import crm2.CompanyCrmService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import qf.CrmDataSource

/**
 * The edit company feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditCompanyModule::class])
interface EditCompanyComponent {

    fun inject(fragment: CompanyEditFragment)
}

/**
 * The bindings the edit company feature adds to the graph: the parent's router and the company
 * being edited (id 0 creates one), handed in when App creates the component.
 */
@Module
class EditCompanyModule(private val router: CommandSender, private val companyId: Long, private val companyData: CompanyData) {

    @Provides
    fun provideCompanyCrmService(crmRepository: CrmDataSource, usersDataSource: UserDataSource) =
        CompanyCrmService(crmRepository, usersDataSource)

    @Provides
    fun provideEditCompanyPresenter(editCompanyInteractor: CompanyCrmService, errorHandler: ErrorHandler,
                                    preferencesManager: PermissionChecker) =
        EditCompanyPresenter(router, editCompanyInteractor, errorHandler, companyId, companyData, preferencesManager)
}
