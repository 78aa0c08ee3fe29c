/*
 * Builds and hands out dependencies for the task screens: a root object keeps four modules and
 * shared providers, and eleven nested subcomponents each inject one fragment type. Each
 * subcomponent holds a back-reference to the root and its own screen module. Its constructor fills
 * any per-screen mapper providers before injection can run. Its single interface method first sets
 * seven base holders on the fragment, always in the same order, and then binds a newly built
 * presenter. Each presenter is assembled from root dependencies, read through static accessors on
 * AppComponent2, plus factories driven by the screen's module.
 */
package app.di;

import app.access.ResourceProvider;
import app.assignees.AssigneeComponent;
import app.assignees.AssigneeInteractorFactory;
import app.assignees.AssigneeListFragment;
import app.assignees.AssigneePresenterFactory;
import app.assignees.AssigneePresenterSetter;
import app.assignees.AssigneeUseCaseFactory;
import app.assignees.CreateTaskAssigneeFactory;
import app.assignees.CreateTaskAssigneePresenter;
import app.comments.CommentsActivityInjector;
import app.comments.CommentsFragment;
import app.comments.CommentsPresenter;
import app.comments.CommentsPresenterBinder;
import app.comments.CommentsPresenterFactory;
import app.comments.PresenterFactory;
import app.comments3.CommentsInteractor;
import createtask.AssigneeListPresenter;
import createtask.CreateWelbeRenPresenter;
import createtask.CreateTaskCompanyPresenter;
import createtask.CreateTaskDescriptionPresenter;
import createtask.CreateTaskFormPresenter;
import createtask.CreateTaskLocationPresenter;
import app.createtask.asset.CreateWelbeRenFragment;
import app.createtask.asset.CreateWelbeRenInjector;
import task.company.CreateTaskCompanyFragment;
import app.createtask.company.CreateTaskCompanyInjector;
import app.createtask.di.AssigneeFragmentComponent;
import app.createtask.di.AssigneeListPresenterFactory;
import app.createtask.di.CompanyApiFactory;
import app.createtask.di.CreateWelbeRenInteractorFactory;
import app.createtask.di.CreateWelbeRenPresenterFactory;
import app.createtask.di.CreateWelbeRenSearcherFactory;
import app.createtask.di.CreateTaskAssigneeInteractorFactory;
import app.createtask.di.CreateTaskAssigneeModule;
import app.createtask.di.CreateTaskAssigneeSearcherFactory;
import app.createtask.di.CreateTaskAttributesModule;
import app.createtask.di.CreateTaskCompanyInteractorFactory;
import app.createtask.di.CreateTaskCompanyModule;
import app.createtask.di.CreateTaskCompanyPresenterFactory;
import app.createtask.di.CreateTaskCompanySearcherFactory;
import app.createtask.di.CreateTaskDescriptionComponent;
import app.createtask.di.CreateTaskDescriptionPresenterFactory;
import app.createtask.di.CreateTaskFormComponent;
import app.createtask.di.CreateTaskFormModule;
import app.createtask.di.CreateTaskFormPresenterFactory;
import app.createtask.di.CreateTaskLocationInteractorFactory;
import app.createtask.di.CreateTaskLocationModule;
import app.createtask.di.CreateTaskLocationPresenterFactory;
import app.createtask.di.CreateTaskLocationSearchFactory;
import app.createtask.di.CreateTaskLocationsModule;
import app.createtask.di.CreateTaskTemplateInteractorFactory;
import app.createtask.di.CreateTaskTemplateSearchFactory;
import app.createtask.di.EditProfileComponent;
import app.createtask.di.FormApiFactory;
import app.createtask.di.LocationApiFactory;
import app.createtask.di.LocationListActivityComponent;
import app.createtask.di.TaskApiFactory;
import app.createtask.di.TaskListApiFactory;
import app.createtask.di.WebViewFragmentComponent;
import qf.CrmDataSource;
import app.crm.taskform.CreateTaskFragment;
import app.crm.taskform.PresenterInjector;
import app.date.EpicDateLocalizer;
import app.device.KeyboardController;
import dagger.internal.DoubleCheck;
import app.di.presenter.FormFactory;
import app.di.presenter.ServiceFactory;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import app.di2.AppModule;
import app.di2.AuthNetworkModule;
import app.di2.DomainModule;
import app.epic.VelroRaComponent;
import app.epic.VelroRaFragment;
import app.epic.VelroRaPresenterBinder;
import app.epic.VelroRaViewFactory;
import app.epic.VelroRaViewProvider;
import app.epic.EpicPresenter;
import app.epic.EpicPresenterFactory;
import app.velrora.EpicDescriptionBinder;
import app.velrora.EpicDescriptionFragment;
import app.velrora.EpicDescriptionPresenterFactory;
import app.velrora.EpicPresenterBinder;
import app.velrora.EpicProvider;
import app.eventinfo.EventInfoCollector;
import image.BitmapLoader;
import app.injection2.TaskUploadRepository;
import app.injection3.CiceroneHolder;
import app.injection3.PresenterFieldInjector;
import invoice.repository.InvoicesRepository;
import location.LocationFragment;
import app.location.LocationFragmentInjector;
import mapper.AssetsListMapper;
import app.mapper.AssetsListMapperFactory;
import mapper.AssigneeListMapper;
import app.mapper.AssigneeListMapperFactory;
import mapper.CreateTaskCompanyMapper;
import app.mapper.CreateTaskCompanyMapperFactory;
import mapper.CreateTaskContactMapper;
import app.mapper.CreateTaskContactMapperFactory;
import mapper.CreateTaskLocationMapper;
import app.mapper.CreateTaskLocationMapperFactory;
import mapper.EpicUiMapper;
import app.mapper.EpicUiMapperFactory;
import mapper.TaskTemplateListMapper;
import app.mapper.TaskTemplateListMapperFactory;
import app.notifications.NotificationsApi;
import presentation.fragment.FragmentTracker;
import app.repository2.RecordingDataSource;
import app.store.CacheStore;
import app.store.SessionStore;
import app.store.SettingsStore;
import app.sync.NetworkStateMerger;
import app.sync.UserRepository;
import app.task.create.CreateWelbeRenInteractor;
import app.task.create.CreateTaskAssigneeInteractor;
import app.task.create.CreateTaskCompanyInteractor;
import app.task.create.CreateTaskContactInteractor;
import app.task.create.CreateTaskInteractors;
import app.task.create.CreateTaskTemplateInteractor;
import app.task.create.TaskLocationListInteractor;
import app.task.description.MPresenterInjector;
import app.task.description.TaskDescriptionFragment;
import app.task.status.ContactRemoteSource;
import app.task.status.TaskStatusInteractor;
import app.tasks.EmailApi;
import app.tasks.MediaPlayerControls;
import app.tasks.TaskListApi;
import app.tasks2.EpicLoader;
import app.tasks3.CreateWelbeRenSearcher;
import app.tasks3.CreateTaskAssigneeSearcher;
import app.tasks3.CreateTaskCompanySearcher;
import app.tasks3.CreateTaskLocationSearch;
import app.tasks3.CreateTaskTemplateSearch;
import app.tasks4.TaskUpdateSynchronizer;
import app.taskscreen.TaskPresenterBinder;
import app.taskscreen.TaskPresenterFactory;
import app.taskscreen.TimeSheetComponent;
import app.taskscreen.TimeSheetFragment;
import app.taskscreen.TimeSheetPresenter;
import app.taskscreen.TimeSheetPresenterFactory;
import app.ui.assignee.AssigneeFragment;
import app.ui.assignee.AssigneeFragmentInjector;

// Root component. Its nested subcomponents inject the shared base dependencies and the
// presenter of each screen.
public final class AppComponent2 implements AppComponent {

  private final AppComponent2 self = this;


  private final FormFactory module;

  private final AppModule appModule;

  private final DomainModule domainModule;

  private final AuthNetworkModule dataModule;

  /**
   * Private, so instances come only from inside the class. It only stores the four modules and
   * builds no dependency, so nothing is created until a subcomponent asks for it.
   */
  private AppComponent2(FormFactory module, AppModule appModule, DomainModule domainModule, AuthNetworkModule dataModule) {
    this.module = module;
    this.appModule = appModule;
    this.domainModule = domainModule;
    this.dataModule = dataModule;
  }


  /**
   * Root-level providers for shared dependencies. The subcomponents never name these fields; they
   * reach root dependencies only through AppComponent2's static get accessors, each called with
   * the root instance.
   */
  private Provider<BitmapLoader> accountStore;

  private Provider<ContactRemoteSource> contactSourceProvider;

  private Provider<InvoicesRepository> analyticsProvider;

  private Provider<CrmDataSource> cacheProvider2;

  private Provider<MediaPlayerControls> badgeUpdater;

  private Provider<RecordingDataSource> clockProvider2;

  private Provider<EventInfoCollector> eventInfoCollectorProvider;

  private Provider<TaskUploadRepository> authProvider2;

  private Provider<CiceroneHolder> authProvider3;

  private Provider<KeyboardController> connectionProvider;

  private Provider<SessionStore> accountProvider;

  private Provider<CacheStore> analyticsEventProvider;

  private Provider<SettingsStore> analyticsSessionProvider;

  private Provider<FragmentTracker> cartProvider;

  private Provider<UserRepository> appConfigProvider;

  private Provider<NetworkStateMerger> authProvider4;

  private Provider<NotificationsApi> billingProvider;

  private Provider<TaskUpdateSynchronizer> analyticsProvider2;

  private Provider<ResourceProvider> cacheProvider4;

  private Provider<EmailApi> alarmManagerProvider;

  private Provider<TaskStatusInteractor> dispatcherStore;

  /**
   * Graph for CreateTaskFragment under CreateTaskFormModule. The form presenter is built from a
   * template interactor and a template search; both read a form-scoped TaskListApi and the same
   * TaskTemplateListMapper held by this subcomponent.
   */
  private static final class ProfileComponent implements CreateTaskFormComponent {
    /**
     * Back-reference to the root; every shared dependency below is read through AppComponent2's
     * static accessors with this instance.
     */
    private final AppComponent2 component;

    private final ProfileComponent self = this;

    /**
     * Passed first to every module-based factory below, so it selects the form-specific API,
     * interactor, search and presenter.
     */
    private final CreateTaskFormModule module;

    /**
     * initProviders runs inside the constructor, so the mapper provider is set before onState can
     * be called; the build methods call templateListMapperProvider.get() and would throw
     * NullPointerException if the field were still null.
     */
    private ProfileComponent(AppComponent2 component, CreateTaskFormModule module) {
      this.component = component;
      this.module = module;
      initProviders(module);
    }

    @Override
    public void onState(CreateTaskFragment editor) {
      injectProfile(editor);
    }

    /**
     * Base holders come first, in the fixed order fifth, first, third, second, fourth, sixth,
     * seventh, and the screen presenter comes last. Fifth and seventh are wrapped with
     * DoubleCheck.lazy, so their root providers are not read until the fragment first calls get(),
     * after which that Lazy returns the same cached value; the other holders are resolved now.
     */
    private CreateTaskFragment injectProfile(CreateTaskFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      // ServiceFactory.provide is called on every injection, and this component keeps no copy of
      // its result.
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      // Bound after the base holders. Each injection builds a whole new presenter graph, because
      // createPresenter and the methods it calls cache nothing.
      PresenterInjector.inject(editor, createPresenter());
      return editor;
    }

    /**
     * Template search built from the form API and the shared mapper. It calls createDataSource
     * itself, so it gets the result of its own factory call, separate from the one the interactor
     * receives.
     */
    private CreateTaskTemplateSearch createHelper() {
      return CreateTaskTemplateSearchFactory.create(module, createDataSource(), templateListMapperProvider.get());
    }

    /**
     * Template interactor built from the root's timer client and scheduler, the form API and the
     * same mapper instance the search uses, because SingleCheck returns the first mapper it built.
     */
    private CreateTaskTemplateInteractor createLoader() {
      return CreateTaskTemplateInteractorFactory.create(module, AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), templateListMapperProvider.get());
    }

    /**
     * Argument order is interactor, scheduler, cacheProvider4 value, event collector, search.
     * Traced: one call builds the interactor (one createDataSource call, one mapper get) and the
     * search (a second createDataSource call, the same mapper), so each presenter costs two API
     * factory calls.
     */
    private CreateTaskFormPresenter createPresenter() {
      return CreateTaskFormPresenterFactory.create(module, createLoader(), AppComponent2.getSchedulerProvider(component).get(), AppComponent2.getCacheProvider4(component).get(), AppComponent2.getEventCollectorProvider(component).get(), createHelper());
    }

    /**
     * FormApiFactory gets the route accessor's result unresolved, while the analytics and
     * badge-updater values are resolved with get() when the API is built.
     */
    private TaskListApi createDataSource() {
      return FormApiFactory.create(module, AppComponent2.getRouteRepo(component), AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getBadgeUpdater(component).get());
    }

    /**
     * Set in initProviders. SingleCheck keeps the first mapper and returns it for every later
     * get() on this subcomponent, so all presenters it builds share one mapper; it takes no lock,
     * so simultaneous first calls from two threads may each build a mapper.
     */
    private Provider<TaskTemplateListMapper> templateListMapperProvider;

    private void initProviders(CreateTaskFormModule module) {
      templateListMapperProvider = SingleCheck.provider(TaskTemplateListMapperFactory.create());
    }
  }

  /**
   * Graph for CreateTaskCompanyFragment under CreateTaskCompanyModule. The company presenter takes
   * a CreateTaskInteractors bundle plus a company search, and every part of it reads a
   * company-scoped TaskListApi.
   */
  private static final class DetailActivityComponent implements EditProfileComponent {
    private final AppComponent2 component;

    private final DetailActivityComponent self = this;

    private final CreateTaskCompanyModule module;

    /**
     * Mapper providers are created before the constructor returns, so onData always finds them
     * set.
     */
    private DetailActivityComponent(AppComponent2 component, CreateTaskCompanyModule module) {
      this.component = component;
      this.module = module;
      initProviders(module);
    }

    @Override
    public void onData(CreateTaskCompanyFragment editor) {
      injectDetail(editor);
    }

    /**
     * Same seven base holders in the same order as every other subcomponent; a change to one copy
     * of this block that is not made in the others makes screens receive different base
     * dependencies.
     */
    private CreateTaskCompanyFragment injectDetail(CreateTaskCompanyFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      // Company presenter is bound only after all base holders are set.
      CreateTaskCompanyInjector.inject(editor, createPresenter());
      return editor;
    }

    /**
     * Asset interactor is built by its constructor, not through the module, so its wiring does not
     * depend on CreateTaskCompanyModule.
     */
    private CreateWelbeRenInteractor createCache() {
      return new CreateWelbeRenInteractor(AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), assetsListMapperProvider.get());
    }

    /**
     * Company search; it receives the same cached company mapper as createHelper.
     */
    private CreateTaskCompanySearcher createLoader() {
      return CreateTaskCompanySearcherFactory.create(module, createDataSource(), companyMapperProvider.get());
    }

    /**
     * Only the company interactor goes through the module's factory, matching this screen; the
     * location, asset and contact interactors use plain constructors.
     */
    private CreateTaskCompanyInteractor createHelper() {
      return CreateTaskCompanyInteractorFactory.create(module, AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), companyMapperProvider.get());
    }

    /**
     * Argument order is bundle, scheduler, badge updater, cacheProvider4, search, event collector,
     * cacheProvider. The badge updater reaches the presenter directly here as well as through each
     * TaskListApi.
     */
    private CreateTaskCompanyPresenter createPresenter() {
      return CreateTaskCompanyPresenterFactory.create(module, createRepository(), AppComponent2.getSchedulerProvider(component).get(), AppComponent2.getBadgeUpdater(component).get(), AppComponent2.getCacheProvider4(component).get(), createLoader(), AppComponent2.getEventCollectorProvider(component).get(), AppComponent2.getCacheProvider(component).get());
    }

    private CreateTaskContactInteractor createStore() {
      return new CreateTaskContactInteractor(createDataSource(), AppComponent2.getSchedulerProvider(component).get(), contactMapperProvider.get());
    }

    /**
     * Bundle slots are company, location, asset, contact, the same order the location and asset
     * screens use. Traced: one call makes four interactors and so four createDataSource calls;
     * with the search, one presenter triggers five.
     */
    private CreateTaskInteractors createRepository() {
      return new CreateTaskInteractors(createHelper(), createSyncer(), createCache(), createStore());
    }

    private TaskLocationListInteractor createSyncer() {
      return new TaskLocationListInteractor(createDataSource(), AppComponent2.getSchedulerProvider(component).get(), locationMapperProvider.get());
    }

    /**
     * CompanyApiFactory uses this module. Every interactor and the search call this method again
     * instead of sharing one result.
     */
    private TaskListApi createDataSource() {
      return CompanyApiFactory.create(module, AppComponent2.getRouteRepo(component), AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getBadgeUpdater(component).get());
    }

    /**
     * Four mapper providers, each cached for the life of this subcomponent by SingleCheck; only
     * the company mapper is read twice per presenter, by the search and by the company interactor.
     */
    private Provider<CreateTaskCompanyMapper> companyMapperProvider;

    private Provider<CreateTaskLocationMapper> locationMapperProvider;

    private Provider<AssetsListMapper> assetsListMapperProvider;

    private Provider<CreateTaskContactMapper> contactMapperProvider;

    private void initProviders(CreateTaskCompanyModule module) {
      companyMapperProvider = SingleCheck.provider(CreateTaskCompanyMapperFactory.create());
      locationMapperProvider = SingleCheck.provider(CreateTaskLocationMapperFactory.create());
      assetsListMapperProvider = SingleCheck.provider(AssetsListMapperFactory.create());
      contactMapperProvider = SingleCheck.provider(CreateTaskContactMapperFactory.create());
    }
  }

  /**
   * Graph for LocationFragment under CreateTaskLocationsModule. It has the same shape as the
   * company graph, but here the location interactor, location search, location presenter and API
   * go through the module, and the company interactor is built by its constructor.
   */
  private static final class WebViewComponent implements WebViewFragmentComponent {
    private final AppComponent2 component;

    private final WebViewComponent self = this;

    private final CreateTaskLocationsModule module;

    /**
     * Providers are set up in the constructor, before onUpdate can run.
     */
    private WebViewComponent(AppComponent2 component, CreateTaskLocationsModule module) {
      this.component = component;
      this.module = module;
      initProviders(module);
    }

    @Override
    public void onUpdate(LocationFragment editor) {
      injectLocation(editor);
    }

    /**
     * Base holders first, in the shared fixed order; fifth and seventh stay deferred behind
     * DoubleCheck.lazy until the fragment reads them.
     */
    private LocationFragment injectLocation(LocationFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      // Location presenter is built by createBridge and bound after the base holders.
      LocationFragmentInjector.inject(editor, createBridge());
      return editor;
    }

    private CreateWelbeRenInteractor createCache() {
      return new CreateWelbeRenInteractor(AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), assetsListMapperProvider.get());
    }

    /**
     * Company interactor by plain constructor; the company graph instead builds this part through
     * its module.
     */
    private CreateTaskCompanyInteractor createHandler() {
      return new CreateTaskCompanyInteractor(AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), companyMapperProvider.get());
    }

    private CreateTaskContactInteractor createStore() {
      return new CreateTaskContactInteractor(createDataSource(), AppComponent2.getSchedulerProvider(component).get(), contactMapperProvider.get());
    }

    /**
     * Slot order company, location, asset, contact; the location slot holds the module-built
     * interactor from createLoader.
     */
    private CreateTaskInteractors createRepository() {
      return new CreateTaskInteractors(createHandler(), createLoader(), createCache(), createStore());
    }

    /**
     * Location search; it and createLoader receive the same cached location mapper.
     */
    private CreateTaskLocationSearch createClient() {
      return CreateTaskLocationSearchFactory.create(module, createDataSource(), locationMapperProvider.get());
    }

    private TaskLocationListInteractor createLoader() {
      return CreateTaskLocationInteractorFactory.create(module, createDataSource(), AppComponent2.getSchedulerProvider(component).get(), locationMapperProvider.get());
    }

    /**
     * Argument order is bundle, scheduler, cacheProvider4, event collector, search, cacheProvider.
     * Traced: four createDataSource calls in the bundle plus one in the search make five per
     * presenter.
     */
    private CreateTaskLocationPresenter createBridge() {
      return CreateTaskLocationPresenterFactory.create(module, createRepository(), AppComponent2.getSchedulerProvider(component).get(), AppComponent2.getCacheProvider4(component).get(), AppComponent2.getEventCollectorProvider(component).get(), createClient(), AppComponent2.getCacheProvider(component).get());
    }

    /**
     * LocationApiFactory with this module; called afresh by each part that needs an API.
     */
    private TaskListApi createDataSource() {
      return LocationApiFactory.create(module, AppComponent2.getRouteRepo(component), AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getBadgeUpdater(component).get());
    }

    private Provider<CreateTaskCompanyMapper> companyMapperProvider;

    private Provider<CreateTaskLocationMapper> locationMapperProvider;

    private Provider<AssetsListMapper> assetsListMapperProvider;

    private Provider<CreateTaskContactMapper> contactMapperProvider;

    private void initProviders(CreateTaskLocationsModule module) {
      companyMapperProvider = SingleCheck.provider(CreateTaskCompanyMapperFactory.create());
      locationMapperProvider = SingleCheck.provider(CreateTaskLocationMapperFactory.create());
      assetsListMapperProvider = SingleCheck.provider(AssetsListMapperFactory.create());
      contactMapperProvider = SingleCheck.provider(CreateTaskContactMapperFactory.create());
    }
  }

  /**
   * Graph for CreateWelbeRenFragment. Despite the component's name, the asset interactor and the
   * asset search are the module-specific parts here.
   */
  private static final class ListActivityComponent implements LocationListActivityComponent {
    /**
     * Back-reference used for every root dependency in this graph.
     */
    private final AppComponent2 component;

    private final ListActivityComponent self = this;

    private final CreateTaskLocationModule module;

    private ListActivityComponent(AppComponent2 component, CreateTaskLocationModule module) {
      this.component = component;
      this.module = module;
      // Runs before onEvent can be called, so the four mapper providers are set by the first
      // injection.
      initProviders(module);
    }

    @Override
    public void onEvent(CreateWelbeRenFragment editor) {
      injectList(editor);
    }

    /**
     * Same base holder sequence as the other screens, then the asset presenter.
     */
    private CreateWelbeRenFragment injectList(CreateWelbeRenFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      CreateWelbeRenInjector.inject(editor, createPresenter());
      return editor;
    }

    /**
     * Asset search; it and createAdapter get the same AssetsListMapper from the SingleCheck
     * provider.
     */
    private CreateWelbeRenSearcher createLoader() {
      return CreateWelbeRenSearcherFactory.create(module, createDataSource(), assetsListMapperProvider.get());
    }

    private CreateWelbeRenInteractor createAdapter() {
      return CreateWelbeRenInteractorFactory.create(module, AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), assetsListMapperProvider.get());
    }

    /**
     * Argument order is bundle, scheduler, cacheProvider4, event collector, search, cacheProvider,
     * the same shape as the location presenter.
     */
    private CreateWelbeRenPresenter createPresenter() {
      return CreateWelbeRenPresenterFactory.create(module, createRepository(), AppComponent2.getSchedulerProvider(component).get(), AppComponent2.getCacheProvider4(component).get(), AppComponent2.getEventCollectorProvider(component).get(), createLoader(), AppComponent2.getCacheProvider(component).get());
    }

    private CreateTaskCompanyInteractor createCache() {
      return new CreateTaskCompanyInteractor(AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), companyMapperProvider.get());
    }

    private CreateTaskContactInteractor createStore() {
      return new CreateTaskContactInteractor(createDataSource(), AppComponent2.getSchedulerProvider(component).get(), contactMapperProvider.get());
    }

    /**
     * Slot order company, location, asset, contact; the asset slot holds the module-built
     * interactor from createAdapter, the others come from constructors.
     */
    private CreateTaskInteractors createRepository() {
      return new CreateTaskInteractors(createCache(), createSyncer(), createAdapter(), createStore());
    }

    private TaskLocationListInteractor createSyncer() {
      return new TaskLocationListInteractor(createDataSource(), AppComponent2.getSchedulerProvider(component).get(), locationMapperProvider.get());
    }

    /**
     * TaskApiFactory with this module; five calls per presenter, four in the bundle and one in the
     * search.
     */
    private TaskListApi createDataSource() {
      return TaskApiFactory.create(module, AppComponent2.getRouteRepo(component), AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getBadgeUpdater(component).get());
    }

    private Provider<CreateTaskCompanyMapper> companyMapperProvider;

    private Provider<CreateTaskLocationMapper> locationMapperProvider;

    private Provider<AssetsListMapper> assetsListMapperProvider;

    private Provider<CreateTaskContactMapper> contactMapperProvider;

    private void initProviders(CreateTaskLocationModule module) {
      companyMapperProvider = SingleCheck.provider(CreateTaskCompanyMapperFactory.create());
      locationMapperProvider = SingleCheck.provider(CreateTaskLocationMapperFactory.create());
      assetsListMapperProvider = SingleCheck.provider(AssetsListMapperFactory.create());
      contactMapperProvider = SingleCheck.provider(CreateTaskContactMapperFactory.create());
    }
  }

  /**
   * Graph for CommentsFragment with a PresenterFactory module. It keeps no providers of its own:
   * the comments interactor and presenter are built only from root dependencies, so there is no
   * initProviders step.
   */
  private static final class UploadComponent implements CommentsActivityInjector {
    private final AppComponent2 component;

    private final UploadComponent self = this;

    private final PresenterFactory module;

    private UploadComponent(AppComponent2 component, PresenterFactory module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public void inject(CommentsFragment editor) {
      injectUpload(editor);
    }

    /**
     * Base holders in the shared order, then the comments presenter.
     */
    private CommentsFragment injectUpload(CommentsFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      // Bound last; each injection gets a new presenter and a new interactor.
      CommentsPresenterBinder.bindPresenter(editor, createUploader());
      return editor;
    }

    /**
     * Upload repository, result client and contact source are resolved with get(); the
     * task-factory accessor's result is passed as it is.
     */
    private CommentsInteractor createTask() {
      return new CommentsInteractor(AppComponent2.getUploadRepositoryProvider(component).get(), AppComponent2.getResultClient(component).get(), AppComponent2.getContactSourceProvider(component).get(), AppComponent2.getTaskFactory(component));
    }

    /**
     * Argument order is module, cacheProvider4 value, interactor, status interactor, cacheProvider
     * value, and the session-client accessor's result unresolved.
     */
    private CommentsPresenter createUploader() {
      return CommentsPresenterFactory.createPresenter(module, AppComponent2.getCacheProvider4(component).get(), createTask(), AppComponent2.getStatusInteractorProvider(component).get(), AppComponent2.getCacheProvider(component).get(), AppComponent2.getSessionClient(component));
    }
  }

  /**
   * Graph for TimeSheetFragment under TimeSheetPresenterFactory; like the comments graph it builds
   * only a presenter and needs no local providers.
   */
  private static final class NotificationComponent implements TimeSheetComponent {
    private final AppComponent2 component;

    private final NotificationComponent self = this;

    private final TimeSheetPresenterFactory module;

    private NotificationComponent(AppComponent2 component, TimeSheetPresenterFactory module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public void inject(TimeSheetFragment editor) {
      injectNotification(editor);
    }

    /**
     * Same seven base holders in the same order, then the time sheet presenter.
     */
    private TimeSheetFragment injectNotification(TimeSheetFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      TaskPresenterBinder.bindPresenter(editor, createScheduler());
      return editor;
    }

    /**
     * TaskPresenterFactory gets the scheduler and cacheProvider4 values plus the
     * notification-manager and session-client accessors' results passed without get().
     */
    private TimeSheetPresenter createScheduler() {
      return TaskPresenterFactory.createPresenter(module, AppComponent2.getSchedulerProvider(component).get(), AppComponent2.getCacheProvider4(component).get(), AppComponent2.getNotificationManager(component), AppComponent2.getSessionClient(component));
    }
  }

  /**
   * Graph for EpicDescriptionFragment. Its presenter comes from EpicProvider with the module
   * alone, so apart from the base holders nothing from the root reaches it.
   */
  private static final class ShareComponent implements EpicDescriptionBinder {
    private final AppComponent2 component;

    private final ShareComponent self = this;

    private final EpicDescriptionPresenterFactory module;

    private ShareComponent(AppComponent2 component, EpicDescriptionPresenterFactory module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public void bindView(EpicDescriptionFragment editor) {
      injectShare(editor);
    }

    /**
     * Base holders use the root as every other screen does; only the presenter line differs.
     */
    private EpicDescriptionFragment injectShare(EpicDescriptionFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      // The presenter depends only on the module; no root provider is read for it.
      EpicPresenterBinder.setPresenter(editor, EpicProvider.provide(module));
      return editor;
    }
  }

  /**
   * Graph for VelroRaFragment. The presenter wraps an EpicLoader built from the root's clock
   * and scheduler plus two component-level providers.
   */
  private static final class ReportComponent implements VelroRaComponent {
    /**
     * Back-reference used for the clock, scheduler and app-config accessors.
     */
    private final AppComponent2 component;

    private final ReportComponent self = this;

    private final EpicPresenterFactory module;

    private ReportComponent(AppComponent2 component, EpicPresenterFactory module) {
      this.component = component;
      this.module = module;
      // Fills the mapper and localizer providers before onVelroRaReady can run.
      initProviders(module);
    }

    @Override
    public void onVelroRaReady(VelroRaFragment editor) {
      injectReport(editor);
    }

    /**
     * Base holders in the shared order, then the presenter from createSender.
     */
    private VelroRaFragment injectReport(VelroRaFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      VelroRaPresenterBinder.setPresenter(editor, createSender());
      return editor;
    }

    /**
     * Two steps: VelroRaViewFactory builds the EpicLoader, then VelroRaViewProvider wraps it into
     * the EpicPresenter; each call builds both again.
     */
    private EpicPresenter createSender() {
      return VelroRaViewProvider.create(module, createReporter());
    }

    private EpicLoader createReporter() {
      // Clock and scheduler are resolved now; the mapper and localizer come from this component's
      // SingleCheck providers, so every loader it builds shares them.
      return VelroRaViewFactory.create(module, AppComponent2.getClockProvider(component).get(), AppComponent2.getSchedulerProvider(component).get(), epicUiMapperProvider.get(), epicDateLocalizerProvider.get());
    }

    private Provider<EpicUiMapper> epicUiMapperProvider;

    private Provider<EpicDateLocalizer> epicDateLocalizerProvider;

    private void initProviders(EpicPresenterFactory module) {
      epicUiMapperProvider = SingleCheck.provider(EpicUiMapperFactory.create());
      // The localizer factory receives the app-config accessor's result without get(), so reading
      // it is left to that factory; SingleCheck then keeps the first localizer for later calls.
      epicDateLocalizerProvider = SingleCheck.provider(app.date.PresenterFactory.create(AppComponent2.getAppConfigProvider(component)));
    }
  }

  /**
   * Graph for AssigneeListFragment under CreateTaskAssigneeFactory: one API, one assignee
   * interactor and a presenter that takes no search.
   */
  private static final class PreviewComponent implements AssigneeComponent {
    private final AppComponent2 component;

    private final PreviewComponent self = this;

    private final CreateTaskAssigneeFactory module;

    private PreviewComponent(AppComponent2 component, CreateTaskAssigneeFactory module) {
      this.component = component;
      this.module = module;
      initProviders(module);
    }

    @Override
    public void inject(AssigneeListFragment editor) {
      injectPreview(editor);
    }

    /**
     * Shared base holder sequence, then the assignee presenter through AssigneePresenterSetter.
     */
    private AssigneeListFragment injectPreview(AssigneeListFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      AssigneePresenterSetter.setPresenter(editor, createController());
      return editor;
    }

    private CreateTaskAssigneeInteractor createRenderer() {
      // The assignee interactor takes the result client in addition to the timer client, API,
      // scheduler and mapper that the other interactors in this graph use.
      return AssigneeInteractorFactory.provideInteractor(module, AppComponent2.getTimerClient(component).get(), createDataSource(), AppComponent2.getSchedulerProvider(component).get(), assetsListMapperProvider.get(), AppComponent2.getResultClient(component).get());
    }

    private CreateTaskAssigneePresenter createController() {
      // The presenter gets only the interactor and cacheProvider4's value, so each presenter costs
      // one createDataSource call.
      return AssigneePresenterFactory.providePresenter(module, createRenderer(), AppComponent2.getCacheProvider4(component).get());
    }

    private TaskListApi createDataSource() {
      return AssigneeUseCaseFactory.provideUseCase(module, AppComponent2.getRouteRepo(component), AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getBadgeUpdater(component).get());
    }

    /**
     * Holds an AssigneeListMapper; cached for the life of this subcomponent by SingleCheck.
     */
    private Provider<AssigneeListMapper> assetsListMapperProvider;

    private void initProviders(CreateTaskAssigneeFactory module) {
      assetsListMapperProvider = SingleCheck.provider(AssigneeListMapperFactory.create());
    }
  }

  /**
   * Graph for TaskDescriptionFragment under CreateTaskAttributesModule. The description presenter
   * needs only the event collector, so no API, interactor or mapper is built.
   */
  private static final class SettingsComponent implements CreateTaskDescriptionComponent {
    private final AppComponent2 component;

    private final SettingsComponent self = this;

    private final CreateTaskAttributesModule module;

    private SettingsComponent(AppComponent2 component, CreateTaskAttributesModule module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public void onComplete(TaskDescriptionFragment editor) {
      injectSettings(editor);
    }

    /**
     * Base holders in the shared order, then the description presenter.
     */
    private TaskDescriptionFragment injectSettings(TaskDescriptionFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      MPresenterInjector.bindMPresenter(editor, createPreferences());
      return editor;
    }

    private CreateTaskDescriptionPresenter createPreferences() {
      // Only the module and the resolved event collector go in.
      return CreateTaskDescriptionPresenterFactory.create(module, AppComponent2.getEventCollectorProvider(component).get());
    }
  }

  /**
   * Graph for AssigneeFragment under CreateTaskAssigneeModule: an assignee interactor and an
   * assignee search feed AssigneeListPresenter.
   */
  private static final class EditorMembersInjector implements AssigneeFragmentComponent {
    private final AppComponent2 component;

    private final EditorMembersInjector self = this;

    private final CreateTaskAssigneeModule module;

    private EditorMembersInjector(AppComponent2 component, CreateTaskAssigneeModule module) {
      this.component = component;
      this.module = module;
      initProviders(module);
    }

    @Override
    public void onSelection(AssigneeFragment editor) {
      injectEditor(editor);
    }

    /**
     * Base holders in the shared order; the list presenter is bound last.
     */
    private AssigneeFragment injectEditor(AssigneeFragment editor) {
      PresenterFieldInjector.setFifthHolder(editor, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.setFirstHolder(editor, AppComponent2.getAuthProvider(component).get());
      PresenterFieldInjector.setThirdHolder(editor, AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.setSecondHolder(editor, AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.setFourthHolder(editor, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.setSixthHolder(editor, AppComponent2.getStorageProvider(component).get());
      PresenterFieldInjector.setSeventhHolder(editor, DoubleCheck.lazy(AppComponent2.getSeventhProvider(component)));
      AssigneeFragmentInjector.inject(editor, createPresenter());
      return editor;
    }

    private CreateTaskAssigneeInteractor createRenderer() {
      // Same inputs as the assignee-list interactor, but built through
      // CreateTaskAssigneeInteractorFactory with this module.
      return CreateTaskAssigneeInteractorFactory.create(module, AppComponent2.getTimerClient(component).get(), createSessionBinder(), AppComponent2.getSchedulerProvider(component).get(), assetsListMapperProvider.get(), AppComponent2.getResultClient(component).get());
    }

    private AssigneeListPresenter createPresenter() {
      // Argument order is interactor, scheduler, cacheProvider4, search, event collector. The
      // interactor and search each call createSessionBinder, so each presenter costs two API
      // factory calls, while both share one mapper.
      return AssigneeListPresenterFactory.create(module, createRenderer(), AppComponent2.getSchedulerProvider(component).get(), AppComponent2.getCacheProvider4(component).get(), createToolbarHelper(), AppComponent2.getEventCollectorProvider(component).get());
    }

    private CreateTaskAssigneeSearcher createToolbarHelper() {
      return CreateTaskAssigneeSearcherFactory.create(module, createSessionBinder(), assetsListMapperProvider.get());
    }

    /**
     * Builds the TaskListApi through TaskListApiFactory with this module; called again by every
     * part that needs one.
     */
    private TaskListApi createSessionBinder() {
      return TaskListApiFactory.create(module, AppComponent2.getRouteRepo(component), AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getBadgeUpdater(component).get());
    }

    /**
     * Set once in the constructor; SingleCheck hands the interactor and the search the same
     * AssigneeListMapper.
     */
    private Provider<AssigneeListMapper> assetsListMapperProvider;

    private void initProviders(CreateTaskAssigneeModule module) {
      assetsListMapperProvider = SingleCheck.provider(AssigneeListMapperFactory.create());
    }
  }
}
