/*
 * Application-wide object graph that builds and holds the shared service providers, creates
 * per-screen child components and injects dependencies into background workers and the main
 * activity. Each service sits in a Provider field; initializeMediaAndWorkProviders fills a batch
 * of them in dependency order, and most are wrapped in DoubleCheck.provider so the first instance
 * created is cached and returned on every later get(). Every child-component factory method
 * null-checks its modules and passes this instance to the child, which reads the shared providers
 * back through static accessors such as getStorageProvider. The worker injectors hand some
 * dependencies over at injection time and others as Lazy handles that resolve on the worker's
 * first get(). Any provider field must be assigned before a child component or injector reads it,
 * or the caller gets null.
 */
package app.di;

import android.content.Context;
import android.content.IntentFilter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import aldalia.com.aldalia.data.workers.AutoFinishWorkWorker;
import aldalia.com.aldalia.presentation.ui.MainActivity;

// Application-wide dependency graph: holds the singleton providers, wires them together
// and hands out the per-screen components.
public final class AppComponent2 implements AppComponent {
  /**
   * Each field holds the Provider for one service. The ones wrapped in DoubleCheck hand out a
   * single shared instance per AppComponent2, while unwrapped ones go back to their factory on
   * every get().
   */
  private Provider<app.accounts.AccountRepository> accountRepositoryProvider;
  private Provider<app.api.ApiClient> apiClientProvider;
  private Provider<app.session.SessionManager> sessionManagerProvider;
  private Provider<app.notifications.NotificationScheduler> notificationSchedulerProvider;
  private Provider<app.location.LocationTracker> locationTrackerProvider;
  private Provider<app.repositories.SessionRepository> sessionRepositoryProvider;
  private Provider<app.prefs.SessionPreferences> sessionPreferencesProvider;
  private Provider<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
  private Provider<app.resources.StringResources> stringResourcesProvider;
  private Provider<app.dao.TaskDao> taskDaoProvider;
  private Provider<app.worktime.WorkTimeTracker> workTimeTrackerProvider;
  private Provider<app.dao.JobDao> jobDaoProvider;
  private Provider<app.mapping.EntityMapper> entityMapperProvider;
  private Provider<app.scheduling.AlarmScheduler> alarmSchedulerProvider;
  private Provider<app.api.ApiInterceptor> apiInterceptorProvider;
  private Provider<app.usecases.SyncUseCase> syncUseCaseProvider;
  private Provider<app.images.ImageLoader> imageLoaderProvider;
  private Provider<app.dao.ClientDao> clientDaoProvider;
  private Provider<app.notifications.NotificationChannels> notificationChannelsProvider;
  private Provider<app.invoices.InvoiceDataSource> invoiceDataSourceProvider;
  private Provider<app.events.EventBus> eventBusProvider;
  private Provider<app.repository.TaskRepository> taskRepositoryProvider;
  private Provider<app.quotedata.QuoteDataSource> quoteDataSourceProvider;
  private Provider<app.api.ApiService> apiServiceProvider;
  private Provider<app.resources.ResourceLoader> resourceLoaderProvider;
  private Provider<app.assetdata.AssetDataSource> assetDataSourceProvider;
  private Provider<app.repositories.JobRepository> jobRepositoryProvider;
  private Provider<app.contactdata.ContactDataSource> contactDataSourceProvider;
  private Provider<app.auth.TokenStore> tokenStoreProvider;
  private Provider<app.auth.AuthInterceptor> authInterceptorProvider;
  private Provider<app.repositories.ClientRepository> clientRepositoryProvider;
  private Provider<app.repositories.ProfileRepository> profileRepositoryProvider;
  private Provider<app.files.FileStorage> fileStorageProvider;
  private Provider<app.navigation.screens.NetworkMonitor> networkMonitorProvider;
  private Provider<app.mappers.TaskMapper> taskMapperProvider;
  private Provider<app.interactors.TaskInteractor> taskInteractorProvider;
  private Provider<app.media.MediaCompressor> mediaCompressorProvider;
  private Provider<app.media.MediaFileStore> mediaFileStoreProvider;
  private Provider<app.media.MediaResources> mediaResourcesProvider;
  private Provider<app.media.MediaUploader> mediaUploaderProvider;
  private Provider<app.tasksync.TaskSynchronizer> taskSynchronizerProvider;
  /**
   * Holds a framework IntentFilter rather than an app type. It is built once from the
   * WorkTimeModule and cached, then fed into the work-state repository factory.
   */
  private Provider<IntentFilter> workTimeIntentFilterProvider;
  private Provider<app.scheduling.JobScheduler> jobSchedulerProvider;
  private Provider<app.scheduling.ScheduleStore> scheduleStoreProvider;
  private Provider<app.date.DateFormatter> dateFormatterProvider;
  private Provider<app.worktime.WorkTimeClock> workTimeClockProvider;
  private Provider<app.dates.TimeFormatter> timeFormatterProvider;
  private Provider<app.dao.WorkTimeDao> workTimeDaoProvider;
  private Provider<app.dates.DurationFormatter> durationFormatterProvider;
  private Provider<app.repositories.WorkStateRepository> workStateRepositoryProvider;
  private Provider<app.storage.Storage> storageProvider;
  private Provider<app.workstate.WorkStateController> workStateControllerProvider;
  private Provider<app.command.CommandSender> commandSenderProvider;
  private Provider<app.workstate.WorkStateResources> workStateResourcesProvider;
  /**
   * The Android Context provider is captured by several factories in
   * initializeMediaAndWorkProviders (media store, media resources, audio recorder, HTTP client),
   * so it must be set before that method runs.
   */
  private Provider<Context> contextProvider;
  private Provider<app.checklists.ChecklistDataSource> checklistDataSourceProvider;
  private Provider<app.prefs.AppPreferences> appPreferencesProvider;
  private Provider<app.taskdetails.TaskDetailsLoader> taskDetailsLoaderProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<app.taskflow.TaskFlowManager> taskFlowManagerProvider;
  private Provider<app.audio.AudioRecorder> audioRecorderProvider;
  private Provider<app.repositories.TaskStatusRepository> taskStatusRepositoryProvider;
  private Provider<app.audio.AudioPlayer> audioPlayerProvider;
  private Provider<app.signature.SignatureStore> signatureStoreProvider;
  private Provider<app.repositories.TaskItemRepository> taskItemRepositoryProvider;
  private Provider<app.http.HttpClient> httpClientProvider;
  private Provider<id.DeviceIdSource> deviceIdSourceProvider;
  private Provider<app.json.JsonConverter> jsonConverterProvider;
  private Provider<app.network.ResponseHandler> responseHandlerProvider;
  private Provider<app.recording.RecordingService> recordingServiceProvider;
  private Provider<app.remote.RemoteApi> remoteApiProvider;
  private Provider<app.database.TransactionRunner> transactionRunnerProvider;
  private Provider<app.backend.BackendApi> backendApiProvider;
  private Provider<AppRoomDataBase> databaseProvider;
  private Provider<app.repositories.AttachmentRepository> attachmentRepositoryProvider;
  private Provider<app.repositories.SyncRepository> syncRepositoryProvider;
  private Provider<app.tokens.TokenSource> tokenSourceProvider;
  private Provider<app.worktime.WorkTimeNotifier> workTimeNotifierProvider;
  private Provider<app.accounts.AccountCache> accountCacheProvider;
  private Provider<app.session.SessionStore> sessionStoreProvider;
  /**
   * Alias of this that every child-component factory passes in, giving the child a reference to
   * the parent's providers.
   */
  private final AppComponent2 self = this;
  /**
   * Form module that injectSyncWorker hands to FormBindingFactory.provide on each injection;
   * nothing caches the result here.
   */
  private final FormFactory module;

  /**
   * Child component for MainActivity. It keeps no providers of its own; each dependency comes from
   * the parent's providers or from this component's module on each request.
   */
  private static final class MainActivityComponentImpl implements app.main.MainActivityComponent {
    /**
     * Self-reference kept in the same shape as the parent; the methods of this class do not read
     * it.
     */
    private final MainActivityComponentImpl self = this;
    private final AppComponent2 appComponent;
    /**
     * Module whose provide methods build the main interactor and presenter; both factory methods
     * below receive it as their first argument.
     */
    private final app.main.MainActivityModule mainActivityModule;

    /**
     * Private, so instances come only from AppComponent2.mainActivityComponent, which has already
     * rejected a null module.
     */
    private MainActivityComponentImpl(AppComponent2 appComponent, app.main.MainActivityModule mainActivityModule) {
      this.appComponent = appComponent;
      this.mainActivityModule = mainActivityModule;
    }

    /**
     * Pushes three dependencies into the activity through MainActivityInjector and returns the
     * same instance so the call can be chained. The presenter is built fresh by mainPresenter() on
     * every call, while the command source and storage come from the parent's providers.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      app.mainui.MainActivityInjector.injectPresenter(activity, mainPresenter());
      // The static accessor returns a raw Provider, so the result has to be cast to the type the
      // injector expects.
      app.mainui.MainActivityInjector.injectCommandSource(activity, (app.command.CommandSource) AppComponent2.getSessionProvider(appComponent).get());
      // Storage comes from the parent's cached provider, so this activity and the workers injected
      // by the parent share one Storage instance.
      app.mainui.MainActivityInjector.injectStorage(activity, (app.storage.Storage) AppComponent2.getStorageProvider(appComponent).get());
      return activity;
    }

    /**
     * Asks the module for a new interactor on every call, reading AppPreferences from the parent's
     * provider.
     */
    private app.interactors.MainInteractor mainInteractor() {
      return app.main.MainInteractorFactory.provide(mainActivityModule, (app.prefs.AppPreferences) AppComponent2.getAppPreferencesProvider(appComponent).get());
    }

    /**
     * Builds the presenter from the command sender, preferences, notification relay and a fresh
     * interactor. Because mainInteractor() is called here, each presenter gets its own interactor,
     * and AppPreferences is fetched twice: once for the presenter and once inside
     * mainInteractor().
     */
    private app.mainpresenter.MainPresenter mainPresenter() {
      return app.main.MainPresenterFactory.provide(mainActivityModule, (app.command.CommandSender) AppComponent2.getCommandSenderProvider(appComponent).get(), (app.prefs.AppPreferences) AppComponent2.getAppPreferencesProvider(appComponent).get(), mainInteractor(), (notification2.NotificationRelay) AppComponent2.getNotificationRelayProvider(appComponent).get());
    }

    /**
     * Public entry point required by MainActivityComponent; it discards the returned activity that
     * injectMainActivity gives back.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  private void initializeMediaAndWorkProviders(app.di2.AppModule appModule, app.modules.NavigationModule navigationModule,
      app.modules.WorkTimeModule workTimeModule, app.di2.RepositoryModule repositoryModule,
      app.di2.DatabaseModule databaseModule, app.di2.NetworkModule networkModule,
      app.modules.AnalyticsModule analyticsModule, app.modules.LocationModule locationModule,
      app.di.SessionModule sessionModule, app.storage.StorageModule storageModule,
      WorkerModule workerModule, app.authmodules.AuthModule authModule, app.modules.ApiModule apiModule,
      app.modules.SchedulingModule schedulingModule, FormFactory formFactory) {
    mediaFileStoreProvider = DoubleCheck.provider(app.modules.MediaFileStoreFactory.create(appModule, contextProvider, databaseProvider, fileStorageProvider));
    // The chained assignment stores the cached provider in the field and also keeps it in a local
    // that is passed straight to the uploader factory.
    Provider mediaResources = mediaResourcesProvider = DoubleCheck.provider(app.modules.MediaResourcesFactory.create(appModule, contextProvider, resourceLoaderProvider));
    mediaUploaderProvider = DoubleCheck.provider(app.modules.MediaUploaderFactory.create(appModule, mediaCompressorProvider, mediaFileStoreProvider, mediaResources, appPreferencesProvider));
    // Not wrapped in DoubleCheck, so each get() on this provider goes to the factory. It must be
    // assigned before taskDetailsLoader (150) and taskFlowManager (151) capture it.
    taskSynchronizerProvider = app.tasksync.TaskSynchronizerFactory.create(taskRepositoryProvider, taskItemRepositoryProvider, accountRepositoryProvider, resourceLoaderProvider);
    // The intent filter, schedule store and clock are built from the WorkTimeModule alone, so they
    // come first in the work-time chain.
    workTimeIntentFilterProvider = DoubleCheck.provider(app.modules.WorkTimeIntentFilterFactory.create(workTimeModule));
    scheduleStoreProvider = DoubleCheck.provider(app.modules.ScheduleStoreFactory.create(workTimeModule));
    Provider workTimeClock = workTimeClockProvider = DoubleCheck.provider(app.modules.WorkTimeClockFactory.create(workTimeModule));
    // The DAO depends on the schedule store and clock assigned on the two lines above.
    Provider workTimeDao = workTimeDaoProvider = DoubleCheck.provider(app.modules.WorkTimeDaoFactory.create(workTimeModule, scheduleStoreProvider, workTimeClock));
    Provider workStateRepository = workStateRepositoryProvider = DoubleCheck.provider(app.modules.WorkStateRepositoryFactory.create(workTimeModule, workTimeIntentFilterProvider, scheduleStoreProvider, workTimeDao, workTimeClockProvider));
    workStateControllerProvider = DoubleCheck.provider(app.modules.WorkStateControllerFactory.create(appModule, clientRepositoryProvider, workStateRepository, transactionRunnerProvider));
    // Unscoped provider for work-state resources, built from the resource loader each time it is
    // requested.
    workStateResourcesProvider = app.workstate.WorkStateResourcesFactory.create(resourceLoaderProvider);
    checklistDataSourceProvider = DoubleCheck.provider(app.modules.ChecklistDataSourceFactory.create(repositoryModule, appPreferencesProvider, apiServiceProvider));
    // The field assignment and the cast keep the factory's concrete type so it can be passed to
    // TaskFlowManagerFactory.create, which takes that type rather than a plain Provider.
    app.modules.TaskDetailsLoaderFactory taskDetailsLoaderFactory = (app.modules.TaskDetailsLoaderFactory) (taskDetailsLoaderProvider = app.modules.TaskDetailsLoaderFactory.create(appModule, taskInteractorProvider, taskSynchronizerProvider, taskStatusRepositoryProvider, attachmentRepositoryProvider));
    // Task flow manager has the longest dependency list in this method; every provider it receives
    // is assigned earlier in this method except taskMapperProvider, syncUseCaseProvider and
    // transactionRunnerProvider, which must already be set.
    taskFlowManagerProvider = DoubleCheck.provider(app.modules.TaskFlowManagerFactory.create(appModule, taskSynchronizerProvider, workStateControllerProvider, transactionRunnerProvider, taskMapperProvider, syncUseCaseProvider, workStateResourcesProvider, checklistDataSourceProvider, taskDetailsLoaderFactory));
    // The audio recorder provider is assigned inside the argument list, so it exists and is cached
    // before the player factory captures it together with the recording service provider.
    audioPlayerProvider = DoubleCheck.provider(app.modules.AudioPlayerFactory.create(appModule, audioRecorderProvider = DoubleCheck.provider(app.modules.AudioRecorderFactory.create(appModule, contextProvider)), recordingServiceProvider));
    signatureStoreProvider = DoubleCheck.provider(app.modules.SignatureStoreFactory.create(appModule, networkMonitorProvider, taskMapperProvider));
    httpClientProvider = DoubleCheck.provider(app.modules.HttpClientFactory.create(apiModule, deviceIdSourceProvider, contextProvider));
    // Unscoped JSON converter wrapping the Gson provider; it is passed to the remote API factory
    // below.
    jsonConverterProvider = app.modules.JsonConverterFactory.create(apiModule, gsonProvider);
    app.modules.ResponseHandlerFactory responseHandlerFactory = (app.modules.ResponseHandlerFactory) (responseHandlerProvider = app.modules.ResponseHandlerFactory.create(apiModule));
    // Builds from the inside out: the remote API provider (HTTP client, converter, response
    // handler) is assigned first, then wrapped by the backend API provider. The local is passed on
    // to the sync repository on the next line.
    Provider backendApi = backendApiProvider = DoubleCheck.provider(app.modules.BackendApiFactory.create(apiModule, remoteApiProvider = DoubleCheck.provider(app.modules.RemoteApiFactory.create(apiModule, httpClientProvider, jsonConverterProvider, responseHandlerFactory))));
    // Sync repository combines preferences, the backend API just built and the client DAO.
    syncRepositoryProvider = DoubleCheck.provider(app.modules.SyncRepositoryFactory.create(repositoryModule, appPreferencesProvider, backendApi, clientDaoProvider));
    workTimeNotifierProvider = DoubleCheck.provider(app.modules.WorkTimeNotifierFactory.create(workTimeModule, workStateRepositoryProvider, transactionRunnerProvider));
    // Nested from the inside out: the session store is created and cached, the session manager is
    // built on it, and the session repository then takes the manager plus the account repository,
    // token source and account cache.
    sessionRepositoryProvider = DoubleCheck.provider(app.modules.SessionRepositoryFactory.create(repositoryModule, sessionManagerProvider = DoubleCheck.provider(app.sessionmodules.SessionManagerFactory.create(sessionModule, sessionStoreProvider = DoubleCheck.provider(app.sessionmodules.SessionStoreFactory.create(sessionModule)))), accountRepositoryProvider, tokenSourceProvider, accountCacheProvider));
    stringResourcesProvider = DoubleCheck.provider(app.modules.StringResourcesFactory.create(appModule));
    workTimeTrackerProvider = DoubleCheck.provider(app.modules.WorkTimeTrackerFactory.create(workTimeModule, workStateRepositoryProvider));
    alarmSchedulerProvider = DoubleCheck.provider(app.modules.AlarmSchedulerFactory.create(schedulingModule));
    imageLoaderProvider = DoubleCheck.provider(app.modules.ImageLoaderFactory.create(appModule));
    invoiceDataSourceProvider = DoubleCheck.provider(app.modules.InvoiceDataSourceFactory.create(repositoryModule, appPreferencesProvider, apiServiceProvider));
    quoteDataSourceProvider = DoubleCheck.provider(app.modules.QuoteDataSourceFactory.create(repositoryModule, appPreferencesProvider, apiServiceProvider));
    assetDataSourceProvider = DoubleCheck.provider(app.modules.AssetDataSourceFactory.create(repositoryModule, appPreferencesProvider, apiServiceProvider, databaseProvider));
    contactDataSourceProvider = DoubleCheck.provider(app.modules.ContactDataSourceFactory.create(repositoryModule, appPreferencesProvider, apiServiceProvider));
    tokenStoreProvider = DoubleCheck.provider(app.authmodules.TokenStoreFactory.create(authModule));
    // The auth interceptor reads tokens through tokenSourceProvider, and the cached interceptor is
    // kept in a local for the profile repository on the next line.
    Provider authInterceptor = authInterceptorProvider = DoubleCheck.provider(app.authmodules.AuthInterceptorFactory.create(authModule, tokenSourceProvider));
    // The profile repository needs the token store and auth interceptor created on the two lines
    // above, so it is assigned last.
    profileRepositoryProvider = DoubleCheck.provider(app.modules.ProfileRepositoryFactory.create(repositoryModule, tokenStoreProvider, authInterceptor, accountCacheProvider, tokenSourceProvider));
  }

  /**
   * Fills the worker's notification manager and scheduler service through
   * AutoFinishWorkWorkerInjector and returns the same worker so the call can be chained.
   */
  private AutoFinishWorkWorker injectAutoFinishWorkWorker(AutoFinishWorkWorker worker) {
    aldalia.com.aldalia.data.workers.AutoFinishWorkWorkerInjector.injectNotificationManager(worker, createNotificationManager());
    aldalia.com.aldalia.data.workers.AutoFinishWorkWorkerInjector.injectSchedulerService(worker, createSchedulerService());
    return worker;
  }

  /**
   * Sets seven members on the sync worker. The formatters and storage are fetched from their
   * providers now, while the job scheduler and command sender arrive as Lazy handles that are only
   * resolved on the worker's first get().
   */
  private app.background.SyncWorker injectSyncWorker(app.background.SyncWorker worker) {
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy creates or fetches the
    // instance, and later calls on the same Lazy return it.
    app.background.SyncWorkerInjector.injectJobScheduler(worker, DoubleCheck.lazy(jobSchedulerProvider));
    // The date, time and duration formatters are resolved immediately, so the worker holds
    // whatever instances their providers return at injection time.
    app.background.SyncWorkerInjector.injectDateFormatter(worker, dateFormatterProvider.get());
    app.background.SyncWorkerInjector.injectTimeFormatter(worker, timeFormatterProvider.get());
    app.background.SyncWorkerInjector.injectDurationFormatter(worker, durationFormatterProvider.get());
    // The form binding is produced from the module field on every injection, with no cached
    // provider in between.
    app.background.SyncWorkerInjector.injectFormBinding(worker, app.forms.FormBindingFactory.provide(module));
    app.background.SyncWorkerInjector.injectStorage(worker, storageProvider.get());
    // The command sender is deferred the same way as the job scheduler, so creating the worker
    // does not build it.
    app.background.SyncWorkerInjector.injectCommandSender(worker, DoubleCheck.lazy(commandSenderProvider));
    return worker;
  }

  /**
   * A shorter variant of injectSyncWorker: only the job scheduler, storage and command sender are
   * set, with the same Lazy handling for the scheduler and sender.
   */
  private app.background.ReminderWorker injectReminderWorker(app.background.ReminderWorker worker) {
    app.background.ReminderWorkerInjector.injectJobScheduler(worker, DoubleCheck.lazy(jobSchedulerProvider));
    app.background.ReminderWorkerInjector.injectStorage(worker, storageProvider.get());
    app.background.ReminderWorkerInjector.injectCommandSender(worker, DoubleCheck.lazy(commandSenderProvider));
    return worker;
  }

  /**
   * Every child-component factory below follows this shape: it rejects a null module with
   * Preconditions.checkNotNull, which throws NullPointerException, then returns a new child bound
   * to this component. Repeated calls give separate child instances, but they all share this
   * component's providers.
   */
  @Override
  public app.tasks.TaskListComponent taskListComponent(app.tasks.TaskListModule module) {
    Preconditions.checkNotNull(module);
    return new TaskListComponentImpl(self, module);
  }

  @Override
  public app.clients.ClientsComponent clientsComponent(app.clients.ClientsModule module) {
    Preconditions.checkNotNull(module);
    return new ClientsComponentImpl(self, module);
  }

  /**
   * Creates the MainActivityComponentImpl defined above; the activity itself is injected later
   * through that child's inject method.
   */
  @Override
  public app.main.MainActivityComponent mainActivityComponent(app.main.MainActivityModule module) {
    Preconditions.checkNotNull(module);
    return new MainActivityComponentImpl(self, module);
  }

  @Override
  public app.invoicing.InvoicingComponent invoicingComponent(app.invoicing.InvoicingModule module) {
    Preconditions.checkNotNull(module);
    return new InvoicingComponentImpl(self, module);
  }

  @Override
  public app.tasks.TaskDetailsComponent taskDetailsComponent(app.tasks.TaskDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new TaskDetailsComponentImpl(self, module);
  }

  @Override
  public app.quotes.QuotesComponent quotesComponent(app.quotes.QuotesModule module) {
    Preconditions.checkNotNull(module);
    return new QuotesComponentImpl(self, module);
  }

  @Override
  public app.equipment.EquipmentComponent equipmentComponent(app.equipment.EquipmentModule module) {
    Preconditions.checkNotNull(module);
    return new EquipmentComponentImpl(self, module);
  }

  /**
   * Takes two modules, and both are checked before construction, so a null in either fails before
   * any child exists.
   */
  @Override
  public app.inspections.InspectionsComponent inspectionsComponent(app.inspections.InspectionsModule module, app.attachments.AttachmentsModule attachmentsModule) {
    Preconditions.checkNotNull(module);
    // The attachments module is checked second, so when both arguments are null the failure is
    // reported for the inspections module first.
    Preconditions.checkNotNull(attachmentsModule);
    return new InspectionsComponentImpl(self, module, attachmentsModule);
  }

  @Override
  public app.timesheets.TimesheetsComponent timesheetsComponent(app.timesheets.TimesheetsModule module) {
    Preconditions.checkNotNull(module);
    return new TimesheetsComponentImpl(self, module);
  }

  @Override
  public app.expenses.ExpensesComponent expensesComponent(app.expenses.ExpensesModule module) {
    Preconditions.checkNotNull(module);
    return new ExpensesComponentImpl(self, module);
  }

  @Override
  public app.login.LoginComponent loginComponent(app.login.LoginModule module) {
    Preconditions.checkNotNull(module);
    return new LoginComponentImpl(self, module);
  }

  @Override
  public app.calendar.CalendarComponent calendarComponent(app.calendar.CalendarModule module) {
    Preconditions.checkNotNull(module);
    return new CalendarComponentImpl(self, module);
  }

  @Override
  public app.map.MapComponent mapComponent(app.map.MapModule module) {
    Preconditions.checkNotNull(module);
    return new MapComponentImpl(self, module);
  }

  @Override
  public app.jobdetails.JobDetailsComponent jobDetailsComponent(app.jobdetails.JobDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new JobDetailsComponentImpl(self, module);
  }

  @Override
  public app.contacts.ContactsComponent contactsComponent(app.contacts.ContactsModule module) {
    Preconditions.checkNotNull(module);
    return new ContactsComponentImpl(self, module);
  }

  @Override
  public app.di.SettingsComponent settingsComponent(app.settings.SettingsModule module) {
    Preconditions.checkNotNull(module);
    return new SettingsComponentImpl(self, module);
  }

  @Override
  public app.splash.SplashComponent splashComponent(app.splash.SplashModule module) {
    Preconditions.checkNotNull(module);
    return new SplashComponentImpl(self, module);
  }

  /**
   * Form-related factories such as this one take a per-screen module plus a FormFieldModule, and
   * each call wraps them in a new child component.
   */
  @Override
  public app.forms.FormEditorComponent formEditorComponent(app.forms.FormEditorModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new FormEditorComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.profile.ProfileComponent profileComponent(app.profile.ProfileModule module) {
    Preconditions.checkNotNull(module);
    return new ProfileComponentImpl(self, module);
  }

  @Override
  public app.textfields.TextFieldsComponent textFieldsComponent(app.textfields.TextFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new TextFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.photofields.PhotoFieldsComponent photoFieldsComponent(app.photofields.PhotoFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new PhotoFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.onboarding.OnboardingComponent onboardingComponent(app.onboarding.OnboardingModule module) {
    Preconditions.checkNotNull(module);
    return new OnboardingComponentImpl(self, module);
  }

  @Override
  public app.assets.AssetsComponent assetsComponent(app.assets.AssetsModule module) {
    Preconditions.checkNotNull(module);
    return new AssetsComponentImpl(self, module);
  }

  @Override
  public app.datefields.DateFieldsComponent dateFieldsComponent(app.datefields.DateFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new DateFieldsComponentImpl(self, module, fieldModule);
  }

  /**
   * Needs four modules, which are checked in parameter order before the child is built. The module
   * types come from several packages (reports, attachments, gallery).
   */
  @Override
  public app.filter.ReportsComponent reportsComponent(app.reports.ReportsModule module, app.attachments.AttachmentsModule attachmentsModule,
      app.gallery.GalleryModule galleryModule, app.gallery.GalleryPickerModule galleryPickerModule) {
    // The checks run top to bottom, so the first null argument in parameter order is the one that
    // throws.
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(attachmentsModule);
    Preconditions.checkNotNull(galleryModule);
    Preconditions.checkNotNull(galleryPickerModule);
    return new ReportsComponentImpl(self, module, attachmentsModule, galleryModule, galleryPickerModule);
  }

  @Override
  public app.notes.NotesComponent notesComponent(app.notes.NotesModule module) {
    Preconditions.checkNotNull(module);
    return new NotesComponentImpl(self, module);
  }

  @Override
  public app.schedule.ScheduleComponent scheduleComponent(app.schedule.ScheduleModule module) {
    Preconditions.checkNotNull(module);
    return new ScheduleComponentImpl(self, module);
  }

  @Override
  public app.attachments.AttachmentsComponent attachmentsComponent(app.attachments.AttachmentsModule module) {
    Preconditions.checkNotNull(module);
    return new AttachmentsComponentImpl(self, module);
  }

  @Override
  public app.routes.RoutesComponent routesComponent(app.routes.RoutesModule module) {
    Preconditions.checkNotNull(module);
    return new RoutesComponentImpl(self, module);
  }

  @Override
  public app.products.ProductsComponent productsComponent(app.products.ProductsModule module) {
    Preconditions.checkNotNull(module);
    return new ProductsComponentImpl(self, module);
  }

  @Override
  public app.payments.PaymentsComponent paymentsComponent(app.payments.PaymentsModule module) {
    Preconditions.checkNotNull(module);
    return new PaymentsComponentImpl(self, module);
  }

  @Override
  public app.choicefields.ChoiceFieldsComponent choiceFieldsComponent(app.choicefields.ChoiceFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new ChoiceFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.signing.SigningComponent signingComponent(app.signing.SigningModule module) {
    Preconditions.checkNotNull(module);
    return new SigningComponentImpl(self, module);
  }

  @Override
  public app.numberfields.NumberFieldsComponent numberFieldsComponent(app.numberfields.NumberFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new NumberFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.tasks.TaskFilterComponent taskFilterComponent(app.tasks.TaskFilterModule module) {
    Preconditions.checkNotNull(module);
    return new TaskFilterComponentImpl(self, module);
  }

  @Override
  public app.tasks.TaskMapComponent taskMapComponent(app.tasks.TaskMapModule module) {
    Preconditions.checkNotNull(module);
    return new TaskMapComponentImpl(self, module);
  }

  /**
   * Scan component and module come from a package outside the app namespace; the null check and
   * construction follow the same pattern as the other factories.
   */
  @Override
  public io.ScanComponent scanComponent(io.ScanModule module) {
    Preconditions.checkNotNull(module);
    return new ScanComponentImpl(self, module);
  }

  @Override
  public app.tasks.TaskCalendarComponent taskCalendarComponent(app.tasks.TaskCalendarModule module) {
    Preconditions.checkNotNull(module);
    return new TaskCalendarComponentImpl(self, module);
  }

  @Override
  public app.chat.ChatComponent chatComponent(app.chat.ChatModule module) {
    Preconditions.checkNotNull(module);
    return new ChatComponentImpl(self, module);
  }

  @Override
  public app.search.SearchComponent searchComponent(app.search.SearchModule module) {
    Preconditions.checkNotNull(module);
    return new SearchComponentImpl(self, module);
  }

  @Override
  public app.team.TeamComponent teamComponent(app.team.TeamModule module) {
    Preconditions.checkNotNull(module);
    return new TeamComponentImpl(self, module);
  }

  @Override
  public app.di.TrackingComponent trackingComponent(app.tracking.TrackingModule module) {
    Preconditions.checkNotNull(module);
    return new TrackingComponentImpl(self, module);
  }

  @Override
  public app.forms.FormViewerComponent formViewerComponent(app.forms.FormViewerModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new FormViewerComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.signaturefields.SignatureFieldsComponent signatureFieldsComponent(app.signaturefields.SignatureFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new SignatureFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.history.HistoryComponent historyComponent(app.history.HistoryModule module) {
    Preconditions.checkNotNull(module);
    return new HistoryComponentImpl(self, module);
  }

  @Override
  public app.barcodefields.BarcodeFieldsComponent barcodeFieldsComponent(app.barcodefields.BarcodeFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new BarcodeFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.signature.SignatureComponent signatureComponent(app.signature.SignatureModule module) {
    Preconditions.checkNotNull(module);
    return new SignatureComponentImpl(self, module);
  }

  @Override
  public app.documents.DocumentsComponent documentsComponent(app.documents.DocumentsModule module) {
    Preconditions.checkNotNull(module);
    return new DocumentsComponentImpl(self, module);
  }

  @Override
  public app.workorders.WorkOrdersComponent workOrdersComponent(app.workorders.WorkOrdersModule module) {
    Preconditions.checkNotNull(module);
    return new WorkOrdersComponentImpl(self, module);
  }

  @Override
  public app.stock.StockComponent stockComponent(app.stock.StockModule module) {
    Preconditions.checkNotNull(module);
    return new StockComponentImpl(self, module);
  }

  @Override
  public app.locationfields.LocationFieldsComponent locationFieldsComponent(app.locationfields.LocationFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new LocationFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.comments.CommentsComponent commentsComponent(app.comments.CommentsModule module) {
    Preconditions.checkNotNull(module);
    return new CommentsComponentImpl(self, module);
  }

  @Override
  public app.sites.SitesComponent sitesComponent(app.sites.SitesModule module) {
    Preconditions.checkNotNull(module);
    return new SitesComponentImpl(self, module);
  }

  @Override
  public app.vehicles.VehiclesComponent vehiclesComponent(app.vehicles.VehiclesModule module) {
    Preconditions.checkNotNull(module);
    return new VehiclesComponentImpl(self, module);
  }

  @Override
  public app.feedback.FeedbackComponent feedbackComponent(app.feedback.FeedbackModule module) {
    Preconditions.checkNotNull(module);
    return new FeedbackComponentImpl(self, module);
  }

  @Override
  public app.tasks.TaskSearchComponent taskSearchComponent(app.tasks.TaskSearchModule module) {
    Preconditions.checkNotNull(module);
    return new TaskSearchComponentImpl(self, module);
  }

  @Override
  public app.dashboard.DashboardComponent dashboardComponent(app.dashboard.DashboardModule module) {
    Preconditions.checkNotNull(module);
    return new DashboardComponentImpl(self, module);
  }

  @Override
  public app.filefields.FileFieldsComponent fileFieldsComponent(app.filefields.FileFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new FileFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.orders.OrdersComponent ordersComponent(app.orders.OrdersModule module) {
    Preconditions.checkNotNull(module);
    return new OrdersComponentImpl(self, module);
  }

  /**
   * Same four-module shape as reportsComponent, with the first argument being a PhotosModule
   * instead of a ReportsModule.
   */
  @Override
  public app.photos.PhotosComponent photosComponent(app.photos.PhotosModule module, app.attachments.AttachmentsModule attachmentsModule,
      app.gallery.GalleryModule galleryModule, app.gallery.GalleryPickerModule galleryPickerModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(attachmentsModule);
    Preconditions.checkNotNull(galleryModule);
    Preconditions.checkNotNull(galleryPickerModule);
    return new PhotosComponentImpl(self, module, attachmentsModule, galleryModule, galleryPickerModule);
  }

  @Override
  public app.messages.MessagesComponent messagesComponent(app.messages.MessagesModule module) {
    Preconditions.checkNotNull(module);
    return new MessagesComponentImpl(self, module);
  }

  @Override
  public app.services.ServicesComponent servicesComponent(app.services.ServicesModule module) {
    Preconditions.checkNotNull(module);
    return new ServicesComponentImpl(self, module);
  }

  @Override
  public app.approvals.ApprovalsComponent approvalsComponent(app.approvals.ApprovalsModule module) {
    Preconditions.checkNotNull(module);
    return new ApprovalsComponentImpl(self, module);
  }

  @Override
  public app.contracts.ContractsComponent contractsComponent(app.contracts.ContractsModule module) {
    Preconditions.checkNotNull(module);
    return new ContractsComponentImpl(self, module);
  }

  @Override
  public app.tasks.TaskHistoryComponent taskHistoryComponent(app.tasks.TaskHistoryModule module) {
    Preconditions.checkNotNull(module);
    return new TaskHistoryComponentImpl(self, module);
  }

  @Override
  public app.sharing.SharingComponent sharingComponent(app.sharing.SharingModule module) {
    Preconditions.checkNotNull(module);
    return new SharingComponentImpl(self, module);
  }

  @Override
  public app.timefields.TimeFieldsComponent timeFieldsComponent(app.timefields.TimeFieldsModule module, app.formfields.FormFieldModule fieldModule) {
    Preconditions.checkNotNull(module);
    Preconditions.checkNotNull(fieldModule);
    return new TimeFieldsComponentImpl(self, module, fieldModule);
  }

  @Override
  public app.tasks.TaskCreateComponent taskCreateComponent(app.tasks.TaskCreateModule module) {
    Preconditions.checkNotNull(module);
    return new TaskCreateComponentImpl(self, module);
  }

  @Override
  public app.overtime.OvertimeComponent overtimeComponent(app.overtime.OvertimeModule module) {
    Preconditions.checkNotNull(module);
    return new OvertimeComponentImpl(self, module);
  }

  @Override
  public app.absences.AbsencesComponent absencesComponent(app.absences.AbsencesModule module) {
    Preconditions.checkNotNull(module);
    return new AbsencesComponentImpl(self, module);
  }

  @Override
  public app.jobs.JobsComponent jobsComponent(app.jobs.JobsModule module) {
    Preconditions.checkNotNull(module);
    return new JobsComponentImpl(self, module);
  }

  @Override
  public app.parts.PartsComponent partsComponent(app.parts.PartsModule module) {
    Preconditions.checkNotNull(module);
    return new PartsComponentImpl(self, module);
  }

  @Override
  public app.permissions.PermissionsComponent permissionsComponent(app.permissions.PermissionsModule module) {
    Preconditions.checkNotNull(module);
    return new PermissionsComponentImpl(self, module);
  }

  @Override
  public app.about.AboutComponent aboutComponent(app.about.AboutModule module) {
    Preconditions.checkNotNull(module);
    return new AboutComponentImpl(self, module);
  }

  /**
   * Last of the single-module factories; it follows the same null check and construction as the
   * others.
   */
  @Override
  public app.help.HelpComponent helpComponent(app.help.HelpModule module) {
    Preconditions.checkNotNull(module);
    return new HelpComponentImpl(self, module);
  }

  /**
   * Static package-level accessor so the nested child components can read this private field. It
   * returns a raw Provider, so callers cast the result, as injectMainActivity does for Storage.
   */
  static Provider getStorageProvider(AppComponent2 component) {
    return component.storageProvider;
  }

  /**
   * Read by MainActivityComponentImpl when it injects the activity's command source; the raw
   * return type again forces the caller's cast.
   */
  static Provider getSessionProvider(AppComponent2 component) {
    return component.mediaCodec;
  }
}
