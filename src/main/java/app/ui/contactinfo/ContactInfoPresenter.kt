/*
 * Loads a contact's details from the repository, caches the last result and pushes it to the
 * attached view, so a re-attached view is repainted without a new request. Navigation goes out as
 * router commands.
 */
package app.ui.contactinfo

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.CompanyContactRoute
import app.task.info.TaskContactRepository
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo

class ContactInfoPresenter(
    private val router: CommandSender,
    private val taskContactInfoInteractor: TaskContactRepository,
    private val errorHandler: ErrorHandler
) : BasePresenter<ContactInfoView>() {

    private var taskContactInfo: TaskContactInfo? = null

    private fun handleError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(e) {
            view.showError(it)
        }
    }

    /**
     * Sends nothing until a load has succeeded and filled the cache.
     */
    fun openEditScreen() {
        taskContactInfo?.let {
            router.sendProperty(CompanyContactRoute(it.pk, taskContactInfoInteractor.toCrmModel(it)))
        }
    }

    override fun attachView(view: ContactInfoView) {
        super.attachView(view)
        taskContactInfo?.let {
            this.view.showContactInfo(it)
        }
        this.view.setOwnerVisible(taskContactInfoInteractor.isUsersSynced())
    }

    fun loadContactInfo(contactId: Long) {
        // Without network it returns silently: no loading indicator, no error, and the cache keeps
        // its earlier value.
        if (!taskContactInfoInteractor.isNetworkAvailable()) return
        val disposable = taskContactInfoInteractor.getTaskContactInfo(contactId)
            .doOnSubscribe {
                view.setLoading(true)
            }
            .doFinally {
                view.setLoading(false)
            }
            .subscribe({
                taskContactInfo = it
                view.showContactInfo(it)
            }, {
                handleError(it)
            })
        // Handed to the base presenter's disposable tracking.
        addDisposable(disposable)
    }

    fun goBack() {
        router.sendReset()
    }
}
