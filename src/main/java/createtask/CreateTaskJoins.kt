package createtask

import app.access.ErrorHandler
import app.access.TaskView
import app.navigation.screens.ProductStore
import app.schedule.SchedulerProvider
import app.task.create.CreateTaskCompanyInteractor
import app.task.create.CreateTaskContactInteractor
import app.task.create.CreateTaskInteractors
import app.task.create.CreateTaskTemplateInteractor
import app.task.create.CreateWelbeRenInteractor
import app.task.create.TaskLocationListInteractor
import app.task.ui.TaskAttributesSelection
import app.tasks3.CreateTaskCompanySearcher
import app.tasks3.CreateTaskContactSearcher
import app.tasks3.CreateTaskLocationSearch
import app.tasks3.CreateTaskTemplateSearch
import app.util3.ValueHolder
import app.command.CommandSender
import app.network2.ErrorModel
import app.prefs.AppPreferences
import app.task.create.CreateTaskListInteractor
import app.taskdetail2.CrmSelection
import notification2.NotificationTypeRelay
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

/*
 * The create-task presenters call the interactors, schedulers and the attribute selection under
 * other names than the classes give them; these are those names, each handing on to the member
 * that does the work.
 */

val SchedulerProvider.ui get() = ui()
val SchedulerProvider.io get() = io()
val SchedulerProvider.io2 get() = io2()

@get:JvmName("companyInteractorOf")
val CreateTaskInteractors.companyInteractor get() = createTaskCompanyInteractor
@get:JvmName("locationInteractorOf")
val CreateTaskInteractors.locationInteractor get() = createTaskLocationInteractor
@get:JvmName("assetInteractorOf")
val CreateTaskInteractors.assetInteractor get() = createWelbeRenInteractor
@get:JvmName("contactInteractorOf")
val CreateTaskInteractors.contactInteractor get() = createTaskContactInteractor
fun CreateTaskInteractors.getCompanyInteractor() = createTaskCompanyInteractor
fun CreateTaskInteractors.getLocationInteractor() = createTaskLocationInteractor
fun CreateTaskInteractors.getAssetInteractor() = createWelbeRenInteractor
fun CreateTaskInteractors.getContactInteractor() = createTaskContactInteractor

/** The network state every create-task list waits for before it loads. */
fun CreateWelbeRenInteractor.observeConnectionState() = getSettingsProvider()
fun CreateWelbeRenInteractor.observeNetworkState() = getSettingsProvider()
val CreateWelbeRenInteractor.connectionState get() = getSettingsProvider()
val CreateTaskTemplateInteractor.connectionState get() = getSettingsProvider()

fun CreateWelbeRenInteractor.getSelected(selection: TaskAttributesSelection) = getSelectedAsset(selection).map { ValueHolder(it.value) }
fun CreateWelbeRenInteractor.loadSelection(selection: TaskAttributesSelection) = getSelectedAsset(selection).map { ValueHolder(it.value) }
fun CreateWelbeRenInteractor.loadSelected(selection: TaskAttributesSelection) = getSelectedAsset(selection).map { ValueHolder(it.value) }
fun CreateWelbeRenInteractor.getAssetList2(location: String, client: String, size: Int, page: Int, search: String) =
    getAssetList(location, client, size, page, search)

fun CreateTaskCompanyInteractor.getCompanyList(asset: String, location: String, contact: String, size: Int, page: Int, search: String) =
    getListCompany(asset, location, contact, size, page, search)
fun CreateTaskCompanyInteractor.loadSelection(selection: TaskAttributesSelection) = getSelectedCompany(selection).map { ValueHolder(it.value) }
fun CreateTaskCompanyInteractor.loadSelected(selection: TaskAttributesSelection) = getSelectedCompany(selection).map { ValueHolder(it.value) }
fun CreateTaskCompanyInteractor.getCompany(selection: TaskAttributesSelection) = getSelectedCompany(selection).map { ValueHolder(it.value) }

fun TaskLocationListInteractor.getSelected(selection: TaskAttributesSelection) = getLocationForAttributes(selection).map { ValueHolder(it.value) }
fun TaskLocationListInteractor.loadSelection(selection: TaskAttributesSelection) = getLocationForAttributes(selection).map { ValueHolder(it.value) }
fun TaskLocationListInteractor.getLocation(selection: TaskAttributesSelection) = getLocationForAttributes(selection).map { ValueHolder(it.value) }
fun TaskLocationListInteractor.loadLocations(asset: String, client: String, contact: String, size: Int, page: Int, search: String) =
    getListLocation(asset, client, contact, size, page, search)

fun CreateTaskContactInteractor.getSelected(selection: TaskAttributesSelection) = getSelectedContact(selection).map { ValueHolder(it.value) }
fun CreateTaskContactInteractor.loadSelected(selection: TaskAttributesSelection) = getSelectedContact(selection).map { ValueHolder(it.value) }
fun CreateTaskContactInteractor.getContact(selection: TaskAttributesSelection) = getSelectedContact(selection).map { ValueHolder(it.value) }
fun CreateTaskContactInteractor.getContactList2(limit: Int, offset: Int, searchQuery: String, location: String, company: String) =
    getContactList(limit, offset, searchQuery, location, company)

fun TaskAttributesSelection.getDescription() = description
fun TaskAttributesSelection.setDescription(value: String?) { description = value }
fun TaskAttributesSelection.getForm() = form
fun TaskAttributesSelection.setForm(value: CreateTaskListFormModel?) { form = value }
fun TaskAttributesSelection.getCompany() = company
fun TaskAttributesSelection.setCompany(value: CreateTaskListCompanyModel?) { company = value }
fun TaskAttributesSelection.getLocation() = location
fun TaskAttributesSelection.setLocation(value: CreateTaskListLocationModel?) { location = value }
fun TaskAttributesSelection.getAssignee() = assignee
fun TaskAttributesSelection.setAssignee(value: CreateTaskListAssigneeModel?) { assignee = value }
fun TaskAttributesSelection.getContact() = contact
fun TaskAttributesSelection.setContact(value: CreateTaskListContactModel?) { contact = value }
fun TaskAttributesSelection.getAsset() = asset
fun TaskAttributesSelection.setAsset(value: CreateTaskListAssetModel?) { asset = value }
fun TaskAttributesSelection.getFullDayTask() = fullDayTask
fun TaskAttributesSelection.setFullDayTask(value: Boolean?) { fullDayTask = value }
fun TaskAttributesSelection.getStartAtDate() = startAtDate
fun TaskAttributesSelection.setStartAtDate(value: String?) { startAtDate = value }
fun TaskAttributesSelection.getStartAtTime() = startAtTime
fun TaskAttributesSelection.setStartAtTime(value: String?) { startAtTime = value }
fun TaskAttributesSelection.getEndAtDate() = endAtDate
fun TaskAttributesSelection.setEndAtDate(value: String?) { endAtDate = value }
fun TaskAttributesSelection.getEndAtTime() = endAtTime
fun TaskAttributesSelection.setEndAtTime(value: String?) { endAtTime = value }
fun TaskAttributesSelection.setListener(value: TaskAttributesSelection.AttributesListener?) { listener = value }

fun TaskView.showLoading(state: Boolean) = setLoading(state)
fun TaskView.showProgress(state: Boolean) = setLoading(state)
fun TaskView.showErrorMessage(message: String) = showError(message)
fun TaskView.showError(resId: Int) = showErrorResource(resId)
fun CreateTaskView.setTimePicker(hourOfDay: Int, minute: Int) = showTimePicker(hourOfDay, minute)

fun ErrorHandler.handle(error: Throwable, messageListener: (String) -> Unit) = handleError(error, messageListener)

/** The current product flags, as getCurrentProducts gives them. */
val ProductStore.products2 get() = getCurrentProducts()
val ProductStore.products get() = getCurrentProducts()

fun CreateTaskTemplateSearch.setSearchText(text: String) = onQueryChanged(text)
fun CreateTaskContactSearcher.searchContacts(location: String, client: String) = getContacts(location, client)
fun CreateTaskLocationSearch.observeLocations(asset: String, client: String, contact: String) =
    observeLocationSearch(asset, client, contact)

/** Back to the previous screen, as the other pickers' goBack does with sendReset. */
fun CommandSender.send() = sendReset()

val ErrorModel.isAnyError get() = isAnyError()
fun NotificationTypeRelay.getSubject() = subject
fun AppPreferences.getUserModel() = userModel
fun CrmSelection.getCompanyModel() = clientModel
fun CrmSelection.getLocationModel() = locationModel
fun CrmSelection.getAssetModel() = assetModel
fun CrmSelection.getContactModel() = contactModel
fun CreateTaskListInteractor.updateTask(taskId: Long, selection: TaskAttributesSelection) = updateTaskList(taskId, selection)
