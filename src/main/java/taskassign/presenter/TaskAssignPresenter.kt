/*
 * Backs the task-assignment screen on top of TaskDetailsPresenter, handling three kinds of work.
 * It routes a selected task element to a nested form or audio screen, assigns the task to a user,
 * and runs the processPlayOrPauseClick2 call on the current task details. Each asynchronous call
 * is an Rx stream that sets the view loading when subscribed and clears it when it ends. Each
 * subscription is passed to addDisposable. Results become router messages (sendProperty,
 * sendGetter, sendFunction), and failures go to the ErrorHandler, whose callback shows the error
 * on the view. After processPlayOrPauseClick2 succeeds, the current task is fetched again so its
 * linked task id can be forwarded.
 */
package taskassign.presenter

import android.util.Log
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.EpicRoute
import app.constants.InitialModelRoute
import app.constants.NavigationTarget
import app.constants.TaskFormRoute
import app.constants.TaskLinkRequest
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.forms.InnerFormTaskManager
import app.localdata.TaskDetail2
import app.schedule.SchedulerProvider
import app.taskdetails.TaskDetailsPresenter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import notification2.EventDispatcher
import notification2.NotificationTypeRelay
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import taskdetail.FieldType
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ErrorBodyModel
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse

/**
 * Every constructor dependency is forwarded to TaskDetailsPresenter, and the four this class calls
 * directly are also kept in the private fields below.
 */
class TaskAssignPresenter(interactor : InnerFormTaskManager,
                          router : CommandSender,
                          schedulers: SchedulerProvider,
                          errorHandler: ErrorHandler,
                          permissionNotifier: NotificationTypeRelay,
                          taskDeletedNotifier : EventDispatcher,
                          prefManager: PermissionChecker) : TaskDetailsPresenter<TaskAssignView>(interactor, router,
    schedulers, errorHandler, permissionNotifier, taskDeletedNotifier, prefManager) {

    /**
     * These fields hold the same instances that were passed to the base constructor.
     */
    private val interactor6 : InnerFormTaskManager = interactor
    private val router6 : CommandSender = router
    private val schedulers10: SchedulerProvider = schedulers
    private val errorHandler7 = errorHandler

    /**
     * Handles failures of the subscribeToTasks stream: it prints the stack trace, then lets the
     * ErrorHandler turn the throwable into something view.showError can display.
     */
    private fun onProcessError(error: Throwable) {
        error.printStackTrace()
        errorHandler7.handleError(error,
                { err -> view.showError(err)
                })
    }

    /**
     * Builds a TaskFormRoute from three sources: the taskId and cancelFormId of the model created
     * before loading, the inner form id of the selected item, and the current task status and
     * title. The freshly loaded model becomes the form's initial data.
     */
    private fun onNestedFormLoaded(currentTaskInterModel: FormResultInitialModel,
                                   currentTaskItemModel: CurrentTaskItemModel,
                                   formResultInitialModel: FormResultInitialModel) {
        router6.sendProperty(TaskFormRoute(currentTaskInterModel.taskId, interactor6.insideFormIdOf(currentTaskItemModel), currentTaskInterModel.cancelFormId, true, interactor6.currentTaskStatus(),
                formResultInitialModel, interactor6.currentTaskTitle()))
    }

    /**
     * Unlike onProcessError, this does not print the stack trace before delegating.
     */
    private fun onNestedFormError(error: Throwable){
        errorHandler7.handleError(error,
                { err ->view.showError(err)
                })
    }

    /**
     * The parameter matches the shape of the doOnSubscribe consumer, which receives the
     * Disposable.
     */
    private fun showProgressForNested(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideProgressForNested() {
        view.setLoading(false)
    }


    /**
     * Produces exactly the same route as onNestedFormLoaded, so the two element types differ only
     * in which helper handles the callbacks.
     */
    private fun onRepeatableFormLoaded(currentTaskInterModel: FormResultInitialModel,
                                       currentTaskItemModel: CurrentTaskItemModel,
                                       formResultInitialModel: FormResultInitialModel) {
        router6.sendProperty(TaskFormRoute(currentTaskInterModel.taskId, interactor6.insideFormIdOf(currentTaskItemModel), currentTaskInterModel.cancelFormId, true, interactor6.currentTaskStatus(),
                formResultInitialModel, interactor6.currentTaskTitle()))
    }

    private fun onRepeatableFormError(error: Throwable){
        errorHandler7.handleError(error,
                { err -> view.showError(err)
                })
    }

    private fun showProgressForRepeatable(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideProgressForRepeatable() {
        view.setLoading(false)
    }

    /**
     * Dispatches on the element type. INNER_FORM and INNER_REPEATABLE_FORM load the next model
     * asynchronously before navigating. INNER_FORM_FILLED and AUDIO navigate at once. Any other
     * type is ignored.
     */
    override fun onTaskItemSelected(currentTaskItemModel: CurrentTaskItemModel) {
        when (currentTaskItemModel.taskElementType) {
            FieldType.INNER_FORM -> {
                // Created before the load starts, so its taskId and cancelFormId are already
                // captured when the success callback builds the route.
                val currentTaskInterModel = interactor6.createNewTaskModel(currentTaskItemModel)
                val disposable =
                        interactor6.loadNextTaskModel(currentTaskItemModel, true)
                                .doOnSubscribe({ showProgressForNested(it) })
                                .observeOn(schedulers10.ui())
                                .doFinally({ hideProgressForNested() })
                                .subscribe(
                                        {
                                            onNestedFormLoaded(currentTaskInterModel,
                                                    currentTaskItemModel,
                                                    it)
                                        }, { onNestedFormError(it) })
                addDisposable(disposable)
            }
            FieldType.INNER_REPEATABLE_FORM -> {
                val currentTaskInterModel = interactor6.createNewTaskModel(currentTaskItemModel)
                val disposable =
                        interactor6.loadNextTaskModel(currentTaskItemModel, true)
                                .doOnSubscribe({ showProgressForRepeatable(it) })
                                .observeOn(schedulers10.ui())
                                .doFinally({ hideProgressForRepeatable() })
                                .subscribe(
                                        {
                                            onRepeatableFormLoaded(currentTaskInterModel,
                                                    currentTaskItemModel,
                                                    it)
                                        }, { onRepeatableFormError(it) })
                addDisposable(disposable)
            }
            // No load is needed: the filled model is built synchronously and supplies both the ids
            // for the route and its initial data.
            FieldType.INNER_FORM_FILLED -> {
                val initialModel = interactor6.createFilledInitialModel(currentTaskItemModel, true)
                router6.sendProperty(TaskFormRoute(initialModel.taskId, interactor6.insideFormIdOf(currentTaskItemModel), initialModel.cancelFormId, true, interactor6.currentTaskStatus(),
                        initialModel, interactor6.currentTaskTitle()))
            }
            FieldType.AUDIO -> {
                val audioWithSwitched = interactor6.createAudioInitialModel(currentTaskItemModel, true)
                router6.sendProperty(InitialModelRoute(audioWithSwitched))

            }
            else -> {}
        }

    }


    /**
     * Requires a network connection. When offline, it shows task_need_internet and never calls
     * assignUserTask. The chain sets no subscribeOn or observeOn, so its callbacks run on whatever
     * thread assignUserTask emits on.
     */
    fun updateAssignee(userId: Long) {
        if (interactor6.hasNetwork()) {
            val disposable = interactor6.assignUserTask(userId)
                    .doOnSubscribe({ showProgressForUpdate(it) })
                    .doOnTerminate({hideProgressForUpdate() })
                    .subscribe(
                            { onUpdateAssigneeComplete() }, { onUpdateAssigneeError(it) })
            addDisposable(disposable)
        } else {
            view.showErrorResource(R.string.task_need_internet)
        }
    }

    private fun showProgressForUpdate(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideProgressForUpdate() {
        view.setLoading(false)
    }


    /**
     * A conflict shows the fixed task_assigned_error message; every other failure goes through the
     * ErrorHandler.
     */
    private fun onUpdateAssigneeError(error: Throwable) {
        error.printStackTrace()
        if (isAssignedConflict(error)) {
            view.showErrorResource(R.string.task_assigned_error)
        } else {
            errorHandler7.handleError(error,
                    { err -> view.showError(err)
                    })
        }
    }

    /**
     * Returns true for any HTTP 404, and for an HTTP 400 whose body parses into an ErrorBodyModel
     * with error equal to "assigned_user". A 400 with malformed JSON throws JsonSyntaxException,
     * which is swallowed, giving false. Any other code, or a non-HTTP throwable, also gives false.
     */
    private fun isAssignedConflict(throwable: Throwable) : Boolean{
        if (throwable is HttpException) {
            if (throwable.code() == 404) {
                return true
            } else if (throwable.code() == 400) {
                try {
                    val errorBody = throwable.response()?.errorBody()?.string() ?: ""
                    val errorModel: ErrorBodyModel? = Gson().fromJson(errorBody, ErrorBodyModel::class.java)
                    if (errorModel?.error == "assigned_user") {
                        return true
                    }
                } catch (e: JsonSyntaxException) {
                }
            }
        }
        return false
    }


    /**
     * On success it only clears the errors on the view; nothing is navigated.
     */
    private fun onUpdateAssigneeComplete() {
        view.clearErrors()
    }


    /**
     * Forwards the linked task id through sendFunction. The id is null when the loaded detail has
     * no task.
     */
    private fun onLinkedTaskLoaded(linkedTask: TaskDetail2) {

        val taskLinkRequest = TaskLinkRequest("", linkedTaskId = linkedTask.task?.linkedTaskId)
        router6.sendFunction(taskLinkRequest)
    }

    /**
     * The network check applies only when dayTimeActive is true; when it is false, the call runs
     * even offline. The work is subscribed on io2 and observed on the UI thread.
     */
    fun subscribeToTasks() {
        if (!dayTimeActive || interactor6.hasNetwork()) {

            val disposable = interactor6.processPlayOrPauseClick2(taskDetails)
                    .subscribeOn(schedulers10.io2())
                    .doOnSubscribe({ showProgressForProcess(it) })
                    .observeOn(schedulers10.ui())
                    .doFinally({ hideProgressForProcess() })
                    .subscribe(        {  onAssignResponse(it) }, {  onProcessError(it) })

            addDisposable(disposable)
        } else {
            view.showErrorResource(R.string.task_need_internet)
        }
    }

    private fun showProgressForProcess(disposable: Disposable) {
        view.setLoading(true)
    }

    private fun hideProgressForProcess() {
        view.setLoading(false)
    }

    /**
     * When status is false, it may show a message or log, depending on the error model's flags,
     * and then always navigates away. It uses EpicRoute(0L) when dayTimeActive is true and
     * NavigationTarget otherwise. When status is true, it fetches the current task to send its
     * link.
     */
    private fun onAssignResponse(response: ServiceResponse<*>) {
        if (!response.status) {
            if (response.serviceError.errorModel()?.isIncorrectAssigned ?: false) {
                view.showFormattedMessage(R.string.task_was_assigned_to_another_user,
                        response.serviceError.errorModel()?.taskIds?.contentToString())
            } else if (response.serviceError.errorModel()?.isAnyError ?: false) {
                Log.e(javaClass.canonicalName, "Error " + "subscribeOnCurrentTextTasks ")
            }
            if (dayTimeActive) {
                router6.sendGetter(EpicRoute(0L))
            } else {
                router6.sendGetter(NavigationTarget)
            }
        } else {
            val list = interactor6.getTaskById(interactor6.currentTaskId)

            // This subscription sets no schedulers, and errors go to a no-op handler, so a failed
            // lookup sends no link request.
            val disposable2 = list.subscribe(
                    { onLinkedTaskLoaded(it) }, { ignoreResultError(it) })
            addDisposable( disposable2)

        }

    }

    private fun ignoreResultError(error: Throwable) {
        // A failed lookup of the linked task is deliberately ignored
    }

}
