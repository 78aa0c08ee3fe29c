/*
 * Wires the application's object graph. The outer component holds modules and application-wide
 * providers, and each nested class serves one screen by filling a fragment's fields and then
 * setting its presenter. Every screen injector follows the same sequence. It first sets seven base
 * fields through PresenterFieldInjector, read from the outer component via its static accessors.
 * It then sets a freshly built presenter made from module methods, outer providers and values from
 * a parent holder (ConnectorFactory, RequestFactory or MainSubcomponent). DataSourceFactory and
 * EpicListInjector also create child injectors that share their DoubleCheck-cached TaskFilter.
 * Within these classes, objects made with new or module calls are rebuilt on each injection, while
 * providers wrapped here in DoubleCheck or SingleCheck return a cached instance.
 */
package app.di;

import app.access.ErrorHandler;
import app.access.ResourceProvider;
import app.api.AccountApi;
import app.audio.AudioPlayer;
import app.backlog2.BacklogDetailFragment;
import app.backlog2.BacklogDetailPresenter;
import app.backlog2.BacklogDetailPresenterFactory;
import app.backlog2.BacklogDetailPresenterFactory_Create;
import app.backlog2.PresenterSetter;
import app.backlog2.ViewAttacher;
import app.charts.Chart;
import app.checkout.CheckoutSession;
import app.command.CommandSender;
import app.di2.AppModule;
import app.core.ServiceFactory_Provider;
import qf.CrmDataSource;
import app.currenttask.CurrentTaskArgumentProvider;
import app.currenttask.CurrentTaskComponent;
import app.currenttask.CurrentTaskFragment;
import app.currenttask.CurrentTaskModule;
import app.currenttask.CurrentTaskPresenter;
import app.currenttask.CurrentTaskPresenterProvider;
import app.currenttask.CurrentTaskPresenterSetter;
import app.datefilter.DateFilterPresenterInjector;
import app.datefilter.InvoiceFilterComponent;
import app.datefilter.InvoiceFilterFragment;
import app.datefilter.InvoiceFilterModule;
import app.datefilter.InvoiceFilterPresenter;
import app.datefilter.InvoiceFilterPresenterModule_ProvidePresenterFactory;
import app.device.KeyboardController;
import app.device.NetworkMonitor;
import app.di2.AuthNetworkModule;
import app.di2.DataModule_Provider;
import app.di2.DomainModule;
import app.di.presenter.FormFactory;
import app.dispatch.DispatchMonitor;
import app.dispatch.Dispatcher;
import app.epicdata.EpicListInteractor;
import app.eventinfo.DeviceStateMonitor;
import app.eventinfo.EventInfoCollector;
import app.tasks5.TaskFilter;
import app.filters.FiltersComponent;
import app.filters.FiltersFragmentComponent_Companion_ProvidesFilterResetter;
import app.filters.FiltersModule;
import app.filters.FiltersModule_ProvidePresenterFactory;
import app.filters.TaskFilterPresenterFactory_Repository;
import app.filters.TaskFilterPresenterFactory_Scheduler;
import filters.reset.FilterResetter;
import app.filterstate.FiltersPresenter;
import app.injection3.CiceroneHolder;
import app.injection3.PresenterFieldInjector;
import app.logs.SyncCoordinator;
import app.main.MainActivity;
import app.navigation.NavigationTracker;
import app.navigation.NavigationTracker_Factory;
import app.navigation.Navigator;
import app.navigation.ScreenRouter;
import app.navigation.screens.ICache;
import app.navigation.screens.ObserverNotifier;
import app.network.ApiClientProvider;
import app.notifications.NotificationsApi;
import app.ordering.CatalogSelectionListener;
import app.ordering.ListPresenterBinder;
import app.ordering.OrderingCatalogFragment;
import app.ordering.OrderingCatalogPresenter;
import app.ordering.OrderingCatalogPresenterFactory;
import app.ordering.OrderingCatalogPresenterFactory_Provider;
import app.orders.InvoicePresenterFactory_ProvidePresenterFactory;
import app.orders.InvoicePresenterSetter;
import app.orders.OrderComponent;
import app.orders.OrderPresenter;
import app.orders.OrderPresenterFactory;
import app.orders.OrdersFragment;
import app.payment.PaymentDetailsFactory;
import app.payment.PaymentDetailsFragment;
import app.payment.PaymentDetailsInjector;
import app.payment.PaymentDetailsPresenter;
import app.payment.PaymentDetailsPresenterSetter;
import app.payment.PresenterCreator;
import app.prefs.AppPreferencesHelper;
import app.prefs.NavigationService;
import app.products.ProductStorage;
import app.registry.DeviceRegistry;
import app.report.ReportMapper;
import app.report.ReportMapper_Factory;
import app.report.ReportSettingsProvider;
import app.repository2.RecordHistoryDataSource;
import app.repository2.RecordingDataSource;
import app.repository2.TaskRepository;
import app.schedule.SchedulerProvider;
import app.prefs.AppPreferences;
import app.store.CacheStore;
import app.store.SessionStore;
import app.store.SettingsStore;
import app.sync.NetworkStateMerger;
import app.sync.UserRepository;
import app.task.TaskListInteractor;
import app.task.TaskReportMapper;
import app.task.status.Account;
import app.task.status.TaskStatusInteractor;
import app.task.status.TaskStatusStore;
import app.taskfilter.FragmentInjector;
import app.taskfilter.TaskFilterFragment;
import app.taskfilter.TaskFilterPresenter;
import app.taskfilter.TaskFilterPresenterFactory;
import app.taskfilter.TaskFilterPresenterFactory_TaskListCallbacks_Presenter;
import app.taskfilter.TaskFilterPresenterSetter;
import app.taskinfo.TaskInfoComponent;
import app.taskinfo.TaskInfoFragment;
import app.taskinfo.TaskInfoModule;
import app.taskinfo.TaskInfoPresenter;
import app.taskinfo.TaskInfoPresenterProvider;
import app.taskinfo.TaskInfoPresenterSetter;
import app.tasklist.BacklogComponent;
import app.tasklist.BacklogListFragment;
import app.tasklist.BacklogPresenter;
import app.tasklist.BacklogPresenterFactory;
import app.tasklist.TaskListPresenterFactory_Provider;
import app.tasklist.TaskListPresenterInjector;
import app.tasklist.TaskListRepositoryProvider_Create;
import app.tasks.EmailApi;
import app.tasks.SyncController;
import app.tasks.TaskSchedulerSource;
import app.tasks.TaskStatusCache;
import app.tasks3.DateFormatCache;
import app.tasks3.LogOutUseCase;
import app.tasks3.TaskSchedulingHolder;
import app.tasks3.TasksRefresher;
import app.tasks4.TaskUpdateSynchronizer;
import app.taskstate.FiltersFragment;
import app.taskstate.FiltersPresenterSetter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import epiclist.EpicListComponent;
import epiclist.EpicListFragment;
import epiclist.EpicListLoaderProvider;
import epiclist.EpicListModule;
import epiclist.EpicListPresenter;
import epiclist.EpicListPresenterProvider;
import epiclist.EpicListPresenterSetter;
import epiclist.EpicListViewProvider;
import epics.EpicComponent;
import epics.EpicFragment;
import epics.EpicModule;
import epics.EpicPresenter;
import epics.EpicPresenterProvider;
import epics.EpicPresenterSetter;
import image.BitmapLoader;
import invoice.repository.InvoicesRepository;
import invoice.usecase.CatalogListUseCase;
import invoice.usecase.DateFormatHelper;
import invoice.usecase.OrderListUseCase;
import javax.inject.Provider;
import presentation.fragment.FragmentTracker;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;

/**
 * Application component; each nested subcomponent fills the common base fragment
 * dependencies of its screen and then sets the screen's presenter.
 */
public final class AppComponent2 implements AppComponent {
  private final AppComponent2 self = this;

  /**
   * Modules held for the component's lifetime; being final, each is assigned exactly once during
   * construction.
   */
  private final AppModule appModule;

  private final DomainModule domainModule;

  private final AuthNetworkModule dataModule;

  private final FormFactory module;

  /**
   * Application-wide providers. The nested classes never read these fields directly; they go
   * through static accessors on this class and pass the component instance.
   */
  private Provider<BitmapLoader> accountStore;

  private Provider<ObserverNotifier> cacheProvider;

  private Provider<InvoicesRepository> analyticsProvider;

  private Provider<CrmDataSource> cacheProvider2;

  private Provider<AudioPlayer> dataResponseProvider;

  private Provider<RecordHistoryDataSource> contextProvider;

  private Provider<RecordingDataSource> clockProvider2;

  private Provider<EventInfoCollector> eventInfoCollectorProvider;

  private Provider<DeviceStateMonitor> eventStatusProvider;

  private Provider<CiceroneHolder> authProvider3;

  private Provider<KeyboardController> connectionProvider;

  private Provider<SessionStore> accountProvider;

  private Provider<TaskStatusStore> alarmProvider;

  private Provider<CacheStore> analyticsEventProvider;

  private Provider<SettingsStore> analyticsSessionProvider;

  private Provider<SyncController> appDbProvider;

  private Provider<FragmentTracker> cartProvider;

  private Provider<UserRepository> appConfigProvider;

  private Provider<CommandSender> accountRepository;

  private Provider<NetworkStateMerger> authProvider4;

  private Provider<NotificationsApi> billingProvider;

  private Provider<TaskUpdateSynchronizer> analyticsProvider2;

  private Provider<ResourceProvider> cacheProvider4;

  private Provider<DeviceRegistry> deviceRegistry;

  private Provider<ApiClientProvider> apiClientProvider;

  private Provider<AccountApi> eventBusProvider;

  private Provider<EmailApi> alarmManagerProvider;

  private Provider<TaskStatusInteractor> dispatcherStore;

  /**
   * Payment details screen injector. It keeps the outer component for application-wide objects and
   * a ConnectorFactory parent whose sink provider supplies the CheckoutSession.
   */
  private static final class ParamsInjector implements PaymentDetailsInjector {
    private final ParamsInjector self = this;

    private final PaymentDetailsFactory module;

    private final ConnectorFactory parent;

    private final AppComponent2 component;

    /**
     * Only stores references and does no provider lookups, so no dependency is fetched until
     * inject runs.
     */
    private ParamsInjector(final AppComponent2 component, final ConnectorFactory parent,
        final PaymentDetailsFactory module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the seven base fields, then the presenter. AlarmManager and Dispatcher are wrapped with
     * DoubleCheck.lazy, so those providers are first consulted when the fragment calls get() on
     * the Lazy, and that result is kept for later get() calls. The three stores and the
     * FragmentTracker are fetched immediately. Returns the same target it was given.
     */
    private PaymentDetailsFragment injectParams(final PaymentDetailsFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      // The presenter is built last, after the base fields are set, and a new one is made on every
      // inject call.
      PaymentDetailsPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Combines the module with an ErrorHandler, the parent's CheckoutSession and a ProductStorage.
     * Every get() runs per invocation, so whether two presenters share these objects depends on
     * how the providers behind them cache.
     */
    private PaymentDetailsPresenter createPresenter() {
      return PresenterCreator.createPresenter(module, (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), (CheckoutSession) ConnectorFactory.unwrapSinkProvider(parent).get(), (ProductStorage) AppComponent2.getProductStorageProvider(component).get());
    }

    /**
     * Entry point; it delegates to injectParams and discards the returned fragment.
     */
    @Override
    public void inject(final PaymentDetailsFragment target) {
      injectParams(target);
    }
  }

  /**
   * Ordering catalog injector, reached through the CatalogSelectionListener callback, which
   * injects the fragment passed to it. Like ParamsInjector, it takes its CheckoutSession from the
   * ConnectorFactory parent.
   */
  private static final class ReportFormatter implements CatalogSelectionListener {
    private final ReportFormatter self = this;

    private final OrderingCatalogPresenterFactory module;

    private final ConnectorFactory parent;

    private final AppComponent2 component;

    private ReportFormatter(final AppComponent2 component, final ConnectorFactory parent,
        final OrderingCatalogPresenterFactory module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the same seven base fields as every other screen injector, then ListPresenterBinder
     * sets the catalog presenter.
     */
    private OrderingCatalogFragment injectFields(final OrderingCatalogFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      ListPresenterBinder.setPresenter(target, createCatalogPresenter());
      return target;
    }

    /**
     * Builds a new CatalogListUseCase around the InvoicesRepository on each call. Nothing caches
     * it, so each catalog presenter gets its own use case.
     */
    private CatalogListUseCase createCatalogUseCase() {
      return new CatalogListUseCase((InvoicesRepository) AppComponent2.getEventBusProvider(component).get());
    }

    /**
     * The use case is created inside the argument list, so a catalog presenter never shares one
     * with another presenter built here.
     */
    private OrderingCatalogPresenter createCatalogPresenter() {
      return OrderingCatalogPresenterFactory_Provider.provideListProvider(module, (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), createCatalogUseCase(), (CheckoutSession) ConnectorFactory.unwrapSinkProvider(parent).get());
    }

    /**
     * Performs full field injection on the given fragment each time it is called; calling it twice
     * for one fragment builds a second presenter.
     */
    @Override
    public void onSelectionChanged(final OrderingCatalogFragment target) {
      injectFields(target);
    }
  }

  /**
   * Invoice filter screen injector; its RequestFactory parent supplies the Chart handed to the
   * presenter.
   */
  private static final class ChartInjector implements InvoiceFilterComponent {
    private final ChartInjector self = this;

    private final RequestFactory parent;

    private final InvoiceFilterModule module;

    private final AppComponent2 component;

    private ChartInjector(final AppComponent2 component, final RequestFactory parent,
        final InvoiceFilterModule module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the base fields first, then DateFilterPresenterInjector sets the invoice filter
     * presenter.
     */
    private InvoiceFilterFragment injectFields(final InvoiceFilterFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      DateFilterPresenterInjector.injectPresenter(target, createPresenter());
      return target;
    }

    /**
     * A new DateFormatHelper is constructed for each presenter, while the Chart comes from the
     * parent's provider. Two InvoiceFilterFragments injected here therefore share a Chart only if
     * that provider caches.
     */
    private InvoiceFilterPresenter createPresenter() {
      return InvoiceFilterPresenterModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), (Chart) RequestFactory.provideFactoryProvider(parent).get(), new DateFormatHelper());
    }

    @Override
    public void inject(final InvoiceFilterFragment target) {
      injectFields(target);
    }
  }

  /**
   * Orders screen injector under a RequestFactory parent like ChartInjector, so both screens draw
   * their Chart from the same kind of parent provider.
   */
  private static final class PrintInjector implements OrderComponent {
    private final PrintInjector self = this;

    private final OrderPresenterFactory module;

    private final RequestFactory parent;

    private final AppComponent2 component;

    private PrintInjector(final AppComponent2 component, final RequestFactory parent,
        final OrderPresenterFactory module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the base fields, then InvoicePresenterSetter sets the order presenter built below.
     */
    private OrdersFragment injectFields(final OrdersFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      InvoicePresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Builds an OrderListUseCase from the InvoicesRepository and the component's task factory
     * value, creating a new one per call.
     */
    private OrderListUseCase createUseCase() {
      return new OrderListUseCase((InvoicesRepository) AppComponent2.getEventBusProvider(component).get(), AppComponent2.getTaskFactory(component));
    }

    /**
     * Java evaluates these arguments left to right. The use case and its repository lookup
     * therefore happen before the ErrorHandler and the Chart are fetched.
     */
    private OrderPresenter createPresenter() {
      return InvoicePresenterFactory_ProvidePresenterFactory.providePresenter(module, createUseCase(), (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), (Chart) RequestFactory.provideFactoryProvider(parent).get());
    }

    @Override
    public void inject(final OrdersFragment target) {
      injectFields(target);
    }
  }

  /**
   * Backlog list injector that also acts as parent of BacklogDetailAttacher. It owns a
   * DoubleCheck-cached TaskFilter, which both the list presenter and every detail presenter
   * created through it read.
   */
  private static final class DataSourceFactory implements BacklogComponent {
    /**
     * Assigned once in the constructor through initProviders, then read by createPresenter and,
     * via sourceProvider, by child attachers. Example: inject a BacklogListFragment, then call
     * create and attach a BacklogDetailFragment; the first get() builds the TaskFilter and the
     * detail presenter receives that same object.
     */
    private Provider<TaskFilter> taskFilterProvider;

    /**
     * Passed to BacklogDetailAttacher in create, so the child reaches this instance's
     * taskFilterProvider rather than a separate one.
     */
    private final DataSourceFactory self = this;

    private final MainSubcomponent parent;

    private final BacklogPresenterFactory module;

    private final AppComponent2 component;

    /**
     * The fields are assigned before initProviders runs; initProviders itself needs only the
     * module argument.
     */
    private DataSourceFactory(final AppComponent2 component, final MainSubcomponent parent,
        final BacklogPresenterFactory module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
      initProviders(module);
    }

    /**
     * Sets the seven base fields, then TaskListPresenterInjector sets the backlog presenter.
     */
    private BacklogListFragment injectFields(final BacklogListFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      TaskListPresenterInjector.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Throws NullPointerException for a null detail module before any child is built. Otherwise
     * each call returns a new attacher bound to this instance.
     */
    @Override
    public ViewAttacher create(final BacklogDetailPresenterFactory detailModule) {
      Preconditions.checkNotNull(detailModule);
      return new BacklogDetailAttacher(component, parent, self, detailModule);
    }

    /**
     * Static accessor returning the raw Provider; callers cast the result of get() to TaskFilter.
     */
    static Provider sourceProvider(final DataSourceFactory factory) {
      return factory.taskFilterProvider;
    }

    /**
     * Builds a new TaskListInteractor from the task repository, the status interactor and the
     * report settings each time a presenter is made.
     */
    private TaskListInteractor createInteractor() {
      return new TaskListInteractor((TaskRepository) AppComponent2.getRouteClient(component).get(), (TaskStatusInteractor) AppComponent2.getMonitorClient(component).get(), (ReportSettingsProvider) AppComponent2.getSettingsClient(component).get());
    }

    /**
     * Only the TaskFilter comes from this class's cached provider. The interactor is new, and the
     * other arguments come from outer-component providers.
     */
    private BacklogPresenter createPresenter() {
      return TaskListPresenterFactory_Provider.provide(module, createInteractor(), (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), (Dispatcher) AppComponent2.getDispatcherStore(component).get(), taskFilterProvider.get(),
          (ObserverNotifier) AppComponent2.getEventStatusProvider(component).get());
    }

    /**
     * DoubleCheck.provider wraps the module's factory, so the TaskFilter is created at the first
     * get() and the same instance is returned afterwards, even under concurrent calls.
     */
    @SuppressWarnings("unchecked")
    private void initProviders(final BacklogPresenterFactory module) {
      this.taskFilterProvider = DoubleCheck.provider(TaskListRepositoryProvider_Create.create(module));
    }

    @Override
    public void inject(final BacklogListFragment target) {
      injectFields(target);
    }
  }

  /**
   * Backlog detail injector, created only through DataSourceFactory.create. Besides the outer
   * component and the MainSubcomponent, it keeps the creating DataSourceFactory so it can read
   * that factory's TaskFilter.
   */
  private static final class BacklogDetailAttacher implements ViewAttacher {
    private final BacklogDetailAttacher self = this;

    private final DataSourceFactory dataSourceFactory;

    private final MainSubcomponent parent;

    private final BacklogDetailPresenterFactory module;

    private final AppComponent2 component;

    private BacklogDetailAttacher(final AppComponent2 component, final MainSubcomponent parent,
        final DataSourceFactory dataSourceFactory, final BacklogDetailPresenterFactory module) {
      this.component = component;
      this.parent = parent;
      this.dataSourceFactory = dataSourceFactory;
      this.module = module;
    }

    /**
     * Sets the base fields as the other injectors do, then PresenterSetter sets the detail
     * presenter.
     */
    private BacklogDetailFragment injectBacklogDetail(final BacklogDetailFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      PresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Builds a new TaskReportMapper per call from the task repository, the task factory value and
     * the report settings.
     */
    private TaskReportMapper createReportMapper() {
      return new TaskReportMapper((TaskRepository) AppComponent2.getRouteClient(component).get(), AppComponent2.getTaskFactory(component), (ReportSettingsProvider) AppComponent2.getSettingsClient(component).get());
    }

    /**
     * Gathers ten arguments: the module, ErrorHandler, a new report mapper, ICache, Dispatcher,
     * the parent's MainActivity value, a new SyncCoordinator, the shared TaskFilter, a
     * ResourceProvider and a session client. The TaskFilter is read from the parent
     * DataSourceFactory, so list and detail presenters see the same filter object.
     */
    private BacklogDetailPresenter createPresenter() {
      return BacklogDetailPresenterFactory_Create.providePresenter(module, (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), createReportMapper(), (ICache) AppComponent2.getCacheProvider2(component).get(), (Dispatcher) AppComponent2.getDispatcherStore(component).get(),
          (MainActivity) MainSubcomponent.getTaskViewModel(parent).get(), createTaskSyncer(), (TaskFilter) DataSourceFactory.sourceProvider(dataSourceFactory).get(), (ResourceProvider) AppComponent2.getDataResponseProvider(component).get(), AppComponent2.getSessionClient(component));
    }

    /**
     * Builds a LogOutUseCase first, as the leftmost argument. It then pulls the account, network
     * monitor, scheduler source, status interactor, scheduler and preferences helper from the
     * outer component. A new SyncCoordinator is made each time a detail presenter is built.
     */
    private SyncCoordinator createTaskSyncer() {
      return new SyncCoordinator(createLogOutUseCase(), (Account) AppComponent2.getAccountProvider(component).get(), (NetworkMonitor) AppComponent2.getConnectionProvider(component).get(), (TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(),
          (TaskStatusInteractor) AppComponent2.getMonitorClient(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (AppPreferencesHelper) AppComponent2.getAnalyticsProvider(component).get(), AppComponent2.getCacheService(component));
    }

    /**
     * Each call constructs a new LogOutUseCase from seven outer-component values. Nothing here
     * caches it, so each SyncCoordinator holds its own.
     */
    private LogOutUseCase createLogOutUseCase() {
      return new LogOutUseCase((TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(), (AppRoomDataBase) AppComponent2.getAppDbProvider(component).get(), (AppPreferencesHelper) AppComponent2.getAnalyticsProvider(component).get(),
          (AppPreferences) AppComponent2.getAlarmProvider(component).get(), (TaskStatusCache) AppComponent2.getTaskStatusCacheProvider(component).get(), (Navigator) AppComponent2.getAppConfigProvider(component).get(),
          (NavigationService) AppComponent2.getEventBusClient(component).get());
    }

    /**
     * Entry point required by ViewAttacher; it performs the same field injection as the inject
     * methods elsewhere.
     */
    @Override
    public void attach(final BacklogDetailFragment target) {
      injectBacklogDetail(target);
    }
  }

  /**
   * Task filter screen injector. Its presenter gets a FilterResetter built from the
   * MainSubcomponent context, a TasksRefresher and a TaskSchedulingHolder.
   */
  private static final class TaskFilterHolder implements FragmentInjector {
    private final TaskFilterHolder self = this;

    private final MainSubcomponent parent;

    private final TaskFilterPresenterFactory module;

    private final AppComponent2 component;

    private TaskFilterHolder(final AppComponent2 component, final MainSubcomponent parent,
        final TaskFilterPresenterFactory module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    private TaskFilterFragment injectTaskFilter(final TaskFilterFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      TaskFilterPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Creates a TaskSchedulingHolder from the parent's context, the task scheduler source and the
     * scheduler provider, making a new holder per call.
     */
    private TaskSchedulingHolder createScheduler() {
      return TaskFilterPresenterFactory_Scheduler.owner(MainSubcomponent.getContext(parent), (TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
    }

    /**
     * Java evaluates createRefresher before createScheduler, so the refresher is built first. Both
     * are new objects, so each resetter owns its own pair.
     */
    private FilterResetter createFilterResetter() {
      return FiltersFragmentComponent_Companion_ProvidesFilterResetter.createFilterResetter(MainSubcomponent.getContext(parent), createRefresher(), createScheduler());
    }

    /**
     * Uses the same three inputs as createScheduler but a different factory method, and returns a
     * TasksRefresher.
     */
    private TasksRefresher createRefresher() {
      return TaskFilterPresenterFactory_Repository.ownerProvider(MainSubcomponent.getContext(parent), (TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
    }

    /**
     * The presenter takes the ResourceProvider and the resetter. A new resetter, refresher and
     * scheduling holder are created for every injection.
     */
    private TaskFilterPresenter createPresenter() {
      return TaskFilterPresenterFactory_TaskListCallbacks_Presenter.createPresenter(module, (ResourceProvider) AppComponent2.getDataResponseProvider(component).get(), createFilterResetter());
    }

    @Override
    public void inject(final TaskFilterFragment target) {
      injectTaskFilter(target);
    }
  }

  /**
   * Filters screen injector with the same resetter wiring as TaskFilterHolder, but with a
   * FiltersModule and a FiltersPresenter. Its helper methods repeat TaskFilterHolder's
   * construction step for step, so a change to the resetter wiring has to be made in both classes.
   */
  private static final class FiltersInjector implements FiltersComponent {
    private final FiltersInjector self = this;

    private final MainSubcomponent parent;

    private final FiltersModule module;

    private final AppComponent2 component;

    private FiltersInjector(final AppComponent2 component, final MainSubcomponent parent,
        final FiltersModule module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the base fields, then FiltersPresenterSetter sets the filters presenter.
     */
    private FiltersFragment injectFilters(final FiltersFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      FiltersPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    private TaskSchedulingHolder createScheduler() {
      return TaskFilterPresenterFactory_Scheduler.owner(MainSubcomponent.getContext(parent), (TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
    }

    /**
     * Left-to-right argument evaluation builds the refresher before the scheduling holder,
     * matching TaskFilterHolder.
     */
    private FilterResetter createFilterResetter() {
      return FiltersFragmentComponent_Companion_ProvidesFilterResetter.createFilterResetter(MainSubcomponent.getContext(parent), createRefresher(), createScheduler());
    }

    /**
     * Builds a new presenter whose resetter, refresher and scheduling holder are all created fresh
     * for this injection.
     */
    private FiltersPresenter createPresenter() {
      return FiltersModule_ProvidePresenterFactory.providePresenter(module, (ResourceProvider) AppComponent2.getDataResponseProvider(component).get(), createFilterResetter());
    }

    private TasksRefresher createRefresher() {
      return TaskFilterPresenterFactory_Repository.ownerProvider(MainSubcomponent.getContext(parent), (TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
    }

    @Override
    public void inject(final FiltersFragment target) {
      injectFilters(target);
    }
  }

  /**
   * Epic list injector holding three cached providers. It also creates EpicInjector children that
   * read its TaskFilter.
   */
  private static final class EpicListInjector implements EpicListComponent {
    /**
     * SingleCheck-cached, so the ReportMapper is built on the first get() and reused. Unlike
     * DoubleCheck it does not lock, so concurrent first calls may build more than one.
     */
    private Provider<ReportMapper> reportMapperProvider;

    /**
     * SingleCheck-cached tracker whose factory receives the outer app config provider itself
     * rather than a value fetched at setup time.
     */
    private Provider<NavigationTracker> navigationTrackerProvider;

    /**
     * DoubleCheck-cached TaskFilter, shared by this injector's presenters and by every
     * EpicInjector created through create.
     */
    private Provider<TaskFilter> taskFilterProvider;

    private final EpicListInjector self = this;

    private final AppComponent2 component;

    private final MainSubcomponent parent;

    private final EpicListModule module;

    /**
     * component is assigned before initProviders runs, because the navigation tracker setup reads
     * it. Reversing that order would pass a null component to the accessor.
     */
    private EpicListInjector(final AppComponent2 component, final MainSubcomponent parent,
        final EpicListModule module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
      initProviders(module);
    }

    /**
     * Runs once per injector, so the three cached instances live as long as this EpicListInjector;
     * a new injector starts with empty caches.
     */
    private void initProviders(final EpicListModule module) {
      this.reportMapperProvider = SingleCheck.provider(ReportMapper_Factory.create());
      this.navigationTrackerProvider = SingleCheck.provider(NavigationTracker_Factory.create(AppComponent2.getAppConfigProvider(component)));
      this.taskFilterProvider = DoubleCheck.provider(EpicListViewProvider.create(module));
    }

    /**
     * Sets the seven base fields, then EpicListPresenterSetter sets the list presenter.
     */
    private EpicListFragment injectEpicList(final EpicListFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      EpicListPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Throws NullPointerException on a null module. Otherwise it returns a new EpicInjector tied
     * to this injector. Example: call create twice and inject an EpicFragment through each; both
     * EpicPresenters receive the same TaskFilter as the list presenter.
     */
    @Override
    public EpicComponent create(final EpicModule epicModule) {
      Preconditions.checkNotNull(epicModule);
      return new EpicInjector(component, parent, self, epicModule);
    }

    /**
     * Static accessor returning the raw Provider, which EpicInjector uses to reach the shared
     * TaskFilter.
     */
    static Provider sourceProvider(final EpicListInjector injector) {
      return injector.taskFilterProvider;
    }

    /**
     * Builds the epic list loader from the module plus eight inputs. These mix outer-component
     * providers, two parent providers (DateFormatCache and ScreenRouter), and this class's cached
     * ReportMapper and NavigationTracker.
     */
    private EpicListInteractor createInteractor() {
      return EpicListLoaderProvider.provideLoader(module, (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskStatusInteractor) AppComponent2.getMonitorClient(component).get(), (TaskSchedulerSource) AppComponent2.getSchedulerClient(component).get(), reportMapperProvider.get(),
          (DateFormatCache) MainSubcomponent.getDateFormatCacheProvider(parent).get(), (Navigator) AppComponent2.getAppConfigProvider(component).get(), navigationTrackerProvider.get(), (ScreenRouter) MainSubcomponent.getScreenRouterProvider(parent).get());
    }

    /**
     * Creates a new interactor per presenter, but the TaskFilter passed last is the cached one.
     */
    private EpicListPresenter createPresenter() {
      return EpicListPresenterProvider.providePresenter(module, createInteractor(), (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), (Dispatcher) AppComponent2.getDispatcherStore(component).get(), (ICache) AppComponent2.getCacheProvider2(component).get(),
          taskFilterProvider.get());
    }

    @Override
    public void inject(final EpicListFragment target) {
      injectEpicList(target);
    }
  }

  /**
   * Epic detail injector, created only through EpicListInjector.create. It keeps that creator so
   * its presenter uses the list's TaskFilter.
   */
  private static final class EpicInjector implements EpicComponent {
    private final EpicInjector self = this;

    private final AppComponent2 component;

    private final MainSubcomponent parent;

    private final EpicListInjector epicListInjector;

    private final EpicModule module;

    private EpicInjector(final AppComponent2 component, final MainSubcomponent parent,
        final EpicListInjector epicListInjector, final EpicModule module) {
      this.component = component;
      this.parent = parent;
      this.epicListInjector = epicListInjector;
      this.module = module;
    }

    /**
     * Sets the base fields, then EpicPresenterSetter sets the epic presenter.
     */
    private EpicFragment injectEpic(final EpicFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      EpicPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Casts the parent's task view model value to MainActivity and reads the TaskFilter through
     * EpicListInjector.sourceProvider, so the filter is the one given to the epic list presenter.
     */
    private EpicPresenter createPresenter() {
      return EpicPresenterProvider.providePresenter(module, (MainActivity) MainSubcomponent.getTaskViewModel(parent).get(), (ErrorHandler) AppComponent2.getCacheProvider4(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
          (TaskFilter) EpicListInjector.sourceProvider(epicListInjector).get());
    }

    @Override
    public void inject(final EpicFragment target) {
      injectEpic(target);
    }
  }

  /**
   * Current task screen injector. Its presenter mixes MainSubcomponent values (the task list owner
   * and the MainActivity value) with outer providers.
   */
  private static final class CurrentTaskInjector implements CurrentTaskComponent {
    private final CurrentTaskInjector self = this;

    private final AppComponent2 component;

    private final MainSubcomponent parent;

    private final CurrentTaskModule module;

    private CurrentTaskInjector(final AppComponent2 component, final MainSubcomponent parent,
        final CurrentTaskModule module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the seven base fields, then CurrentTaskPresenterSetter sets the presenter.
     */
    private CurrentTaskFragment injectCurrentTask(final CurrentTaskFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      CurrentTaskPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    /**
     * Takes eleven arguments. DataModule_Provider.provide is called on the module directly on each
     * call, so nothing here caches its result. CurrentTaskArgumentProvider derives its value from
     * this injector's module, which is fixed when the injector is created.
     */
    private CurrentTaskPresenter createPresenter() {
      return CurrentTaskPresenterProvider.providePresenter(module, MainSubcomponent.getTaskListOwner(parent), (MainActivity) MainSubcomponent.getTaskViewModel(parent).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (ErrorHandler) AppComponent2.getCacheProvider4(component).get(),
          AppComponent2.getTaskSource(component), DataModule_Provider.provide(AppComponent2.getDataModule(component)), (Dispatcher) AppComponent2.getDispatcherStore(component).get(), (ICache) AppComponent2.getCacheProvider2(component).get(),
          (DispatchMonitor) AppComponent2.getDispatchMonitorProvider(component).get(), CurrentTaskArgumentProvider.provide(module));
    }

    @Override
    public void inject(final CurrentTaskFragment target) {
      injectCurrentTask(target);
    }
  }

  /**
   * Task info screen injector. Its presenter is built from the module, the parent's task list
   * owner and MainActivity value, a scheduler provider and an ErrorHandler.
   */
  private static final class TaskInfoInjector implements TaskInfoComponent {
    private final TaskInfoInjector self = this;

    private final AppComponent2 component;

    private final MainSubcomponent parent;

    private final TaskInfoModule module;

    private TaskInfoInjector(final AppComponent2 component, final MainSubcomponent parent,
        final TaskInfoModule module) {
      this.component = component;
      this.parent = parent;
      this.module = module;
    }

    /**
     * Sets the base fields, then TaskInfoPresenterSetter sets the presenter; a new presenter is
     * built on each call.
     */
    private TaskInfoFragment injectTaskInfo(final TaskInfoFragment target) {
      PresenterFieldInjector.injectAlarmManager(target, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(component)));
      PresenterFieldInjector.injectSessionStore(target, (SessionStore) AppComponent2.getAuthProvider4(component).get());
      PresenterFieldInjector.injectCacheStore(target, (CacheStore) AppComponent2.getAnalyticsProvider2(component).get());
      PresenterFieldInjector.injectSettingsStore(target, (SettingsStore) AppComponent2.getBillingProvider(component).get());
      PresenterFieldInjector.injectService(target, ServiceFactory_Provider.provideServiceProvider(AppComponent2.getFormFactory(component)));
      PresenterFieldInjector.injectFragmentTracker(target, (FragmentTracker) AppComponent2.getCartProvider(component).get());
      PresenterFieldInjector.injectDispatcher(target, DoubleCheck.lazy(AppComponent2.getDispatcherProvider(component)));
      TaskInfoPresenterSetter.setPresenter(target, createPresenter());
      return target;
    }

    private TaskInfoPresenter createPresenter() {
      return TaskInfoPresenterProvider.providePresenter(module, MainSubcomponent.getTaskListOwner(parent), (MainActivity) MainSubcomponent.getTaskViewModel(parent).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (ErrorHandler) AppComponent2.getCacheProvider4(component).get());
    }

    @Override
    public void inject(final TaskInfoFragment target) {
      injectTaskInfo(target);
    }
  }
}
