/*
 * Builds the application's dependency graph and injects it into Android entry points: boot and
 * shutdown receivers, two background workers, two list fragments, the login activity and the
 * push-message service. The constructor keeps four modules in fields, then calls initialize and
 * initializeRemaining, which fill the Provider fields by calling factory create methods over the
 * modules. Each inject method reads those fields or calls helper methods and passes the results to
 * per-class injector helpers, so it must run only after construction finishes. DoubleCheck
 * providers keep one shared instance per component, SingleCheck ones cache without locking, and
 * unwrapped ones go back to their factory on every get().
 */
package app.di;

import android.content.Context;
import android.content.IntentFilter;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import aldalia.com.aldalia.data.workers.BootReceiver;
import aldalia.com.aldalia.data.workers.ShutdownReceiver;
import aldalia.com.aldalia.data.workers.StartWorkWorker;
import aldalia.com.aldalia.data.workers.WorkEventsWorker;
import aldalia.com.aldalia.domain.services.FCMService;
import aldalia.com.aldalia.presentation.ui.auth.LoginActivity;

/**
 * Dagger component that builds and wires the application's object graph.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Every Provider field is null until initialize or initializeRemaining assigns it. A factory's
     * create call receives the field's current value, so a field passed to create before it is
     * assigned would be captured as null; that is why assignment order inside those methods
     * matters.
     */
    private Provider<storage.FileStorage> fileStorageProvider;
    private Provider<network.RemoteTaskService> remoteTaskServiceProvider;
    private Provider<media.PhotoStorage> photoStorageProvider;
    private Provider<notifications.NotificationChannels> notificationChannelsProvider;
    private Provider<interactor.TaskLoader> taskLoaderProvider;
    private Provider<product.ProductRepository> productRepositoryProvider;
    private Provider<prefs.NotificationPreferences> notificationPreferencesProvider;
    private Provider<sync.TaskSyncManager> taskSyncManagerProvider;
    private Provider<managers.TaskManager> taskManagerProvider;
    private Provider<remote.RemoteApiClient> remoteApiClientProvider;
    private Provider<mappers.StockMapper> stockMapperProvider;
    private Provider<photos.ImageCompressor> imageCompressorProvider;
    private Provider<remote.AuthenticatedApi> authenticatedApiProvider;
    private Provider<location.LocationProvider> locationProviderProvider;
    private Provider<errors.ErrorDialogFactory> errorDialogFactoryProvider;
    private Provider<network.RemoteRequestExecutor> remoteRequestExecutorProvider;
    private Provider<tracking.LocationSyncManager> locationSyncManagerProvider;
    private Provider<contacts.ContactImporter> contactImporterProvider;
    private Provider<remote.NetworkErrorHandler> networkErrorHandlerProvider;
    private Provider<notifications.NotificationHelper> notificationHelperProvider;
    private Provider<products.ProductRemoteSource> productRemoteSourceProvider;
    private Provider<eventbus.AppEventBus> eventBusProvider;
    private Provider<app.repository.TaskRepository> taskRepositoryProvider;
    private Provider<forms.FormRemoteSource> formRemoteSourceProvider;
    private Provider<network.RemoteService> remoteServiceProvider;
    private Provider<managers.NetworkStateManager> networkStateManagerProvider;
    private Provider<crm.CrmRemoteSource> crmRemoteSourceProvider;
    private Provider<repository.ProfileRepository> profileRepositoryProvider;
    private Provider<notifications.NotificationSender> notificationSenderProvider;
    private Provider<invoices.InvoiceRemoteSource> invoiceRemoteSourceProvider;
    private Provider<mappers.FormValueMapper> formValueMapperProvider;
    private Provider<settings.SettingsRemoteSource> settingsRemoteSourceProvider;
    private Provider<logs.LogWriter> logWriterProvider;
    private Provider<mappers.ExtraFieldsMapper> extraFieldsMapperProvider;
    private Provider<managers.SessionManager> sessionManagerProvider;
    private Provider<logs.LogReader> logReaderProvider;
    private Provider<app.sync.UserRepository> userRepositoryProvider;
    private Provider<analytics.AnalyticsUserTracker> analyticsUserTrackerProvider;
    private Provider<repository.AttachmentRepository> attachmentRepositoryProvider;
    private Provider<cache.TasksLocalCache> tasksLocalCacheProvider;
    private Provider<managers.UserManager> userManagerProvider;
    private Provider<mappers.LocationMapper> locationMapperProvider;
    private Provider<clients.ClientRemoteSource> clientRemoteSourceProvider;
    private Provider<mappers.UserMapper> userMapperProvider;
    private Provider<mappers.ReportMapper> reportMapperProvider;
    private Provider<mappers.ExecutorMapper> executorMapperProvider;
    private Provider<mappers.ReportFieldMapper> reportFieldMapperProvider;
    private Provider<mappers.PriorityMapper> priorityMapperProvider;
    private Provider<mappers.ReportGroupMapper> reportGroupMapperProvider;
    private Provider<mappers.SiteMapper> siteMapperProvider;
    private Provider<reports.ReportRemoteSource> reportRemoteSourceProvider;
    private Provider<mappers.ContactMapper> contactMapperProvider;
    private Provider<managers.ProfileManager> profileManagerProvider;
    private Provider<mapper.ClientMapper> clientMapperProvider;
    private Provider<workday.WorkDayRemoteSource> workDayRemoteSourceProvider;
    private Provider<mappers.EquipmentMapper> equipmentMapperProvider;
    private Provider<datasource.WorkDayLocalDataSource> workDayLocalDataSourceProvider;
    private Provider<mappers.ProjectMapper> projectMapperProvider;
    private Provider<worktime.WorkTimeController> workTimeControllerProvider;
    private Provider<mappers.FileMapper> fileMapperProvider;
    private Provider<managers.WorkTimeManager> workTimeManagerProvider;
    private Provider<mappers.GroupMapper> groupMapperProvider;
    private Provider<datasource.ReportLocalDataSource> reportLocalDataSourceProvider;
    private Provider<mappers.AddressMapper> addressMapperProvider;
    private Provider<work.SyncScheduler> syncSchedulerProvider;
    private Provider<mappers.CategoryMapper> categoryMapperProvider;
    private Provider<device.ConnectivityObserver> connectivityObserverProvider;
    private Provider<mappers.CommentMapper> commentMapperProvider;
    private Provider<device.BatteryObserver> batteryObserverProvider;
    private Provider<mappers.TagMapper> tagMapperProvider;
    private Provider<device.GpsObserver> gpsObserverProvider;
    private Provider<mapper.TaskMapper> taskMapperProvider;
    private Provider<device.DeviceEventLogger> deviceEventLoggerProvider;
    private Provider<mappers.TaskTypeMapper> taskTypeMapperProvider;
    private Provider<geo.GeoTracker> geoTrackerProvider;
    private Provider<base.ScreenRouter> routerProvider;
    private Provider<mappers.FormMapper> formMapperProvider;
    private Provider<IntentFilter> intentFilterProvider;
    private Provider<app.access.ErrorHandler> errorHandlerProvider;
    private Provider<mappers.FormListMapper> formListMapperProvider;
    private Provider<errors.ErrorMessageFactory> errorMessageFactoryProvider;
    private Provider<uihelpers.KeyboardHelper> keyboardHelperProvider;
    private Provider<app.access.ResourceProvider> resourceProviderProvider;
    private Provider<photos.PhotoPicker> photoPickerProvider;
    private Provider<uihelpers.ToastHelper> toastHelperProvider;
    private Provider<app.tasks.TaskLocalDataSource> taskLocalDataSourceProvider;
    private Provider<remote.UploadClient> uploadClientProvider;
    private Provider<uihelpers.PermissionHelper> permissionHelperProvider;
    private Provider<mappers.EventMapper> eventMapperProvider;
    private Provider<repository.FileRepository> fileRepositoryProvider;
    private Provider<crash.CrashReporter> crashReporterProvider;
    private Provider<mappers.ProductMapper> productMapperProvider;
    private Provider<app.audio.AudioRecorder> audioRecorderProvider;
    private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
    private Provider<mappers.OrderMapper> orderMapperProvider;
    private Provider<app.audio.AudioPlayer> audioPlayerProvider;
    /**
     * Assigned inline inside the AppPreferences call in initialize, before the database,
     * directory, file storage, resource, request executor and other context-using factories read
     * it.
     */
    private Provider<Context> contextProvider;
    private Provider<mappers.OrderItemMapper> orderItemMapperProvider;
    private Provider<uploads.FileRemoteSource> fileRemoteSourceProvider;
    private Provider<app.prefs.AppPreferences> appPreferencesProvider;
    private Provider<mappers.InvoiceMapper> invoiceMapperProvider;
    private Provider<downloads.FileDownloader> fileDownloaderProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<mappers.TimeEntryMapper> timeEntryMapperProvider;
    private Provider<geofence.GeofenceManager> geofenceManagerProvider;
    private Provider<RequestInterceptor> requestInterceptorProvider;
    private Provider<cache.BreadCrumbsCache> breadCrumbsCacheProvider;
    private Provider<taskfilter.TaskFilterStorage> taskFilterStorageProvider;
    private Provider<OkHttpClient> httpClientProvider;
    private Provider<repository.EventRepository> eventRepositoryProvider;
    private Provider<taskfilter.TaskSortStorage> taskSortStorageProvider;
    private Provider<GsonConverterFactory> converterFactoryProvider;
    private Provider<datasource.TaskRemoteDataSource> taskRemoteDataSourceProvider;
    private Provider<search.SearchHistoryRepository> searchHistoryRepositoryProvider;
    private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;
    private Provider<repository.WorkTimeRepository> workTimeRepositoryProvider;
    private Provider<OkHttpClient> authHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<installation.InstallationIdProvider> installationIdProviderProvider;
    private Provider<GsonConverterFactory> authConverterFactoryProvider;
    private Provider<api.ApiService> apiServiceProvider;
    private Provider<modules.PushTokenProvider> pushTokenProviderProvider;
    private Provider<RxJava2CallAdapterFactory> authCallAdapterFactoryProvider;
    private Provider<connectivity.NetworkChecker> networkCheckerProvider;
    private Provider<datasource.PushTokenDataSource> pushTokenDataSourceProvider;
    private Provider<Retrofit> authRetrofitProvider;
    private Provider<connectivity.ConnectionState> connectionStateProvider;
    private Provider<app.schedule.SchedulerProvider> schedulerProviderProvider;
    private Provider<api.AuthApiService> authApiServiceProvider;
    private Provider<AppRoomDataBase> databaseProvider;
    private Provider<repository.SyncRepository> syncRepositoryProvider;
    private Provider<repository.ClientRepository> clientRepositoryProvider;
    private Provider<directories.DirectoryProvider> directoryProviderProvider;
    private Provider<taskapi.TaskSyncApi> taskSyncApiProvider;
    private Provider<photos.ImageLoader> imageLoaderProvider;
    private Provider<storage.FileNameProvider> fileNameProviderProvider;
    private Provider<eventapi.EventSyncApi> eventSyncApiProvider;
    private Provider<media.VideoStorage> videoStorageProvider;
    private final AppComponent2 component = this;
    /**
     * Kept because inject methods ask this module for the screen config directly on each
     * injection, rather than through a cached provider.
     */
    private final screen.ScreenModule screenModule;
    /**
     * Kept because the push service is given UI settings straight from this module on each
     * injection.
     */
    private final modules.UiModule uiModule;
    private final modules.ApplicationModule applicationModule;
    private final app.di2.NetworkModule networkModule;

    /**
     * Takes fifteen modules, but only the four below are stored in fields of their own; all
     * fifteen are passed unchanged to both setup methods.
     */
    private AppComponent2(modules.ApplicationModule applicationModule, modules.CommonModule commonModule, modules.ServiceModule serviceModule,
            app.di2.RepositoryModule repositoryModule, modules.CacheModule cacheModule, app.di2.DatabaseModule databaseModule,
            app.di2.PreferencesModule preferencesModule, app.di2.NetworkModule networkModule, filestorage.FileStorageModule fileStorageModule,
            modules.MonitoringModule monitoringModule, RouterModule routerModule, features.FeatureModule featureModule,
            modules.SyncModule syncModule, modules.UiModule uiModule, screen.ScreenModule screenModule) {
        this.screenModule = screenModule;
        this.uiModule = uiModule;
        this.applicationModule = applicationModule;
        this.networkModule = networkModule;
        // The two setup calls run in this order, so every field initialize assigns is already set
        // when initializeRemaining starts. Both must finish before any inject method runs, because
        // those methods read the fields without null checks.
        initialize(applicationModule, commonModule, serviceModule, repositoryModule, cacheModule, databaseModule, preferencesModule,
                networkModule, fileStorageModule, monitoringModule, routerModule, featureModule, syncModule, uiModule, screenModule);
        initializeRemaining(applicationModule, commonModule, serviceModule, repositoryModule, cacheModule, databaseModule, preferencesModule,
                networkModule, fileStorageModule, monitoringModule, routerModule, featureModule, syncModule, uiModule, screenModule);
    }

    /**
     * Gives a boot receiver a work-time controller from workTimeController() and the
     * component-wide device event logger. It returns the same receiver object it was given, filled
     * in place.
     */
    private BootReceiver injectBootReceiver(BootReceiver receiver) {
        aldalia.com.aldalia.data.workers.BootReceiverInjector.injectWorkTimeController(receiver, workTimeController());
        aldalia.com.aldalia.data.workers.BootReceiverInjector.injectDeviceEventLogger(receiver, deviceEventLoggerProvider.get());
        return receiver;
    }

    /**
     * Fills a task list fragment in three layers: base fragment members, then the list-level
     * session manager, then the two interactors specific to this fragment. The error handler and
     * analytics tracker are passed as Lazy wrappers and are only obtained on their first get().
     * The analytics provider is a DoubleCheck, so its Lazy yields the shared instance. The error
     * handler provider has no caching, so each fragment's Lazy builds and then keeps its own
     * instance.
     */
    private tasklist.TaskListFragment injectTaskListFragment(tasklist.TaskListFragment fragment) {
        base.BaseFragmentInjector.injectErrorHandler(fragment, DoubleCheck.lazy(errorHandlerProvider));
        base.BaseFragmentInjector.injectKeyboardHelper(fragment, keyboardHelperProvider.get());
        base.BaseFragmentInjector.injectToastHelper(fragment, toastHelperProvider.get());
        base.BaseFragmentInjector.injectPermissionHelper(fragment, permissionHelperProvider.get());
        // The screen config comes straight from the module on every injection; nothing caches it
        // between fragments.
        base.BaseFragmentInjector.injectScreenConfig(fragment, screen.ProvideScreenConfigFactory.provideScreenConfig(screenModule));
        base.BaseFragmentInjector.injectCrashReporter(fragment, crashReporterProvider.get());
        base.BaseFragmentInjector.injectAnalyticsTracker(fragment, DoubleCheck.lazy(analyticsTrackerProvider));
        // The session manager is a DoubleCheck provider, so every list fragment shares one
        // instance.
        baselist.BaseListFragmentInjector.injectSessionManager(fragment, sessionManagerProvider.get());
        // Both interactors come from helper methods rather than fields, so what they return is
        // decided by those methods, not by the providers built in initialize.
        tasklist.TaskListFragmentInjector.injectTaskFilterInteractor(fragment, taskFilterInteractor());
        tasklist.TaskListFragmentInjector.injectEventListInteractor(fragment, eventListInteractor());
        return fragment;
    }

    /**
     * Fills the push-message service. Most members come from component-wide DoubleCheck providers,
     * so the service shares their instances with the rest of the app. The message handler and geo
     * tracker come from helper methods.
     */
    private FCMService injectFCMService(FCMService service) {
        fcm.FCMServiceInjector.injectPushMessageHandler(service, pushMessageHandler());
        // UI settings are asked of the module on each injection rather than cached.
        fcm.FCMServiceInjector.injectUiSettings(service, modules.ProvideUiSettingsFactory.provideUiSettings(uiModule));
        fcm.FCMServiceInjector.injectNotificationPreferences(service, notificationPreferencesProvider.get());
        fcm.FCMServiceInjector.injectUserRepository(service, userRepositoryProvider.get());
        fcm.FCMServiceInjector.injectSyncRepository(service, syncRepositoryProvider.get());
        fcm.FCMServiceInjector.injectEventRepository(service, eventRepositoryProvider.get());
        fcm.FCMServiceInjector.injectGeoTracker(service, geoTracker());
        fcm.FCMServiceInjector.injectNotificationSender(service, notificationSenderProvider.get());
        fcm.FCMServiceInjector.injectFormMapper(service, formMapperProvider.get());
        fcm.FCMServiceInjector.injectConnectionState(service, connectionStateProvider.get());
        // The push preferences slot is filled from the same provider as the notification
        // preferences at the start of this method, so both receive one shared instance.
        fcm.FCMServiceInjector.injectPushPreferences(service, notificationPreferencesProvider.get());
        // The user mapper is a SingleCheck provider, so this returns whatever instance was cached
        // on its first get().
        fcm.FCMServiceInjector.injectUserMapper(service, userMapperProvider.get());
        fcm.FCMServiceInjector.injectNotificationHelper(service, notificationHelperProvider.get());
        return service;
    }

    /**
     * Unlike the fragments, the login activity receives its trackers and crash reporter as direct
     * instances. The first injection therefore builds them if nothing else has asked for them yet.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        login.LoginActivityInjector.injectAnalyticsTracker(activity, analyticsTrackerProvider.get());
        login.LoginActivityInjector.injectAnalyticsUserTracker(activity, analyticsUserTrackerProvider.get());
        login.LoginActivityInjector.injectCrashReporter(activity, crashReporterProvider.get());
        return activity;
    }

    /**
     * Mirrors the boot receiver: a controller from workTimeController() and the shared device
     * event logger.
     */
    private ShutdownReceiver injectShutdownReceiver(ShutdownReceiver receiver) {
        aldalia.com.aldalia.data.workers.ShutdownReceiverInjector.injectWorkTimeController(receiver, workTimeController());
        aldalia.com.aldalia.data.workers.ShutdownReceiverInjector.injectDeviceEventLogger(receiver, deviceEventLoggerProvider.get());
        return receiver;
    }

    /**
     * Gives the start-work worker both a work-time controller and a work-events processor, each
     * from its own helper method.
     */
    private StartWorkWorker injectStartWorkWorker(StartWorkWorker worker) {
        aldalia.com.aldalia.data.workers.StartWorkWorkerInjector.injectWorkTimeController(worker, workTimeController());
        aldalia.com.aldalia.data.workers.StartWorkWorkerInjector.injectWorkEventsProcessor(worker, workEventsProcessor());
        return worker;
    }

    /**
     * Same layered fill as the task list fragment: base fragment members, session manager, then
     * the filter and event-list interactors through this fragment's own injector. Error handler
     * and analytics tracker are again passed as Lazy wrappers.
     */
    private eventlist.EventListFragment injectEventListFragment(eventlist.EventListFragment fragment) {
        base.BaseFragmentInjector.injectErrorHandler(fragment, DoubleCheck.lazy(errorHandlerProvider));
        base.BaseFragmentInjector.injectKeyboardHelper(fragment, keyboardHelperProvider.get());
        base.BaseFragmentInjector.injectToastHelper(fragment, toastHelperProvider.get());
        base.BaseFragmentInjector.injectPermissionHelper(fragment, permissionHelperProvider.get());
        base.BaseFragmentInjector.injectScreenConfig(fragment, screen.ProvideScreenConfigFactory.provideScreenConfig(screenModule));
        base.BaseFragmentInjector.injectCrashReporter(fragment, crashReporterProvider.get());
        base.BaseFragmentInjector.injectAnalyticsTracker(fragment, DoubleCheck.lazy(analyticsTrackerProvider));
        baselist.BaseListFragmentInjector.injectSessionManager(fragment, sessionManagerProvider.get());
        eventlist.EventListFragmentInjector.injectTaskFilterInteractor(fragment, taskFilterInteractor());
        eventlist.EventListFragmentInjector.injectEventListInteractor(fragment, eventListInteractor());
        return fragment;
    }

    /**
     * Gives the work-events worker the same two collaborators as the start-work worker, both from
     * helper methods.
     */
    private WorkEventsWorker injectWorkEventsWorker(WorkEventsWorker worker) {
        aldalia.com.aldalia.data.workers.WorkEventsWorkerInjector.injectWorkEventsProcessor(worker, workEventsProcessor());
        aldalia.com.aldalia.data.workers.WorkEventsWorkerInjector.injectWorkTimeController(worker, workTimeController());
        return worker;
    }

    // First half of the provider graph setup; the rest is built in initializeRemaining.
    private void initialize(modules.ApplicationModule applicationModule, modules.CommonModule commonModule, modules.ServiceModule serviceModule,
            app.di2.RepositoryModule repositoryModule, modules.CacheModule cacheModule, app.di2.DatabaseModule databaseModule,
            app.di2.PreferencesModule preferencesModule, app.di2.NetworkModule networkModule, filestorage.FileStorageModule fileStorageModule,
            modules.MonitoringModule monitoringModule, RouterModule routerModule, features.FeatureModule featureModule,
            modules.SyncModule syncModule, modules.UiModule uiModule, screen.ScreenModule screenModule) {
        // The router and UI, crash and analytics helpers are created first; their factories take
        // only their own module, so their position here needs no earlier field.
        routerProvider = DoubleCheck.provider(ProvideRouterFactory.create(routerModule));
        // Deliberately left without a caching wrapper: each get() goes back to the factory, and
        // fragments receive it through DoubleCheck.lazy instead.
        errorHandlerProvider = modules.ProvideErrorHandlerFactory.create(uiModule);
        keyboardHelperProvider = DoubleCheck.provider(modules.ProvideKeyboardHelperFactory.create(uiModule));
        toastHelperProvider = DoubleCheck.provider(modules.ProvideToastHelperFactory.create(uiModule));
        permissionHelperProvider = DoubleCheck.provider(modules.ProvidePermissionHelperFactory.create(uiModule));
        crashReporterProvider = DoubleCheck.provider(modules.ProvideCrashReporterFactory.create(monitoringModule));
        analyticsTrackerProvider = DoubleCheck.provider(modules.ProvideAnalyticsTrackerFactory.create(monitoringModule));
        // The Context provider is assigned inside this argument list. Java evaluates arguments
        // before the outer create runs, so the field is set before the preferences factory and
        // every later factory that reads it.
        appPreferencesProvider = DoubleCheck.provider(modules.ProvideAppPreferencesFactory.create(preferencesModule,
                contextProvider = DoubleCheck.provider(modules.ProvideContextFactory.create(applicationModule))));
        gsonProvider = DoubleCheck.provider(modules.ProvideGsonFactory.create(commonModule));
        // The request interceptor reads app preferences and is not cached, so the Retrofit factory
        // gets a fresh interceptor whenever it asks this provider.
        requestInterceptorProvider = modules.ProvideRequestInterceptorFactory.create(networkModule, appPreferencesProvider);
        httpClientProvider = DoubleCheck.provider(modules.ProvideHttpClientFactory.create(networkModule));
        converterFactoryProvider = modules.ProvideConverterFactoryFactory.create(networkModule, gsonProvider);
        // The call adapter provider is stored in its field and also kept in a local typed as its
        // factory class. That local, the same object, is what the Retrofit factory receives.
        modules.ProvideCallAdapterFactoryFactory callAdapterFactoryFactory = (modules.ProvideCallAdapterFactoryFactory) (callAdapterFactoryProvider = modules.ProvideCallAdapterFactoryFactory.create(networkModule));
        // Builds the network chain: Retrofit from interceptor, HTTP client, Gson converter and
        // RxJava2 call adapter, then ApiService from Retrofit. Both are DoubleCheck, so one
        // Retrofit and one ApiService serve the whole component. The Retrofit field is assigned
        // inside the call that needs it.
        apiServiceProvider = DoubleCheck.provider(modules.ProvideApiServiceFactory.create(networkModule,
                retrofitProvider = DoubleCheck.provider(modules.ProvideRetrofitFactory.create(networkModule, requestInterceptorProvider,
                        httpClientProvider, converterFactoryProvider, callAdapterFactoryFactory))));
        networkCheckerProvider = DoubleCheck.provider(modules.ProvideNetworkCheckerFactory.create(networkModule));
        connectionStateProvider = DoubleCheck.provider(modules.ProvideConnectionStateFactory.create(networkModule));
        // One Room database per component, built from the Context provider assigned earlier.
        databaseProvider = DoubleCheck.provider(modules.ProvideDatabaseFactory.create(databaseModule, contextProvider));
        directoryProviderProvider = DoubleCheck.provider(filestorage.ProvideDirectoryProviderFactory.create(fileStorageModule, contextProvider));
        // fileNames is the same provider object as the field, held in a raw local. FileStorage
        // then combines context, directory provider and file names, so all three must already be
        // assigned.
        Provider fileNames = fileNameProviderProvider = DoubleCheck.provider(filestorage.ProvideFileNameProviderFactory.create(fileStorageModule));
        fileStorageProvider = DoubleCheck.provider(filestorage.ProvideFileStorageFactory.create(fileStorageModule, contextProvider,
                directoryProviderProvider, fileNames));
        // The notification channels provider is assigned inside this call. Notification
        // preferences are built from it and also kept in a raw local for the remote API client
        // below.
        Provider notificationPreferences = notificationPreferencesProvider = DoubleCheck.provider(modules.ProvideNotificationPreferencesFactory.create(applicationModule,
                notificationChannelsProvider = DoubleCheck.provider(modules.ProvideNotificationChannelsFactory.create(applicationModule))));
        // Local aliases of two fields. appPreferences fills two separate parameters of the remote
        // API client factory with the same provider.
        Provider<api.ApiService> apiService = apiServiceProvider;
        Provider<app.prefs.AppPreferences> appPreferences = appPreferencesProvider;
        // The remote API client gets the API service, preferences, network checker, connection
        // state, database, file storage and notification preferences. The authenticated API wraps
        // that client together with preferences and the network checker. Both are DoubleCheck, and
        // both fields are assigned inside this one statement.
        Provider authenticatedApi = authenticatedApiProvider = DoubleCheck.provider(modules.ProvideAuthenticatedApiFactory.create(networkModule,
                remoteApiClientProvider = DoubleCheck.provider(modules.ProvideRemoteApiClientFactory.create(networkModule, apiService,
                        appPreferences, networkCheckerProvider, connectionStateProvider, databaseProvider, appPreferences,
                        fileStorageProvider, notificationPreferences)),
                appPreferencesProvider, networkCheckerProvider));
        // The request executor sits on top of the authenticated API and shares the component-wide
        // Gson, preferences and Context instances.
        remoteRequestExecutorProvider = DoubleCheck.provider(network.RemoteRequestExecutorFactory.create(gsonProvider, appPreferencesProvider,
                contextProvider, authenticatedApi));
        networkErrorHandlerProvider = DoubleCheck.provider(modules.ProvideNetworkErrorHandlerFactory.create(repositoryModule));
        eventBusProvider = DoubleCheck.provider(modules.ProvideEventBusFactory.create(applicationModule));
        // RemoteService is created inside this call without caching and kept in
        // remoteServiceProvider. The task, settings, client, report and work-day remote sources
        // and both sync APIs below reuse that field, and each get() on it goes back through its
        // factory.
        profileRepositoryProvider = DoubleCheck.provider(modules.ProvideProfileRepositoryFactory.create(repositoryModule,
                remoteServiceProvider = network.RemoteServiceFactory.create(remoteRequestExecutorProvider, gsonProvider, contextProvider,
                        networkErrorHandlerProvider),
                appPreferencesProvider, networkErrorHandlerProvider));
        // Mappers use SingleCheck: the first get() result is cached, but without locking, so two
        // threads asking at the same moment may each build one.
        formValueMapperProvider = SingleCheck.provider(mappers.FormValueMapperFactory.create(gsonProvider));
        Provider extraFieldsMapper = extraFieldsMapperProvider = SingleCheck.provider(mappers.ExtraFieldsMapperFactory.create(gsonProvider));
        // The user repository needs the profile repository, both Gson-based mappers and both
        // preference providers, so it must come after all of them.
        userRepositoryProvider = DoubleCheck.provider(modules.ProvideUserRepositoryFactory.create(repositoryModule, profileRepositoryProvider,
                formValueMapperProvider, extraFieldsMapper, notificationPreferencesProvider, appPreferencesProvider));
        tasksLocalCacheProvider = DoubleCheck.provider(modules.ProvideTasksLocalCacheFactory.create(cacheModule));
        locationMapperProvider = SingleCheck.provider(mappers.LocationMapperFactory.create());
        // userMapperProvider is assigned here while building the executor mapper. The task local
        // data source, order and invoice mappers and task repository all read it later.
        executorMapperProvider = SingleCheck.provider(mappers.ExecutorMapperFactory.create(
                userMapperProvider = SingleCheck.provider(mappers.UserMapperFactory.create())));
        priorityMapperProvider = SingleCheck.provider(mappers.PriorityMapperFactory.create());
        siteMapperProvider = SingleCheck.provider(mappers.SiteMapperFactory.create());
        // contactMapperProvider is assigned inside the client mapper's creation; the order mapper
        // reuses it further down.
        clientMapperProvider = SingleCheck.provider(mappers.ClientMapperFactory.create(
                contactMapperProvider = SingleCheck.provider(mappers.ContactMapperFactory.create())));
        equipmentMapperProvider = SingleCheck.provider(mappers.EquipmentMapperFactory.create());
        projectMapperProvider = SingleCheck.provider(mappers.ProjectMapperFactory.create());
        fileMapperProvider = SingleCheck.provider(mappers.FileMapperFactory.create());
        groupMapperProvider = SingleCheck.provider(mappers.GroupMapperFactory.create());
        addressMapperProvider = SingleCheck.provider(mappers.AddressMapperFactory.create());
        categoryMapperProvider = SingleCheck.provider(mappers.CategoryMapperFactory.create());
        commentMapperProvider = SingleCheck.provider(mappers.CommentMapperFactory.create());
        Provider tagMapper = tagMapperProvider = SingleCheck.provider(mappers.TagMapperFactory.create());
        // The task mapper gathers twelve sub-mappers, all cached with SingleCheck, so it must
        // follow every one of their assignments above.
        taskMapperProvider = SingleCheck.provider(mappers.TaskMapperFactory.create(executorMapperProvider, priorityMapperProvider,
                siteMapperProvider, clientMapperProvider, equipmentMapperProvider, projectMapperProvider, fileMapperProvider,
                groupMapperProvider, addressMapperProvider, categoryMapperProvider, commentMapperProvider, tagMapper));
        taskTypeMapperProvider = SingleCheck.provider(mappers.TaskTypeMapperFactory.create());
        formListMapperProvider = SingleCheck.provider(mappers.FormListMapperFactory.create(
                formMapperProvider = SingleCheck.provider(mappers.FormMapperFactory.create())));
        resourceProviderProvider = resources.ResourceProviderFactory.create(contextProvider);
        // The task local data source combines database, cache, file storage and mappers. The
        // status mapper is passed as a bare factory with no SingleCheck, so each get() on it
        // builds a new mapper.
        taskLocalDataSourceProvider = DoubleCheck.provider(modules.ProvideTaskLocalDataSourceFactory.create(repositoryModule, databaseProvider,
                tasksLocalCacheProvider, locationMapperProvider, fileStorageProvider, taskMapperProvider, taskTypeMapperProvider,
                formListMapperProvider, mappers.StatusMapperFactory.create(), appPreferencesProvider, resourceProviderProvider,
                userMapperProvider));
        eventMapperProvider = SingleCheck.provider(mappers.EventMapperFactory.create());
        // productMapper is the same provider as the field. Order, order-item and stock mappers all
        // read it, so it is assigned before any of them.
        Provider productMapper = productMapperProvider = SingleCheck.provider(mappers.ProductMapperFactory.create());
        orderMapperProvider = SingleCheck.provider(mappers.OrderMapperFactory.create(userMapperProvider, productMapper, contactMapperProvider));
        // orderItemMapperProvider is assigned inside the invoice mapper's creation, using the
        // product mapper already set.
        invoiceMapperProvider = SingleCheck.provider(mappers.InvoiceMapperFactory.create(
                orderItemMapperProvider = SingleCheck.provider(mappers.OrderItemMapperFactory.create(productMapperProvider)),
                userMapperProvider));
        timeEntryMapperProvider = SingleCheck.provider(mappers.TimeEntryMapperFactory.create());
        Provider breadCrumbsCache = breadCrumbsCacheProvider = DoubleCheck.provider(modules.ProvideBreadCrumbsCacheFactory.create(cacheModule));
        // The event repository combines database, preferences, four mappers, the tasks cache, the
        // breadcrumbs cache and file storage into one shared instance.
        eventRepositoryProvider = DoubleCheck.provider(modules.ProvideEventRepositoryFactory.create(repositoryModule, databaseProvider,
                appPreferencesProvider, eventMapperProvider, orderMapperProvider, invoiceMapperProvider, timeEntryMapperProvider,
                tasksLocalCacheProvider, breadCrumbsCache, fileStorageProvider));
        taskRemoteDataSourceProvider = DoubleCheck.provider(modules.ProvideTaskRemoteDataSourceFactory.create(repositoryModule,
                remoteServiceProvider, appPreferencesProvider, networkErrorHandlerProvider));
        workTimeRepositoryProvider = DoubleCheck.provider(modules.ProvideWorkTimeRepositoryFactory.create(repositoryModule));
        // Builds three nested singletons from the inside out: installation id provider, push token
        // provider, then the push token data source.
        pushTokenDataSourceProvider = DoubleCheck.provider(modules.ProvidePushTokenDataSourceFactory.create(repositoryModule,
                pushTokenProviderProvider = DoubleCheck.provider(modules.ProvidePushTokenProviderFactory.create(commonModule,
                        installationIdProviderProvider = DoubleCheck.provider(modules.ProvideInstallationIdProviderFactory.create(commonModule))))));
        Provider schedulerProvider = schedulerProviderProvider = DoubleCheck.provider(modules.ProvideSchedulerProviderFactory.create(applicationModule));
        // The sync repository draws on both task data sources, the event, work-time and push-token
        // sources, schedulers and preferences, so it comes after all of them.
        syncRepositoryProvider = DoubleCheck.provider(modules.ProvideSyncRepositoryFactory.create(repositoryModule, taskLocalDataSourceProvider,
                eventRepositoryProvider, taskRemoteDataSourceProvider, workTimeRepositoryProvider, pushTokenDataSourceProvider,
                schedulerProvider, appPreferencesProvider));
        taskSyncApiProvider = taskapi.TaskSyncApiFactory.create(appPreferencesProvider, contextProvider, remoteServiceProvider);
        // The event sync API provider is stored in its field and also kept in a local cast to its
        // factory class; the remote task service receives that same object.
        eventapi.EventSyncApiFactory eventSyncApiFactory = (eventapi.EventSyncApiFactory) (eventSyncApiProvider = eventapi.EventSyncApiFactory.create(appPreferencesProvider, contextProvider, remoteServiceProvider));
        // TaskLoader and RemoteTaskService are assigned inside this call. None of the providers in
        // this chain caches, so each get() on taskSyncManagerProvider goes back through every
        // factory down to the two sync APIs.
        taskSyncManagerProvider = sync.TaskSyncManagerFactory.create(taskLoaderProvider = interactor.TaskLoaderFactory.create(
                remoteTaskServiceProvider = network.RemoteTaskServiceFactory.create(taskSyncApiProvider, eventSyncApiFactory)));
        stockMapperProvider = SingleCheck.provider(mappers.StockMapperFactory.create(productMapperProvider));
        Provider locationProvider = locationProviderProvider = DoubleCheck.provider(modules.ProvideLocationProviderFactory.create(applicationModule));
        // The location sync manager reads the event and sync repositories, the location provider
        // and schedulers, all assigned just above.
        locationSyncManagerProvider = DoubleCheck.provider(modules.ProvideLocationSyncManagerFactory.create(applicationModule,
                eventRepositoryProvider, syncRepositoryProvider, locationProvider, schedulerProviderProvider));
        Provider notificationHelper = notificationHelperProvider = DoubleCheck.provider(modules.ProvideNotificationHelperFactory.create(applicationModule));
        // The task repository is the widest node here, taking ten collaborators. Its DoubleCheck
        // wrapper means its factory runs only once however many times it is requested.
        taskRepositoryProvider = DoubleCheck.provider(modules.ProvideTaskRepositoryFactory.create(repositoryModule, userMapperProvider,
                taskSyncManagerProvider, stockMapperProvider, taskLocalDataSourceProvider, eventRepositoryProvider,
                workTimeRepositoryProvider, taskRemoteDataSourceProvider, locationSyncManagerProvider, notificationHelper));
        networkStateManagerProvider = DoubleCheck.provider(managers.NetworkStateManagerFactory.create(contextProvider));
        notificationSenderProvider = DoubleCheck.provider(modules.ProvideNotificationSenderFactory.create(applicationModule));
        // The settings remote source is assigned inline and feeds the session manager, which the
        // list fragments receive.
        sessionManagerProvider = DoubleCheck.provider(modules.ProvideSessionManagerFactory.create(applicationModule,
                settingsRemoteSourceProvider = DoubleCheck.provider(modules.ProvideSettingsRemoteSourceFactory.create(repositoryModule,
                        appPreferencesProvider, remoteServiceProvider))));
        analyticsUserTrackerProvider = DoubleCheck.provider(modules.ProvideAnalyticsUserTrackerFactory.create(monitoringModule));
        userManagerProvider = DoubleCheck.provider(modules.ProvideUserManagerFactory.create(applicationModule, userRepositoryProvider));
        clientRemoteSourceProvider = DoubleCheck.provider(modules.ProvideClientRemoteSourceFactory.create(repositoryModule,
                appPreferencesProvider, remoteServiceProvider));
        reportMapperProvider = SingleCheck.provider(mappers.ReportMapperFactory.create());
        reportFieldMapperProvider = SingleCheck.provider(mappers.ReportFieldMapperFactory.create());
        Provider reportGroupMapper = reportGroupMapperProvider = SingleCheck.provider(mappers.ReportGroupMapperFactory.create());
        reportRemoteSourceProvider = DoubleCheck.provider(modules.ProvideReportRemoteSourceFactory.create(repositoryModule,
                appPreferencesProvider, remoteServiceProvider, reportMapperProvider, reportFieldMapperProvider, reportGroupMapper));
        profileManagerProvider = DoubleCheck.provider(modules.ProvideProfileManagerFactory.create(applicationModule, userRepositoryProvider));
        // Work-day data flows remote to local: the remote source feeds the local data source,
        // which is kept in a raw local for the controller below.
        Provider workDayRemoteSource = workDayRemoteSourceProvider = DoubleCheck.provider(modules.ProvideWorkDayRemoteSourceFactory.create(repositoryModule,
                appPreferencesProvider, remoteServiceProvider));
        Provider workDayLocalDataSource = workDayLocalDataSourceProvider = DoubleCheck.provider(modules.ProvideWorkDayLocalDataSourceFactory.create(repositoryModule,
                databaseProvider, workDayRemoteSource));
        // The WorkTimeController provider is assigned inline without caching, while the
        // WorkTimeManager wrapping it is a DoubleCheck, so the manager's factory is given this
        // controller provider once.
        workTimeManagerProvider = DoubleCheck.provider(modules.ProvideWorkTimeManagerFactory.create(applicationModule,
                workTimeControllerProvider = worktime.WorkTimeControllerFactory.create(contextProvider, userRepositoryProvider, workDayLocalDataSource)));
        // The report local data source needs the report remote source, which needs the three
        // report mappers, so it is placed after them.
        reportLocalDataSourceProvider = DoubleCheck.provider(modules.ProvideReportLocalDataSourceFactory.create(repositoryModule,
                databaseProvider, appPreferencesProvider, resourceProviderProvider, reportRemoteSourceProvider));
        syncSchedulerProvider = DoubleCheck.provider(modules.ProvideSyncSchedulerFactory.create(applicationModule));
        // The connectivity observer is left uncached, so each get() builds a new observer over the
        // shared network state manager and preferences.
        connectivityObserverProvider = device.ConnectivityObserverFactory.create(contextProvider, networkStateManagerProvider, appPreferencesProvider);
    }
}
