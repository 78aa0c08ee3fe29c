/*
 * Dagger module that builds the TaskDetailPresenter for one CRM detail screen. The router and
 * section are fixed when the module is constructed, and the other seven dependencies come from the
 * graph. The provider method has no scope annotation, so each request for the presenter builds a
 * new one.
 */
package app.taskdetail2

import dagger.Module
import dagger.Provides
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.navigation.screens.ObserverNotifier
import app.task.info.WelbeRenRepository
import app.task.info.TaskClientRepository
import app.task.info.TaskContactRepository
import app.task.info.TaskLocationMapper

@Module
class CrmDetailPresenterFactory(private val router: CommandSender, private val detailSection: DetailSection) {

    @Provides
    fun createPresenter(
        errorHandler: ErrorHandler,
        preferencesManager: PermissionChecker,
        taskContactInfoInteractor: TaskContactRepository,
        elveToInteractor: TaskClientRepository,
        taskLocationInfoInteractor: TaskLocationMapper,
        welbeRenInfoInteractor: WelbeRenRepository,
        backlogFilterManager: ObserverNotifier,
    ): TaskDetailPresenter {
        // Arguments follow the constructor order, with router first and the section third. The
        // parameter names do not always match their types, for example preferencesManager is a
        // PermissionChecker.
        return TaskDetailPresenter(router, errorHandler, detailSection, preferencesManager, taskContactInfoInteractor, elveToInteractor, taskLocationInfoInteractor, welbeRenInfoInteractor, backlogFilterManager)
    }
}
