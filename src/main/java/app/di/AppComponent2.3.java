/*
 * Wires the app's dependency graph. AppComponent2 holds app-wide providers and modules, and its
 * nested component classes build per-screen objects for several fragments. Each nested component
 * keeps a reference to the enclosing AppComponent2 and reads its providers through static
 * accessors, so every screen draws from one set of app-level providers. An inject call first fills
 * the members that all fragments get through BaseFragmentInjector, then the screen-specific ones,
 * and builds presenters and use cases at that moment. Per-component state lives in DoubleCheck or
 * SingleCheck providers, and the task-list component passes itself to the child components it
 * creates so they can reach that state.
 */
package app.di;

import android.content.Context;
import android.content.IntentFilter;
import app.analytics.AnalyticsTracker;
import app.analytics.CrashReporter;
import app.analytics.EventLogger;
import app.api.ApiClient;
import app.api.AssetsApi;
import app.api.CatalogApi;
import app.api.ContactsApi;
import app.tasks.EmailApi;
import app.api.FilesApi;
import app.api.FormsApi;
import app.api.TasksApi;
import app.api.UsersApi;
import app.auth.AuthRepository;
import app.core.LoginUseCase;
import app.auth.LoginUseCaseFactory;
import app.auth.LoginUseCaseInjector;
import app.core.PasswordResetUseCase;
import app.backlog.BacklogComponent;
import app.backlog.BacklogModule;
import app.base.BaseFragmentInjector;
import presentation.fragment.FragmentTracker;
import app.base.InputHelper;
import app.base.MainFlowBaseInjector;
import app.access.ErrorHandler;
import app.access.ResourceProvider;
import app.device.NetworkStatus;
import app.contact.ContactLocalSource;
import app.task.status.ContactRemoteSource;
import app.contact.ContactRepository;
import app.crm.detail.CreateTaskContactFragment;
import app.contactsui.CreateTaskContactFragmentInjector;
import app.task.ui.CreateTaskFragment;
import app.createtask.CreateTaskFragmentInjector;
import app.task.ui.TaskAttributesSelection;
import app.createtaskdi.ContactSearchSourceFactory;
import app.createtaskdi.ContactSearcherFactory;
import app.createtaskdi.ContactsApiClientFactory;
import app.createtaskdi.CreateTaskApiClientFactory;
import app.createtaskdi.CreateTaskComponent;
import app.createtaskdi.CreateTaskContactsComponent;
import app.createtask.di.CreateTaskContactsModule;
import app.createtaskdi.CreateTaskContactsPresenterFactory;
import app.createtaskdi.CreateTaskModule;
import app.createtaskdi.CreateTaskPresenterFactory;
import app.createtaskpresenter.CreateTaskContactsPresenter;
import app.createtaskpresenter.CreateTaskPresenter;
import qf.CrmDataSource;
import app.currenttask.CurrentTaskComponent;
import app.currenttask.CurrentTaskModule;
import app.date.DateFormatter;
import app.dates.DateFormatterFactory;
import app.date.TaskDateLocalizer;
import app.device.ConnectionWatcher;
import app.device.KeyboardController;
import app.domain.check.DomainCheckUseCase;
import app.domainname.DomainCheckUseCaseFactory;
import app.domainname.DomainNameComponent;
import app.di.domain.DomainNameModule;
import app.domainname.DomainNamePresenterFactory;
import app.domain.DomainNamePresenter;
import app.ui.domainname.DomainNameFragment;
import app.domainui.DomainNameFragmentInjector;
import epiclist.EpicListComponent;
import epiclist.EpicListModule;
import app.events.EventRelay;
import app.failure.ErrorProvider;
import app.core.LocationTracker;
import app.navigation.screens.MainFlowPresenter;
import app.flow.NotificationCounter;
import app.flow.SyncStateHolder;
import app.flow.WorkShiftTracker;
import app.forgotpassword.ForgotPasswordComponent;
import di.ForgotPasswordModule;
import app.forgotpassword.ForgotPasswordPresenterFactory;
import app.forgotpassword.PasswordResetUseCaseFactory;
import app.di.presenter.FormFactory;
import app.forms.FormProviderFactory;
import app.holder.ProviderHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import app.task2.CancelTaskInteractor;
import invoice.repository.InvoicesRepository;
import app.main.TaskListPresenter;
import app.contacts.TaskListFragment;
import app.listui.TaskListFragmentInjector;
import app.location.LocationRepository;
import app.login.LoginComponent;
import app.login.LoginModule;
import login.LoginPresenter;
import app.loginpresenter.LoginPresenterFactory;
import app.loginpresenter.LoginPresenterInjector;
import app.login.di.LoginFragment;
import app.loginui.LoginFragmentInjector;
import app.details.MainFlowFragment;
import app.main.MainFlowFragmentInjector;
import app.main.MainFlowNavigator;
import app.main.MainFlowRouter;
import app.mainflow.MainFlowComponent;
import app.mainflow.MainFlowModule;
import app.mainflow.MainFlowPresenterFactory;
import mapper.AssetsListMapper;
import app.mapper.ContactSearchResultMapper;
import app.mapper.ContactSearchResultMapperFactory;
import mapper.CreateTaskCompanyMapper;
import app.mapper.CreateTaskCompanyMapperFactory;
import mapper.CreateTaskContactMapper;
import app.mapper.CreateTaskContactMapperFactory;
import mapper.CreateTaskLocationMapper;
import app.mapper.CreateTaskLocationMapperFactory;
import mapper.TaskFormResultRequestMapper;
import app.mapper.TaskFormResultRequestMapperFactory;
import mapper.TaskFormResultUiMapper;
import app.mapper.TaskFormResultUiMapperFactory;
import mapper.TaskStatusMapper;
import mapper.TaskTemplateListMapper;
import image.BitmapLoader;
import image.StreamUtils;
import app.di2.AppModule;
import app.di2.AuthNetworkModule;
import app.modules.ClientFactory;
import app.di2.ConfigFactory;
import app.di2.ContextModule;
import app.di2.DomainModule;
import app.modules.InputHelperFactory;
import app.network2.ConnectivityReceiver;
import app.network.NetworkMonitor;
import app.notification.NotificationHelper;
import app.payment.PaymentRepository;
import app.access.PermissionChecker;
import app.permission.PermissionStore;
import app.product.ProductCatalog;
import app.product.ProductsManager;
import app.profile.ProfileFlowComponent;
import app.profile.ProfileFlowModule;
import app.profile.ProfileScreenComponent;
import app.profile.ProfileScreenModule;
import javax.inject.Provider;
import reporting.ReportApi;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword2.ForgotPasswordFragment;
import app.resetui.ForgotPasswordFragmentInjector;
import app.resources.ResourceLoader;
import app.resources.ResourceManager;
import app.schedule.TaskDateListSeparatorFactory;
import app.schedule.TaskScheduleComponent;
import app.schedule.TaskScheduleModule;
import app.schedule.TaskScheduleProvidersModule;
import app.schedule.TaskSchedulerFactory;
import app.schedule.SchedulerProvider;
import app.screen.ScreenModule;
import app.screen.ScreenSettingsFactory;
import app.navigation.screens.SettingsRepository;
import app.sources.CompanySource;
import app.sources.ContactSearchSource;
import app.sources.ContactSource;
import app.sources.CreateTaskContactsRepository;
import app.sources.CreateTaskRepository;
import app.sources.LocationSource;
import app.start.StartComponent;
import app.start.StartModule;
import app.start.StartPresenterFactory;
import app.startscreen.StartPresenter;
import app.startview.StartFragment;
import app.startview.StartFragmentInjector;
import app.store.CacheStore;
import app.store.SessionStore;
import app.store.SettingsStore;
import app.taskdetails.TaskDetailsComponent;
import app.taskdetails.TaskDetailsModule;
import app.taskdomain.ContactSearcher;
import app.tasks3.DateFormatCache;
import app.tasks3.TaskDateHelper;
import app.tasks3.TaskDateListSeparator;
import app.tasks3.TaskListInteractor;
import app.taskdomain.TaskScheduler;
import app.taskdomain.TaskSelectionState;
import app.taskdomain.TaskSyncState;
import app.taskfilter.TaskFilterComponent;
import app.taskfilter.TaskFilterModule;
import app.tasklist.CancelTaskInteractorFactory;
import app.tasklist.DateFormatCacheFactory;
import app.tasklist.TaskDateHelperFactory;
import app.tasklist.TaskListApiClientFactory;
import app.tasklist.TaskListComponent;
import app.tasklist.TaskListInteractorFactory;
import app.tasklist.TaskListModule;
import app.tasklist.TaskListPresenterFactory;
import app.tasklist.TaskSelectionStateFactory;
import app.tasklist.TaskViewModelFactory;
import app.tasks.TaskCache;
import app.tasks.TaskDraftStore;
import app.tasks.TaskListRepository;
import app.tasks.TaskStateRepository;
import app.tasks.TaskSyncRepository;
import app.tracking.ScreenTracker;
import app.sync.UserRepository;
import app.user.UserSession;
import app.values.ValueProvider;
import app.tasks.ui.TaskViewModel;
import app.settings.FinishWorkManager;
import app.navigation.screens.WorkTimeStore;
import com.google.gson.Gson;

/**
 * Application-level component. The Provider fields below supply app-wide dependencies, and the
 * final module fields are kept so their provision methods can be used. Nested component classes
 * receive this instance and reach these values through static accessors on AppComponent2 instead
 * of holding fields of their own.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * App-wide providers. A get() call returns whatever the provider supplies; any caching is
     * decided where the field is assigned, not by the code that reads it.
     */
    private Provider<BitmapLoader> bitmapLoaderProvider;
    private Provider<UsersApi> usersApiProvider;
    private Provider<ContactRemoteSource> contactRemoteSourceProvider;
    /**
     * Read by both the create-task presenter and the create-task contacts presenter through the
     * same accessor.
     */
    private Provider<TaskAttributesSelection> taskAttributesSelectionProvider;
    private Provider<PaymentRepository> paymentRepositoryProvider;
    private Provider<InvoicesRepository> invoicesRepositoryProvider;
    private Provider<CrmDataSource> crmDataSourceProvider;
    private Provider<ReportApi> reportApiProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<EmailApi> emailApiProvider;
    private Provider<TaskSyncRepository> taskSyncRepositoryProvider;
    private Provider<WorkTimeStore> workTimeStoreProvider;
    private Provider<TaskStateRepository> taskStateRepositoryProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<ProductCatalog> productCatalogProvider;
    /**
     * Fragments get this provider wrapped in DoubleCheck.lazy, so a FragmentTracker is only
     * obtained when a fragment first calls get() on its Lazy.
     */
    private Provider<FragmentTracker> fragmentTrackerProvider;
    /**
     * Supplies an android IntentFilter, the object that selects which broadcast intents a receiver
     * registration accepts.
     */
    private Provider<IntentFilter> broadcastFilter;
    private Provider<KeyboardController> keyboardControllerProvider;
    private Provider<ConnectionWatcher> connectionWatcherProvider;
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<ContactLocalSource> contactLocalSourceProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<SettingsStore> settingsStoreProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Fragments receive this lazily through DoubleCheck.lazy, while presenters fetch it eagerly
     * with get() at build time.
     */
    private Provider<ResourceManager> resourceManagerProvider;
    private Provider<UserSession> userSessionProvider;
    /**
     * Supplies the Context that each InputHelper is built with in the domain-name, login and
     * forgot-password components.
     */
    private Provider<Context> contextProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * Read by several presenters, by the login use case and by every ApiClient that the task-list,
     * contacts and create-task components build.
     */
    private Provider<PermissionStore> permissionStoreProvider;
    private Provider<NotificationHelper> notificationHelperProvider;
    private Provider<Gson> gson;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<ValueProvider> valueProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    /**
     * This field and consentProvider share the ProviderHolder type, so the type alone does not
     * tell them apart and code must pick the field by name.
     */
    private Provider<ProviderHolder> providerHolderProvider;
    private Provider<FinishWorkManager> finishWorkManagerProvider;
    private Provider<ProviderHolder> consentProvider;
    private Provider<ErrorProvider> errorProvider;
    /**
     * Supplies FilesApi to the domain-check, login and password-reset use cases.
     */
    private Provider<FilesApi> filesApiProvider;
    private Provider<ContactRepository> contactRepositoryProvider;
    private Provider<StreamUtils> streamUtilsProvider;
    private final AppComponent2 self = this;
    /**
     * These modules are final, so each is assigned once when the component is constructed and
     * stays the same instance for the component's lifetime.
     */
    private final FormFactory module;
    private final AppModule appModule;
    private final DomainModule domainModule;
    private final AuthNetworkModule dataModule;

    /**
     * Profile-flow subcomponent. It keeps only the parent component and acts as the parent for
     * profile screen components.
     */
    private static final class ProfileFlowComponentImpl implements ProfileFlowComponent {
        private final ProfileFlowComponentImpl self = this;
        private final AppComponent2 component;

        /**
         * Only appComponent is retained. The ProfileFlowModule argument is not stored, so nothing
         * in this class reads from it.
         */
        private ProfileFlowComponentImpl(AppComponent2 appComponent, ProfileFlowModule profileFlowModule) {
            component = appComponent;
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null module before any child
         * is built. The child receives both the app component and this profile-flow instance, so
         * it can reach providers at either level.
         */
        @Override
        public ProfileScreenComponent profileScreenComponent(ProfileScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return new ProfileScreenComponentImpl(component, self, screenModule);
        }
    }

    /**
     * Main-flow subcomponent. It keeps the parent component and the MainFlowModule and supplies a
     * MainFlowPresenter each time it injects a MainFlowFragment.
     */
    private static final class MainFlowComponentImpl implements MainFlowComponent {
        private final MainFlowComponentImpl self = this;
        private final AppComponent2 component;
        private final MainFlowModule module;

        private MainFlowComponentImpl(AppComponent2 appComponent, MainFlowModule mainFlowModule) {
            component = appComponent;
            module = mainFlowModule;
        }

        /**
         * Fills the shared fragment members first, then the main-flow ones. FragmentTracker and
         * ResourceManager go in as DoubleCheck.lazy wrappers, so they are not resolved until the
         * fragment first calls get(), and the result is then cached in that Lazy. The stores and
         * ScreenTracker are fetched eagerly now. The same seven BaseFragmentInjector calls repeat
         * in every fragment injector in this file, so a new base member has to be added to each
         * one.
         */
        private MainFlowFragment injectMainFlowFragment(MainFlowFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            // Unlike its neighbours, this member is not read with get(). It is built by
            // FormProviderFactory over the component's form-source provider.
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            // MainFlowFragment also receives a ResourceLoader through MainFlowBaseInjector, a
            // member that the other fragments in this file do not get.
            MainFlowBaseInjector.injectResourceLoader(fragment, (ResourceLoader) AppComponent2.getResourceLoaderProvider(component).get());
            // mainFlowPresenter() is called again on every injection. This component keeps no
            // presenter of its own.
            MainFlowFragmentInjector.injectPresenter(fragment, mainFlowPresenter());
            return fragment;
        }

        /**
         * Gathers the presenter's dependencies from the app component and passes them, with the
         * module, to MainFlowPresenterFactory.create. Most arrive through provider get() calls.
         * The timer and shift interactors come from accessors that return the objects directly.
         * Java evaluates the arguments left to right, so the app-level providers are asked in the
         * order listed.
         */
        private MainFlowPresenter mainFlowPresenter() {
            return MainFlowPresenterFactory.create(module, (ResourceManager) AppComponent2.getResourceManagerProvider(component).get(),
                    (PermissionStore) AppComponent2.getPermissionStoreProvider(component).get(),
                    (NetworkStatus) AppComponent2.getNetworkStatusProvider(component).get(),
                    (TasksApi) AppComponent2.getTasksApiProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (MainFlowNavigator) AppComponent2.getMainFlowNavigatorProvider(component).get(),
                    (MainFlowRouter) AppComponent2.getMainFlowRouterProvider(component).get(),
                    (AnalyticsTracker) AppComponent2.getAnalyticsTrackerProvider(component).get(),
                    (SyncStateHolder) AppComponent2.getSyncStateHolderProvider(component).get(),
                    (LocationTracker) AppComponent2.getLocationTrackerProvider(component).get(),
                    (WorkShiftTracker) AppComponent2.getWorkShiftTrackerProvider(component).get(),
                    AppComponent2.getTimerInteractor(component), AppComponent2.getShiftInteractor(component),
                    (FinishWorkManager) AppComponent2.getFinishWorkManagerProvider(component).get(),
                    (NotificationCounter) AppComponent2.getNotificationCounterProvider(component).get(),
                    (ProductsManager) AppComponent2.getProductsManagerProvider(component).get());
        }

        /**
         * Delegates to injectMainFlowFragment and ignores its return value, because the members
         * are set on the fragment object that was passed in.
         */
        @Override
        public void inject(MainFlowFragment fragment) {
            injectMainFlowFragment(fragment);
        }
    }

    /**
     * Start-screen subcomponent. Its only screen-specific member is a StartPresenter built from
     * the StartModule, the ResourceManager and the PermissionStore.
     */
    private static final class StartComponentImpl implements StartComponent {
        private final StartComponentImpl self = this;
        private final AppComponent2 component;
        private final StartModule module;

        private StartComponentImpl(AppComponent2 appComponent, StartModule startModule) {
            component = appComponent;
            module = startModule;
        }

        /**
         * Same base members as the other fragments, then a StartPresenter from a new factory call.
         */
        private StartFragment injectStartFragment(StartFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            StartFragmentInjector.injectPresenter(fragment, startPresenter());
            return fragment;
        }

        /**
         * Reads ResourceManager eagerly through get() when the presenter is built, unlike the Lazy
         * ResourceManager the fragment itself receives.
         */
        private StartPresenter startPresenter() {
            return StartPresenterFactory.create(module, (ResourceManager) AppComponent2.getResourceManagerProvider(component).get(),
                    (PermissionStore) AppComponent2.getPermissionStoreProvider(component).get());
        }

        @Override
        public void inject(StartFragment fragment) {
            injectStartFragment(fragment);
        }
    }

    /**
     * Domain-name subcomponent. It creates its own ContextModule rather than receiving one, and
     * uses it for both ClientFactory and InputHelperFactory.
     */
    private static final class DomainNameComponentImpl implements DomainNameComponent {
        private final DomainNameComponentImpl self = this;
        private final AppComponent2 component;
        private final ContextModule contextModule;
        private final DomainNameModule module;

        /**
         * The ContextModule is created per component instance, so two DomainNameComponentImpl
         * objects never share one.
         */
        private DomainNameComponentImpl(AppComponent2 appComponent, DomainNameModule domainNameModule) {
            component = appComponent;
            contextModule = new ContextModule();
            module = domainNameModule;
        }

        /**
         * Here the input helper is injected before the presenter. Building the presenter triggers
         * domainCheckUseCase(), which reads from the module and from the app-level providers.
         */
        private DomainNameFragment injectDomainNameFragment(DomainNameFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            DomainNameFragmentInjector.injectInputHelper(fragment, inputHelper());
            DomainNameFragmentInjector.injectPresenter(fragment, domainNamePresenter());
            return fragment;
        }

        /**
         * Calls DomainCheckUseCaseFactory on every invocation. It passes a ClientFactory result
         * over this component's ContextModule, plus the scheduler and FilesApi taken from the app
         * component.
         */
        private DomainCheckUseCase domainCheckUseCase() {
            return DomainCheckUseCaseFactory.create(module, ClientFactory.create(contextModule),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (FilesApi) AppComponent2.getFilesApiProvider(component).get());
        }

        /**
         * The use case argument is produced inline. Building one presenter therefore triggers one
         * domainCheckUseCase() call, and with it one ClientFactory.create call.
         */
        private DomainNamePresenter domainNamePresenter() {
            return DomainNamePresenterFactory.create(module, (ResourceManager) AppComponent2.getResourceManagerProvider(component).get(),
                    domainCheckUseCase(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get());
        }

        /**
         * Combines the local ContextModule with the Context from the app component. It is called
         * once per fragment injection.
         */
        private InputHelper inputHelper() {
            return InputHelperFactory.create(contextModule, (Context) AppComponent2.getContextProvider(component).get());
        }

        @Override
        public void inject(DomainNameFragment fragment) {
            injectDomainNameFragment(fragment);
        }
    }

    /**
     * Login subcomponent. Like the domain-name one it makes its own ContextModule, but it keeps no
     * LoginModule, so the login use case and presenter come from factories that take no module.
     */
    private static final class LoginComponentImpl implements LoginComponent {
        private final LoginComponentImpl self = this;
        private final AppComponent2 component;
        private final ContextModule contextModule;

        /**
         * The LoginModule argument is accepted but not stored.
         */
        private LoginComponentImpl(AppComponent2 appComponent, LoginModule loginModule) {
            component = appComponent;
            contextModule = new ContextModule();
        }

        /**
         * Base members come first, then the input helper, then the presenter. Building the
         * presenter runs loginUseCase() and both member-injection steps below.
         */
        private LoginFragment injectLoginFragment(LoginFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            LoginFragmentInjector.injectInputHelper(fragment, inputHelper());
            LoginFragmentInjector.injectPresenter(fragment, loginPresenter());
            return fragment;
        }

        private InputHelper inputHelper() {
            return InputHelperFactory.create(contextModule, (Context) AppComponent2.getContextProvider(component).get());
        }

        /**
         * Member injection for LoginUseCase. After the factory has constructed the object, its
         * AssetsApi is set as a DoubleCheck.lazy wrapper, so the API object is only obtained when
         * the use case first calls get(). Because this runs after construction, the use case
         * cannot use that member inside its constructor.
         */
        private LoginUseCase injectLoginUseCase(LoginUseCase useCase) {
            LoginUseCaseInjector.injectAssetsApi(useCase, DoubleCheck.lazy(AppComponent2.getAssetsApiProvider(component)));
            return useCase;
        }

        /**
         * Same pattern for the presenter: ProductsManager is set lazily after
         * LoginPresenterFactory has built it.
         */
        private LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
            LoginPresenterInjector.injectProductsManager(presenter, DoubleCheck.lazy(AppComponent2.getProductsManagerProvider(component)));
            return presenter;
        }

        /**
         * Builds the use case from the PermissionStore, a ClientFactory result over the local
         * ContextModule, the scheduler and FilesApi. It then passes the use case through
         * injectLoginUseCase before returning it, so callers never receive it without its
         * AssetsApi.
         */
        private LoginUseCase loginUseCase() {
            return injectLoginUseCase(LoginUseCaseFactory.create((PermissionStore) AppComponent2.getPermissionStoreProvider(component).get(),
                    ClientFactory.create(contextModule), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (FilesApi) AppComponent2.getFilesApiProvider(component).get()));
        }

        /**
         * loginUseCase() completes, including its member injection, before the presenter factory
         * runs. The presenter then gets its ProductsManager, so the returned object has passed
         * through both constructor and member injection.
         */
        private LoginPresenter loginPresenter() {
            return injectLoginPresenter(LoginPresenterFactory.create((ResourceManager) AppComponent2.getResourceManagerProvider(component).get(),
                    loginUseCase(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get()));
        }

        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }
    }

    /**
     * Forgot-password subcomponent. It holds its ForgotPasswordModule and its own ContextModule,
     * created per instance.
     */
    private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
        private final ForgotPasswordComponentImpl self = this;
        private final AppComponent2 component;
        private final ForgotPasswordModule module;
        private final ContextModule contextModule;

        private ForgotPasswordComponentImpl(AppComponent2 appComponent, ForgotPasswordModule forgotPasswordModule) {
            component = appComponent;
            module = forgotPasswordModule;
            contextModule = new ContextModule();
        }

        /**
         * Here the presenter is injected before the input helper, the reverse of the login and
         * domain-name screens. Both are set before this method returns.
         */
        private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            ForgotPasswordFragmentInjector.injectPresenter(fragment, forgotPasswordPresenter());
            ForgotPasswordFragmentInjector.injectInputHelper(fragment, inputHelper());
            return fragment;
        }

        private InputHelper inputHelper() {
            return InputHelperFactory.create(contextModule, (Context) AppComponent2.getContextProvider(component).get());
        }

        /**
         * Each call produces a use case from the module, a new ClientFactory call on the local
         * ContextModule, the scheduler and FilesApi.
         */
        private PasswordResetUseCase passwordResetUseCase() {
            return PasswordResetUseCaseFactory.create(module, ClientFactory.create(contextModule),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (FilesApi) AppComponent2.getFilesApiProvider(component).get());
        }

        /**
         * Also receives the MainFlowNavigator. MainFlowPresenter reads it through the same
         * app-level accessor.
         */
        private ForgotPasswordPresenter forgotPasswordPresenter() {
            return ForgotPasswordPresenterFactory.create(module, passwordResetUseCase(),
                    (ResourceManager) AppComponent2.getResourceManagerProvider(component).get(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get(),
                    (MainFlowNavigator) AppComponent2.getMainFlowNavigatorProvider(component).get());
        }

        @Override
        public void inject(ForgotPasswordFragment fragment) {
            injectForgotPasswordFragment(fragment);
        }
    }

    /**
     * Task-list subcomponent. Its constructor wires a provider graph once. The scoped parts of
     * that graph, the selection state and the task view model, are then shared by every presenter
     * it builds and reachable by the child components it creates, which receive this instance as
     * their parent.
     */
    private static final class TaskListComponentImpl implements TaskListComponent {
        /**
         * Providers assigned in initialize() and kept for the component's lifetime. Some are
         * wrapped in DoubleCheck or SingleCheck to keep one instance per component; the others are
         * used as their factories return them, with no caching added here.
         */
        private Provider<DateFormatter> dateFormatterProvider;
        private Provider<TaskDateHelper> taskDateHelperProvider;
        /**
         * Wrapped in DoubleCheck, so one TaskSelectionState exists per component. The interactor
         * provider receives this provider, the view model reaches it through that interactor
         * provider, and the presenter gets its value directly.
         */
        private Provider<TaskSelectionState> selectionStateProvider;
        private Provider<TaskListInteractor> taskListInteractorProvider;
        private Provider<TaskScheduler> taskSchedulerProvider;
        private Provider<TaskDateListSeparator> dateListSeparatorProvider;
        private Provider<DateFormatCache> dateFormatCacheProvider;
        private Provider<TaskViewModel> taskViewModelProvider;
        private final TaskListComponentImpl self = this;
        private final AppComponent2 component;
        private final TaskListModule module;
        /**
         * These two modules are created inside the constructor rather than passed in, so each
         * task-list component has its own.
         */
        private final TaskScheduleProvidersModule scheduleProvidersModule;
        private final ScreenModule screenModule;

        /**
         * initialize runs last, because taskSchedulerProvider and dateListSeparatorProvider read
         * scheduleProvidersModule. If initialize ran before that field was assigned, they would be
         * created with null.
         */
        private TaskListComponentImpl(AppComponent2 appComponent, TaskListModule taskListModule) {
            component = appComponent;
            module = taskListModule;
            scheduleProvidersModule = new TaskScheduleProvidersModule();
            screenModule = new ScreenModule();
            initialize(taskListModule);
        }

        /**
         * Assigns providers in dependency order. A provider must be assigned before it is passed
         * to a later factory, because the factory receives the field's value at that moment and a
         * reordered line would hand it null. For example, dateFormatterProvider and
         * taskDateHelperProvider are set before taskListInteractorProvider uses them, and the
         * interactor, scheduler, separator and format-cache providers all precede the view model
         * provider.
         */
        private void initialize(TaskListModule taskListModule) {
            // SingleCheck caches the first DateFormatter it creates. It takes no lock, so
            // concurrent first calls may each create one; after that, every get() returns the
            // cached instance.
            dateFormatterProvider = SingleCheck.provider(DateFormatterFactory.create(AppComponent2.getTaskDateLocalizerProvider(component)));
            // No caching wrapper. This provider combines the date localizer and the task cache and
            // is handed as-is to the interactor factory.
            taskDateHelperProvider = TaskDateHelperFactory.create(taskListModule, AppComponent2.getTaskDateLocalizerProvider(component),
                    AppComponent2.getTaskCacheProvider(component));
            // DoubleCheck caches under a lock, so the first TaskSelectionState created is the one
            // every later get() returns, across threads as well.
            selectionStateProvider = DoubleCheck.provider(TaskSelectionStateFactory.create(taskListModule));
            // Left unwrapped. It depends on the forms API, date localizer, formatter, date helper,
            // filter store, scheduler and the shared selection state.
            taskListInteractorProvider = TaskListInteractorFactory.create(taskListModule, AppComponent2.getFormsApiProvider(component),
                    AppComponent2.getTaskDateLocalizerProvider(component), dateFormatterProvider, taskDateHelperProvider,
                    AppComponent2.getTaskFilterStoreProvider(component), AppComponent2.getSchedulerProvider(component),
                    selectionStateProvider);
            // Both schedule-related providers are built from the component's own
            // TaskScheduleProvidersModule, which is why that field is set in the constructor
            // before initialize runs.
            taskSchedulerProvider = TaskSchedulerFactory.create(scheduleProvidersModule, AppComponent2.getFormsApiProvider(component),
                    AppComponent2.getSchedulerProvider(component));
            dateListSeparatorProvider = TaskDateListSeparatorFactory.create(scheduleProvidersModule,
                    AppComponent2.getFormsApiProvider(component), AppComponent2.getSchedulerProvider(component));
            // Built from the module and the date localizer without caching, then handed to the
            // view model factory together with the formatter.
            dateFormatCacheProvider = DateFormatCacheFactory.create(taskListModule, AppComponent2.getTaskDateLocalizerProvider(component));
            // DoubleCheck fixes one TaskViewModel per component, and taskListPresenter() calls
            // get() on it, so every presenter this component builds shares that view model.
            // DoubleCheck.provider does not call get() when it wraps the factory, so nothing is
            // created during initialize; creation waits for the first get().
            taskViewModelProvider = DoubleCheck.provider(TaskViewModelFactory.create(taskListModule, AppComponent2.getSchedulerProvider(component),
                    AppComponent2.getFormsApiProvider(component), taskListInteractorProvider, taskSchedulerProvider,
                    dateListSeparatorProvider, AppComponent2.getTaskTemplatesProvider(component),
                    AppComponent2.getTaskStatusesProvider(component), AppComponent2.getTasksApiProvider(component),
                    AppComponent2.getTaskSyncStateProvider(component), dateFormatCacheProvider, dateFormatterProvider,
                    AppComponent2.getTaskEventsProvider(component), AppComponent2.getTaskStateRepositoryProvider(component)));
        }

        /**
         * After the base members, the fragment gets a presenter built around the shared view model
         * and selection state.
         */
        private TaskListFragment injectTaskListFragment(TaskListFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            TaskListFragmentInjector.injectPresenter(fragment, taskListPresenter());
            return fragment;
        }

        /**
         * The six child factories here all follow one pattern. They reject a null module with
         * NullPointerException, then pass the app component and this task-list instance, so the
         * child can reach both the app-level providers and the task-list scoped ones.
         */
        @Override
        public TaskDetailsComponent taskDetailsComponent(TaskDetailsModule detailsModule) {
            Preconditions.checkNotNull(detailsModule);
            return new TaskDetailsComponentImpl(component, self, detailsModule);
        }

        @Override
        public CurrentTaskComponent currentTaskComponent(CurrentTaskModule currentTaskModule) {
            Preconditions.checkNotNull(currentTaskModule);
            return new CurrentTaskComponentImpl(component, self, currentTaskModule);
        }

        @Override
        public EpicListComponent epicListComponent(EpicListModule epicListModule) {
            Preconditions.checkNotNull(epicListModule);
            return new EpicListComponentImpl(component, self, epicListModule);
        }

        @Override
        public TaskFilterComponent taskFilterComponent(TaskFilterModule taskFilterModule) {
            Preconditions.checkNotNull(taskFilterModule);
            return new TaskFilterComponentImpl(component, self, taskFilterModule);
        }

        @Override
        public BacklogComponent backlogComponent(BacklogModule backlogModule) {
            Preconditions.checkNotNull(backlogModule);
            return new BacklogComponentImpl(component, self, backlogModule);
        }

        @Override
        public TaskScheduleComponent taskScheduleComponent(TaskScheduleModule taskScheduleModule) {
            Preconditions.checkNotNull(taskScheduleModule);
            return new TaskScheduleComponentImpl(component, self, taskScheduleModule);
        }

        /**
         * Static accessors expose this component's private parts to code holding a
         * TaskListComponentImpl reference, such as the children given self above. They return the
         * stored module and provider objects themselves.
         */
        static TaskScheduleProvidersModule getScheduleProvidersModule(TaskListComponentImpl taskListComponent) {
            return taskListComponent.scheduleProvidersModule;
        }

        /**
         * The raw Provider return type means callers must cast the result of get().
         */
        static Provider getDateFormatterProvider(TaskListComponentImpl taskListComponent) {
            return taskListComponent.dateFormatterProvider;
        }

        static Provider getSelectionStateProvider(TaskListComponentImpl taskListComponent) {
            return taskListComponent.selectionStateProvider;
        }

        static Provider getTaskViewModelProvider(TaskListComponentImpl taskListComponent) {
            return taskListComponent.taskViewModelProvider;
        }

        /**
         * Unlike the other accessors, this one calls cancelTaskInteractor() each time instead of
         * returning a stored object.
         */
        static CancelTaskInteractor getCancelTaskInteractor(TaskListComponentImpl taskListComponent) {
            return taskListComponent.cancelTaskInteractor();
        }

        /**
         * Pulls many app-level values eagerly through get() and, on every call, makes fresh
         * taskListRepository() and apiClient() calls plus a ScreenSettingsFactory call on this
         * component's ScreenModule. The task mapper comes from an accessor that returns the object
         * directly rather than a provider.
         */
        private CancelTaskInteractor cancelTaskInteractor() {
            return CancelTaskInteractorFactory.create(module, taskListRepository(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (TaskStatusMapper) AppComponent2.getTaskStatusMapperProvider(component).get(), ScreenSettingsFactory.create(screenModule),
                    (TasksApi) AppComponent2.getTasksApiProvider(component).get(),
                    (TaskSyncState) AppComponent2.getTaskSyncStateProvider(component).get(), AppComponent2.getTaskMapper(component),
                    (FormsApi) AppComponent2.getFormsApiProvider(component).get(),
                    (UsersApi) AppComponent2.getUsersApiProvider(component).get(),
                    (AuthRepository) AppComponent2.getAuthRepositoryProvider(component).get(),
                    (TaskDateLocalizer) AppComponent2.getTaskDateLocalizerProvider(component).get(), apiClient(),
                    (CatalogApi) AppComponent2.getCatalogApiProvider(component).get(),
                    (TaskStateRepository) AppComponent2.getTaskStateRepositoryProvider(component).get(),
                    (AssetsApi) AppComponent2.getAssetsApiProvider(component).get());
        }

        /**
         * ApiClient for the task list, made from the module, the shared API config, the permission
         * store and the connectivity receiver. It is invoked once per cancelTaskInteractor() call.
         */
        private ApiClient apiClient() {
            return TaskListApiClientFactory.create(module, AppComponent2.getApiConfig(component),
                    (PermissionStore) AppComponent2.getPermissionStoreProvider(component).get(),
                    (ConnectivityReceiver) AppComponent2.getConnectivityReceiverProvider(component).get());
        }

        /**
         * Each injection calls the factory again but hands it the same view model and selection
         * state, because both come from DoubleCheck providers. The navigator and timer interactor
         * come from app-level accessors, and ConfigFactory wraps the config-source provider.
         */
        private TaskListPresenter taskListPresenter() {
            return TaskListPresenterFactory.create(module, AppComponent2.getTaskListNavigator(component),
                    ConfigFactory.create(AppComponent2.getConfigSourceProvider(component)),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get(),
                    taskViewModelProvider.get(), selectionStateProvider.get(),
                    (AnalyticsTracker) AppComponent2.getAnalyticsTrackerProvider(component).get(),
                    (SyncStateHolder) AppComponent2.getSyncStateHolderProvider(component).get(),
                    AppComponent2.getTimerInteractor(component));
        }

        /**
         * Constructed with new rather than through a factory, so each call gives a separate
         * repository. It combines mappers, the cache, APIs, the draft store, sync state and crash
         * reporter from the app component.
         */
        private TaskListRepository taskListRepository() {
            return new TaskListRepository((TaskTemplateListMapper) AppComponent2.getTaskTemplateListMapperProvider(component).get(),
                    AppComponent2.getTaskFormMapper(component),
                    (AssetsListMapper) AppComponent2.getAssetsListMapperProvider(component).get(),
                    (TaskCache) AppComponent2.getTaskCacheProvider(component).get(),
                    (TasksApi) AppComponent2.getTasksApiProvider(component).get(),
                    (ContactsApi) AppComponent2.getContactsApiProvider(component).get(),
                    (TaskDraftStore) AppComponent2.getTaskDraftStoreProvider(component).get(),
                    (TaskSyncState) AppComponent2.getTaskSyncStateProvider(component).get(),
                    (CrashReporter) AppComponent2.getCrashReporterProvider(component).get());
        }

        @Override
        public void inject(TaskListFragment fragment) {
            injectTaskListFragment(fragment);
        }
    }

    /**
     * Create-task contacts subcomponent. It assembles a CreateTaskContactsRepository from four
     * sources plus a separate ContactSearcher, all made again for each presenter, while its four
     * mappers are cached once per component.
     */
    private static final class CreateTaskContactsComponentImpl implements CreateTaskContactsComponent {
        private Provider<CreateTaskContactMapper> contactMapperProvider;
        private Provider<CreateTaskLocationMapper> locationMapperProvider;
        private Provider<CreateTaskCompanyMapper> companyMapperProvider;
        private Provider<ContactSearchResultMapper> searchResultMapperProvider;
        private final CreateTaskContactsComponentImpl self = this;
        private final AppComponent2 component;
        private final CreateTaskContactsModule module;

        private CreateTaskContactsComponentImpl(AppComponent2 appComponent, CreateTaskContactsModule contactsModule) {
            component = appComponent;
            module = contactsModule;
            initialize(contactsModule);
        }

        /**
         * Each mapper factory takes no arguments and is wrapped in SingleCheck, so the first
         * mapper made is reused by every source this component builds. The module parameter is not
         * read here.
         */
        private void initialize(CreateTaskContactsModule contactsModule) {
            contactMapperProvider = SingleCheck.provider(CreateTaskContactMapperFactory.create());
            locationMapperProvider = SingleCheck.provider(CreateTaskLocationMapperFactory.create());
            companyMapperProvider = SingleCheck.provider(CreateTaskCompanyMapperFactory.create());
            searchResultMapperProvider = SingleCheck.provider(ContactSearchResultMapperFactory.create());
        }

        private CreateTaskContactFragment injectCreateTaskContactFragment(CreateTaskContactFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            CreateTaskContactFragmentInjector.injectPresenter(fragment, createTaskContactsPresenter());
            return fragment;
        }

        /**
         * Sources are constructed with new, and each asks apiClient() for its own client. The
         * company, contact and location sources pair it with their matching cached mapper.
         */
        private CompanySource companySource() {
            return new CompanySource((UserRepository) AppComponent2.getUserRepositoryProvider(component).get(), apiClient(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), companyMapperProvider.get());
        }

        private ContactSource contactSource() {
            return new ContactSource((UserRepository) AppComponent2.getUserRepositoryProvider(component).get(), apiClient(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), contactMapperProvider.get());
        }

        /**
         * The searcher and the search source both take searchResultMapperProvider.get(), so they
         * share one mapper object once it exists.
         */
        private ContactSearcher contactSearcher() {
            return ContactSearcherFactory.create(module, apiClient(), searchResultMapperProvider.get());
        }

        private ContactSearchSource contactSearchSource() {
            return ContactSearchSourceFactory.create(module, apiClient(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), searchResultMapperProvider.get());
        }

        /**
         * Building the presenter calls apiClient() five times in total: once in each of the four
         * sources made by createTaskContactsRepository(), and once more for contactSearcher().
         * TaskAttributesSelection and SyncStateHolder come from the same app-level accessors that
         * the create-task presenter reads.
         */
        private CreateTaskContactsPresenter createTaskContactsPresenter() {
            return CreateTaskContactsPresenterFactory.create(module, createTaskContactsRepository(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get(),
                    (TaskAttributesSelection) AppComponent2.getTaskAttributesSelectionProvider(component).get(), contactSearcher(),
                    (SyncStateHolder) AppComponent2.getSyncStateHolderProvider(component).get());
        }

        /**
         * Java evaluates arguments left to right, so the sources are built in the order contact,
         * location, company, search.
         */
        private CreateTaskContactsRepository createTaskContactsRepository() {
            return new CreateTaskContactsRepository(contactSource(), locationSource(), companySource(), contactSearchSource());
        }

        private LocationSource locationSource() {
            return new LocationSource(apiClient(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    locationMapperProvider.get());
        }

        /**
         * Uses ContactsApiClientFactory with this component's module. No client is kept, so every
         * caller gets the result of a new factory call.
         */
        private ApiClient apiClient() {
            return ContactsApiClientFactory.create(module, AppComponent2.getApiConfig(component),
                    (PermissionStore) AppComponent2.getPermissionStoreProvider(component).get(),
                    (ConnectivityReceiver) AppComponent2.getConnectivityReceiverProvider(component).get());
        }

        @Override
        public void inject(CreateTaskContactFragment fragment) {
            injectCreateTaskContactFragment(fragment);
        }
    }

    /**
     * Create-task subcomponent. It caches two form-result mappers per component, and builds a
     * repository, an ApiClient and a presenter again for each fragment injection.
     */
    private static final class CreateTaskComponentImpl implements CreateTaskComponent {
        private Provider<TaskFormResultRequestMapper> requestMapperProvider;
        private Provider<TaskFormResultUiMapper> uiMapperProvider;
        private final CreateTaskComponentImpl self = this;
        private final AppComponent2 component;
        private final CreateTaskModule module;

        private CreateTaskComponentImpl(AppComponent2 appComponent, CreateTaskModule createTaskModule) {
            component = appComponent;
            module = createTaskModule;
            initialize(createTaskModule);
        }

        /**
         * SingleCheck again: one request mapper and one UI mapper per component, both handed to
         * every repository it builds.
         */
        private void initialize(CreateTaskModule createTaskModule) {
            requestMapperProvider = SingleCheck.provider(TaskFormResultRequestMapperFactory.create());
            uiMapperProvider = SingleCheck.provider(TaskFormResultUiMapperFactory.create());
        }

        private CreateTaskFragment injectCreateTaskFragment(CreateTaskFragment fragment) {
            BaseFragmentInjector.injectFragmentTracker(fragment, DoubleCheck.lazy(AppComponent2.getFragmentTrackerProvider(component)));
            BaseFragmentInjector.injectSessionStore(fragment, (SessionStore) AppComponent2.getSessionStoreProvider(component).get());
            BaseFragmentInjector.injectCacheStore(fragment, (CacheStore) AppComponent2.getCacheStoreProvider(component).get());
            BaseFragmentInjector.injectSettingsStore(fragment, (SettingsStore) AppComponent2.getSettingsStoreProvider(component).get());
            BaseFragmentInjector.injectFormProvider(fragment, FormProviderFactory.create(AppComponent2.getFormSourceProvider(component)));
            BaseFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponent2.getScreenTrackerProvider(component).get());
            BaseFragmentInjector.injectResourceManager(fragment, DoubleCheck.lazy(AppComponent2.getResourceManagerProvider(component)));
            CreateTaskFragmentInjector.injectPresenter(fragment, createTaskPresenter());
            return fragment;
        }

        /**
         * Combines the user repository, date localizer, an apiClient() result, the cache, the
         * forms and assets APIs, the scheduler, sync state and event relay with the two cached
         * mappers. It is constructed with new, so each presenter build makes a separate
         * repository.
         */
        private CreateTaskRepository createTaskRepository() {
            return new CreateTaskRepository((UserRepository) AppComponent2.getUserRepositoryProvider(component).get(),
                    (TaskDateLocalizer) AppComponent2.getTaskDateLocalizerProvider(component).get(), apiClient(),
                    (TaskCache) AppComponent2.getTaskCacheProvider(component).get(),
                    (FormsApi) AppComponent2.getFormsApiProvider(component).get(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (TaskSyncState) AppComponent2.getTaskSyncStateProvider(component).get(),
                    (EventRelay) AppComponent2.getEventRelayProvider(component).get(), requestMapperProvider.get(),
                    (AssetsApi) AppComponent2.getAssetsApiProvider(component).get(), uiMapperProvider.get());
        }

        /**
         * The user repository and permission store are read before createTaskRepository() runs,
         * because Java evaluates arguments left to right. The repository then reads the user
         * repository again through the same accessor.
         */
        private CreateTaskPresenter createTaskPresenter() {
            return CreateTaskPresenterFactory.create(module, (UserRepository) AppComponent2.getUserRepositoryProvider(component).get(),
                    (PermissionStore) AppComponent2.getPermissionStoreProvider(component).get(), createTaskRepository(),
                    (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(),
                    (ErrorHandler) AppComponent2.getErrorHandlerProvider(component).get(),
                    (TaskAttributesSelection) AppComponent2.getTaskAttributesSelectionProvider(component).get(),
                    (EventLogger) AppComponent2.getEventLoggerProvider(component).get(),
                    (PermissionChecker) AppComponent2.getPermissionCheckerProvider(component).get(),
                    (SyncStateHolder) AppComponent2.getSyncStateHolderProvider(component).get());
        }

        /**
         * Client for create-task calls, made by CreateTaskApiClientFactory from the module, the
         * shared API config, the permission store and the connectivity receiver. It is called once
         * per createTaskRepository() call.
         */
        private ApiClient apiClient() {
            return CreateTaskApiClientFactory.create(module, AppComponent2.getApiConfig(component),
                    (PermissionStore) AppComponent2.getPermissionStoreProvider(component).get(),
                    (ConnectivityReceiver) AppComponent2.getConnectivityReceiverProvider(component).get());
        }

        @Override
        public void inject(CreateTaskFragment fragment) {
            injectCreateTaskFragment(fragment);
        }
    }
}
