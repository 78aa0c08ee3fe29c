package app.editcontact

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.contact.edit.ContactData
import app.contact.edit.EditContactFragment
import app.contact.edit.EditContactPresenter
import app.contact.edit.EditContactPresenterFactory
import app.tasks.UserDataSource
import crm2.ContactCrmService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import qf.CrmDataSource

/**
 * The edit contact feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [EditContactModule::class])
interface EditContactComponent {

    fun inject(fragment: EditContactFragment)
}

/**
 * The bindings the edit contact feature adds to the graph: the parent's router and the contact
 * being edited, handed in when App creates the component.
 */
@Module
class EditContactModule(private val router: CommandSender, private val contactId: Long, private val contactData: ContactData) {

    @Provides
    fun provideContactCrmService(crmRepository: CrmDataSource, usersDataSource: UserDataSource) =
        ContactCrmService(crmRepository, usersDataSource)

    @Provides
    fun provideEditContactPresenter(editContactInteractor: ContactCrmService, errorHandler: ErrorHandler,
                                    preferencesManager: PermissionChecker): EditContactPresenter =
        EditContactPresenterFactory(router, contactId, contactData)
            .createPresenter(editContactInteractor, errorHandler, preferencesManager)
}
