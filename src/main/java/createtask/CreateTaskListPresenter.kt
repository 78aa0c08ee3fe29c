/*
 * Runs the task creation and editing screen: a TaskAttributesSelection holds every field of the
 * task, and the presenter pushes each change to the view through attributesListener and
 * FormUpdater, which also recompute whether saving is allowed. The date and time handlers rewrite
 * the stored strings so that the end does not fall before the start. Creating and updating go
 * through the interactor's Rx streams, which toggle the loading state and then either clear the
 * selection and navigate or show the error body. The listener is registered in the constructor and
 * removed in onDestroy. The connection and permission streams start in onFirstViewAttach, while
 * each attachView replays the selection, product flags and CRM preselection, and each detachView
 * removes the product listener.
 */
package createtask

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.EditAssetPresenter
import app.constants.JmRoute
import app.constants.KmRoute
import app.constants.LmRoute
import app.constants.MmRoute
import app.constants.NavigationTarget
import app.constants.NmRoute
import app.constants.PmRoute
import app.localdata.TaskDetail2
import app.model.NotificationType
import app.navigation.screens.ProductStore
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.task.create.CreateTaskListInteractor
import app.task.create.TaskCallback
import app.task.ui.TaskAttributesSelection
import app.taskform.userId
import app.taskdetail2.CrmSelection
import app.util3.DateUtils
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import analytics.ValueLabels
import connectivity.ConnectionState
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import io.reactivex.Observable
import io.reactivex.ObservableSource
import notification2.NotificationTypeRelay
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListResponse
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

class CreateTaskListPresenter(private val prefs:AppPreferences,
                                                  private val settingsUseCase:UserRepository,
                                                  private val interactor: CreateTaskListInteractor,
                                                  private val router: CommandSender,
                                                  private val schedulers: SchedulerProvider,
                                                  private val errorHandler: ErrorHandler,
                                                  private val attributesSelection: TaskAttributesSelection,
                                                  private val permissionNotifier:NotificationTypeRelay,
                                                  private val permissionPreferences:PermissionStore,
                                                  private val productsManager:ProductStore,
                                                  private val crmModel: CrmSelection
):BasePresenter<CreateTaskView>() {

    /**
     * Lazy so that one function object is created and reused: applyProducts adds it and detachView
     * removes it, and removal by a listener store typically matches on the same instance, which a
     * new lambda per call would not be.
     */
    private val productsProvider:Lazy<(List<Product>)-> Unit> = lazy(
            object : () -> ((List<Product>)-> Unit) {
                override fun invoke(): (List<Product>) -> Unit = object : (List<Product>)-> Unit {

                    override fun invoke(it: List<Product>) {
                        it.forEach {p->
                            applyProduct(p.name,p.value)
                        }
                    }
                }
            }
    )

    /**
     * Passed to interactor.loadTask by loadTaskById; the loaded detail is written into the
     * selection, whose listener then updates the view.
     */
    private val taskListener: TaskCallback =  object : TaskCallback {
        override fun onTaskLoaded(task: TaskDetail2) {
            attributesSelection.applyTaskDetails(task)
        }
    }



    /**
     * Declared before attributesListener and the init block, because property initializers run in
     * order and the listener calls into formUpdater as soon as the selection notifies it.
     */
    private val formUpdater=FormUpdater()

    /**
     * Bridges selection changes to the view: every callback forwards its value to the matching
     * FormUpdater method, so the view reflects whatever attributesSelection holds, whether the
     * change came from the user, a loaded task or the CRM preselection.
     */
    private val attributesListener= object : AttributeChangeListener {

        override fun onEndTimeChanged(endTimeAt: String) {
            formUpdater.updateEndTime(endTimeAt)
        }

        override fun onAssigneeChanged(model: CreateTaskListAssigneeModel?) {
            formUpdater.updateAssignee(model)
        }

        override fun onStartDateChanged(startDateAt: String) {
            formUpdater.updateStartDate(startDateAt)
        }


        override fun onAssetChanged(model: CreateTaskListAssetModel?) {
            formUpdater.updateAsset(model)
        }

        override fun onLocationChanged(model: CreateTaskListLocationModel?) {
            formUpdater.updateLocation(model)
        }

        override fun onContactChanged(model: CreateTaskListContactModel?) {
            formUpdater.updateContact(model)
        }

        override fun onCompanyChanged(model: CreateTaskListCompanyModel?) {
            formUpdater.updateCompany(model)
        }

        override fun onFormChanged(formModel: CreateTaskListFormModel) {
            formUpdater.updateForm(formModel)
        }

        override fun onStartTimeChanged(startTimeAt: String) {
            formUpdater.updateStartTime(startTimeAt)
        }

        override fun onDescriptionChanged(description: String) {
            formUpdater.updateDescription(description)
        }

        override fun onEndDateChanged(endDate: String) {
            formUpdater.updateEndDate(endDate)
        }

        override fun onFullDayChanged(addReminder: Boolean) {
            formUpdater.updateReminder(addReminder)
        }
    }

    init {
        // Runs after both fields above are initialised; onDestroy sets the listener back to null.
        attributesSelection.setListener(attributesListener)
    }

    /**
     * Only non-null CRM values are applied, so a field the CRM selection leaves empty keeps
     * whatever the selection already held.
     */
    private fun applyCrmModel(){
        crmModel.getCompanyModel()?.let{attributesSelection.setCompany(it)}
        crmModel.getLocationModel()?.let{attributesSelection.setLocation(it)}
        crmModel.getAssetModel()?.let{attributesSelection.setAsset(it)}
        crmModel.getContactModel()?.let{attributesSelection.setContact(it)}
    }

    private fun subscribeSettings(){

        // Connection states are delivered on the UI thread and shown by onSettingsChanged; the
        // disposable is kept with the presenter's others.
        val d=settingsUseCase.observeUsers()
                .observeOn(schedulers.ui())
                .subscribe(this::onSettingsChanged)

        addDisposable(d)

    }

    private fun setAssetManagement(value:String){
        // String.toBoolean is true only for "true" in any letter case, so values such as "1" or
        // "yes" take the else branch.
        if(value.toBoolean()) {
            viewState.showAssetManagement()
        }else {
            viewState.showFormError()
        }
    }

    private fun setContactManagement(value:String){
        if(value.toBoolean()) {
            viewState.closeScreen()
        }else {
            viewState.resetForm()
        }
    }

    private fun applyProduct(name:String,value:String){
        // Products with any other name are ignored.
        if(name=="asset_management"){
            setAssetManagement(value)
        }else if(name=="contact_management"){
            setContactManagement(value)
        }
    }

    // Applies the current products and subscribes to further product changes.
    private fun applyProducts(){
        // Applies the products known now, then registers the shared callback so later product
        // lists run through the same applyProduct logic.
        productsManager.getProducts2().forEach {p->
            applyProduct(p.name,p.value)
        }
        productsManager.addProductsListener(getProductsCallback())
    }

    private fun onTaskCreated(it: CreateTaskListResponse?) {

        // A null response is not treated as an error and takes the success branch, with an empty
        // id in the analytics event.
        if(it!=null&&it.isAnyError){

            viewState.showErrorMessage(it.errorBody)

        }else{

            // The flags report whether each selection value is non-null; they must be read before
            // attributesSelection.clear below, or every one would describe an empty form.
            AnalyticsManager.getInstance().track(
                    AnalyticsEvent("task created",listOf(
                            EventProperty("name",attributesSelection.getForm()?.name ?: ""),
                            EventProperty("id",it?.pk ?: ""),
                            EventProperty("epic",ValueLabels.booleanToString(false)),
                            EventProperty("all_day",ValueLabels.booleanToString(attributesSelection.getFullDayTask()!=null)),
                            EventProperty("contact_added",ValueLabels.booleanToString(attributesSelection.getContact()!=null)),
                            EventProperty("assets_added",ValueLabels.booleanToString(attributesSelection.getAsset()!=null)),
                            EventProperty("description_added",ValueLabels.booleanToString(attributesSelection.getDescription()!=null))
                    ))
            )

            if (it != null) {
                it.pk?.let { it1 -> viewState.showTitle(it1) }
            }

            // Order matters: success is shown, then the selection is cleared, then the router
            // resets.
            formUpdater.onSaveSuccess()
            attributesSelection.clear()
            router.sendReset()
        }
    }

    /**
     * Loading is hidden here because hideCreateLoading is attached with doOnSuccess and does not
     * run when the stream fails.
     */
    private fun onCreateError(err: Throwable) {
        err.printStackTrace()
        viewState.setLoading(false)
        errorHandler.handleError(err){
            viewState.showErrorMessage(it)
        }
    }


    /**
     * Decides the Boolean paired with the update result: null or error responses give false, which
     * onTaskUpdated shows as an error. If the assignee is not the current user, the old task is
     * removed and the interactor's emitted value is used. Otherwise the result is true.
     */
    private fun fetchAssigneeStatus(it: CreateTaskListResponse?): ObservableSource<Boolean> {

       return  if(it==null||it.isAnyError) Observable.just(false) else {

           if (!isCurrentUser(attributesSelection.getAssignee()?.user)) {

               interactor.removeOldTask(it.pk.toLong())

           } else {
               Observable.just(true)
           }
        }


    }

    fun clearLocation() {
        attributesSelection.setLocation(null)
        formUpdater.updateLocation(null)
    }

    fun updateChangeTaskPermission() {

        val it = permissionPreferences.getPermissions()
        // Missing permissions or a task list without "change_task" both give false.
        val enable = it?.task?.contains("change_task") == true
        viewState.setRepeatEnabled(enable)
    }

    /**
     * Only fills dates when no start date is set. Both calendars are on the current day: the start
     * is set to the minimum hour and minute (00:00) and the end to the maximum (23:59), and the
     * task is marked full day.
     */
    fun setDefaultDates() {

        if (attributesSelection.getStartAtDate() == null){

            val now= Calendar.getInstance()

            now.set(Calendar.HOUR_OF_DAY, now.getActualMaximum(Calendar.HOUR_OF_DAY))
            now.set(Calendar.MINUTE, now.getActualMaximum(Calendar.MINUTE))

            val yesterday=Calendar.getInstance()
            yesterday.set(Calendar.HOUR_OF_DAY, yesterday.getActualMinimum(Calendar.HOUR_OF_DAY))
            yesterday.set(Calendar.MINUTE, yesterday.getActualMinimum(Calendar.MINUTE))

            attributesSelection.setStartAtDate(interactor.formatDate(yesterday.get(Calendar.YEAR),yesterday.get(Calendar.MONTH),yesterday.get(Calendar.DAY_OF_MONTH)))
            attributesSelection.setStartAtTime(interactor.formatTime(yesterday.get(Calendar.HOUR_OF_DAY),yesterday.get(Calendar.MINUTE)))

            attributesSelection.setEndAtDate(interactor.formatDate(now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH)))
            attributesSelection.setEndAtTime(interactor.formatTime(now.get(Calendar.HOUR_OF_DAY),now.get(Calendar.MINUTE)))

            attributesSelection.setFullDayTask(true)
        }
    }


    /**
     * Errors are routed through errorHandler to the view; on success the form is stored in the
     * selection, whose listener updates the view.
     */
    fun loadDefaultForm() {

        val d=interactor.loadTaskForm()
                .subscribe(this::onDefaultFormLoaded,this::onDefaultFormError)

        addDisposable(d)
    }

    private fun onDefaultFormLoaded(form:CreateTaskListFormModel){
        attributesSelection.setForm(form)
    }

    private fun onDefaultFormError(err: Throwable) {

        errorHandler.handleError(err){
            viewState.showErrorMessage(it)
        }
    }

    /**
     * Leaves an existing assignee untouched; only an empty one is filled with the current user.
     */
    fun ensureDefaultAssignee() {
        if (attributesSelection.getAssignee()==null) {
            attributesSelection.setAssignee(interactor.getCurrentUserAssignee())
            viewState.setLoading3(isCurrentUser(attributesSelection.getAssignee()?.user))
        }
    }

    /**
     * Returns early when the flag is unchanged, so repeated checkbox events do not overwrite times
     * the user picked. Only start and end times are rewritten, never dates.
     */
    fun onAllDayChanged(isChecked: Boolean) {

        if (attributesSelection.getFullDayTask() == isChecked) return
        attributesSelection.setFullDayTask(isChecked)

        val from=Calendar.getInstance()
        val to=Calendar.getInstance()

        // Full day: start becomes 00:00 and end 23:59 of the current time's day.
        if (isChecked) { // Select full day.
            to.set(Calendar.HOUR_OF_DAY, to.getActualMaximum(Calendar.HOUR_OF_DAY))
            to.set(Calendar.MINUTE, to.getActualMaximum(Calendar.MINUTE))

            from.set(Calendar.HOUR_OF_DAY, from.getActualMinimum(Calendar.HOUR_OF_DAY))
            from.set(Calendar.MINUTE, from.getActualMinimum(Calendar.MINUTE))

        } else {

            // Otherwise the start is the current time and the end is 30 minutes later, except in
            // the last half hour of the day. For example, 14:10 gives 14:40, while 23:40 gives
            // 23:59 instead of wrapping into the next day.
            if (to.get(Calendar.HOUR_OF_DAY) == to.getActualMaximum(Calendar.HOUR_OF_DAY) && to.get(Calendar.MINUTE) >= 30) {

                to.set(Calendar.MINUTE, to.getActualMaximum(Calendar.MINUTE))

            } else {
                to.add(Calendar.MINUTE, 30)
            }
        }

        attributesSelection.setStartAtTime(interactor.formatTime(from.get(Calendar.HOUR_OF_DAY),from.get(Calendar.MINUTE)))
        attributesSelection.setEndAtTime(interactor.formatTime(to.get(Calendar.HOUR_OF_DAY),to.get(Calendar.MINUTE)))
    }

    /**
     * Runs on every attach: notifyListener replays the stored selection into the new view, then
     * product flags and CRM preselection are applied.
     */
    override fun attachView(view: CreateTaskView) {
        super.attachView(view)
        attributesSelection.notifyListener()
        applyProducts()
        applyCrmModel()
    }

    override fun detachView(view: CreateTaskView) {
        super.detachView(view)
        // getProductsCallback returns the same lazy instance that applyProducts registered.
        productsManager.removeProductsListener(getProductsCallback())
    }

    fun openAssets() {

        // Every open* navigation is gated on interactor.isSettingEnabled; when it is false the
        // no-network message is shown instead of navigating.
        if (interactor.isSettingEnabled()) {
            router.sendProperty(JmRoute)
        } else {
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * Resets to the current user rather than to null; resetAssignee below is the one that empties
     * the field.
     */
    fun clearAssignee() {

        attributesSelection.setAssignee(interactor.getCurrentUserAssignee())
        viewState.setLoading3(false)
    }

    fun openCompanies() {

        if (interactor.isSettingEnabled()) {
           router.sendProperty(KmRoute)
        } else {
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    fun cancelCreation() {
        attributesSelection.clear()
        router.sendReset()

    }

    fun openLocations() {

        if (interactor.isSettingEnabled()) {
            router.sendProperty(LmRoute)
        } else {
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    fun openContacts() {
        if (interactor.isSettingEnabled()) {
            router.sendProperty(MmRoute)
        } else {
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * doOnSubscribe shows loading before the request starts. Results and errors are handled on the
     * UI thread. Loading is hidden by doOnSuccess for results and by onCreateError for failures.
     */
    fun createTaskList() {

        val d = interactor.createTaskList(attributesSelection)
                .doOnSubscribe{showCreateLoading()}
                .observeOn(schedulers.ui())
                .doOnSuccess(this::hideCreateLoading)
                .subscribe(this::onTaskCreated, this::onCreateError)

        d?.let{addDisposable(it)}
    }

    private fun showCreateLoading() {

        viewState.setLoading(true)
    }

    private fun hideCreateLoading(result:CreateTaskListResponse?) {
        viewState.setLoading(false)
    }

    /**
     * Requires the start date, end time and, when not full day, the end date to be set; the !!
     * calls throw otherwise.
     */
    fun setCalendarDate(isFullDay: Boolean) {
        val calendarCurrentDate = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        val calendarStartDate = Calendar.getInstance()
        calendarStartDate.time = interactor.combineDateTime(attributesSelection.getStartAtDate()!!,attributesSelection.getEndAtTime()!!)

        if (!isFullDay) {
            val endCalendar = Calendar.getInstance()

            endCalendar.time = interactor.combineDateTime(attributesSelection.getEndAtDate()!!,attributesSelection.getEndAtTime()!!)

            viewState.setDate(endCalendar.get(Calendar.YEAR),endCalendar.get(Calendar.MONTH),endCalendar.get(Calendar.DAY_OF_MONTH))
            viewState.setSelectedDates(DateUtils.getDaysOfMonth(calendarStartDate))
        } else {
            viewState.setDate(calendarStartDate.get(Calendar.YEAR),calendarStartDate.get(Calendar.MONTH),calendarStartDate.get(Calendar.DAY_OF_MONTH))
            viewState.setSelectedDates(DateUtils.getDaysOfMonth(calendarCurrentDate))
        }

        val minDate=DateUtils.getMinDate()
        viewState.showSelectedDate(minDate)
        viewState.hideKeyboard()
    }

    fun openTaskDetails(){
        router.sendProperty(NmRoute)
    }

    fun onBackPressed(){
        router.sendReset()
    }

    /**
     * Stores the picked end date, then compares full start and end timestamps. If the end is now
     * earlier, both end date and time are copied from the start. For example, start day 10 at
     * 09:00 and picked end day 8 gives end day 10 at 09:00. An end equal to the start is kept.
     */
    fun onEndDateSet(year: Int, month: Int, day: Int) {

        val formattedEndDate=interactor.formatDate(year,month,day)
        attributesSelection.setEndAtDate(formattedEndDate)

        // Check date validity.

        val beginDate=interactor.combineDateTime(attributesSelection.getStartAtDate()!!,attributesSelection.getStartAtTime()!!)
        val endDate=interactor.combineDateTime(attributesSelection.getEndAtDate()!!,attributesSelection.getEndAtTime()!!)

        if(beginDate.after(endDate)){
            attributesSelection.setEndAtDate(attributesSelection.getStartAtDate())
            attributesSelection.setEndAtTime(attributesSelection.getStartAtTime())
        }

        Log.d(CreateTaskListPresenter::class.java.simpleName, "FormattedEndDate " + formattedEndDate)
    }

    fun onEndTimeSet(hourOfDay: Int, minute: Int) {

        val formattedEndTime=interactor.formatTime(hourOfDay,minute)
        attributesSelection.setEndAtTime(formattedEndTime)
        Log.d(CreateTaskListPresenter::class.java.simpleName, "FormattedEndTime " + formattedEndTime)
    }

    /**
     * The listener is removed before the base teardown so the selection no longer calls into this
     * presenter.
     */
    override fun onDestroy() {
        attributesSelection.setListener(null)
        super.onDestroy()
    }







    /**
     * Runs once per presenter, unlike attachView. Every permission notification, whatever its
     * type, rechecks the change_task permission.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()




        subscribeSettings()
        val now=interactor.getCurrentCalendar()
        viewState.setDate(now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH))
        val range=interactor.getCurrentTime()
        viewState.showPageRange(range)

        val d=permissionNotifier.getSubject()
                .observeOn(schedulers.ui())
                .subscribe(this::onPermissionChanged)
        addDisposable(d)
    }

    fun openForms() {

        if (interactor.isSettingEnabled()) {
            router.sendProperty(PmRoute)
        } else {
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    fun openAttachments() {

        if (interactor.isSettingEnabled()) {
            router.sendProperty(EditAssetPresenter)
        } else {
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * Picking a start date moves the end date to the same day; the end time is left as it was.
     */
    fun onBeginDateSet(year: Int, month: Int, day: Int) {

        val formattedBeginDate=interactor.formatDate(year,month,day)

        attributesSelection.setStartAtDate(formattedBeginDate)
        attributesSelection.setEndAtDate(attributesSelection.getStartAtDate())

        Log.d(CreateTaskListPresenter::class.java.simpleName, "FormattedBeginDate " + formattedBeginDate)
    }

    /**
     * If the new start is at or after the end, the end time is moved 30 minutes past the start,
     * for example 10:15 gives an end of 10:45. From 23:30 onward the end is fixed at 23:59 so it
     * stays on the same day. Start date, end date and end time must already be set.
     */
    fun onBeginTimeSet(hourOfDay: Int, minute: Int) {

        val formattedBeginTime=interactor.formatTime(hourOfDay,minute)
        attributesSelection.setStartAtTime(formattedBeginTime)


        // Check time validity.
        val beginDate=interactor.combineDateTime(attributesSelection.getStartAtDate()!!,attributesSelection.getStartAtTime()!!)
        val endDate=interactor.combineDateTime(attributesSelection.getEndAtDate()!!,attributesSelection.getEndAtTime()!!)

        if(beginDate.after(endDate)||beginDate==endDate){

            if (hourOfDay == 23 && minute >= 30) {
                attributesSelection.setEndAtTime(interactor.formatTime(23,59))
            }else{
                attributesSelection.setEndAtTime(interactor.formatTime(hourOfDay,minute+30))
            }
        }

        Log.d(CreateTaskListPresenter::class.java.simpleName, "FormattedBeginTime " + formattedBeginTime)
    }

    /**
     * Requires a start time. With full day off, the picker is only updated when start and end
     * share a date; if the dates differ, neither branch runs and only the dialog is shown.
     */
    fun refreshTimePicker(isFullDay: Boolean) {

        val fullTime=attributesSelection.getStartAtTime()!!
        val startTime=interactor.parseTime(fullTime)

        if (isFullDay) {

            viewState.showPageRange(startTime)
            viewState.setTimePicker(0,0)
        }else if (attributesSelection.getEndAtDate()==attributesSelection.getStartAtDate()){ // Select not full day.

            val fullEndTime=attributesSelection.getEndAtTime()!!
            val timeRange=interactor.parseTime(fullEndTime)

            viewState.showPageRange(timeRange)
            viewState.setTimePicker(startTime.first,startTime.second)
        }

        viewState.showLoadingDialog()
    }

    /**
     * The update result is turned into an Observable so flatMap can run fetchAssigneeStatus and
     * pair its Boolean with the original response. doOnTerminate hides loading after either
     * completion or error.
     */
    fun updateTask(modelId:Long) {

        val d=interactor.updateTask(modelId,attributesSelection)
                .toObservable()
                .doOnSubscribe{showUpdateLoading()}
                .flatMap(this::fetchAssigneeStatus,this::combineUpdateResult)
                .observeOn(schedulers.ui())
                .doOnTerminate{hideUpdateLoading()}
                .subscribe(this::onTaskUpdated,this::onUpdateError)

        addDisposable(d)
    }

    private fun showUpdateLoading() {

        viewState.setLoading(true)
    }

    private fun hideUpdateLoading() {
        viewState.setLoading(false)
    }

    /**
     * Result selector for flatMap: keeps the server response next to the assignee status for
     * onTaskUpdated.
     */
    private fun combineUpdateResult(task: CreateTaskListResponse, assigned: Boolean):Pair<CreateTaskListResponse,Boolean>{
        return Pair(task,assigned)
    }

    /**
     * True means success: a message names the task when it went to someone else, then the
     * selection is cleared and navigation moves on. False shows the response's error body.
     */
    private fun onTaskUpdated(result:Pair<CreateTaskListResponse,Boolean>) {

        if (result.second) {

           if (!isCurrentUser(attributesSelection.getAssignee()?.user)) {
                viewState.showFormattedMessage(R.string.task_was_assigned_to_another_user,result.first.pk)
           }

            attributesSelection.clear()
            router.sendGetter(NavigationTarget)

        } else {

            viewState.showErrorMessage(result.first.errorBody)
        }
    }

    private fun onUpdateError(err: Throwable) {

        err.printStackTrace()

        errorHandler.handleError(err){
            viewState.showErrorMessage(it)
        }
    }

    /**
     * Each clear* method empties one selection field and updates the view directly through
     * formUpdater.
     */
    fun clearAssets() {

        attributesSelection.setAsset(null)
        formUpdater.updateAsset(null)
    }

    fun clearCompany() {

        attributesSelection.setCompany(null)
        formUpdater.updateCompany(null)
    }

    fun clearContact() {

        attributesSelection.setContact(null)
        formUpdater.updateContact(null)
    }

    fun clearDescription() {

        attributesSelection.setDescription(null)
        formUpdater.updateDescription(null)
    }


    fun clearForm() {

        attributesSelection.setForm(null)
        formUpdater.updateForm(null)
    }

    /**
     * Recomputes only the save button state from the current selection and connectivity.
     */
    fun refreshSummary() {

        formUpdater.updateSaveEnabled()
    }




    fun loadTaskById(modelId: Long) {

        interactor.loadTask(modelId,taskListener)
    }



    /**
     * Compares ids with hyphens removed, so "ab-cd" matches "abcd"; a null assignee user never
     * matches.
     */
    fun isCurrentUser(assigneeUser: String?): Boolean {
        return prefs.getUserModel().userId.replace("-", "") == assigneeUser?.replace("-", "")
    }

    fun resetAssignee() {

        attributesSelection.setAssignee(null)
    }

    private fun onSettingsChanged(state: ConnectionState) {
        viewState.showConnectionState(state)
    }

    /**
     * Inner class so it can reach viewState and attributesSelection. Asset, assignee, company,
     * contact, form, location, start date and start time changes also recompute the save button,
     * while reminder, end date, end time and description changes only update the view.
     */
    private inner class FormUpdater{
        fun updateAsset(model: CreateTaskListAssetModel?) {
            viewState.showAsset(model)
            updateSaveEnabled()
        }

        fun updateAssignee(model: CreateTaskListAssigneeModel?) {

            // The flag passed to the view is true whenever the assignee is someone other than the
            // current user, including when the model is null.
            viewState.setLoading3(!isCurrentUser(model?.user))
            viewState.showAssignee(model)
            updateSaveEnabled()
        }

        fun updateCompany(model: CreateTaskListCompanyModel?) {
            viewState.showCompany(model)
            updateSaveEnabled()
        }

        fun updateContact(model: CreateTaskListContactModel?) {
            viewState.showContact(model)
            updateSaveEnabled()

        }

        fun updateForm(model: CreateTaskListFormModel?) {
            viewState.showForm(model)
            updateSaveEnabled()
        }

        fun updateLocation(model: CreateTaskListLocationModel?) {
            viewState.showLocation(model)
            updateSaveEnabled()
        }

        fun updateReminder(addReminder: Boolean) {
            viewState.setReminderEnabled(addReminder)
        }

        fun updateStartDate(startDateAt: String) {
            viewState.showMessage(interactor.parseDate(startDateAt))
            updateSaveEnabled()
        }

        fun updateStartTime(startTimeAt: String) {
            viewState.showDescriptionError(startTimeAt)
            updateSaveEnabled()
        }

        fun updateEndDate(endDateAt: String) {
            viewState.showSearchHint(interactor.parseDate(endDateAt))
        }

        fun updateEndTime(endTimeAt: String) {
            viewState.showNameError(endTimeAt)
        }

        fun updateDescription(description: String?) {
            viewState.showError2(description)
        }

        fun onSaveSuccess() {
            viewState.showSaveSuccess()
        }

        /**
         * Saving is allowed only when the selection is valid and the device is online.
         */
        fun updateSaveEnabled() {
            viewState.setSaveEnabled(attributesSelection.isValid() && settingsUseCase.isOnline())
        }
    }

    /**
     * The notification type is not inspected; any notification triggers a fresh read of stored
     * permissions.
     */
    private fun onPermissionChanged(it:NotificationType) {

        updateChangeTaskPermission()
    }

    /**
     * Always returns the single lazily created callback, so add and remove receive the same
     * object.
     */
    private fun getProductsCallback():(List<Product>)-> Unit=productsProvider.value


}
