/*
 * Dagger module for the contact step of task creation. It builds a contact searcher and a contact
 * interactor over TaskListApi and a CreateTaskContactMapper, then a presenter that adds the
 * module's router, schedulers, error handling, attribute selection and a ProductStore. Unlike the
 * company and assignee modules, the interactor here takes no UserRepository. The module needs its
 * CommandSender at construction, and the unscoped providers create fresh objects per request.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.tasks.TaskListApi
import app.tasks3.CreateTaskContactSearcher
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.network2.ErrorResponseMapper
import app.navigation.screens.ProductStore
import app.task.create.CreateTaskContactInteractor
import app.task.create.CreateTaskInteractors
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import createtask.CreateTaskPresenter
import mapper.CreateTaskContactMapper

@Module
class CreateTaskContactsModule(private val router: CommandSender) {

    /**
     * The searcher needs only the API and the contact mapper.
     */
    @Provides
    fun provideCreateTaskContactsCase(
        createTaskRemoteDataSource: TaskListApi,
        contactsListMapper: CreateTaskContactMapper
    ): CreateTaskContactSearcher = CreateTaskContactSearcher(
        createTaskRemoteDataSource, contactsListMapper
    )

    /**
     * API, schedulers and mapper are passed in declaration order.
     */
    @Provides
    fun provideCreateTaskContactsInteractor(
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        contactsListMapper: CreateTaskContactMapper
    ): CreateTaskContactInteractor = CreateTaskContactInteractor(
        createTaskRemoteDataSource, schedulers, contactsListMapper
    )

    /**
     * The searcher arrives under the name createTaskLocationCase but is typed
     * CreateTaskContactSearcher. The presenter takes CreateTaskInteractors rather than the contact
     * interactor above, and the router is inserted second.
     */
    @Provides
    fun providePresenter(
        createTaskInterActor: CreateTaskInteractors,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        attributesSelection: TaskAttributesSelection,
        createTaskLocationCase: CreateTaskContactSearcher,
        productsManager: ProductStore
    ): CreateTaskPresenter = CreateTaskPresenter(
        createTaskInterActor, router, schedulers, errorHandler,
        attributesSelection, createTaskLocationCase, productsManager
    )

    /**
     * Returns a TaskListRepositoryImpl built from the call handler, preferences and error mapper.
     */
    fun provideCreateTaskRemoteDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi {
        return TaskListRepositoryImpl(
            gateway, prefs, responseHelper
        )
    }

}
