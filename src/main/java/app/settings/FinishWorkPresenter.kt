/*
 * Handles the finish-work button. An already finished time sheet only lifts the block; otherwise
 * the current status is moved to FINISHED, pausing an active task first. Errors go to
 * ErrorHandler.
 */
package app.settings

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.core.TimeSheetInteractor
import io.reactivex.Completable
import io.reactivex.CompletableSource
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import app.taskscreen.TimeSheetStatus

class FinishWorkPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val interactor: TimeSheetInteractor,
    private val finishWorkManager: FinishWorkManager
) : BasePresenter<FinishWorkView>() {

    fun onFinishClicked() {
        val workStatus = interactor.getStatuses()
        if (workStatus == TimeSheetStatus.FINISHED) {
            finishWorkManager.dispatchBlockUnlock()
            return
        }
        // With an active task, the pause response is ignored and the finish request follows it.
        val action = if (interactor.hasActiveTask()) {
            interactor.pauseCurrentTask().flatMapCompletable { chooseAction(workStatus, it) }
        } else {
            createFinishRequest(workStatus)
        }
        // The subscription is tied to the presenter's lifecycle; success needs no handling.
        unsubscribeOnDestroy(action.subscribe(::noOp, ::handleError))
    }

    private fun createFinishRequest(workStatus: TimeSheetStatus): Completable {
        return interactor.updateTaskStatus(workStatus.id, TimeSheetStatus.FINISHED.id)
    }

    private fun chooseAction(
        workStatus: TimeSheetStatus,
        response: ServiceResponse<*>
    ): CompletableSource {
        return createFinishRequest(workStatus)
    }

    private fun noOp() {}

    private fun handleError(error: Throwable) {
        errorHandler.proceed(error)
    }

    /**
     * Called from the fragment's back handling.
     */
    fun navigateBack() {
        router.sendReset()
    }
}
