/*
 * Wires dependencies into screen fragments. The outer component stores the four modules it is
 * constructed with. Each private nested injector holds a reference to that component plus one
 * screen module. When a fragment reaches an injector's single interface method, it first receives
 * seven shared base fields through PresenterFieldInjector, read through static accessors on the
 * outer component. It then receives a presenter assembled from the screen module and the same
 * component accessors. Presenters are requested from their factories again on every injection
 * call, and every build step reads through the stored component reference.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

// Dagger component: the nested injectors fill fragments with their shared base fields and presenters.
public final class AppComponent2 implements AppComponent {
    private final AppComponent2 self = this;
    /**
     * The four modules are final and stored exactly as passed in, so they stay fixed for the
     * lifetime of this component.
     */
    private final app.di.presenter.FormFactory module;
    private final app.di2.AppModule appModule;
    private final app.di2.DomainModule domainModule;
    private final app.di2.AuthNetworkModule dataModule;
    private Provider<image.BitmapLoader> bitmapLoaderProvider;
    private Provider<app.repository2.RecordingDataSource> recordingDataSourceProvider;
    private Provider<app.eventinfo.EventInfoManager> eventInfoManagerProvider;
    private Provider<app.injection3.CiceroneHolder> ciceroneHolderProvider;
    private Provider<app.device.KeyboardController> keyboardControllerProvider;
    private Provider<app.sync.UserRepository> userRepositoryProvider;
    private Provider<app.sync.NetworkStateMerger> networkStateMergerProvider;
    private Provider<app.notifications.NotificationsApi> notificationsApiProvider;
    private Provider<app.tasks4.TaskUpdateSynchronizer> taskUpdateSynchronizerProvider;
    private Provider<app.access.ResourceProvider> resourcesProvider;
    private Provider<app.tasks.EmailApi> emailApiProvider;

    /**
     * Private, so a component can only be created from code inside this class. The constructor
     * only stores the modules and does no provider setup itself.
     */
    private AppComponent2(app.di.presenter.FormFactory module, app.di2.AppModule appModule, app.di2.DomainModule domainModule, app.di2.AuthNetworkModule dataModule) {
        this.module = module;
        this.appModule = appModule;
        this.domainModule = domainModule;
        this.dataModule = dataModule;
    }

    /**
     * Injector for searchscreen.SearchFragment. It is the only injector here that builds providers
     * at construction: two SingleCheck-cached providers, so every search interactor it creates
     * shares one mapper and one date localizer.
     */
    private static final class SessionScopedFactory implements searchscreen.SearchComponent {
        private final AppComponent2 component;
        private final searchscreen.SearchModule module;
        /**
         * Assigned once by initProviders. SingleCheck creates the mapper on the first get() and
         * returns that same instance on every later call.
         */
        private Provider<mapper.EpicUiMapper> epicUiMapperProvider;
        /**
         * Cached the same way as the mapper. Its factory is built around the component's app
         * config provider.
         */
        private Provider<app.date.EpicDateLocalizer> epicDateLocalizerProvider;
        private final SessionScopedFactory self = this;

        private SessionScopedFactory(AppComponent2 component, searchscreen.SearchModule module, searchargs.SearchArguments searchArguments, tasksearch.SearchFilter searchFilter, app.tasks3.TaskSearchRepository taskSearchRepository) {
            this.component = component;
            this.module = module;
            // Runs before the constructor returns, so both cached providers are non-null by the
            // time inject can be called. createRepository relies on that, since it calls get() on
            // both.
            initProviders(module, searchArguments, searchFilter, taskSearchRepository);
        }

        /**
         * Fills the fragment in two phases: seven shared base fields in a fixed order (fifth,
         * first, third, second, fourth, sixth, seventh), then the search presenter. It returns the
         * same fragment it was given.
         */
        private searchscreen.SearchFragment injectMembers(searchscreen.SearchFragment fragment) {
            // DoubleCheck.lazy defers the alarm manager lookup until the fragment calls get(), and
            // the Lazy then keeps the first value. Each injection creates a new Lazy, so two
            // injected fragments hold independent wrappers.
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            // Eagerly resolved. get() runs now and the cast checks the type immediately, so a
            // provider yielding a different type fails here with ClassCastException rather than
            // later inside the fragment.
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            // The fourth holder is not read from a provider. ServiceFactory.provide is called with
            // the component's form factory on every injection.
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            // Also lazy, like the fifth holder: the provider from getHolderProvider is only
            // queried when the fragment first asks for it.
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // The presenter is built only after all seven base fields are set. If building it
            // throws, the fragment keeps its new base fields but gets no presenter.
            app.searchscreen.SearchPresenterInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * Calls createRepository each time, so every injection gets its own search interactor. The
         * scheduler provider is resolved with get() at build time.
         */
        private app.searchscreen.SearchEpicPresenter createPresenter() {
            return app.searchscreen.SearchViewFactory.provideSearchView(module, createRepository(), (app.schedule.SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
        }

        /**
         * The date localizer factory receives the component's app config provider itself, not a
         * resolved config value.
         */
        private void initProviders(searchscreen.SearchModule searchModule, searchargs.SearchArguments searchArguments, tasksearch.SearchFilter searchFilter, app.tasks3.TaskSearchRepository taskSearchRepository) {
            epicUiMapperProvider = SingleCheck.provider(mapper.MapperFactory.create());
            epicDateLocalizerProvider = SingleCheck.provider(dates.PresenterFactory.create(AppComponent2.appConfigProvider(component)));
        }

        /**
         * Combines the screen module, the search API resolved from the component, and the two
         * cached values. Repeated calls therefore share one mapper and one localizer, while the
         * API is looked up again through get() on each call.
         */
        private interactors.SearchInteractor createRepository() {
            return searchscreen.SearchPresenterFactory.providePresenter(module, (tasks.SearchApi) AppComponent2.getSchedulerClient(component).get(), epicUiMapperProvider.get(), epicDateLocalizerProvider.get());
        }

        /**
         * SearchComponent entry point. The fragment is filled in place and the returned reference
         * is discarded.
         */
        @Override
        public void inject(searchscreen.SearchFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Injector for the CRM search fragment. Its presenter needs only the screen module and the
     * error handler, so no interactor or data source is built.
     */
    private static final class PlacementInjector implements app.crm.search.SearchFragmentInjector {
        private final AppComponent2 component;
        private final crmsearch.SearchPresenterFactory module;
        private final PlacementInjector self = this;

        private PlacementInjector(AppComponent2 component, crmsearch.SearchPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        /**
         * Same two-phase injection as the search screen, ending with the presenter from
         * createFactory.
         */
        private crmsearch.SearchFragment injectMembers(crmsearch.SearchFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // A new presenter is requested on each call, so injecting the same fragment again
            // replaces its presenter.
            app.crm.search.SearchEpicPresenterInjector.injectPresenter(fragment, createFactory());
            return fragment;
        }

        /**
         * Returns the CRM search presenter. Its only collaborator besides the module is the error
         * handler, resolved through get() at call time.
         */
        private app.crm.search.SearchPresenter2 createFactory() {
            return app.crm.search.SearchEpicPresenterFactory.create(module, (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get());
        }

        /**
         * Interface method for SearchFragmentInjector; all the work happens in injectMembers.
         */
        @Override
        public void inject(crmsearch.SearchFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Injector for the backlog search fragment. Its presenter sits on top of a backlog interactor
     * built from the remote tasks source and the task status mapper.
     */
    private static final class ViewInjector implements backlogsearch.SearchComponent {
        private final AppComponent2 component;
        private final backlogsearch.SearchModule module;
        private final ViewInjector self = this;

        private ViewInjector(AppComponent2 component, backlogsearch.SearchModule module, searchargs.SearchArguments searchArguments) {
            this.component = component;
            this.module = module;
        }

        /**
         * Builds the backlog interactor from the screen module, the remote tasks data source and
         * the TaskStatusMapper reached through getRouteClient. It is called only from
         * createPresenter, so each presenter gets its own interactor.
         */
        private interactors.BacklogInteractor createCache() {
            return app.backlog6.BacklogDataModule.provideBacklog(module, (app.repository2.TasksRemoteDataSource) AppComponent2.tasksRemoteDataSourceProvider(component).get(), (mapper.TaskStatusMapper) AppComponent2.getRouteClient(component).get());
        }

        private backlogsearch.SearchFragment injectMembers(backlogsearch.SearchFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // The presenter is set last, after the seven base holders.
            app.backlog6.BacklogPresenterInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * Java evaluates arguments left to right, so the interactor is created before the
         * scheduler provider and error handler are resolved. A failure in createCache stops the
         * build before either get() runs.
         */
        private backlogsearch.SearchPresenter createPresenter() {
            return app.backlog6.BacklogPresenterModule.providePresenter(module, createCache(), (app.schedule.SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get());
        }

        /**
         * Entry point for backlogsearch.SearchComponent, delegating to injectMembers.
         */
        @Override
        public void inject(backlogsearch.SearchFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Injector for the company edit fragment. Its entry method delegates to createParams, which
     * performs the whole field and presenter injection.
     */
    private static final class BillingInjector implements companyedit.FormResultListener {
        private final AppComponent2 component;
        private final app.company.edit.EditComponent module;
        private final BillingInjector self = this;

        private BillingInjector(AppComponent2 component, app.company.edit.EditComponent module) {
            this.component = component;
            this.module = module;
        }

        /**
         * Despite being named like a parameter builder, this is the member injection step: the
         * seven base holders, then the edit presenter from createHandler.
         */
        private app.company.edit.CompanyEditFragment createParams(app.company.edit.CompanyEditFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            companyedit.PresenterInjector.injectPresenter(fragment, createHandler());
            return fragment;
        }

        /**
         * Creates a new CrmCommonInteractor on every call, from the CRM database source and the
         * user data source. No instance is kept between injections.
         */
        private crmdata.CrmCommonInteractor createCalculator() {
            return new crmdata.CrmCommonInteractor((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), (app.tasks.UserDataSource) AppComponent2.getMonitorClient(component).get());
        }

        /**
         * Edit presenters here, unlike the search and list ones, also take
         * getSessionClient(component). That value is passed exactly as the accessor returns it,
         * without a get() call.
         */
        private app.company.edit.EditCompanyPresenter createHandler() {
            return app.company.edit.EditPresenterProvider.provide(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), AppComponent2.getSessionClient(component));
        }

        /**
         * Runs the full injection for the given company edit fragment.
         */
        @Override
        public void inject(app.company.edit.CompanyEditFragment fragment) {
            createParams(fragment);
        }
    }

    /**
     * Injector for the backlog fragment. The entry method calls createHandler, which injects the
     * base fields and a backlog presenter backed by a task list interactor.
     */
    private static final class ReceiptInjector implements backlog.BacklogComponent {
        private final AppComponent2 component;
        private final app.backlog.BacklogFactory module;
        private final ReceiptInjector self = this;

        private ReceiptInjector(AppComponent2 component, app.backlog.BacklogFactory module) {
            this.component = component;
            this.module = module;
        }

        private backlog.BacklogFragment createHandler(backlog.BacklogFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // The presenter is attached through BacklogFragmentInjector.injectFields once the base
            // holders are in place.
            backlog.BacklogFragmentInjector.injectFields(fragment, createPresenter());
            return fragment;
        }

        /**
         * The module is used twice: passed directly, and through
         * BacklogPresenterFactory.create(module) as the last argument. That last argument is
         * evaluated only after the interactor and error handler.
         */
        private app.backlog.BacklogPresenter createPresenter() {
            return backlog.BacklogModuleFactory.create(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), backlog.BacklogPresenterFactory.create(module));
        }

        /**
         * Creates a new TaskListInteractor per call from the remote tasks source, the task status
         * interactor and the status mapper. DeviceInjector, AccountInjector and TaskBoardInjector
         * build this interactor the same way.
         */
        private app.task.TaskListInteractor createCalculator() {
            return new app.task.TaskListInteractor((app.repository2.TasksRemoteDataSource) AppComponent2.tasksRemoteDataSourceProvider(component).get(), (app.task.status.TaskStatusInteractor) AppComponent2.taskStatusInteractorProvider(component).get(), (mapper.TaskStatusMapper) AppComponent2.getRouteClient(component).get());
        }

        /**
         * BacklogComponent entry point.
         */
        @Override
        public void inject(backlog.BacklogFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for the CRM items fragment. Its interface method is onFragmentReady, and each such
     * call runs the full injection on the fragment it receives.
     */
    private static final class NotificationInjector implements crmitems.CrmFragmentListener {
        private final AppComponent2 component;
        private final crmitems.CrmPresenterFactory module;
        private final NotificationInjector self = this;

        private NotificationInjector(AppComponent2 component, crmitems.CrmPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private crmitems.CrmFragment createHandler(crmitems.CrmFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // Binds the CRM items presenter after the shared fields.
            crm.CrmItemsPresenterInjector.bindPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * Each call wraps the CRM database source and a new CrmTypeConverter in a new
         * CrmItemsProvider. LoggingInjector, OfferInjector and MessageInjector build it
         * identically, so no two presenters share one.
         */
        private crm2.CrmItemsProvider createCalculator() {
            return new crm2.CrmItemsProvider((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), new crm2.CrmTypeConverter());
        }

        /**
         * Pairs the freshly built items provider with the error handler resolved at call time.
         */
        private crm.CrmPresenter createPresenter() {
            return crm.CrmItemsPresenterFactory.createPresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get());
        }

        /**
         * Callback entry point; the fragment is injected in place.
         */
        @Override
        public void onFragmentReady(crmitems.CrmFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for the CRM selection list fragment, reached through onCrmFragmentReady. Its
     * presenter comes from CrmPresenterFactory2 using the telnevel module.
     */
    private static final class LoggingInjector implements app.crm.list.CrmSelectionListener {
        private final AppComponent2 component;
        private final telnevel.CrmPresenterFactory module;
        private final LoggingInjector self = this;

        private LoggingInjector(AppComponent2 component, telnevel.CrmPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private telnevel.CrmFragment createHandler(telnevel.CrmFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // CrmPresenterBinder assigns the selection presenter once the base holders are set.
            app.crm.list.CrmPresenterBinder.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private crm2.CrmItemsProvider createCalculator() {
            return new crm2.CrmItemsProvider((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), new crm2.CrmTypeConverter());
        }

        /**
         * Builds the selection presenter from the module, a new items provider and the error
         * handler.
         */
        private app.crm.list.CrmSelectPresenter createPresenter() {
            return app.crm.list.CrmPresenterFactory2.createPresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get());
        }

        /**
         * Injects the fragment passed to the selection callback.
         */
        @Override
        public void onCrmFragmentReady(telnevel.CrmFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for the crmviews search fragment, invoked through attachTo. The presenter is
     * obtained from TelneVelPresenterProvider and set through TelneVelInjector.
     */
    private static final class OfferInjector implements crmviews.ViewAttacher {
        private final AppComponent2 component;
        private final crmviews.SearchPresenterFactory module;
        private final OfferInjector self = this;

        private OfferInjector(AppComponent2 component, crmviews.SearchPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private crmviews.SearchFragment createHandler(crmviews.SearchFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // The presenter is attached after the shared fields, in the same order as every other
            // injector.
            app.telnevel.TelneVelInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }

        private crm2.CrmItemsProvider createCalculator() {
            return new crm2.CrmItemsProvider((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), new crm2.CrmTypeConverter());
        }

        /**
         * Module, new items provider and error handler, evaluated in that order.
         */
        private crmviews.SearchPresenter createPresenter() {
            return app.telnevel.TelneVelPresenterProvider.providePresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get());
        }

        /**
         * attachTo performs the injection; nothing else is attached.
         */
        @Override
        public void attachTo(crmviews.SearchFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for CrmSearchFragment in the list2 package. It follows the same CRM items pattern
     * as the other CRM list injectors, with its own presenter factory and setter.
     */
    private static final class MessageInjector implements crmsearchlist.SearchComponent {
        private final AppComponent2 component;
        private final crmsearchlist.SearchPresenterFactory module;
        private final MessageInjector self = this;

        private MessageInjector(AppComponent2 component, crmsearchlist.SearchPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private app.crm.list2.CrmSearchFragment createHandler(app.crm.list2.CrmSearchFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // PresenterSetter assigns the CRM search presenter last.
            crmsearchlist.PresenterSetter.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private crm2.CrmItemsProvider createCalculator() {
            return new crm2.CrmItemsProvider((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), new crm2.CrmTypeConverter());
        }

        /**
         * Each call creates a new presenter input chain: a new items provider with a new type
         * converter.
         */
        private app.crm.list2.CrmSearchPresenter createPresenter() {
            return crmsearchlist.PresenterFactory.createPresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get());
        }

        /**
         * SearchComponent entry point for the CRM search list.
         */
        @Override
        public void inject(app.crm.list2.CrmSearchFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for the contact edit fragment. Each onDataChanged call re-runs the full injection,
     * reassigning the base fields and presenter with newly resolved values.
     */
    private static final class EventInjector implements app.contact.edit.ContactDataListener {
        private final AppComponent2 component;
        private final app.contact.edit.EditContactPresenterFactory module;
        private final EventInjector self = this;

        private EventInjector(AppComponent2 component, app.contact.edit.EditContactPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private app.contact.edit.EditContactFragment createParams(app.contact.edit.EditContactFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // PresenterAssigner sets the contact edit presenter after the base holders.
            app.contact.edit.PresenterAssigner.assign(fragment, createHandler());
            return fragment;
        }

        /**
         * Creates a new ContactCrmService per call from the CRM database source and the user data
         * source, the same two sources the company edit interactor uses.
         */
        private crm2.ContactCrmService createCalculator() {
            return new crm2.ContactCrmService((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), (app.tasks.UserDataSource) AppComponent2.getMonitorClient(component).get());
        }

        /**
         * Like the other edit screens, it adds the session client, passed as returned by
         * getSessionClient without get().
         */
        private app.contact.edit.EditContactPresenter createHandler() {
            return app.contact.edit.FormPresenterProvider.provide(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), AppComponent2.getSessionClient(component));
        }

        /**
         * Triggers injection of the contact edit fragment.
         */
        @Override
        public void onDataChanged(app.contact.edit.EditContactFragment fragment) {
            createParams(fragment);
        }
    }

    /**
     * Injector for the backlog list fragment. It uses the BacklogListFactory module, which
     * AccountInjector also uses, but with its own presenter provider and data source.
     */
    private static final class DeviceInjector implements backloglist.BacklogListComponent {
        private final AppComponent2 component;
        private final backlog.BacklogListFactory module;
        private final DeviceInjector self = this;

        private DeviceInjector(AppComponent2 component, backlog.BacklogListFactory module) {
            this.component = component;
            this.module = module;
        }

        private backloglist.BacklogListPresenter createPresenter() {
            // The last argument comes from DataSourceProvider.provideDataSource(module), so the
            // module is consulted both directly and for the data source in one presenter build.
            return backloglist.PresenterProvider.providePresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), backloglist.DataSourceProvider.provideDataSource(module));
        }

        private backloglist.BacklogListFragment createHandler(backloglist.BacklogListFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // The presenter is set through backloglist.PresenterInjector after the shared fields.
            backloglist.PresenterInjector.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private app.task.TaskListInteractor createCalculator() {
            return new app.task.TaskListInteractor((app.repository2.TasksRemoteDataSource) AppComponent2.tasksRemoteDataSourceProvider(component).get(), (app.task.status.TaskStatusInteractor) AppComponent2.taskStatusInteractorProvider(component).get(), (mapper.TaskStatusMapper) AppComponent2.getRouteClient(component).get());
        }

        /**
         * Entry point for BacklogListComponent.
         */
        @Override
        public void inject(backloglist.BacklogListFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for the asset edit fragment, driven by onResult.
     */
    private static final class ProfileInjector implements asset.ResultListener {
        private final AppComponent2 component;
        private final app.asset.EditAssetPresenterFactory module;
        private final ProfileInjector self = this;

        private ProfileInjector(AppComponent2 component, app.asset.EditAssetPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private app.asset.EditAssetFragment createParams(app.asset.EditAssetFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // Sets the asset edit presenter once the seven holders are assigned.
            asset.PresenterSetter.setPresenter(fragment, createHandler());
            return fragment;
        }

        /**
         * Builds the presenter from the module, a new AssetCrmService, the error handler and the
         * session client. The arguments are evaluated left to right, so the service is created
         * first.
         */
        private asset.EditAssetPresenter createHandler() {
            return asset.PresenterFactory.providePresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), AppComponent2.getSessionClient(component));
        }

        /**
         * A new AssetCrmService per call over the CRM database source and the user data source.
         */
        private crm2.AssetCrmService createCalculator() {
            return new crm2.AssetCrmService((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), (app.tasks.UserDataSource) AppComponent2.getMonitorClient(component).get());
        }

        /**
         * Each result callback re-runs the asset fragment injection.
         */
        @Override
        public void onResult(app.asset.EditAssetFragment fragment) {
            createParams(fragment);
        }
    }

    /**
     * Injector for the backlogtasks fragment. It shares the module type with DeviceInjector, but
     * its presenter comes from BacklogPresenterFactory with a model from BacklogModelFactory.
     */
    private static final class AccountInjector implements backlogtasks.BacklogComponent {
        private final AppComponent2 component;
        private final backlog.BacklogListFactory module;
        private final AccountInjector self = this;

        private AccountInjector(AppComponent2 component, backlog.BacklogListFactory module) {
            this.component = component;
            this.module = module;
        }

        private backlogtasks.BacklogListPresenter createPresenter() {
            // The model is derived from the same module instance as the presenter, and it is
            // evaluated after the interactor and error handler.
            return backlog.BacklogPresenterFactory.providePresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), backlog.BacklogModelFactory.provideModel(module));
        }

        private app.task.TaskListInteractor createCalculator() {
            return new app.task.TaskListInteractor((app.repository2.TasksRemoteDataSource) AppComponent2.tasksRemoteDataSourceProvider(component).get(), (app.task.status.TaskStatusInteractor) AppComponent2.taskStatusInteractorProvider(component).get(), (mapper.TaskStatusMapper) AppComponent2.getRouteClient(component).get());
        }

        private backlogtasks.BacklogFragment createHandler(backlogtasks.BacklogFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // BacklogPresenterSetter attaches the presenter last.
            backlog.BacklogPresenterSetter.setPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * BacklogComponent entry point for the task backlog.
         */
        @Override
        public void inject(backlogtasks.BacklogFragment fragment) {
            createHandler(fragment);
        }
    }

    /**
     * Injector for the location edit fragment, invoked through accept.
     */
    private static final class HistoryInjector implements app.callbacks.EventListener {
        private final AppComponent2 component;
        private final app.callbacks.EditLocationPresenterFactory module;
        private final HistoryInjector self = this;

        private HistoryInjector(AppComponent2 component, app.callbacks.EditLocationPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        private app.callbacks.LocationEditPresenter createHandler() {
            // Same edit-screen shape: module, a new use case, the error handler and the session
            // client passed without get().
            return app.callbacks.FormPresenterCreator.createPresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), AppComponent2.getSessionClient(component));
        }

        private app.callbacks.EditLocationFragment createParams(app.callbacks.EditLocationFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // FormPresenterSetter assigns the location presenter after the base holders.
            app.callbacks.FormPresenterSetter.setPresenter(fragment, createHandler());
            return fragment;
        }

        /**
         * Each call creates a new UpdateLocationUseCase over the CRM database source and the user
         * data source.
         */
        private crm2.UpdateLocationUseCase createCalculator() {
            return new crm2.UpdateLocationUseCase((qf.CrmDataSource) AppComponent2.databaseProvider(component).get(), (app.tasks.UserDataSource) AppComponent2.getMonitorClient(component).get());
        }

        /**
         * accept runs the full location edit injection.
         */
        @Override
        public void accept(app.callbacks.EditLocationFragment fragment) {
            createParams(fragment);
        }
    }

    /**
     * Injector for the task board fragment. Its presenter combines a task list interactor with
     * board arguments taken from the module.
     */
    private static final class TaskBoardInjector implements taskboard.TaskBoardComponent {
        private final TaskBoardInjector self = this;
        private final AppComponent2 component;
        private final taskboard.TaskBoardModule module;

        private TaskBoardInjector(AppComponent2 component, taskboard.TaskBoardModule module) {
            this.component = component;
            this.module = module;
        }

        private taskboard.TaskBoardFragment injectMembers(taskboard.TaskBoardFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // Board presenter injected after the shared fields.
            taskboard.TaskBoardFragmentInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }

        private taskboard.TaskBoardPresenter createPresenter() {
            // The board arguments come from the module through TaskBoardArgumentsFactory and are
            // evaluated after the interactor and error handler.
            return taskboard.TaskBoardPresenterFactory.providePresenter(module, createCalculator(), (app.access.ErrorHandler) AppComponent2.errorHandlerProvider(component).get(), taskboard.TaskBoardArgumentsFactory.provideArguments(module));
        }

        private app.task.TaskListInteractor createCalculator() {
            return new app.task.TaskListInteractor((app.repository2.TasksRemoteDataSource) AppComponent2.tasksRemoteDataSourceProvider(component).get(), (app.task.status.TaskStatusInteractor) AppComponent2.taskStatusInteractorProvider(component).get(), (mapper.TaskStatusMapper) AppComponent2.getRouteClient(component).get());
        }

        /**
         * TaskBoardComponent entry point.
         */
        @Override
        public void inject(taskboard.TaskBoardFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Injector for the possible performers fragment. It assembles its presenter with plain
     * constructors rather than a module factory method.
     */
    private static final class ProductInjector implements app.performers.FragmentCallback {
        private final AppComponent2 component;
        private final ProductInjector self = this;

        private ProductInjector(AppComponent2 component, performers.PossiblePerformersModule module) {
            this.component = component;
        }

        private app.performers.PossiblePerformersFragment injectMembers(app.performers.PossiblePerformersFragment fragment) {
            app.injection3.PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            app.injection3.PresenterFieldInjector.setFirstHolder(fragment, (stores.SessionStore) AppComponent2.sessionStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setThirdHolder(fragment, (stores.CacheStore) AppComponent2.cacheStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setSecondHolder(fragment, (stores.SettingsStore) AppComponent2.settingsStoreProvider(component).get());
            app.injection3.PresenterFieldInjector.setFourthHolder(fragment, app.di.presenter.ServiceFactory.provide(AppComponent2.formFactory(component)));
            app.injection3.PresenterFieldInjector.setSixthHolder(fragment, (presentation.fragment.FragmentTracker) AppComponent2.getStorageProvider(component).get());
            app.injection3.PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getHolderProvider(component)));
            // The performers presenter is set after the seven base holders.
            app.performers.PossiblePerformersPresenterInjector.setPresenter(fragment, createPresenter());
            return fragment;
        }

        /**
         * The CommandSender comes from getHolderProvider, the same provider wrapped lazily into
         * the seventh base holder. Here it is resolved eagerly, so the presenter holds the value
         * that existed at injection time.
         */
        private app.performers.PossiblePerformersPresenter createPresenter() {
            return new app.performers.PossiblePerformersPresenter((app.command.CommandSender) AppComponent2.getHolderProvider(component).get(), createRepository());
        }

        /**
         * Built bottom-up: createService wraps the search API, and ProfilesLoader pairs it with
         * the scheduler provider. Each presenter gets its own loader and service.
         */
        private app.tasks.ui.ProfilesLoader createRepository() {
            return new app.tasks.ui.ProfilesLoader(createService(), (app.schedule.SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
        }

        /**
         * Creates a new ProfilesInfoLoader over the search API resolved from the component.
         */
        private app.tasks3.ProfilesInfoLoader createService() {
            return new app.tasks3.ProfilesInfoLoader((tasks.SearchApi) AppComponent2.getSchedulerClient(component).get());
        }

        /**
         * accept injects the performers fragment in place.
         */
        @Override
        public void accept(app.performers.PossiblePerformersFragment fragment) {
            injectMembers(fragment);
        }
    }
}
