/*
 * Builds screen fragments from one app-wide object graph. AppComponent2 holds the shared providers
 * and modules, and each nested component pairs that graph with one screen module. A nested
 * component's inject calls a private injectXFragment method. That method first fills the same
 * seven PresenterFieldInjector holders. It then builds the screen's presenter from the bottom up
 * (use case or repository, then interactor, then presenter) and stores it on the fragment; the
 * settings screen gets a WorkScheduler instead. Providers wrapped in SingleCheck or DoubleCheck
 * are created once, when the nested component is constructed, and reused by every later injection
 * through that same instance; the clients, contacts and orders components also create child
 * components that keep a reference to both the app graph and their parent.
 */
package app.di;

import android.content.Context;
import about.AboutComponent;
import about.AboutFragment;
import about.AboutFragment_MembersInjector;
import about.AboutModule;
import about.AboutModule_ProvidePresenterFactory;
import about.AboutPresenter;
import app.access.ErrorHandler;
import access.ErrorHandlerImpl;
import attachments.AttachmentsComponent;
import attachments.AttachmentsFragment;
import attachments.AttachmentsFragment_MembersInjector;
import attachments.AttachmentsModule;
import attachments.AttachmentsModule_ProvidePresenterFactory;
import attachments.AttachmentsPresenter;
import badges.BadgeCounter;
import app.injection3.PresenterFieldInjector;
import base.ScreenState;
import bundles.BundlesComponent;
import bundles.BundlesFragment;
import bundles.BundlesFragment_MembersInjector;
import bundles.BundlesModule;
import bundles.BundlesModule_ProvideInteractorFactory;
import bundles.BundlesModule_ProvidePresenterFactory;
import bundles.BundlesModule_ProvideRepositoryFactory;
import bundles.BundlesPresenter;
import cart.CartManager;
import catalog.CatalogInteractor;
import clientdetails.ClientDetailsComponent;
import clientdetails.ClientDetailsModule;
import clientedit.ClientEditComponent;
import clientedit.ClientEditModule;
import clients.ClientsComponent;
import clients.ClientsFragment;
import clients.ClientsFragment_MembersInjector;
import clients.ClientsModule;
import clients.ClientsModule_ProvidePresenterFactory;
import clients.ClientsModule_ProvideRouterFactory;
import clients.ClientsPresenter;
import clients.ClientsRouter;
import contactdetails.ContactDetailsComponent;
import contactdetails.ContactDetailsModule;
import contactedit.ContactEditComponent;
import contactedit.ContactEditModule;
import contacts.ContactsComponent;
import contacts.ContactsFragment;
import contacts.ContactsFragment_MembersInjector;
import contacts.ContactsModule;
import contacts.ContactsModule_ProvidePresenterFactory;
import contacts.ContactsModule_ProvideRouterFactory;
import contacts.ContactsPresenter;
import contacts.ContactsRouter;
import crm.GetClientsUseCase;
import crm.GetContactsUseCase;
import crm.GetVisitsUseCase;
import db.DatabaseHelper;
import db.RecordsDao;
import device.DeviceInfo;
import app.eventinfo.DeviceStateMonitor;
import files.FileStorage;
import filters.FilterStorage;
import formatting.PriceFormatter;
import formatting.PriceFormatter_Factory;
import formatting.StockFormatter;
import formatting.StockFormatter_Factory;
import app.di.presenter.FormFactory;
import app.di.presenter.ServiceFactory;
import history.HistoryComponent;
import history.HistoryFragment;
import history.HistoryFragment_MembersInjector;
import history.HistoryModule;
import history.HistoryModule_ProvidePresenterFactory;
import history.HistoryPresenter;
import historydata.HistoryDataSource;
import historydomain.GetHistoryUseCase;
import images.ImageCompressor;
import logging.EventLogger;
import metrics.MetricsCollector;
import app.di2.AppModule;
import app.di2.AuthNetworkModule;
import app.di2.DomainModule;
import network.NetworkMonitor;
import ordercomments.CommentsFlow;
import ordercomments.OrderCommentsComponent;
import ordercomments.OrderCommentsModule;
import orderdelivery.DeliveryFlow;
import orderdelivery.OrderDeliveryComponent;
import orderdelivery.OrderDeliveryModule;
import orderfiles.FilesFlow;
import orderfiles.OrderFilesComponent;
import orderfiles.OrderFilesModule;
import ordering.GetOrdersUseCase;
import orderitems.OrderItemsComponent;
import orderitems.OrderItemsModule;
import orderpayment.OrderPaymentComponent;
import orderpayment.OrderPaymentModule;
import orderpayment.PaymentFlow;
import orders.OrdersComponent;
import orders.OrdersFragment;
import orders.OrdersFragment_MembersInjector;
import orders.OrdersModule;
import orders.OrdersModule_ProvideCommentsFlowFactory;
import orders.OrdersModule_ProvideDeliveryFlowFactory;
import orders.OrdersModule_ProvideFilesFlowFactory;
import orders.OrdersModule_ProvidePaymentFlowFactory;
import orders.OrdersModule_ProvidePresenterFactory;
import orders.OrdersPresenter;
import preferences.PreferencesStorage;
import pricing.PriceCalculator;
import pricing.PriceList;
import products.ProductsComponent;
import products.ProductsFragment;
import products.ProductsFragment_MembersInjector;
import products.ProductsModule;
import products.ProductsModule_ProvideInteractorFactory;
import products.ProductsModule_ProvidePresenterFactory;
import products.ProductsModule_ProvideRepositoryFactory;
import products.ProductsPresenter;
import queue.RequestQueue;
import records.ClearRecordsUseCase;
import records.LoadRecordsUseCase;
import records.SaveRecordsUseCase;
import records.SyncRecordsUseCase;
import remote.RemoteApi;
import reporting.RecordFormatter;
import app.filter.ReportsComponent;
import reports.ReportsFragment;
import reports.ReportsFragment_MembersInjector;
import reports.ReportsModule;
import reports.ReportsModule_ProvidePresenterFactory;
import reports.ReportsPresenter;
import repository.AccountRepository;
import repository.CatalogRepository;
import repository.DraftRepository;
import repository.MessageRepository;
import app.navigation.screens.SettingsRepository;
import routing.ScreenRouter;
import scheduling.JobDispatcher;
import app.worktime.WorkScheduler;
import services.ServicesComponent;
import services.ServicesFragment;
import services.ServicesFragment_MembersInjector;
import services.ServicesModule;
import services.ServicesModule_ProvideInteractorFactory;
import services.ServicesModule_ProvidePresenterFactory;
import services.ServicesModule_ProvideRepositoryFactory;
import services.ServicesPresenter;
import app.di.SettingsComponent;
import settings.SettingsFragment;
import settings.SettingsFragment_MembersInjector;
import settings.SettingsModule;
import startup.StartupManager;
import store.CacheStore;
import store.SessionStore;
import store.SettingsStore;
import support.SupportComponent;
import support.SupportFragment;
import support.SupportFragment_MembersInjector;
import support.SupportModule;
import support.SupportModule_ProvidePresenterFactory;
import support.SupportPresenter;
import presentation.fragment.FragmentTracker;
import uploads.UploadAttachmentUseCase;
import validation.InputValidator;
import visits.VisitsComponent;
import visits.VisitsFragment;
import visits.VisitsFragment_MembersInjector;
import visits.VisitsModule;
import visits.VisitsModule_ProvidePresenterFactory;
import visits.VisitsPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

// Application dependency graph; each nested class is the subcomponent of one screen.
public final class AppComponent2 implements AppComponent {
    /**
     * Provider fields for the app-wide objects. The nested components do not read these fields.
     * They call static methods of AppComponent2, such as getRemoteApiProvider, then call get() on
     * the raw Provider and cast the Object it returns to the expected type.
     */
    private Provider<MetricsCollector> metricsCollectorProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<RemoteApi> remoteApiProvider;
    private Provider<RequestQueue> requestQueueProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<DatabaseHelper> databaseHelperProvider;
    private Provider<StartupManager> startupManagerProvider;
    private Provider<ScreenRouter> screenRouterProvider;
    private Provider<ScreenState> screenStateProvider;
    private Provider<DeviceStateMonitor> deviceStateMonitorProvider;
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<SettingsStore> settingsStoreProvider;
    private Provider<FragmentTracker> fragmentTrackerProvider;
    private Provider<EventLogger> eventLoggerProvider;
    private Provider<PriceList> priceListProvider;
    private Provider<Context> contextProvider;
    private Provider<FileStorage> fileStorageProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<BadgeCounter> badgeCounterProvider;
    private Provider<ErrorHandlerImpl> errorHandlerImplProvider;
    private Provider<PreferencesStorage> preferencesStorageProvider;
    private Provider<MessageRepository> messageRepositoryProvider;
    private Provider<RecordFormatter> recordFormatterProvider;
    private final AppComponent2 self = this;
    /**
     * These four final references are fixed when the graph is built. Unlike the Provider fields
     * above, they hold the module or factory object itself, not a Provider.
     */
    private final FormFactory formFactory;
    private final AppModule appModule;
    private final AuthNetworkModule authNetworkModule;
    private final DomainModule domainModule;

    /**
     * Graph for the products screen. It keeps the parent graph and its ProductsModule, plus one
     * memoized PriceFormatter that every CatalogInteractor built through this instance shares.
     */
    private static final class ProductsComponentImpl implements ProductsComponent {
        /**
         * SingleCheck memoizes without locking. Only two threads racing on the first get() could
         * create more than one PriceFormatter; after that the stored one is returned.
         */
        private Provider<PriceFormatter> priceFormatterProvider;
        private final ProductsComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final ProductsModule module;

        /**
         * initialize has to run inside the constructor. catalogInteractor calls
         * priceFormatterProvider.get(), and that call would throw NullPointerException if the
         * provider were still null.
         */
        private ProductsComponentImpl(AppComponent2 appComponentParam, ProductsModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
            initialize(moduleParam);
        }

        /**
         * Sets the holders in the fixed order fifth, first, third, second, fourth, sixth, seventh,
         * and then the presenter. The fifth and seventh holders get lazy wrappers, so their
         * providers are not called yet. The other five are resolved now, so a failing provider
         * aborts the injection before the presenter is built. The method returns the same fragment
         * it was given.
         */
        private ProductsFragment injectProductsFragment(ProductsFragment fragment) {
            // DoubleCheck.lazy wraps the provider in a Lazy. The Lazy calls get() once, on first
            // use, and keeps that value. Each injection creates a new Lazy, even when the
            // underlying provider is the same.
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            // ServiceFactory.provide is called on every injection with the object from
            // getFormFactory. Nothing in this component caches the result, so each fragment gets
            // whatever that call returns.
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            // The presenter is built last, after all seven holders are set. For example, two
            // inject calls on one ProductsComponentImpl run catalogRepository twice and
            // catalogInteractor twice. Both times, priceFormatterProvider.get() returns the same
            // stored PriceFormatter.
            ProductsFragment_MembersInjector.injectPresenter(fragment, productsPresenter());
            return fragment;
        }

        /**
         * Java evaluates arguments left to right. So the whole interactor chain is built before
         * getResultClient is called, and a failure inside that chain means the ErrorHandler is
         * never requested.
         */
        private ProductsPresenter productsPresenter() {
            return ProductsModule_ProvidePresenterFactory.providePresenter(module, catalogInteractor(), (ErrorHandler) AppComponent2.getResultClient(appComponent).get());
        }

        private CatalogInteractor catalogInteractor() {
            // The argument order fixes the call order. First the PriceCalculator, then
            // catalogRepository (which itself resolves the catalog API, NetworkMonitor and
            // FilterStorage), then the CartManager, the stored formatter and the
            // AccountRepository. An exception at any step stops the chain and no interactor is
            // made.
            return ProductsModule_ProvideInteractorFactory.provideInteractor(module, (PriceCalculator) AppComponent2.getPriceCalculatorProvider(appComponent).get(), catalogRepository(), (CartManager) AppComponent2.getCartManagerProvider(appComponent).get(), priceFormatterProvider.get(),
                    (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        /**
         * The catalog API comes straight from getCatalogApi with no get() call. NetworkMonitor and
         * FilterStorage come from providers. A new repository is requested every time an
         * interactor is built.
         */
        private CatalogRepository catalogRepository() {
            return ProductsModule_ProvideRepositoryFactory.provideRepository(module, AppComponent2.getCatalogApi(appComponent), (NetworkMonitor) AppComponent2.getNetworkMonitorProvider(appComponent).get(), (FilterStorage) AppComponent2.getFilterStorageProvider(appComponent).get());
        }

        /**
         * PriceFormatter_Factory.create takes no arguments, so the formatter does not depend on
         * the module that is passed in.
         */
        private void initialize(ProductsModule moduleParam) {
            priceFormatterProvider = SingleCheck.provider(PriceFormatter_Factory.create());
        }

        @Override
        public void inject(ProductsFragment fragment) {
            injectProductsFragment(fragment);
        }
    }

    /**
     * Services screen graph, wired like the products component but through the ServicesModule
     * factories. Its formatter provider is its own, separate from the one in
     * ProductsComponentImpl.
     */
    private static final class ServicesComponentImpl implements ServicesComponent {
        private Provider<PriceFormatter> priceFormatterProvider;
        private final ServicesComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final ServicesModule module;

        private ServicesComponentImpl(AppComponent2 appComponentParam, ServicesModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
            initialize(moduleParam);
        }

        /**
         * The holder setup is step for step the same as the other screens. Only the final
         * presenter injection is specific to services.
         */
        private ServicesFragment injectServicesFragment(ServicesFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            ServicesFragment_MembersInjector.injectPresenter(fragment, servicesPresenter());
            return fragment;
        }

        private CatalogInteractor catalogInteractor() {
            // Same argument order as the products interactor, so the repository is built between
            // the PriceCalculator and the CartManager lookups.
            return ServicesModule_ProvideInteractorFactory.provideInteractor(module, (PriceCalculator) AppComponent2.getPriceCalculatorProvider(appComponent).get(), catalogRepository(), (CartManager) AppComponent2.getCartManagerProvider(appComponent).get(), priceFormatterProvider.get(),
                    (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        private CatalogRepository catalogRepository() {
            return ServicesModule_ProvideRepositoryFactory.provideRepository(module, AppComponent2.getCatalogApi(appComponent), (NetworkMonitor) AppComponent2.getNetworkMonitorProvider(appComponent).get(), (FilterStorage) AppComponent2.getFilterStorageProvider(appComponent).get());
        }

        private void initialize(ServicesModule moduleParam) {
            priceFormatterProvider = SingleCheck.provider(PriceFormatter_Factory.create());
        }

        /**
         * One presenter request walks the whole chain: module factory to repository, to
         * interactor, to presenter. The ErrorHandler is resolved only after that chain succeeds.
         */
        private ServicesPresenter servicesPresenter() {
            return ServicesModule_ProvidePresenterFactory.providePresenter(module, catalogInteractor(), (ErrorHandler) AppComponent2.getResultClient(appComponent).get());
        }

        @Override
        public void inject(ServicesFragment fragment) {
            injectServicesFragment(fragment);
        }
    }

    /**
     * Bundles screen graph. It mirrors the services component using BundlesModule factories and
     * keeps its own SingleCheck PriceFormatter, set up in initialize.
     */
    private static final class BundlesComponentImpl implements BundlesComponent {
        private Provider<PriceFormatter> priceFormatterProvider;
        private final BundlesComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final BundlesModule module;

        private BundlesComponentImpl(AppComponent2 appComponentParam, BundlesModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
            initialize(moduleParam);
        }

        private BundlesFragment injectBundlesFragment(BundlesFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            BundlesFragment_MembersInjector.injectPresenter(fragment, bundlesPresenter());
            return fragment;
        }

        private CatalogInteractor catalogInteractor() {
            return BundlesModule_ProvideInteractorFactory.provideInteractor(module, (PriceCalculator) AppComponent2.getPriceCalculatorProvider(appComponent).get(), catalogRepository(), (CartManager) AppComponent2.getCartManagerProvider(appComponent).get(), priceFormatterProvider.get(),
                    (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        private CatalogRepository catalogRepository() {
            return BundlesModule_ProvideRepositoryFactory.provideRepository(module, AppComponent2.getCatalogApi(appComponent), (NetworkMonitor) AppComponent2.getNetworkMonitorProvider(appComponent).get(), (FilterStorage) AppComponent2.getFilterStorageProvider(appComponent).get());
        }

        /**
         * This must run from the constructor for the same reason as in the products component:
         * bundlesPresenter reaches priceFormatterProvider.get() through catalogInteractor.
         */
        private void initialize(BundlesModule moduleParam) {
            priceFormatterProvider = SingleCheck.provider(PriceFormatter_Factory.create());
        }

        private BundlesPresenter bundlesPresenter() {
            return BundlesModule_ProvidePresenterFactory.providePresenter(module, catalogInteractor(), (ErrorHandler) AppComponent2.getResultClient(appComponent).get());
        }

        @Override
        public void inject(BundlesFragment fragment) {
            injectBundlesFragment(fragment);
        }
    }

    /**
     * This component has no initialize step and no memoized providers of its own. Every value it
     * supplies is either resolved from the parent graph or created per call.
     */
    private static final class HistoryComponentImpl implements HistoryComponent {
        private final HistoryComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final HistoryModule module;

        private HistoryComponentImpl(AppComponent2 appComponentParam, HistoryModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
        }

        private HistoryFragment injectHistoryFragment(HistoryFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            HistoryFragment_MembersInjector.injectPresenter(fragment, historyPresenter());
            return fragment;
        }

        private GetHistoryUseCase getHistoryUseCase() {
            // A new GetHistoryUseCase is built on each call, wrapping the HistoryDataSource taken
            // from the parent's provider. The use case itself is never stored.
            return new GetHistoryUseCase((HistoryDataSource) AppComponent2.getHistoryDataSourceProvider(appComponent).get());
        }

        private HistoryPresenter historyPresenter() {
            // Here the ErrorHandler comes before the use case, the reverse of the catalog screens
            // where the interactor comes first. The order has to match the parameters of the
            // module's presenter method.
            return HistoryModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getResultClient(appComponent).get(), getHistoryUseCase());
        }

        @Override
        public void inject(HistoryFragment fragment) {
            injectHistoryFragment(fragment);
        }
    }

    /**
     * Attachments screen graph with no local providers. Its presenter combines an upload use case
     * with the image compressor and the work scheduler from the parent.
     */
    private static final class AttachmentsComponentImpl implements AttachmentsComponent {
        private final AttachmentsComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final AttachmentsModule module;

        private AttachmentsComponentImpl(AppComponent2 appComponentParam, AttachmentsModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
        }

        private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            AttachmentsFragment_MembersInjector.injectPresenter(fragment, attachmentsPresenter());
            return fragment;
        }

        private UploadAttachmentUseCase uploadAttachmentUseCase() {
            // The upload use case draws on three parent sources. FileStorage and DraftRepository
            // come through providers with get(); the CRM API object is returned directly by
            // getCrmApi.
            return new UploadAttachmentUseCase((FileStorage) AppComponent2.getFileStorageProvider(appComponent).get(), (DraftRepository) AppComponent2.getDraftRepositoryProvider(appComponent).get(), AppComponent2.getCrmApi(appComponent));
        }

        private AttachmentsPresenter attachmentsPresenter() {
            // Arguments resolve left to right: ErrorHandler, then the new upload use case, then
            // ImageCompressor and WorkScheduler. The presenter is created only if all four
            // succeed.
            return AttachmentsModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getResultClient(appComponent).get(), uploadAttachmentUseCase(), (ImageCompressor) AppComponent2.getImageCompressorProvider(appComponent).get(), (WorkScheduler) AppComponent2.getWorkSchedulerProvider(appComponent).get());
        }

        @Override
        public void inject(AttachmentsFragment fragment) {
            injectAttachmentsFragment(fragment);
        }
    }

    /**
     * Clients screen graph. Besides injecting ClientsFragment, it builds the client details and
     * client edit child components and passes itself to them as self.
     */
    private static final class ClientsComponentImpl implements ClientsComponent {
        /**
         * A router scoped by DoubleCheck. It is created on the first get() and then returned for
         * every later get() through this component. Locking guarantees that concurrent first calls
         * still see a single instance.
         */
        private Provider<ClientsRouter> clientsRouterProvider;
        private final ClientsComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final ClientsModule module;

        /**
         * The module is stored before initialize runs, and initialize captures the same module
         * inside the router factory.
         */
        private ClientsComponentImpl(AppComponent2 appComponentParam, ClientsModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
            initialize(moduleParam);
        }

        private ClientsFragment injectClientsFragment(ClientsFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            ClientsFragment_MembersInjector.injectPresenter(fragment, clientsPresenter());
            return fragment;
        }

        @Override
        public ClientDetailsComponent clientDetailsComponent(ClientDetailsModule clientDetailsModule) {
            // The module is passed to Preconditions.checkNotNull before the child is built. The child receives both
            // the app component and this component, so it can reach providers on either.
            Preconditions.checkNotNull(clientDetailsModule);
            return new ClientDetailsComponentImpl(appComponent, self, clientDetailsModule);
        }

        @Override
        public ClientEditComponent clientEditComponent(ClientEditModule clientEditModule) {
            // A null ClientEditModule makes checkNotNull throw NullPointerException, so no child
            // is ever created holding a null module. Each successful call creates a new child that
            // shares this parent.
            Preconditions.checkNotNull(clientEditModule);
            return new ClientEditComponentImpl(appComponent, self, clientEditModule);
        }

        /**
         * Returns the raw scoped provider. Code holding a ClientsComponentImpl, such as the
         * children created from self above, can then reuse the one router this component makes
         * instead of creating another.
         */
        static Provider getClientsRouterProvider(ClientsComponentImpl component) {
            return component.clientsRouterProvider;
        }

        private void initialize(ClientsModule moduleParam) {
            // create(moduleParam) only captures the module. The module's router method does not
            // run here; it runs on the first get().
            clientsRouterProvider = DoubleCheck.provider(ClientsModule_ProvideRouterFactory.create(moduleParam));
        }

        private GetClientsUseCase getClientsUseCase() {
            // GetClientsUseCase takes only the CRM API object. It is rebuilt for every presenter
            // request.
            return new GetClientsUseCase(AppComponent2.getCrmApi(appComponent));
        }

        private ClientsPresenter clientsPresenter() {
            // This presenter receives only the use case. Unlike most presenters in this graph, it
            // is given no ErrorHandler.
            return ClientsModule_ProvidePresenterFactory.providePresenter(module, getClientsUseCase());
        }

        @Override
        public void inject(ClientsFragment fragment) {
            injectClientsFragment(fragment);
        }
    }

    /**
     * Contacts screen graph with two local providers, a SingleCheck StockFormatter and a
     * DoubleCheck router. It also builds the contact details and contact edit child components.
     */
    private static final class ContactsComponentImpl implements ContactsComponent {
        private Provider<StockFormatter> stockFormatterProvider;
        private Provider<ContactsRouter> contactsRouterProvider;
        private final ContactsComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final ContactsModule module;

        private ContactsComponentImpl(AppComponent2 appComponentParam, ContactsModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
            initialize(moduleParam);
        }

        /**
         * Both providers are assigned here, before any injection can happen, because
         * getContactsUseCase and contactsPresenter call get() on them without a null check.
         */
        private void initialize(ContactsModule moduleParam) {
            stockFormatterProvider = SingleCheck.provider(StockFormatter_Factory.create());
            contactsRouterProvider = DoubleCheck.provider(ContactsModule_ProvideRouterFactory.create(moduleParam));
        }

        private ContactsFragment injectContactsFragment(ContactsFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            ContactsFragment_MembersInjector.injectPresenter(fragment, contactsPresenter());
            return fragment;
        }

        @Override
        public ContactDetailsComponent contactDetailsComponent(ContactDetailsModule contactDetailsModule) {
            // A null module throws NullPointerException here, before any child state exists. A
            // valid one yields a fresh ContactDetailsComponentImpl on every call.
            Preconditions.checkNotNull(contactDetailsModule);
            return new ContactDetailsComponentImpl(appComponent, self, contactDetailsModule);
        }

        @Override
        public ContactEditComponent contactEditComponent(ContactEditModule contactEditModule) {
            Preconditions.checkNotNull(contactEditModule);
            return new ContactEditComponentImpl(appComponent, self, contactEditModule);
        }

        /**
         * Exposes the scoped router provider so that holders of this component, such as its
         * children, can reach the same ContactsRouter the contacts presenter receives.
         */
        static Provider getContactsRouterProvider(ContactsComponentImpl component) {
            return component.contactsRouterProvider;
        }

        private GetContactsUseCase getContactsUseCase() {
            // RemoteApi and NetworkMonitor are resolved from the parent on every call, and the
            // StockFormatter from the local SingleCheck. So a second call reuses the formatter but
            // builds a new use case.
            return new GetContactsUseCase((RemoteApi) AppComponent2.getRemoteApiProvider(appComponent).get(), stockFormatterProvider.get(), (NetworkMonitor) AppComponent2.getNetworkMonitorProvider(appComponent).get());
        }

        private ContactsPresenter contactsPresenter() {
            // The router comes from the DoubleCheck provider, so every presenter built through
            // this component gets the same ContactsRouter. For example, two inject calls produce
            // two presenters sharing one router.
            return ContactsModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getResultClient(appComponent).get(), getContactsUseCase(), contactsRouterProvider.get());
        }

        @Override
        public void inject(ContactsFragment fragment) {
            injectContactsFragment(fragment);
        }
    }

    /**
     * Visits screen graph with no local providers. Its presenter is built from the ErrorHandler
     * and a visits use case over RemoteApi.
     */
    private static final class VisitsComponentImpl implements VisitsComponent {
        private final VisitsComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final VisitsModule module;

        private VisitsComponentImpl(AppComponent2 appComponentParam, VisitsModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
        }

        private VisitsFragment injectVisitsFragment(VisitsFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            VisitsFragment_MembersInjector.injectPresenter(fragment, visitsPresenter());
            return fragment;
        }

        private GetVisitsUseCase getVisitsUseCase() {
            // RemoteApi is fetched through its provider on each call, so the use case gets
            // whatever that provider returns at the moment the presenter is built.
            return new GetVisitsUseCase((RemoteApi) AppComponent2.getRemoteApiProvider(appComponent).get());
        }

        private VisitsPresenter visitsPresenter() {
            return VisitsModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getResultClient(appComponent).get(), getVisitsUseCase());
        }

        @Override
        public void inject(VisitsFragment fragment) {
            injectVisitsFragment(fragment);
        }
    }

    /**
     * About screen graph. Its presenter needs only the ErrorHandler from getResultClient, so the
     * only work besides the holders is that single lookup.
     */
    private static final class AboutComponentImpl implements AboutComponent {
        private final AboutComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final AboutModule module;

        private AboutComponentImpl(AppComponent2 appComponentParam, AboutModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
        }

        private AboutFragment injectAboutFragment(AboutFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            AboutFragment_MembersInjector.injectPresenter(fragment, aboutPresenter());
            return fragment;
        }

        private AboutPresenter aboutPresenter() {
            return AboutModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getResultClient(appComponent).get());
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }
    }

    /**
     * Support screen graph. Its presenter takes no ErrorHandler, only an InputValidator and the
     * parent's WorkScheduler.
     */
    private static final class SupportComponentImpl implements SupportComponent {
        private final SupportComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final SupportModule module;

        private SupportComponentImpl(AppComponent2 appComponentParam, SupportModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
        }

        private SupportFragment injectSupportFragment(SupportFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            SupportFragment_MembersInjector.injectPresenter(fragment, supportPresenter());
            return fragment;
        }

        private SupportPresenter supportPresenter() {
            // InputValidator is created with new on every presenter request. Each presenter
            // therefore gets its own validator rather than one shared through a provider.
            return SupportModule_ProvidePresenterFactory.providePresenter(module, new InputValidator(), (WorkScheduler) AppComponent2.getWorkSchedulerProvider(appComponent).get());
        }

        @Override
        public void inject(SupportFragment fragment) {
            injectSupportFragment(fragment);
        }
    }

    /**
     * Settings screen graph. It keeps only the parent reference, and its fragment gets a
     * WorkScheduler instead of a presenter.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsComponentImpl self = this;
        private final AppComponent2 appComponent;

        private SettingsComponentImpl(AppComponent2 appComponentParam, SettingsModule moduleParam) {
            appComponent = appComponentParam;
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            // The last step injects a WorkScheduler from the parent, resolved eagerly with get(),
            // after all seven holders are set. A failure here leaves the holders already assigned.
            SettingsFragment_MembersInjector.injectWorkScheduler(fragment, (WorkScheduler) AppComponent2.getWorkSchedulerProvider(appComponent).get());
            return fragment;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }

    /**
     * Orders screen graph. It holds four DoubleCheck flow providers and builds the items,
     * comments, files, payment and delivery child components.
     */
    private static final class OrdersComponentImpl implements OrdersComponent {
        private Provider<DeliveryFlow> deliveryFlowProvider;
        private Provider<FilesFlow> filesFlowProvider;
        private Provider<PaymentFlow> paymentFlowProvider;
        private Provider<CommentsFlow> commentsFlowProvider;
        private final OrdersComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final OrdersModule module;

        private OrdersComponentImpl(AppComponent2 appComponentParam, OrdersModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
            // initialize needs only the module, but it must run in the constructor so the four
            // flow providers exist before any child reads them through the static accessors below.
            initialize(moduleParam);
        }

        private void initialize(OrdersModule moduleParam) {
            // The four flow providers are built from the same module and memoized independently.
            // For example, the module's payment flow method runs only on the first get() of
            // paymentFlowProvider, no matter how often the delivery flow is read.
            deliveryFlowProvider = DoubleCheck.provider(OrdersModule_ProvideDeliveryFlowFactory.create(moduleParam));
            filesFlowProvider = DoubleCheck.provider(OrdersModule_ProvideFilesFlowFactory.create(moduleParam));
            paymentFlowProvider = DoubleCheck.provider(OrdersModule_ProvidePaymentFlowFactory.create(moduleParam));
            commentsFlowProvider = DoubleCheck.provider(OrdersModule_ProvideCommentsFlowFactory.create(moduleParam));
        }

        private OrdersFragment injectOrdersFragment(OrdersFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            OrdersFragment_MembersInjector.injectPresenter(fragment, ordersPresenter());
            return fragment;
        }

        @Override
        public OrderItemsComponent orderItemsComponent(OrderItemsModule orderItemsModule) {
            // Same null check and construction as the other four children. Each call returns a new
            // OrderItemsComponentImpl that shares this parent and its flow providers.
            Preconditions.checkNotNull(orderItemsModule);
            return new OrderItemsComponentImpl(appComponent, self, orderItemsModule);
        }

        @Override
        public OrderCommentsComponent orderCommentsComponent(OrderCommentsModule orderCommentsModule) {
            Preconditions.checkNotNull(orderCommentsModule);
            return new OrderCommentsComponentImpl(appComponent, self, orderCommentsModule);
        }

        @Override
        public OrderFilesComponent orderFilesComponent(OrderFilesModule orderFilesModule) {
            Preconditions.checkNotNull(orderFilesModule);
            return new OrderFilesComponentImpl(appComponent, self, orderFilesModule);
        }

        @Override
        public OrderPaymentComponent orderPaymentComponent(OrderPaymentModule orderPaymentModule) {
            Preconditions.checkNotNull(orderPaymentModule);
            return new OrderPaymentComponentImpl(appComponent, self, orderPaymentModule);
        }

        @Override
        public OrderDeliveryComponent orderDeliveryComponent(OrderDeliveryModule orderDeliveryModule) {
            Preconditions.checkNotNull(orderDeliveryModule);
            return new OrderDeliveryComponentImpl(appComponent, self, orderDeliveryModule);
        }

        /**
         * These four static accessors return the scoped flow providers. Whoever holds this
         * component, such as the children created from self, can reuse the single flow instance
         * instead of making another.
         */
        static Provider getPaymentFlowProvider(OrdersComponentImpl component) {
            return component.paymentFlowProvider;
        }

        static Provider getDeliveryFlowProvider(OrdersComponentImpl component) {
            return component.deliveryFlowProvider;
        }

        static Provider getCommentsFlowProvider(OrdersComponentImpl component) {
            return component.commentsFlowProvider;
        }

        static Provider getFilesFlowProvider(OrdersComponentImpl component) {
            return component.filesFlowProvider;
        }

        private GetOrdersUseCase getOrdersUseCase() {
            return new GetOrdersUseCase(AppComponent2.getCrmApi(appComponent));
        }

        private OrdersPresenter ordersPresenter() {
            // The presenter receives the CRM-based orders use case and the object from
            // getUserSession, passed directly without a provider. None of the four flows is passed
            // to the presenter.
            return OrdersModule_ProvidePresenterFactory.providePresenter(module, getOrdersUseCase(), AppComponent2.getUserSession(appComponent));
        }

        @Override
        public void inject(OrdersFragment fragment) {
            injectOrdersFragment(fragment);
        }
    }

    /**
     * Reports screen graph with no local providers. It has the widest presenter in this graph:
     * four record use cases, the ErrorHandler, the user session and a JobDispatcher.
     */
    private static final class ReportsComponentImpl implements ReportsComponent {
        private final ReportsComponentImpl self = this;
        private final AppComponent2 appComponent;
        private final ReportsModule module;

        private ReportsComponentImpl(AppComponent2 appComponentParam, ReportsModule moduleParam) {
            appComponent = appComponentParam;
            module = moduleParam;
        }

        private ReportsFragment injectReportsFragment(ReportsFragment fragment) {
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.getAlarmManagerProvider(appComponent)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.getAuthProvider4(appComponent).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.getBillingProvider(appComponent).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.getCacheProvider4(appComponent).get());
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(appComponent)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(appComponent).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getFormProvider(appComponent)));
            ReportsFragment_MembersInjector.injectPresenter(fragment, reportsPresenter());
            return fragment;
        }

        private ReportsPresenter reportsPresenter() {
            // Arguments run left to right, so the use cases are built in the order save, load,
            // sync, clear. Each one resolves RecordsDao, RecordFormatter and AccountRepository
            // again, so one presenter request makes twelve get() calls for those three types.
            return ReportsModule_ProvidePresenterFactory.providePresenter(module, (ErrorHandler) AppComponent2.getResultClient(appComponent).get(), AppComponent2.getUserSession(appComponent), saveRecordsUseCase(), loadRecordsUseCase(), syncRecordsUseCase(), clearRecordsUseCase(), (JobDispatcher) AppComponent2.getJobDispatcherProvider(appComponent).get());
        }

        private ClearRecordsUseCase clearRecordsUseCase() {
            // The clear, load, save and sync use cases share one constructor shape. Whether they
            // share the same dao, formatter and repository instances depends on those parent
            // providers, not on this component.
            return new ClearRecordsUseCase((RecordsDao) AppComponent2.getRecordsDaoProvider(appComponent).get(), (RecordFormatter) AppComponent2.getRecordFormatterProvider(appComponent).get(), (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        private LoadRecordsUseCase loadRecordsUseCase() {
            return new LoadRecordsUseCase((RecordsDao) AppComponent2.getRecordsDaoProvider(appComponent).get(), (RecordFormatter) AppComponent2.getRecordFormatterProvider(appComponent).get(), (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        private SaveRecordsUseCase saveRecordsUseCase() {
            return new SaveRecordsUseCase((RecordsDao) AppComponent2.getRecordsDaoProvider(appComponent).get(), (RecordFormatter) AppComponent2.getRecordFormatterProvider(appComponent).get(), (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        private SyncRecordsUseCase syncRecordsUseCase() {
            return new SyncRecordsUseCase((RecordsDao) AppComponent2.getRecordsDaoProvider(appComponent).get(), (RecordFormatter) AppComponent2.getRecordFormatterProvider(appComponent).get(), (AccountRepository) AppComponent2.getAccountRepositoryProvider(appComponent).get());
        }

        @Override
        public void inject(ReportsFragment fragment) {
            injectReportsFragment(fragment);
        }
    }
}
