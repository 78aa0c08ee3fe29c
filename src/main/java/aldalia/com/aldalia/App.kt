package aldalia.com.aldalia

import android.app.Application
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail
import app.asset.AssetData
import app.callbacks.LocationData
import app.company.edit.CompanyData
import app.contact.edit.ContactData
import app.injection3.RouterProvider
import app.taskdetail2.CrmSelection
import app.ui.main.EntityType
import app.ui.main.ResultType
import main.CrmTab
import app.authflow.AuthFlowComponent
import app.authflow.AuthFlowModule
import app.basetaskflow.BaseTaskFlowComponent
import app.basetaskflow.BaseTaskFlowModule
import app.command.CommandSender
import app.address.AddressComponent
import app.address.AddressModule
import app.task.location.LocationInfoCallback
import app.task.location.LocationInfoPresenterFactory
import app.ui.contactinfo.ContactInfoComponent
import app.ui.contactinfo.ContactInfoPresenterFactory
import elveto.ElveToFactory
import elveto.FragmentInjector as ElveToInjector
import `in`.WelbeRenInfoPresenterFactory
import `in`.FragmentInjector as WelbeRenInfoInjector
import app.assignedsearch.AssignedSearchComponent
import app.assignedsearch.AssignedSearchModule
import app.crmsinglesearch.CrmSingleSearchComponent
import app.crmsinglesearch.CrmSingleSearchModule
import app.singleassignedsearch.SingleAssignedSearchComponent
import app.singleassignedsearch.SingleAssignedSearchModule
import app.createtask.CreateTaskContactsComponent
import app.createtask.di.CreateTaskContactsModule
import app.gpsservice.GpsServiceComponent
import app.gpsservice.GpsServiceModule
import app.map.LocationInfo
import app.maps.MapsComponent
import app.maps.MapsModule
import app.profileflow.ProfileFlowComponent
import app.profileflow.ProfileFlowModule
import app.crmdetail.CrmDetailComponent
import app.crmdetail.CrmDetailModule
import app.taskdetail2.DetailSection
import app.taskstate.TaskStatus
import app.taskstatus.TaskStatusComponent
import app.taskstatus.TaskStatusModule
import app.audiorecorder.AudioRecorderComponent
import app.audiorecorder.AudioRecorderModule
import app.barcodelist.BarcodeListComponent
import app.barcodelist.BarcodeListModule
import app.canceltaskitems.CancelTaskItemsListComponent
import app.canceltaskitems.CancelTaskItemsListModule
import app.di.client.ReportNavigatorFactory
import app.form.model.FormResultInitialModel
import app.freetext.FreeTextComponent
import app.freetext.FreeTextModule
import app.multichoice.MultiChoiceComponent
import app.multichoice.MultiChoiceModule
import app.photo.PhotoComponent
import app.photo.PhotoModule
import app.photo.PhotoViewerComponent
import app.photo.PhotoViewerModule
import app.signature.SignatureComponent
import app.signature.SignatureModule
import app.singlechoice.SingleChoiceComponent
import app.singlechoice.SingleChoiceModule
import app.taskdetailbarcode.TaskDetailBarcodeComponent
import app.taskdetailbarcode.TaskDetailBarcodeModule
import app.taskinfo.TaskInfoComponent
import app.taskinfo.TaskInfoModule
import app.taskresult.TaskResultComponent
import app.taskresult.TaskResultModule
import app.view.container.ContainerComponent
import model.ReportField
import app.assigned.AssignedComponent
import app.assigned.AssignedModule
import app.backlog2.BacklogDetailPresenterFactory
import app.backlog2.ViewAttacher
import app.backlogdate.BacklogDateComponent
import app.backlogdate.BacklogDateModule
import app.backloginfo.BacklogInfoComponent
import app.backloginfo.BacklogInfoModule
import app.comments.CommentsComponent
import app.comments.CommentsType
import app.comments.di.CommentsModule
import app.contacts.list.ContactPresenterFactory
import app.contacts.list.FragmentListener
import app.createcomments.CreateCommentsComponent
import app.createcomments.CreateCommentsModule
import app.createremark.CreateRemarkComponent
import app.createremark.CreateRemarkModule
import app.createtask.CreateTaskCompanyComponent
import app.createtask.CreateTaskCompanyModule
import app.createtask.CreateTaskDescriptionComponent
import app.createtask.CreateTaskDescriptionModule
import app.createtask.CreateTaskListComponent
import app.createtask.CreateTaskListModule
import app.createtask.CreateTaskLocationComponent
import app.createtask.CreateTaskLocationModule
import app.createtask.CreateWelbeRenComponent
import app.createtask.CreateWelbeRenModule
import app.crm.CrmActionListener
import app.crm.filter.FilterBinder
import app.crm.filter.FilterPresenterFactory
import app.crm.search.SearchFragmentInjector
import app.crm.search.SearchPresenterFactory
import app.crm3.CrmFragmentListener
import app.crmmultichoice.CrmMultiChoiceComponent
import app.crmmultichoice.CrmMultiChoiceModule
import app.crmmultisearch.CrmMultiSearchComponent
import app.crmmultisearch.CrmMultiSearchModule
import app.crmsinglechoice.CrmSingleChoiceComponent
import app.crmsinglechoice.CrmSingleChoiceModule
import app.crmtab.CrmTabComponent
import app.crmtab.CrmTabModule
import app.currenttask.CurrentTaskFragmentListener
import app.currenttask.CurrentTaskPresenterFactory
import app.currenttaskitems.CurrentTaskItemsListComponent
import app.currenttaskitems.CurrentTaskItemsListModule
import app.datefilter.InvoiceFilterComponent
import app.datefilter.InvoiceFilterModule
import app.editasset.EditAssetComponent
import app.editasset.EditAssetModule
import app.editcompany.EditCompanyComponent
import app.editcompany.EditCompanyModule
import app.editcontact.EditContactComponent
import app.editcontact.EditContactModule
import app.editlocation.EditLocationComponent
import app.editlocation.EditLocationModule
import app.epicdescription.EpicDescriptionComponent
import app.epicdescription.EpicDescriptionModule
import app.injection.ScreenComponent
import app.invoicestab.InvoicesTabComponent
import app.invoicestab.InvoicesTabModule
import app.notifications.NotificationsComponent
import app.notifications.NotificationsModule
import app.orders.OrderListComponent
import app.orders.OrderListModule
import app.performers.PossiblePerformersFragment
import app.possibleperformers.PossiblePerformersComponent
import app.possibleperformers.PossiblePerformersModule
import app.searchbacklog.SearchBacklogComponent
import app.searchbacklog.SearchBacklogModule
import app.singleassignee.SingleAssigneeComponent
import app.singleassignee.SingleAssigneeModule
import app.taskfilter.FragmentInjector
import app.taskfilter.TaskFilterModule
import app.taskfilter.TaskFilterPresenterFactory
import app.tasklist.BacklogComponent
import app.tasklist.BacklogPresenterFactory
import app.tasklist.TaskListComponent
import app.tasklist.TaskListModule
import app.tasks5.TaskFilter
import app.tasksearch.TaskSearchComponent
import app.tasksearch.TaskSearchModule
import app.usecase.CommonUseCaseModule
import app.usecase.FiltersCaseModule
import app.velrora.VelroRaComponent
import app.velrora.VelroRaModule
import app.watchtaskitems.WatchTaskItemsListComponent
import app.watchtaskitems.WatchTaskItemsListModule
import app.welberen.AssetPresenterFactory
import app.welberen.FragmentAttachListener
import epiclist.EpicListComponent
import epiclist.EpicListModule
import epics.ItemClickListener
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import tasklist.ui.TaskListConsumer
import tasklist.ui.TaskListIndividualModule
import app.crash.CrashHandler
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.di.domain.DomainNameModule
import app.di.module.PushRegistry
import app.di.module.TaskModule
import app.di2.ApiClientModule
import app.di2.AppModule
import app.di2.DatabaseModule
import app.di2.DomainModule
import app.di2.DomainNameModule as CentralServiceModule
import app.di2.NetworkModule
import app.domainname.DomainNameComponent
import app.filter.ReportsComponent
import app.filter.ReportsModule
import app.forgotpassword.ForgotPasswordComponent
import app.forgotpassword.ForgotPasswordModule
import app.mainactivity.MainActivityComponent
import app.mainactivity.MainActivityModule
import app.mainflow.MainFlowComponent
import app.mainflow.MainFlowModule
import app.ordering.CatalogSelectionListener
import app.ordering.OrderingCatalogPresenterFactory
import app.orderposition.OrderDetailsComponent
import app.orderposition.OrderDetailsModule
import app.payment.PaymentDetailsFactory
import app.payment.PaymentDetailsInjector
import app.payment.invoice.CreateOrderComponent
import app.payment.invoice.CreateOrderModule
import app.searchscreen.SearchComponent
import app.searchscreen.SearchModule
import app.taskscreen.TimeSheetComponent
import app.taskscreen.TimeSheetModule
import app.taskstate.TaskState
import app.ui.image.ImageComponent
import app.ui.image.ImageModule
import com.dorbefen.locationmanager.config.ConfigManager
import dg.GpsManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import overdue.OverdueComponent
import overdue.OverdueModule

/**
 * The Application. It builds the object graph at start and hands the feature components out to
 * the screens that ask for them, keeping each until the screen releases it.
 */
class App : Application() {

    // GPS state the location service reports; AppModule hands the streams to GpsWatchers.
    private val gpsEnabled = BehaviorSubject.createDefault(false)
    private val coordinates = BehaviorSubject.create<Pair<Double, Double>>()
    private val satellites = BehaviorSubject.create<Pair<String, String>>()
    private val blackBoxMessages = BehaviorSubject.create<Int>()
    private val gpsProviderEnabled = BehaviorSubject.createDefault(false)

    override fun onCreate() {
        super.onCreate()
        runningApp = this
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .domainModule(DomainModule(this))
            .databaseModule(DatabaseModule(DATABASE_NAME))
            .apiClientModule(ApiClientModule(RETROFIT_TIMEOUT_SECONDS))
            .networkModule(NetworkModule(this))
            .domainNameModule(CentralServiceModule(BuildConfig.CENTRAL_URL))
            .build()
    }

    /** One feature component: built on first use, kept until its screen releases it. */
    private class Held<T : Any> {
        private var component: T? = null

        fun get(create: () -> T): T = component ?: create().also { component = it }

        fun clear() {
            component = null
        }
    }

    private val mainActivity = Held<MainActivityComponent>()
    private val domainName = Held<DomainNameComponent>()
    private val login = Held<AuthFlowComponent>()
    private val forgotPassword = Held<ForgotPasswordComponent>()
    private val mainFlow = Held<MainFlowComponent>()
    private val baseTaskFlow = Held<BaseTaskFlowComponent>()
    private val pushService = Held<PushRegistry>()
    private val reports = Held<ReportsComponent>()
    private val timeSheet = Held<TimeSheetComponent>()
    private val overdue = Held<OverdueComponent>()
    private val image = Held<ImageComponent>()
    private val search = Held<SearchComponent>()
    private val orderDetails = Held<OrderDetailsComponent>()
    private val createOrder = Held<CreateOrderComponent>()
    private val paymentDetails = Held<PaymentDetailsInjector>()
    private val orderingCatalog = Held<CatalogSelectionListener>()

    /** The main screen's component, kept until the main screen is destroyed. */
    val mainComponent: MainActivityComponent
        get() = mainActivity.get { appComponent.mainActivityComponent(MainActivityModule()) }

    fun clearMainComponent() = mainActivity.clear()

    /** The company-domain screen's component, kept until that screen is destroyed. */
    val domainNameComponent: DomainNameComponent
        get() = domainName.get { appComponent.domainNameComponent(DomainNameModule()) }

    fun clearDomainNameComponent() = domainName.clear()

    /** The login screen's component. */
    val loginComponent: AuthFlowComponent
        get() = login.get { appComponent.authFlowComponent(AuthFlowModule()) }

    fun clearLoginComponent() = login.clear()

    /** The forgot-password screen's component. */
    val forgotPasswordComponent: ForgotPasswordComponent
        get() = forgotPassword.get { appComponent.forgotPasswordComponent(ForgotPasswordModule()) }

    fun clearForgotPasswordComponent() = forgotPassword.clear()

    /** The main flow's component (the bottom tabs), kept while the app runs. */
    val mainFlowComponent: MainFlowComponent
        get() = mainFlow.get { appComponent.mainFlowComponent(MainFlowModule()) }

    /** The component of the three-tab task screens. */
    val baseTaskFlowComponent: BaseTaskFlowComponent
        get() = baseTaskFlow.get { appComponent.baseTaskFlowComponent(BaseTaskFlowModule()) }

    fun clearBaseTaskFlowComponent() = baseTaskFlow.clear()

    /** The push service's component, kept until the service is destroyed. */
    val pushServiceComponent: PushRegistry
        get() = pushService.get { appComponent.pushServiceComponent(TaskModule()) }

    fun releaseResources() = pushService.clear()

    fun getReportsComponent(router: CommandSender): ReportsComponent =
        reports.get { appComponent.reportsComponent(ReportsModule(router)) }

    fun clearReportsComponent() = reports.clear()

    fun getTimeSheetComponent(router: CommandSender): TimeSheetComponent =
        timeSheet.get { appComponent.timeSheetComponent(TimeSheetModule(router)) }

    fun clearTimeSheetComponent() = timeSheet.clear()

    fun getOverdueComponent(
        router: CommandSender,
        filterStateList: MutableList<TaskState>
    ): OverdueComponent =
        overdue.get { appComponent.overdueComponent(OverdueModule(router, filterStateList)) }

    fun clearOverdueComponent() = overdue.clear()

    fun getImageComponent(router: CommandSender): ImageComponent =
        image.get { appComponent.imageComponent(ImageModule(router)) }

    fun clearImageComponent() = image.clear()

    fun getSearchEpicComponent(router: CommandSender): SearchComponent =
        search.get { appComponent.searchComponent(SearchModule(router)) }

    fun clearSearchEpicComponent() = search.clear()

    fun getOrderDetailsComponent(router: CommandSender): OrderDetailsComponent =
        orderDetails.get { appComponent.orderDetailsComponent(OrderDetailsModule(router)) }

    fun clearOrderDetailsComponent() = orderDetails.clear()

    fun getCreateOrderComponent(router: CommandSender): CreateOrderComponent =
        createOrder.get { appComponent.createOrderComponent(CreateOrderModule(router)) }

    fun clearCreateOrderComponent() = createOrder.clear()

    // The payment and catalog screens share the order draft of the open create-order component.
    fun getPaymentDetailsComponent(router: CommandSender): PaymentDetailsInjector =
        paymentDetails.get {
            getCreateOrderComponent(router).providePaymentDetails(PaymentDetailsFactory(router))
        }

    fun clearPaymentDetailsComponent() = paymentDetails.clear()

    fun getOrderingCatalogComponent(router: CommandSender): CatalogSelectionListener =
        orderingCatalog.get {
            getCreateOrderComponent(router)
                .provideOrderingCatalog(OrderingCatalogPresenterFactory(router))
        }

    fun releaseOrderingSubcomponents() {
        paymentDetails.clear()
        orderingCatalog.clear()
    }

    private val taskList = Held<TaskListComponent>()
    private val taskListIndividual = Held<TaskListConsumer>()
    private val currentTask = Held<CurrentTaskFragmentListener>()
    private val epicList = Held<EpicListComponent>()
    private val taskEpicList = Held<ItemClickListener>()
    private val backlogList = Held<BacklogComponent>()
    private val backlogDetail = Held<ViewAttacher>()
    private val newFilter = Held<FragmentInjector>()
    private val filters = Held<ScreenComponent>()
    private val backlogInfo = Held<BacklogInfoComponent>()
    private val backlogDate = Held<BacklogDateComponent>()
    private val velroRa = Held<VelroRaComponent>()
    private val epicDescription = Held<EpicDescriptionComponent>()
    private val searchBacklog = Held<SearchBacklogComponent>()
    private val searchTask = Held<TaskSearchComponent>()
    private val crm = Held<CrmTabComponent>()
    private val crmCompany = Held<CrmFragmentListener>()
    private val crmLocation = Held<CrmActionListener>()
    private val crmAssets = Held<FragmentAttachListener>()
    private val crmContacts = Held<FragmentListener>()
    private val crmFilter = Held<FilterBinder>()
    private val crmSearch = Held<SearchFragmentInjector>()
    private val crmSingleChoice = Held<CrmSingleChoiceComponent>()
    private val crmMultiChoice = Held<CrmMultiChoiceComponent>()
    private val crmMultiSearch = Held<CrmMultiSearchComponent>()
    private val editCompany = Held<EditCompanyComponent>()
    private val editLocation = Held<EditLocationComponent>()
    private val editAsset = Held<EditAssetComponent>()
    private val editContact = Held<EditContactComponent>()
    private val comments = HashMap<Int, CommentsComponent>()
    private val createComment = Held<CreateCommentsComponent>()
    private val notifications = Held<NotificationsComponent>()
    private val invoicesTab = Held<InvoicesTabComponent>()
    private val orderList = Held<OrderListComponent>()
    private val invoiceFilter = Held<InvoiceFilterComponent>()
    private val createTaskList = Held<CreateTaskListComponent>()
    private val createTaskCompany = Held<CreateTaskCompanyComponent>()
    private val createTaskLocation = Held<CreateTaskLocationComponent>()
    private val createWelbeRen = Held<CreateWelbeRenComponent>()
    private val createTaskDescription = Held<CreateTaskDescriptionComponent>()
    private val createRemark = Held<CreateRemarkComponent>()
    private val assigned = Held<AssignedComponent>()
    private val singleAssignee = Held<SingleAssigneeComponent>()
    private val possiblePerformers = Held<PossiblePerformersComponent>()
    private val watchTaskItems = Held<WatchTaskItemsListComponent>()
    private val currentTaskItems = Held<CurrentTaskItemsListComponent>()

    /** Tells the task lists that a task was created. */
    val taskCreatedRelay: PublishSubject<Boolean> = PublishSubject.create()

    // The task list tab and the screens built on its component.
    fun getTaskListComponent(router: CommandSender): TaskListComponent =
        taskList.get { appComponent.taskListComponent(TaskListModule(router)) }

    fun clearTaskListComponent() = taskList.clear()

    fun getTaskListIndividualComponent(router: CommandSender): TaskListConsumer =
        taskListIndividual.get {
            getTaskListComponent(router).createTaskListIndividual(TaskListIndividualModule(router))
        }

    fun clearTaskListIndividualComponentReset() = taskListIndividual.clear()

    fun getCurrentTaskComponent(router: CommandSender): CurrentTaskFragmentListener =
        currentTask.get { getTaskListComponent(router).createCurrentTask(CurrentTaskPresenterFactory(router)) }

    /** The current-task card releases its component under this name. */
    fun clearTaskListIndividualComponent() = currentTask.clear()

    fun getEpicListComponent(router: CommandSender): EpicListComponent =
        epicList.get { getTaskListComponent(router).createEpicList(EpicListModule(router)) }

    fun clearEpicListComponent() = epicList.clear()

    fun getTaskEpicListComponent(router: CommandSender): ItemClickListener =
        taskEpicList.get { getEpicListComponent(router).createPresenterComponent(epics.PresenterFactory(router)) }

    fun clearTaskEpicListComponent() = taskEpicList.clear()

    fun getBacklogListComponent(router: CommandSender): BacklogComponent =
        backlogList.get { getTaskListComponent(router).createBacklogList(BacklogPresenterFactory(router)) }

    fun clearBacklogListComponent() = backlogList.clear()

    fun getBacklogDetailComponent(router: CommandSender, isFullScreen: Boolean): ViewAttacher =
        backlogDetail.get { getBacklogListComponent(router).plus(BacklogDetailPresenterFactory(router, isFullScreen)) }

    fun clearBacklogDetailComponent() = backlogDetail.clear()

    fun getNewFilterComponent(router: CommandSender, taskFilter: TaskFilter, fromCache: Boolean?): FragmentInjector =
        newFilter.get {
            getTaskListComponent(router).createTaskFilter(TaskFilterPresenterFactory(router, taskFilter, fromCache))
        }

    fun clearNewFilterComponent() = newFilter.clear()

    fun getFiltersComponent(router: CommandSender, taskFilter: TaskFilter): ScreenComponent =
        filters.get { getTaskListComponent(router).createSortFilter(app.injection.PresenterFactory(router, taskFilter)) }

    fun clearFiltersComponent() = filters.clear()

    fun getBacklogInfoComponent(router: CommandSender, taskDetail: TaskDetail): BacklogInfoComponent =
        backlogInfo.get { appComponent.backlogInfoComponent(BacklogInfoModule(router, taskDetail)) }

    fun clearBacklogInfoComponent() = backlogInfo.clear()

    fun getBacklogDateComponent(router: CommandSender): BacklogDateComponent =
        backlogDate.get { appComponent.backlogDateComponent(BacklogDateModule(router)) }

    fun clearBacklogDateComponent() = backlogDate.clear()

    fun getVelroRaComponent(router: CommandSender): VelroRaComponent =
        velroRa.get { appComponent.velroRaComponent(VelroRaModule(router)) }

    fun clearVelroRaComponent() = velroRa.clear()

    fun getEpicDescriptionComponent(router: CommandSender): EpicDescriptionComponent =
        epicDescription.get { appComponent.epicDescriptionComponent(EpicDescriptionModule(router)) }

    fun releaseEpicDescriptionSubcomponent() = epicDescription.clear()

    fun getSearchBacklogComponent(router: CommandSender): SearchBacklogComponent =
        searchBacklog.get { appComponent.searchBacklogComponent(SearchBacklogModule(router), TaskListModule(router)) }

    fun getSearchTaskComponent(router: CommandSender): TaskSearchComponent =
        searchTask.get {
            appComponent.taskSearchComponent(
                TaskSearchModule(router), TaskListModule(router), TaskFilterModule(), FiltersCaseModule()
            )
        }

    // The CRM tab and the screens built on its component.
    fun getCrmComponent(router: CommandSender): CrmTabComponent =
        crm.get { appComponent.crmTabComponent(CrmTabModule(router)) }

    fun clearCrmComponent() = crm.clear()

    fun getCompanyComponent(router: CommandSender): CrmFragmentListener =
        crmCompany.get { getCrmComponent(router).provideCompany(app.crm3.CrmPresenterFactory(router)) }

    fun clearCompanyComponent() = crmCompany.clear()

    fun getLocationComponent(router: CommandSender): CrmActionListener =
        crmLocation.get { getCrmComponent(router).provideLocation(app.crm.PresenterFactory(router)) }

    fun releaseLocationComponent() = crmLocation.clear()

    fun getAssetListComponent(router: CommandSender): FragmentAttachListener =
        crmAssets.get { getCrmComponent(router).provideAssets(AssetPresenterFactory(router)) }

    fun clearAssetListComponent() = crmAssets.clear()

    fun getContactListComponent(router: CommandSender): FragmentListener =
        crmContacts.get { getCrmComponent(router).provideContacts(ContactPresenterFactory(router)) }

    fun clearContactListComponent() = crmContacts.clear()

    fun getCrmFilterComponent(router: CommandSender, screen: EntityType): FilterBinder =
        crmFilter.get { getCrmComponent(router).provideCrmFilter(FilterPresenterFactory(router, screen)) }

    fun cancelCrmFilterComponent() = crmFilter.clear()

    fun getSearchCrmComponent(router: CommandSender): SearchFragmentInjector =
        crmSearch.get { getCrmComponent(router).provideSearch(SearchPresenterFactory(router)) }

    fun clearSearchCrmComponent() = crmSearch.clear()

    fun getCrmSingleChoiceComponent(
        router: CommandSender,
        crmCategory: ResultType,
        crmTabScreen: CrmTab,
        locations: List<Int>?,
        companies: List<Int>?,
        assets: List<Int>?,
        contacts: List<Int>?
    ): CrmSingleChoiceComponent = crmSingleChoice.get {
        appComponent.crmSingleChoiceComponent(
            CrmSingleChoiceModule(router, crmCategory, crmTabScreen, locations, companies, assets, contacts)
        )
    }

    fun clearCrmSingleChoiceComponent() = crmSingleChoice.clear()

    fun getCrmMultiChoiceComponent(
        router: CommandSender,
        crmCategory: ResultType,
        crmTabScreen: EntityType?,
        locations: List<Int>?,
        companies: List<Int>?,
        assets: List<Int>?,
        contacts: List<Int>?,
        isSearch: Boolean?
    ): CrmMultiChoiceComponent = crmMultiChoice.get {
        appComponent.crmMultiChoiceComponent(
            CrmMultiChoiceModule(router, crmCategory, crmTabScreen, locations, companies, assets, contacts, isSearch)
        )
    }

    fun clearCrmMultiChoiceComponent() = crmMultiChoice.clear()

    fun getCrmMultiSearchComponent(
        router: CommandSender,
        crmCategory: ResultType,
        crmTabScreen: CrmTab?,
        locations: List<Int>?,
        companies: List<Int>?,
        assets: List<Int>?,
        contacts: List<Int>?,
        isSearch: Boolean?
    ): CrmMultiSearchComponent = crmMultiSearch.get {
        appComponent.crmMultiSearchComponent(
            CrmMultiSearchModule(router, crmCategory, crmTabScreen, locations, companies, assets, contacts, isSearch)
        )
    }

    fun clearCrmMultiSearchComponent() = crmMultiSearch.clear()

    // CRM edit screens.
    fun getEditCompanyComponent(router: CommandSender, companyId: Long, companyData: CompanyData): EditCompanyComponent =
        editCompany.get { appComponent.editCompanyComponent(EditCompanyModule(router, companyId, companyData)) }

    fun clearEditCompanyComponent() = editCompany.clear()

    fun getEditLocationComponent(
        router: CommandSender,
        locationId: Long,
        locationData: LocationData,
        isFromCompany: Boolean
    ): EditLocationComponent = editLocation.get {
        appComponent.editLocationComponent(EditLocationModule(router, locationId, locationData, isFromCompany))
    }

    fun clearEditLocationComponent() = editLocation.clear()

    fun getEditAssetComponent(router: CommandSender, assetId: Long, assetData: AssetData): EditAssetComponent =
        editAsset.get { appComponent.editAssetComponent(EditAssetModule(router, assetId, assetData)) }

    fun clearEditAssetComponent() = editAsset.clear()

    fun getEditContactComponent(router: CommandSender, contactId: Long, contactData: ContactData): EditContactComponent =
        editContact.get { appComponent.editContactComponent(EditContactModule(router, contactId, contactData)) }

    /** The contact editor releases its component under this name. */
    fun audioRecorderComponent() = editContact.clear()

    // Comments: one component per open comments list, kept under the list's key.
    fun commentsInjector(key: Int, router: CommandSender, taskId: Long, commentsType: CommentsType): CommentsComponent =
        comments.getOrPut(key) { appComponent.commentsComponent(CommentsModule(router, taskId, commentsType)) }

    fun releaseComponent(key: Int) {
        comments.remove(key)
    }

    fun getCreateCommentComponent(router: CommandSender, commentsType: CommentsType): CreateCommentsComponent =
        createComment.get { appComponent.createCommentsComponent(CreateCommentsModule(router, commentsType)) }

    /** The new-comment screen releases its component under this name. */
    fun clearEpicDescriptionComponentReset() = createComment.clear()

    fun getNotificationsComponent(router: CommandSender): NotificationsComponent =
        notifications.get { appComponent.notificationsComponent(NotificationsModule(router)) }

    /** The notifications tab releases its component under this name. */
    fun releaseSearchEpicComponent() = notifications.clear()

    // The invoices tab and the screens built on its component.
    fun getInvoicesTabComponent(router: CommandSender): InvoicesTabComponent =
        invoicesTab.get { appComponent.invoicesTabComponent(InvoicesTabModule(router)) }

    fun releaseInvoicesTabComponent() = invoicesTab.clear()

    fun getOrderListComponent(router: CommandSender): OrderListComponent =
        orderList.get { getInvoicesTabComponent(router).plusOrderList(OrderListModule(router)) }

    fun clearOrderListComponent() = orderList.clear()

    fun getInvoiceFilterComponent(router: CommandSender): InvoiceFilterComponent =
        invoiceFilter.get { getInvoicesTabComponent(router).plusInvoiceFilter(InvoiceFilterModule(router)) }

    fun clearInvoiceFilterComponent() = invoiceFilter.clear()

    // Creating a task and its pickers.
    fun getCreateTaskListComponent(router: CommandSender, crmSelection: CrmSelection): CreateTaskListComponent =
        createTaskList.get { appComponent.createTaskListComponent(CreateTaskListModule(router, crmSelection)) }

    fun releaseCreateTaskListComponent() = createTaskList.clear()

    fun getCreateTaskCompanyComponent(router: CommandSender): CreateTaskCompanyComponent =
        createTaskCompany.get { appComponent.createTaskCompanyComponent(CreateTaskCompanyModule(router)) }

    fun clearCreateTaskCompanyComponent() = createTaskCompany.clear()

    fun getCreateTaskLocationComponent(router: CommandSender): CreateTaskLocationComponent =
        createTaskLocation.get { appComponent.createTaskLocationComponent(CreateTaskLocationModule(router)) }

    fun getCreateWelbeRenComponent(router: CommandSender): CreateWelbeRenComponent =
        createWelbeRen.get { appComponent.createWelbeRenComponent(CreateWelbeRenModule(router)) }

    private val createTaskContacts = Held<CreateTaskContactsComponent>()

    fun getCreateTaskContactComponent(router: CommandSender): CreateTaskContactsComponent =
        createTaskContacts.get { appComponent.createTaskContactsComponent(CreateTaskContactsModule(router)) }

    /** The location, asset and contact pickers all release their components under this one name. */
    fun clearCreateTaskLocationComponent() {
        createTaskLocation.clear()
        createWelbeRen.clear()
        createTaskContacts.clear()
    }

    fun getCreateTaskDescriptionComponent(router: CommandSender): CreateTaskDescriptionComponent =
        createTaskDescription.get { appComponent.createTaskDescriptionComponent(CreateTaskDescriptionModule(router)) }

    fun clearCreateTaskDescriptionComponent() = createTaskDescription.clear()

    fun getCreateRemarkComponent(
        router: CommandSender,
        assignee: CreateTaskListAssigneeModel,
        taskId: Long
    ): CreateRemarkComponent =
        createRemark.get { appComponent.createRemarkComponent(CreateRemarkModule(router, assignee, taskId)) }

    /** The create-remark screen releases its component under this name. */
    fun clearBacklogInfoComponentReset() = createRemark.clear()

    fun getAssignedComponent(router: CommandSender): AssignedComponent =
        assigned.get { appComponent.assignedComponent(AssignedModule(router)) }

    fun clearAssignedComponentReset() = assigned.clear()

    fun getSingleAssigneeComponent(router: CommandSender): SingleAssigneeComponent =
        singleAssignee.get { appComponent.singleAssigneeComponent(SingleAssigneeModule(router)) }

    fun clearAssignedComponent() = singleAssignee.clear()

    /** Injects the possible performers screen on its parent's router. */
    fun injectPossiblePerformers(): Consumer<PossiblePerformersFragment> = Consumer { fragment ->
        possiblePerformers.get {
            appComponent.possiblePerformersComponent(
                PossiblePerformersModule((fragment.parentFragment as RouterProvider).router)
            )
        }.inject(fragment)
    }

    fun clearPossiblePerformers() = possiblePerformers.clear()

    // The task screen's item lists.
    fun getWatchTaskItemsListComponent(router: CommandSender): WatchTaskItemsListComponent =
        watchTaskItems.get {
            appComponent.watchTaskItemsListComponent(WatchTaskItemsListModule(router), CommonUseCaseModule())
        }

    fun clearWatchTaskItemsListComponent() = watchTaskItems.clear()

    fun getCurrentTaskItemsListComponent(router: CommandSender): CurrentTaskItemsListComponent =
        currentTaskItems.get {
            appComponent.currentTaskItemsListComponent(CurrentTaskItemsListModule(router), CommonUseCaseModule())
        }

    fun releaseCurrentTaskItemsListComponent() = currentTaskItems.clear()

    private val container = Held<ContainerComponent>()
    private val cancelTaskItems = Held<CancelTaskItemsListComponent>()
    private val taskInfo = Held<TaskInfoComponent>()
    private val photo = Held<PhotoComponent>()
    private val photoViewer = Held<PhotoViewerComponent>()
    private val taskDetailBarcode = Held<TaskDetailBarcodeComponent>()
    private val audioRecorder = Held<AudioRecorderComponent>()
    private val singleChoice = Held<SingleChoiceComponent>()
    private val multiChoice = Held<MultiChoiceComponent>()
    private val signature = Held<SignatureComponent>()
    private val barcodeList = Held<BarcodeListComponent>()
    private val taskResults = HashMap<Int, TaskResultComponent>()

    /** The login flow's container screen's component. */
    val containerComponent: ContainerComponent
        get() = container.get { appComponent.containerComponent(ReportNavigatorFactory()) }

    fun clearContainerComponent() = container.clear()

    /** The cancel-task screen's component. */
    fun createComponent(router: CommandSender): CancelTaskItemsListComponent =
        cancelTaskItems.get {
            appComponent.cancelTaskItemsListComponent(CancelTaskItemsListModule(router), CommonUseCaseModule())
        }

    fun clearComponent() = cancelTaskItems.clear()

    /** The text and number dialog's component, one per dialog: nothing releases it, so each field gets its own. */
    fun getFreeTextComponent(model: FormResultInitialModel, isNumber: Boolean): FreeTextComponent =
        appComponent.freeTextComponent(FreeTextModule(model, isNumber), CommonUseCaseModule())

    /** The task info tab's component. */
    fun getTaskBaseComponent(router: CommandSender): TaskInfoComponent =
        taskInfo.get { appComponent.taskInfoComponent(TaskInfoModule(router)) }

    fun clearTaskBaseComponent() = taskInfo.clear()

    // The form fields' screens.
    fun getPhotoComponent(router: CommandSender, model: FormResultInitialModel): PhotoComponent =
        photo.get { appComponent.photoComponent(PhotoModule(router, model), CommonUseCaseModule()) }

    /** The photo field releases its component under this name. */
    fun createCommentComponent() = photo.clear()

    fun getPhotoPickerComponent(router: CommandSender, model: FormResultInitialModel): PhotoViewerComponent =
        photoViewer.get { appComponent.photoViewerComponent(PhotoViewerModule(router, model), CommonUseCaseModule()) }

    /** The photo picker releases its component under this name. */
    fun notificationsComponent() = photoViewer.clear()

    fun getTaskDetailBarcodeComponent(router: CommandSender, model: FormResultInitialModel): TaskDetailBarcodeComponent =
        taskDetailBarcode.get {
            appComponent.taskDetailBarcodeComponent(TaskDetailBarcodeModule(router, model), CommonUseCaseModule())
        }

    fun clearTaskDetailBarcodeComponent() = taskDetailBarcode.clear()

    fun getAudioRecorderComponent(router: CommandSender, model: FormResultInitialModel): AudioRecorderComponent =
        audioRecorder.get {
            appComponent.audioRecorderComponent(AudioRecorderModule(router, model), CommonUseCaseModule())
        }

    /** The audio field releases its component under this name. */
    fun clearVelroRaComponentReset() = audioRecorder.clear()

    fun getSingleChoiceComponent(model: FormResultInitialModel): SingleChoiceComponent =
        singleChoice.get { appComponent.singleChoiceComponent(SingleChoiceModule(model), CommonUseCaseModule()) }

    fun clearSingleChoiceComponent() = singleChoice.clear()

    fun getMultiChoiceComponent(model: FormResultInitialModel): MultiChoiceComponent =
        multiChoice.get { appComponent.multiChoiceComponent(MultiChoiceModule(model), CommonUseCaseModule()) }

    /** The multi-choice field releases its component under this name. */
    fun gpsServiceComponent() = multiChoice.clear()

    fun getSignatureComponent(router: CommandSender, model: FormResultInitialModel): SignatureComponent =
        signature.get { appComponent.signatureComponent(SignatureModule(router, model), CommonUseCaseModule()) }

    /** The signature field releases its component under this name. */
    fun baseTaskFlowComponent() = signature.clear()

    fun getBarcodeListComponent(router: CommandSender, initialModel: FormResultInitialModel): BarcodeListComponent =
        barcodeList.get {
            appComponent.barcodeListComponent(BarcodeListModule(router, initialModel), CommonUseCaseModule())
        }

    fun clearBarcodeListComponent() = barcodeList.clear()

    /** One task result screen's component per open screen, kept under the screen's key. */
    fun getTaskResultComponent(key: Int, router: CommandSender, data: List<ReportField>): TaskResultComponent =
        taskResults.getOrPut(key) { appComponent.taskResultComponent(TaskResultModule(router, data)) }

    fun removeTaskResultComponentAlt(key: Int) {
        taskResults.remove(key)
    }

    private val crmDetail = Held<CrmDetailComponent>()
    private val taskStatus = Held<TaskStatusComponent>()

    fun crmDetailComponent(router: CommandSender, section: DetailSection): CrmDetailComponent =
        crmDetail.get { appComponent.crmDetailComponent(CrmDetailModule(router, section)) }

    fun releaseCrmDetailComponent() = crmDetail.clear()

    fun getTaskStatusComponent(router: CommandSender, statuses: List<TaskStatus>): TaskStatusComponent =
        taskStatus.get { appComponent.taskStatusComponent(TaskStatusModule(router, statuses)) }

    /** The task status picker releases its component under this name. */
    fun activitiesContactComponent() = taskStatus.clear()

    private val maps = Held<MapsComponent>()
    private val gpsService = Held<GpsServiceComponent>()
    private val profile = Held<ProfileFlowComponent>()

    fun getMapsComponent(router: CommandSender, locationInfo: LocationInfo): MapsComponent =
        maps.get { appComponent.mapsComponent(MapsModule(router, locationInfo)) }

    /** The map location picker releases its component under this name. */
    fun overdueComponent() = maps.clear()

    fun getGpsServiceComponent(router: CommandSender): GpsServiceComponent =
        gpsService.get { appComponent.gpsServiceComponent(GpsServiceModule(router)) }

    fun clearGpsServiceComponent() = gpsService.clear()

    /** The profile tab's component. */
    fun getProfileComponent(router: CommandSender): ProfileFlowComponent =
        profile.get { appComponent.profileFlowComponent(ProfileFlowModule(router)) }

    /** The profile tab releases its component under this name. */
    fun orderListComponent() = profile.clear()

    private val crmSingleSearch = Held<CrmSingleSearchComponent>()
    private val assignedSearch = Held<AssignedSearchComponent>()
    private val singleAssignedSearch = Held<SingleAssignedSearchComponent>()

    fun getCrmSingleSearchComponent(router: CommandSender, crmCategory: ResultType, crmTab: CrmTab): CrmSingleSearchComponent =
        crmSingleSearch.get { appComponent.crmSingleSearchComponent(CrmSingleSearchModule(router, crmCategory, crmTab)) }

    fun clearCrmSingleSearchComponent() = crmSingleSearch.clear()

    fun getAssignedSearchComponent(router: CommandSender): AssignedSearchComponent =
        assignedSearch.get { appComponent.assignedSearchComponent(AssignedSearchModule(router)) }

    /** The assignee search releases its component under this name. */
    fun clearTaskListComponentReset() = assignedSearch.clear()

    fun getSingleAssignedSearchComponent(router: CommandSender): SingleAssignedSearchComponent =
        singleAssignedSearch.get { appComponent.singleAssignedSearchComponent(SingleAssignedSearchModule(router)) }

    fun clearSingleAssignedSearchComponent() = singleAssignedSearch.clear()

    private val contactCard = Held<ContactInfoComponent>()
    private val locationCard = Held<LocationInfoCallback>()
    private val companyCard = Held<ElveToInjector>()

    // The CRM detail cards (also opened on their own from the task info tab).
    fun getTaskContactInfoComponent(router: CommandSender): ContactInfoComponent =
        contactCard.get { appComponent.taskContactInfoComponent(ContactInfoPresenterFactory(router)) }

    fun clearTaskContactInfoComponent() = contactCard.clear()

    fun getTaskLocationInfoComponent(router: CommandSender): LocationInfoCallback =
        locationCard.get { appComponent.taskLocationInfoComponent(LocationInfoPresenterFactory(router)) }

    fun releaseTaskLocationInfoComponent() = locationCard.clear()

    fun getElveToComponent(router: CommandSender): ElveToInjector =
        companyCard.get { appComponent.elveToComponent(ElveToFactory(router)) }

    fun clearElveToComponent() = companyCard.clear()

    private val assetCard = Held<WelbeRenInfoInjector>()

    fun getWelbeRenInfoComponent(router: CommandSender): WelbeRenInfoInjector =
        assetCard.get { appComponent.welbeRenInfoComponent(WelbeRenInfoPresenterFactory(router)) }

    /** The asset card releases its component under this name. */
    fun assetComponent() = assetCard.clear()

    private val companyActivities = Held<app.backlog.BacklogComponent>()
    private val contactActivities = Held<app.backlog4.BacklogListComponent>()
    private val locationActivities = Held<app.backlog5.BacklogListComponent>()
    private val assetActivities = Held<backlog.BacklogComponent>()

    // The CRM detail screen's activity lists, one per CRM kind, each for the item it shows.
    fun assignedSearchComponent(router: CommandSender, crmItem: CrmItem): app.backlog.BacklogComponent =
        companyActivities.get { appComponent.activitiesCompanyComponent(app.backlog.BacklogFactory(router, crmItem)) }

    fun clearActivitiesCompanyComponent() = companyActivities.clear()

    fun getActivitiesContactComponent(router: CommandSender, crmItem: CrmItem): app.backlog4.BacklogListComponent =
        contactActivities.get {
            appComponent.activitiesContactComponent(app.backlog4.BacklogListPresenterFactory(router, crmItem))
        }

    fun clearActivitiesContactComponent() = contactActivities.clear()

    fun getActivitiesLocationComponent(router: CommandSender, crmItem: CrmItem): app.backlog5.BacklogListComponent =
        locationActivities.get { appComponent.activitiesLocationComponent(app.backlog5.BacklogListModule(router, crmItem)) }

    fun clearActivitiesLocationComponent() = locationActivities.clear()

    fun getActivitiesAssetComponent(router: CommandSender, crmItem: CrmItem): backlog.BacklogComponent =
        assetActivities.get { appComponent.activitiesAssetComponent(backlog.BacklogListFactory(router, crmItem)) }

    fun clearActivitiesAssetComponent() = assetActivities.clear()

    private val finishWork = Held<app.finishwork.FinishWorkComponent>()

    fun getFinishWorkComponent(router: CommandSender): app.finishwork.FinishWorkComponent =
        finishWork.get { appComponent.finishWorkComponent(app.finishwork.FinishWorkModule(router)) }

    /** The finish-work screen releases its component under this name. */
    fun cancelTaskItemsListComponent() = finishWork.clear()

    private val createTaskAssignee = Held<app.createtask.CreateTaskAssigneeComponent>()
    private val createTaskForm = Held<app.createtask.CreateTaskFormComponent>()

    // The create-task list's assignee and form (template) pickers.
    fun createTaskAssigneeComponent(router: CommandSender): app.createtask.CreateTaskAssigneeComponent =
        createTaskAssignee.get {
            appComponent.createTaskAssigneeComponent(app.createtask.CreateTaskAssigneeModule(router))
        }

    /** The assignee picker releases its component by reading this, as a statement. */
    val backlogListComponent: Unit
        get() = createTaskAssignee.clear()

    fun getCreateTaskFormComponent(router: CommandSender): app.createtask.CreateTaskFormComponent =
        createTaskForm.get { appComponent.createTaskFormComponent(app.createtask.CreateTaskFormModule(router)) }

    fun clearCreateTaskFormComponent() = createTaskForm.clear()

    /** The backlog search screens release their components under this name. */
    fun backlogDetailComponent() {
        searchBacklog.clear()
        searchTask.clear()
    }

    /** The backlog search's presenter releases the screen's component under this name. */
    fun orderingCatalogComponent() = searchBacklog.clear()

    private val address = Held<AddressComponent>()

    /** The address search's component (the map picker's back route opens it). */
    fun addressComponent(router: CommandSender): AddressComponent =
        address.get { appComponent.addressComponent(AddressModule(router)) }

    /** The address search releases its component under this name. */
    fun authFlowComponent() = address.clear()

    /** Stops background tracking, as the settings' service switch asks. */
    fun stopLocationService() = ConfigManager.stopLocationService(this)

    /** Applies changed tracking settings to the location service. */
    fun requestGpsUpdates() = GpsManager.requestGpsUpdates(this)

    /** Configures and starts tracking again, after a login, an unblock or a new schedule. */
    fun requestLocationPermission() = GpsManager.init(this)

    fun observeFlagFirst(): Observable<Boolean> = gpsEnabled

    fun observeCoordinates(): Observable<Pair<Double, Double>> = coordinates

    fun observeAddressPair(): Observable<Pair<String, String>> = satellites

    fun observeTaskCount(): Observable<Int> = blackBoxMessages

    fun observeFlagSecond(): Observable<Boolean> = gpsProviderEnabled

    companion object {
        private const val DATABASE_NAME = "aldalia.db"
        private const val RETROFIT_TIMEOUT_SECONDS = 30L

        private lateinit var runningApp: App

        /** The running application, set first in onCreate. */
        val instance: App
            @JvmName("runningInstance") get() = runningApp

        /** The running application, for Java callers and the Kotlin ones that read it as a call. */
        @JvmStatic
        fun getInstance(): App = runningApp

        /** The object graph, built in onCreate. */
        @JvmStatic
        lateinit var appComponent: AppComponent
            private set
    }
}
