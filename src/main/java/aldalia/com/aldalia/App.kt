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

    /** The asset and contact pickers release their components under this name. */
    fun clearCreateTaskLocationComponent() {
        createTaskLocation.clear()
        createWelbeRen.clear()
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
