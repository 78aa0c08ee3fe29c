/*
 * Declares the application's root Dagger graph. Dagger generates an implementation that builds the
 * listed modules' bindings for each component instance and keeps every @Singleton binding as one
 * shared object, such as the CiceroneHolder from ObjectFactory. A method that takes module
 * arguments and returns a component acts as a subcomponent factory: each screen or feature gets a
 * child graph that sees all of these bindings plus its own. The inject methods fill the @Inject
 * members of objects that Dagger does not construct. The two no-argument methods hand single
 * objects to code outside the graph. The order in which the methods are declared has no effect on
 * the generated code.
 */
package app.di

import app.address.*
import app.assigned.*
import app.assignedsearch.*
import app.audiorecorder.*
import app.authflow.*
import app.backlogdate.*
import app.backloginfo.*
import app.barcodelist.*
import app.basetaskflow.*
import app.canceltaskitems.*
import app.card.*
import app.client.*
import app.comments.*
import app.createcomments.*
import app.createremark.*
import app.createtask.*
import app.crmdetail.*
import app.crmmultichoice.*
import app.crmmultisearch.*
import app.crmsinglechoice.*
import app.crmsinglesearch.*
import app.crmtab.*
import app.currenttaskitems.*
import app.domainname.*
import app.editasset.*
import app.editcompany.*
import app.editcontact.*
import app.editlocation.*
import app.epicdescription.*
import app.velrora.*
import app.filter.*
import app.finishwork.*
import app.forgotpassword.*
import app.freetext.*
import app.gpsservice.*
import app.host.*
import app.injection3.*
import app.invoicestab.*
import app.mainactivity.*
import app.mainflow.*
import app.maps.*
import app.multichoice.*
import app.notifications.*
import app.page.*
import app.panel.*
import app.photo.*
import app.possibleperformers.*
import app.profileflow.*
import app.search.*
import app.searchbacklog.*
import app.searchepic.*
import app.section.*
import app.signature.*
import app.singleassignedsearch.*
import app.singleassignee.*
import app.singlechoice.*
import app.taskdetailbarcode.*
import app.taskfilter.*
import app.taskinfo.*
import app.tasklist.*
import app.taskresult.*
import app.tasksearch.*
import app.taskstatus.*
import app.usecase.*
import app.watchtaskitems.*
import app.comments.di.CommentsModule
import app.di2.ApiClientModule
import app.di2.AppModule
import app.di2.AuthNetworkModule
import app.di2.DatabaseModule
import app.di2.DomainModule
import app.di.domain.DomainNameModule
import app.di2.DomainNameModule as CentralServiceModule
import app.di2.PreferencesModule
import app.di2.ProvidersModule
import app.di2.RepositoryModule
import app.di2.NetworkModule
import app.di2.ContextModule
import app.di2.SessionHolder
import app.storage.StorageModule
import app.di.presenter.FormFactory
import app.di.module.PushModule
import app.di.module.PushRegistry as PushServiceComponent
import app.di.module.TaskModule as PushServiceModule
import app.eventinfo.EventInfoManager
import app.filter.di.FilterModule
import app.orderposition.OrderDetailsComponent
import app.orderposition.OrderDetailsModule
import app.payment.invoice.CreateOrderComponent
import app.payment.invoice.CreateOrderModule
import app.searchscreen.SearchComponent
import app.searchscreen.SearchModule
import app.taskscreen.TimeSheetComponent
import app.taskscreen.TimeSheetModule
import app.ui.image.ImageComponent
import app.ui.image.ImageModule
import app.di.client.ReportNavigatorFactory
import app.view.container.ContainerComponent
import app.createtask.di.CreateTaskContactsModule
import app.task.location.LocationInfoCallback
import app.task.location.LocationInfoPresenterFactory
import app.ui.contactinfo.ContactInfoComponent
import app.ui.contactinfo.ContactInfoPresenterFactory
import elveto.ElveToFactory
import elveto.FragmentInjector as ElveToInjector
import `in`.WelbeRenInfoPresenterFactory
import `in`.FragmentInjector as WelbeRenInfoInjector
import dagger.Component
import javax.inject.Singleton
import overdue.OverdueComponent
import overdue.OverdueModule
import aldalia.com.aldalia.data.workers.AutoFinishWorkWorker
import aldalia.com.aldalia.data.workers.BootReceiver
import aldalia.com.aldalia.data.workers.LogWorker
import aldalia.com.aldalia.data.workers.ShutdownReceiver
import aldalia.com.aldalia.data.workers.StartWorkNotificationReceiver
import aldalia.com.aldalia.data.workers.StartWorkWorker
import aldalia.com.aldalia.data.workers.UpdateGpsSettingsWorker
import aldalia.com.aldalia.data.workers.UpdatePermissionWorker
import aldalia.com.aldalia.data.workers.UpdateProductParamsWorker
import aldalia.com.aldalia.data.workers.UpdateScheduleWorker
import aldalia.com.aldalia.data.workers.UpdateTimeZoneWorker
import aldalia.com.aldalia.data.workers.WorkEventsWorker
import aldalia.com.aldalia.domain.receivers.ConnectionStatusReceiver
import aldalia.com.aldalia.domain.services.FCMService
import aldalia.com.aldalia.presentation.ui.auth.LoginActivity
import aldalia.com.aldalia.presentation.ui.start.StartActivity
import aldalia.com.aldalia.utils.eventmanager.EventInfoWorker

/**
 * Application dependency graph: factories for feature components and injection entry points.
 */
@Singleton
@Component(
    modules = [
        AppModule::class, DomainModule::class, AuthNetworkModule::class, ApiClientModule::class,
        PreferencesModule::class, DatabaseModule::class, ProvidersModule::class, RepositoryModule::class,
        NetworkModule::class, ContextModule::class, SessionHolder::class, StorageModule::class,
        ObjectFactory::class, FormFactory::class, PushModule::class, CentralServiceModule::class
    ]
)
interface AppComponent {

    /**
     * Each factory call builds a new child graph, and Dagger null-checks every module argument, so
     * callers must pass a real module instance. State held in that module lives only as long as
     * the returned component is kept.
     */
    fun createWelbeRenComponent(createWelbeRenModule: CreateWelbeRenModule): CreateWelbeRenComponent

    fun mainFlowComponent(mainFlowModule: MainFlowModule): MainFlowComponent

    fun mainActivityComponent(mainActivityModule: MainActivityModule): MainActivityComponent

    fun createRemarkComponent(createRemarkModule: CreateRemarkModule): CreateRemarkComponent

    fun contactComponent(contactModule: ContactModule): ContactComponent

    fun taskInfoComponent(taskInfoModule: TaskInfoModule): TaskInfoComponent

    fun imageComponent(imageModule: ImageModule): ImageComponent

    fun inject(worker: UpdateScheduleWorker)

    /**
     * Several factories take more than one module, and the order of their parameters does not
     * matter. Each call uses whatever TaskListModule instance its caller passes; nothing in this
     * interface makes different factories share one instance.
     */
    fun searchBacklogComponent(
        searchBacklogModule: SearchBacklogModule,
        taskListModule: TaskListModule
    ): SearchBacklogComponent

    fun crmMultiChoiceComponent(crmMultiChoiceModule: CrmMultiChoiceModule): CrmMultiChoiceComponent

    fun searchComponent(searchModule: SearchModule): SearchComponent

    fun filterComponent(filterModule: FilterModule): FilterComponent

    fun baseUrlHolder(): BaseUrlHolder

    fun editContactComponent(editContactModule: EditContactModule): EditContactComponent

    fun epicDescriptionComponent(epicDescriptionModule: EpicDescriptionModule): EpicDescriptionComponent

    fun reportsComponent(reportsModule: ReportsModule): ReportsComponent

    fun baseTaskFlowComponent(baseTaskFlowModule: BaseTaskFlowModule): BaseTaskFlowComponent

    fun sectionComponent(module: SectionModule): SectionComponent

    /**
     * DomainNameModule here is the class from app.di.domain. The same-named class from app.di2 is
     * imported under the alias CentralServiceModule and installed in the root graph itself, so the
     * two must not be swapped when editing imports.
     */
    fun domainNameComponent(domainNameModule: DomainNameModule): DomainNameComponent

    fun inject(worker: LogWorker)

    /**
     * CommonUseCaseModule is a parameter of many factories (photo viewer, single choice, barcode
     * list, signature and others). Each child graph gets its module instance from its own caller,
     * so an unscoped binding it provides is created separately in each graph.
     */
    fun photoViewerComponent(
        photoModule: PhotoViewerModule,
        commonUseCaseModule: CommonUseCaseModule
    ): PhotoViewerComponent

    fun addressComponent(addressModule: AddressModule): AddressComponent

    fun inject(worker: UpdateGpsSettingsWorker)

    fun singleChoiceComponent(
        singleChoiceModule: SingleChoiceModule,
        commonUseCaseModule: CommonUseCaseModule
    ): SingleChoiceComponent

    fun barcodeListComponent(
        barcodeListModule: BarcodeListModule,
        commonUseCaseModule: CommonUseCaseModule
    ): BarcodeListComponent

    /**
     * PushServiceModule and PushServiceComponent are import aliases for TaskModule and
     * PushRegistry from app.di.module; those real names are the ones to search for.
     */
    fun pushServiceComponent(pushServiceModule: PushServiceModule): PushServiceComponent

    fun orderDetailsComponent(orderDetailsModule: OrderDetailsModule): OrderDetailsComponent

    fun audioRecorderComponent(
        audioRecorderModule: AudioRecorderModule,
        commonUseCaseModule: CommonUseCaseModule
    ): AudioRecorderComponent

    /**
     * searchEpicComponent and taskSearchComponent take the same three extra modules:
     * TaskListModule, TaskFilterModule and FiltersCaseModule. A binding added to any of them
     * reaches both child graphs.
     */
    fun searchEpicComponent(
        searchEpicModule: SearchEpicModule,
        taskListModule: TaskListModule,
        filterModule: TaskFilterModule,
        filtersCaseModule: FiltersCaseModule
    ): SearchEpicComponent

    fun panelComponent(module: PanelModule): PanelComponent

    fun editAssetComponent(editAssetModule: EditAssetModule): EditAssetComponent

    fun taskListComponent(taskListModule: TaskListModule): TaskListComponent

    fun crmSingleSearchComponent(crmSingleSearchModule: CrmSingleSearchModule): CrmSingleSearchComponent

    fun crmTabComponent(crmTabModule: CrmTabModule): CrmTabComponent

    fun assignedSearchComponent(assignedSearchModule: AssignedSearchModule): AssignedSearchComponent

    fun multiChoiceComponent(
        multiChoiceModule: MultiChoiceModule,
        commonUseCaseModule: CommonUseCaseModule
    ): MultiChoiceComponent

    fun singleAssigneeComponent(singleAssigneeModule: SingleAssigneeModule): SingleAssigneeComponent

    fun watchTaskItemsListComponent(
        watchTaskItemsListModule: WatchTaskItemsListModule,
        commonUseCaseModule: CommonUseCaseModule
    ): WatchTaskItemsListComponent

    fun inject(worker: StartWorkWorker)

    fun createTaskLocationComponent(createTaskLocationModule: CreateTaskLocationModule): CreateTaskLocationComponent

    fun inject(screen: HostScreen)

    fun createTaskAssigneeComponent(createTaskAssigneeModule: CreateTaskAssigneeModule): CreateTaskAssigneeComponent

    fun inject(receiver: ShutdownReceiver)

    fun inject(worker: EventInfoWorker)

    fun taskResultComponent(taskResultModule: TaskResultModule): TaskResultComponent

    fun createTaskListComponent(createTaskListModule: CreateTaskListModule): CreateTaskListComponent

    fun inject(fragment: BaseDialogFragment)

    fun inject(service: FCMService)

    fun assignedComponent(assignedModule: AssignedModule): AssignedComponent

    fun inject(receiver: BootReceiver)

    fun backlogInfoComponent(backlogInfoModule: BacklogInfoModule): BacklogInfoComponent

    fun createCommentsComponent(createCommentsModule: CreateCommentsModule): CreateCommentsComponent

    fun timeSheetComponent(timeSheetModule: TimeSheetModule): TimeSheetComponent

    fun photoComponent(
        photoModule: PhotoModule,
        commonUseCaseModule: CommonUseCaseModule
    ): PhotoComponent

    fun freeTextComponent(
        freeTextModule: FreeTextModule,
        commonUseCaseModule: CommonUseCaseModule
    ): FreeTextComponent

    fun inject(worker: UpdateProductParamsWorker)

    fun invoicesTabComponent(invoicesTabModule: InvoicesTabModule): InvoicesTabComponent

    /**
     * Like baseUrlHolder, this returns whatever the graph binds; callers share one object only if
     * that binding is scoped.
     */
    fun eventInfoManager(): EventInfoManager

    fun inject(worker: AutoFinishWorkWorker)

    fun taskDetailBarcodeComponent(
        taskDetailBarcodeModule: TaskDetailBarcodeModule,
        commonUseCaseModule: CommonUseCaseModule
    ): TaskDetailBarcodeComponent

    fun inject(screen: ClientScreen)

    fun finishWorkComponent(finishWorkModule: FinishWorkModule): FinishWorkComponent

    fun inject(fragment: BaseFragment)

    fun editCompanyComponent(
        editCompanyModule: EditCompanyModule
    ): EditCompanyComponent

    fun mapsComponent(mapsModule: MapsModule): MapsComponent

    fun inject(receiver: ConnectionStatusReceiver)

    fun inject(activity: LoginActivity)

    fun possiblePerformersComponent(possiblePerformersModule: PossiblePerformersModule): PossiblePerformersComponent

    fun currentTaskItemsListComponent(
        currentTaskItemsListModule: CurrentTaskItemsListModule,
        commonUseCaseModule: CommonUseCaseModule
    ): CurrentTaskItemsListComponent

    fun editLocationComponent(editLocationModule: EditLocationModule): EditLocationComponent

    fun inject(worker: UpdatePermissionWorker)

    fun authFlowComponent(authFlowModule: AuthFlowModule): AuthFlowComponent

    fun crmMultiSearchComponent(crmMultiSearchModule: CrmMultiSearchModule): CrmMultiSearchComponent

    fun gpsServiceComponent(gpsServiceModule: GpsServiceModule): GpsServiceComponent

    fun createTaskFormComponent(createTaskFormModule: CreateTaskFormModule): CreateTaskFormComponent

    fun singleAssignedSearchComponent(singleAssignedSearchModule: SingleAssignedSearchModule): SingleAssignedSearchComponent

    fun cancelTaskItemsListComponent(
        cancelTaskItemsListModule: CancelTaskItemsListModule,
        commonUseCaseModule: CommonUseCaseModule
    ): CancelTaskItemsListComponent

    fun commentsComponent(commentsModule: CommentsModule): CommentsComponent

    fun inject(fragment: ContainerFragment)

    /**
     * Dagger treats every parameter of a factory method as a module instance of the child graph,
     * whatever its name. ReportNavigatorFactory and the other Factory-named parameters below must
     * therefore be module classes.
     */
    fun containerComponent(module: ReportNavigatorFactory): ContainerComponent

    fun createTaskContactsComponent(module: CreateTaskContactsModule): CreateTaskContactsComponent

    fun taskContactInfoComponent(module: ContactInfoPresenterFactory): ContactInfoComponent

    /**
     * A parameterised method returning a type is accepted by Dagger only as a subcomponent
     * factory, so LocationInfoCallback, and ElveToInjector and WelbeRenInfoInjector below, are
     * child component types despite their names.
     */
    fun taskLocationInfoComponent(module: LocationInfoPresenterFactory): LocationInfoCallback

    fun elveToComponent(module: ElveToFactory): ElveToInjector

    fun welbeRenInfoComponent(module: WelbeRenInfoPresenterFactory): WelbeRenInfoInjector

    /**
     * These four factories use fully qualified names because app.backlog4 and app.backlog5 both
     * define BacklogListComponent, and app.backlog and backlog both define BacklogComponent.
     * Importing both classes of either pair by plain name would clash.
     */
    fun activitiesCompanyComponent(module: app.backlog.BacklogFactory): app.backlog.BacklogComponent

    fun activitiesContactComponent(module: app.backlog4.BacklogListPresenterFactory): app.backlog4.BacklogListComponent

    fun activitiesLocationComponent(module: app.backlog5.BacklogListModule): app.backlog5.BacklogListComponent

    fun activitiesAssetComponent(module: backlog.BacklogListFactory): backlog.BacklogComponent

    fun taskSearchComponent(
        searchModule: TaskSearchModule,
        taskListModule: TaskListModule,
        filterModule: TaskFilterModule,
        filtersCaseModule: FiltersCaseModule
    ): TaskSearchComponent

    fun overdueComponent(overdueModule: OverdueModule): OverdueComponent

    fun crmDetailComponent(crmDetailModule: CrmDetailModule): CrmDetailComponent

    fun velroRaComponent(velroRaModule: VelroRaModule): VelroRaComponent

    fun inject(worker: UpdateTimeZoneWorker)

    fun inject(worker: WorkEventsWorker)

    fun pageComponent(module: PageModule): PageComponent

    fun createTaskCompanyComponent(createTaskCompanyModule: CreateTaskCompanyModule): CreateTaskCompanyComponent

    fun backlogDateComponent(backlogDateModule: BacklogDateModule): BacklogDateComponent

    fun inject(activity: StartActivity)

    fun signatureComponent(
        signatureModule: SignatureModule,
        commonUseCaseModule: CommonUseCaseModule
    ): SignatureComponent

    fun createTaskDescriptionComponent(createTaskDescriptionModule: CreateTaskDescriptionModule): CreateTaskDescriptionComponent

    fun crmSingleChoiceComponent(crmSingleChoiceModule: CrmSingleChoiceModule): CrmSingleChoiceComponent

    fun notificationsComponent(notificationsModule: NotificationsModule): NotificationsComponent

    fun createOrderComponent(createOrderModule: CreateOrderModule): CreateOrderComponent

    fun cardComponent(module: CardModule): CardComponent

    fun inject(receiver: StartWorkNotificationReceiver)

    fun profileFlowComponent(profileFlowModule: ProfileFlowModule): ProfileFlowComponent

    fun forgotPasswordComponent(forgotPasswordModule: ForgotPasswordModule): ForgotPasswordComponent

    /**
     * A child graph's modules arrive as factory arguments, so adding a feature factory here does
     * not require listing its module in the modules array above.
     */
    fun taskStatusComponent(taskStatusModule: TaskStatusModule): TaskStatusComponent
}
