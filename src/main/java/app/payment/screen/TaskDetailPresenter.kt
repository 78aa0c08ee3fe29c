/*
 * Presents a task's detail form, leaving most work to the TaskDetailsPresenter base and adding a
 * submit action and per-field routing. submitTask runs the interactor's onCancelClick on the io
 * scheduler and shows progress while it is subscribed. On success, it logs an analytics event,
 * sends a route and closes the screen; errors go to the error handler. onCurrentItemSelected opens
 * a dialog or sends a route, depending on the field's type.
 */
package app.payment.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.constants.EpicRoute
import app.constants.SignatureRoute
import app.constants.InitialModelRoute
import app.constants.ListInitialModelRoute
import app.constants.NavigationTarget
import app.form.model.CurrentTaskItemModel
import app.schedule.SchedulerProvider
import app.task2.CancelTaskInteractor
import app.task4.TaskFormView
import app.taskdetails.TaskDetailsPresenter
import notification2.TaskDeletedNotifier
import notification2.NotificationTypeRelay
import taskdetail.FieldType
import app.command.CommandSender
import io.reactivex.disposables.Disposable

class TaskDetailPresenter(

        private val interactor4: CancelTaskInteractor,
        private val router4: CommandSender,
        private val schedulers8: SchedulerProvider,
        private val errorHandler5: ErrorHandler,
        permissionNotifier: NotificationTypeRelay,
        taskDeletedNotifier: TaskDeletedNotifier,
        prefManager: PermissionChecker) :

        TaskDetailsPresenter<TaskFormView>(interactor4, router4, schedulers8,

                errorHandler5, permissionNotifier, taskDeletedNotifier, prefManager) {


        /**
         * The subscription is registered through addDisposable. Progress is shown on subscribe,
         * and doFinally hides it after success, error or disposal.
         */
        fun submitTask() {

                val disposable = interactor4.onCancelClick()
                        .subscribeOn(schedulers8.io())
                        .doOnSubscribe(::showProgress)
                        .observeOn(schedulers8.ui())
                        .doFinally(::hideProgress)
                        .subscribe(::onTaskCanceled,
                                ::onCancelError)

                addDisposable(disposable)
        }

        /**
         * The emitted id is not used; the event's name and id are read from the interactor and its
         * task.
         */
        private fun onTaskCanceled(taskId: Long?) {

                AnalyticsManager.getInstance().track(
                        AnalyticsEvent(
                                "task canceled",
                                listOf(
                                        EventProperty("name", interactor4.taskName),
                                        EventProperty("id", interactor4.task.id.toString())
                                )
                        )
                )

                // dayTimeActive picks the target: EpicRoute(0) when it is true, NavigationTarget
                // otherwise.
                if (dayTimeActive) {
                        router4.sendGetter(
                                EpicRoute(0)
                        )

                } else {
                        router4.sendGetter(NavigationTarget)
                }


                // Closes the screen after either route has been sent.
                viewState.closeScreen()

        }

        /**
         * Prints the stack trace, then lets the error handler turn the error into a message that
         * the view shows.
         */
        private fun onCancelError(e: Throwable) {
                e.printStackTrace()
                errorHandler5.handleError(e) { viewState.showMessage(it) }
        }


        /**
         * Single choice and free text open in this screen's view, while photo, signature and audio
         * go to the router as routes. Only audio builds its initial model with true as the second
         * argument, and every other field type is ignored.
         */
        override fun onCurrentItemSelected(currentTaskItemModel: CurrentTaskItemModel) {

            when(currentTaskItemModel.taskElementType){
                FieldType.SINGLE_CHOICE -> viewState.showSingleChoice(interactor4.createTaskModel(currentTaskItemModel, false))
                FieldType.PHOTO -> router4.sendProperty(ListInitialModelRoute(interactor4.createTaskModel(currentTaskItemModel, false)))
                FieldType.SIGNATURE -> router4.sendProperty(SignatureRoute(interactor4.createTaskModel(currentTaskItemModel, false)))
                FieldType.FREE_TEXT -> viewState.showTextInput(interactor4.createInitialModel(currentTaskItemModel, false), false)
                FieldType.AUDIO -> router4.sendProperty(InitialModelRoute(interactor4.createInitialModel(currentTaskItemModel, true)))
                else -> {}
            }
        }

        /**
         * The Disposable parameter only matches doOnSubscribe's consumer signature and is not
         * read.
         */
        private fun showProgress(it: Disposable?) {
                viewState.setLoading(true)
        }


        private fun hideProgress() {
                viewState.setLoading(false)
        }


}
