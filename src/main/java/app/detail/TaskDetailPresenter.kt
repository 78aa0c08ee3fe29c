/*
 * Loads one task into the detail screen and keeps its sections in step with product settings and
 * permissions. loadCurrentData formats the first task's planned dates off the UI thread.
 * onTaskLoaded then stores it as currentTask, fills the view and fetches linked assets and
 * contacts, while setTask stores a task without those steps. In both paths applyTaskState splits
 * on task type: type 2 shows a locked state with remote images, and any other type applies
 * products and permissions and loads child tasks. The route-opening methods send through the
 * router only while networkStateCase reports enabled.
 */
package app.detail

import android.util.Log
import app.access.BasePresenter
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.AssetIdRoute
import app.constants.ClientIdRoute
import app.constants.ContactIdRoute
import app.constants.ContactTaskView
import app.date.TaskDateLocalizer
import app.form.model.TaskModel
import app.localdata.AssetItemEntity
import app.localdata.ContactItemEntity
import app.navigation.screens.ProductsManager
import app.repository2.TasksLocalDataSource
import app.repository2.TasksRemoteDataSource
import app.schedule.SchedulerProvider
import app.task.status.TaskStatusInteractor
import app.tasks.TaskDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail

class TaskDetailPresenter(
    private val currentTaskDataSource: TaskDataSource,
    private val tasksLocalDataSource: TasksLocalDataSource,
    private val tasksRemoteDataSource: TasksRemoteDataSource,
    private val router: CommandSender,
    private val formatTaskPlanedDateTime: TaskDateLocalizer,
    private val schedulers: SchedulerProvider,
    private val networkStateCase: TaskStatusInteractor,
    private val productsManager: ProductsManager,
    private val preferencesManager: PermissionChecker
) :
    BasePresenter<TaskDetailView>() {
    /**
     * Set by setTask or onTaskLoaded; the product listener is registered only after it is set.
     */
    private lateinit var currentTask: TaskModel

    /**
     * String.toBoolean is true only for "true" in any letter case, so a value such as "1" or "yes"
     * hides the assets.
     */
    private fun applyAssetManagement(value: String) {
        if (value.toBoolean()) {
            viewState.showAssets()
        } else {
            viewState.hideAssets()
        }
    }

    private fun applyContactManagement(value: String) {
        if (value.toBoolean()) {
            viewState.showContacts()
        } else {
            viewState.hideContacts()
        }
    }

    private fun applyPreferences() {
        viewState.setCompanyEnabled(preferencesManager.canViewClient())
        viewState.setAssetsEnabled(preferencesManager.canViewAsset())
        viewState.setLocationEnabled(preferencesManager.canViewLocation())
    }

    /**
     * Type 2 tasks ignore product settings, including those the listener delivers later; names
     * other than the two known ones are ignored too.
     */
    private fun applyProductSetting(name: String, value: String) {
        if (currentTask.type == 2) {
            return
        }
        when (name) {
            "asset_management" -> applyAssetManagement(value)
            "contact_management" -> applyContactManagement(value)
            else -> {
            }
        }
    }

    /**
     * Removes the lazily created ProductApplier before adding it back, so repeated calls give
     * ProductsManager the same object each time. In between, the current products are applied once
     * directly.
     */
    private fun applyAllProducts() {
        productsManager.removeProductsListener(getProductsLazy())
        productsManager.products.forEach { t -> applyProductSetting(t.name, t.value) }
        productsManager.addProductsListener(getProductsLazy())
    }

    private fun applyTaskState() {
        if (currentTask.type != 2) {
            applyAllProducts()
            applyPreferences()
            loadTasks()
        } else {
            viewState.showLockedState()
            loadTaskImages()
        }
    }

    /**
     * Both lookups run in one callable on the io scheduler, with asset summaries first and contact
     * summaries second in the pair; showAssetsAndContacts unpacks them in that order on the ui
     * scheduler.
     */
    fun loadAssetsAndContacts(assetsIds: List<Long>, contactsIds: List<Long>) {

        addDisposable(
            Observable.fromCallable {
                tasksLocalDataSource.getEpicSummaries(assetsIds) to tasksLocalDataSource.getTaskSummaries(
                    contactsIds
                )
            }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ showAssetsAndContacts(it) }, { printError(it) })
        )
    }

    /**
     * The date formatting in map stays on io, and only onTaskLoaded runs on the ui scheduler;
     * errors are only logged.
     */
    fun loadCurrentData() {
        addDisposable(
            currentTaskDataSource.observeFirstTask()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .map { formatPlannedDates(it) }
                .observeOn(schedulers.ui())
                .subscribe({ onTaskLoaded(it) }, { logLoadError(it) })
        )
    }


    fun openFirstAsset() {
        if (!networkStateCase.isEnabled()) {
            return
        }
        // A null assets list sends no route.
        currentTask.assets?.first()?.let {
            router.sendProperty(AssetIdRoute(it))
        }
    }

    fun openLinkedItem() {
        if (!networkStateCase.isEnabled()) {
            return
        }
        currentTask.clientId?.let {
            router.sendProperty(ClientIdRoute(it))
        }
    }

    fun openFirstContact() {
        if (!networkStateCase.isEnabled()) {
            return
        }
        currentTask.contacts?.first()?.let {
            router.sendProperty(ContactIdRoute(it))
        }
    }

    /**
     * More than 3 expands the tabs, so 4 gives expanded tabs and 3 gives collapsed ones.
     */
    fun updateCountVisibility(count: Int) {
        if (count > 3) {
            viewState.showExpandedTabs()
        } else {
            viewState.showCollapsedTabs()
        }
    }

    fun openLinkedRecord() {
        if (!networkStateCase.isEnabled()) {
            return
        }
        currentTask.locationId?.let {
            router.sendProperty(ContactTaskView(it))
        }
    }

    /**
     * Applies the type-dependent state but, unlike onTaskLoaded, does not fill the view fields or
     * load linked items.
     */
    fun setTask(taskModel: TaskModel) {
        currentTask = taskModel
        applyTaskState()
    }

    /**
     * Unregisters the ProductApplier so ProductsManager stops calling into this presenter once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        productsManager.removeProductsListener(getProductsLazy())
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

    private fun logLoadError(it: Throwable) {
        Log.e(this.javaClass.canonicalName, "loadCurrentData $it")
    }

    private fun formatPlannedDates(models: TaskModel) = formatTaskPlanedDateTime.format(models)

    private fun ignoreError(it: Throwable) {}

    private fun showAssetsAndContacts(m: Pair<List<AssetItemEntity>, List<ContactItemEntity>>) {
        viewState.showLinkedItems(m.first, m.second)
        // Editing follows canViewContact, which is read again each time linked items arrive.
        viewState.setAllowEditing(preferencesManager.canViewContact())
    }

    private fun getProductsLazy() = productsLazy.value


    /**
     * Lazy, so the listener is one instance for the presenter's whole life, which the remove and
     * add calls depend on.
     */
    private val productsLazy = lazy {
        ProductApplier(this)
    }

    // Re-applies product settings whenever the products list changes
    private class ProductApplier(private val presenter: TaskDetailPresenter) :
        Function1<List<Product>, Unit> {
        override fun invoke(it: List<Product>) {
            it.forEach {
                presenter.applyProductSetting(it.name, it.value)
            }
        }
    }

    private fun onTaskLoaded(it: TaskModel) {
        currentTask = it
        applyTaskState()
        with(viewState) {
            setTaskCode(it.client)
            setTaskName(it.name)
            setTaskDescription(it.locationText)
            setTaskLocation(it.plannedStartDateTime)
            setCompanyName(it.description)
        }
        // Missing id lists become empty lists, so the linked-items load always runs, even if both
        // queries are empty.
        val assetsId = it.assets ?: listOf()
        val contactsId = it.contacts ?: listOf()
        loadAssetsAndContacts(assetsId, contactsId)
        Log.d(TaskDetailPresenter::class.java.canonicalName, "loadCurrentData ")
    }

    fun showTask(it: TaskModel) {
        viewState.showTaskDetails(it)
    }

    private fun loadTaskImages() {
        // Runs only for type 2 tasks; errors are dropped, which leaves the locked screen without
        // images.
        tasksRemoteDataSource.getTaskDetail(currentTask.taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showTaskImages(it) }, { ignoreError(it) })
    }

    /**
     * A null detail, a null image list or an empty list shows nothing; the list passed on may
     * still hold null entries.
     */
    private fun showTaskImages(detail: TaskDetail?) {
        val list = detail?.taskImages?.map { it.image }
        if (list.isNullOrEmpty()) {
            return
        }
        viewState.showImages(list)
    }

    private fun loadTasks() {
        // With no subscribeOn, the work starts on the calling thread unless the source picks its
        // own scheduler; results arrive on the main thread.
        addDisposable(
            tasksLocalDataSource.getTaskChildren(currentTask.taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showTasks(it) }, { printLoadError(it) })
        )
    }

    private fun showTasks(list: List<TaskModel>) {
        viewState.showTaskList(list)
    }

    private fun printLoadError(it: Throwable) {
        it.printStackTrace()
    }

    fun loadLinkedItems(assetsIds: List<Long>, contactsIds: List<Long>) = loadAssetsAndContacts(assetsIds, contactsIds)
}
