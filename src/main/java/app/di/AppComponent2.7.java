/*
 * Supplies screens and dialogs with their dependencies through a root component and one nested
 * component per screen or dialog. The root holds app-wide providers and modules. Each nested
 * component joins the root's providers, reached through static accessors that take the root
 * instance, with its own feature module, and most also join a SharedModule. Together these build a
 * presenter and the interactors behind it. Each inject method fills a fragment's or dialog's
 * base-class fields first and its presenter last. Most feature objects are rebuilt on every
 * injection. Only the checkout component keeps memoizing providers, so its calculator, draft store
 * and interactor live as long as that component.
 */
package app.di;

import app.core.rx.RxSchedulers;
import app.data.api.ApiClient;
import app.data.cache.CacheManager;
import app.data.cart.CartRepository;
import app.data.cart.CartTotalsCalculator;
import app.data.cart.CartTotalsCalculator_Factory;
import app.data.config.RemoteConfig;
import app.data.device.DeviceInfo;
import app.data.local.FavoritesDao;
import app.core.LocationTracker;
import app.data.network.ConnectivityMonitor;
import app.data.order.OrderCache;
import app.data.order.OrderHistoryRepository;
import app.data.order.OrderMapper;
import app.data.order.OrderService;
import app.data.push.PushTokenStore;
import app.data.remote.CatalogApi;
import app.data.remote.OrderApi;
import app.data.remote.PaymentApi;
import app.data.repository.EventRepository;
import app.data.repository.FavoritesRepository;
import app.data.repository.InventoryRepository;
import app.data.repository.PriceRepository;
import product.ProductRepository;
import app.data.repository.PromotionRepository;
import app.navigation.screens.SettingsRepository;
import app.data.repository.StoreRepository;
import app.sync.UserRepository;
import app.data.session.SessionStore;
import app.data.storage.FavoritesStorage;
import app.data.storage.RecentlyViewedStorage;
import app.data.files.FileStorage;
import app.di.cart.CartComponent;
import app.di.cart.CartModule;
import app.di.cart.CartModule_ProvideCartInteractorFactory;
import app.di.cart.CartModule_ProvideCartPresenterFactory;
import app.di.cart.CartModule_ProvideFavoritesRepositoryFactory;
import app.di.catalog.CatalogComponent;
import app.di.catalog.CatalogModule;
import app.di.catalog.CatalogModule_ProvideCatalogInteractorFactory;
import app.di.catalog.CatalogModule_ProvideCatalogPresenterFactory;
import app.di.catalog.CatalogModule_ProvideFavoritesRepositoryFactory;
import app.di.checkout.CheckoutComponent;
import app.di.checkout.CheckoutModule;
import app.di.checkout.CheckoutModule_ProvideCheckoutPresenterFactory;
import app.di.checkout.CheckoutModule_ProvideOrderSummaryBuilderFactory;
import app.di2.AppModule;
import app.di.core.DatabaseModule;
import app.di.core.NetworkModule;
import app.di.delivery.DeliveryAddressModule;
import app.di.delivery.DeliveryOptionsModule;
import app.di.delivery.DeliveryOptionsModule_ProvideDeliveryAddressLoaderFactory;
import app.di.delivery.DeliveryOptionsModule_ProvideDeliveryOptionsLoaderFactory;
import app.di.feedback.FeedbackComponent;
import app.di.feedback.FeedbackModule;
import app.di.feedback.FeedbackModule_ProvideFeedbackInteractorFactory;
import app.di.feedback.FeedbackModule_ProvideFeedbackPresenterFactory;
import app.di.home.HomeComponent;
import app.di.home.HomeModule;
import app.di.home.HomeModule_ProvideHomeInteractorFactory;
import app.di.home.HomeModule_ProvideHomePresenterFactory;
import app.di.home.ScreenModule;
import app.di.home.ScreenModule_ProvideMessageFormatterFactory;
import app.di.notifications.NotificationsComponent;
import app.di.notifications.NotificationsModule;
import app.di.notifications.NotificationsModule_ProvideNotificationsInteractorFactory;
import app.di.notifications.NotificationsModule_ProvideNotificationsPresenterFactory;
import app.di.onboarding.OnboardingComponent;
import app.di.onboarding.OnboardingComponentFactory;
import app.di.onboarding.OnboardingFlow;
import app.di.onboarding.OnboardingModule;
import app.di.order.OrderModule;
import app.di.order.OrderModule_ProvideCheckoutInteractorFactory;
import app.di.order.OrderModule_ProvideOrderDraftStoreFactory;
import app.di.order.OrderModule_ProvideOrderProcessorFactory;
import app.di.order.OrderModule_ProvideOrderStatusTrackerFactory;
import app.di.order.OrderModule_ProvideOrderValidatorFactory;
import app.di.productdetails.ProductDetailsComponent;
import app.di.productdetails.ProductDetailsModule;
import app.di.productdetails.ProductDetailsModule_ProvideFavoritesRepositoryFactory;
import app.di.productdetails.ProductDetailsModule_ProvideProductDetailsInteractorFactory;
import app.di.productdetails.ProductDetailsModule_ProvideProductDetailsPresenterFactory;
import app.di.rating.RatingComponent;
import app.di.rating.RatingModule;
import app.di.rating.RatingModule_ProvideRatingInteractorFactory;
import app.di.rating.RatingModule_ProvideRatingPresenterFactory;
import app.di.SettingsComponent;
import app.di.settings.SettingsModule;
import app.di.settings.SettingsModule_ProvideSettingsInteractorFactory;
import app.di.settings.SettingsModule_ProvideSettingsPresenterFactory;
import app.di.shared.SharedModule;
import app.di.shared.SharedModule_ProvideAccountInteractorFactory;
import app.di.shared.SharedModule_ProvideLocaleFactory;
import app.domain.account.AccountInteractor;
import app.domain.auth.AuthInteractor;
import app.domain.auth.LoginStateObserver;
import app.domain.cart.CartInteractor;
import app.domain.catalog.CatalogInteractor;
import app.domain.checkout.CheckoutInteractor;
import app.domain.feedback.FeedbackInteractor;
import app.domain.home.HomeInteractor;
import app.domain.notifications.NotificationsInteractor;
import app.domain.order.DeliveryAddressLoader;
import app.domain.order.DeliveryOptionsLoader;
import app.domain.order.OrderDraftStore;
import app.domain.order.OrderManager;
import app.domain.order.OrderProcessor;
import app.domain.order.OrderStatusTracker;
import app.domain.order.OrderSummaryBuilder;
import app.domain.order.OrderValidator;
import app.domain.productdetails.ProductDetailsInteractor;
import app.domain.rating.RatingInteractor;
import app.domain.search.SearchHistory;
import app.domain.settings.SettingsInteractor;
import app.domain.tracking.PurchaseTracker;
import app.domain.tracking.ScreenTracker;
import app.domain.user.UserManager;
import app.domain.user.UserProfileLoader;
import app.presentation.badge.BadgeCounter;
import app.presentation.cart.CartPresenter;
import app.presentation.catalog.CatalogPresenter;
import app.presentation.checkout.CheckoutPresenter;
import app.presentation.core.DefaultErrorHandler;
import app.presentation.core.PresenterErrorHandler;
import app.presentation.feedback.FeedbackPresenter;
import app.presentation.home.HomePresenter;
import app.presentation.navigation.Navigator;
import app.presentation.notifications.NotificationsPresenter;
import app.presentation.productdetails.ProductDetailsPresenter;
import app.presentation.rating.RatingPresenter;
import app.presentation.settings.SettingsPresenter;
import app.ui.base.BaseDialog_MembersInjector;
import app.ui.base.BaseFragment_MembersInjector;
import app.ui.base.ScreenLifecycleObserver;
import app.ui.cart.CartFragment;
import app.ui.cart.CartFragment_MembersInjector;
import app.ui.catalog.CatalogFragment;
import app.ui.catalog.CatalogFragment_MembersInjector;
import app.ui.checkout.CheckoutFragment;
import app.ui.checkout.CheckoutFragment_MembersInjector;
import app.ui.feedback.FeedbackDialog;
import app.ui.feedback.FeedbackDialog_MembersInjector;
import app.ui.home.HomeFragment;
import app.ui.home.HomeFragment_MembersInjector;
import app.ui.message.DialogPresenter;
import app.ui.message.ErrorPresenter;
import app.ui.message.ProgressPresenter;
import app.ui.notifications.NotificationsFragment;
import app.ui.notifications.NotificationsFragment_MembersInjector;
import app.ui.productdetails.ProductDetailsFragment;
import app.ui.productdetails.ProductDetailsFragment_MembersInjector;
import app.ui.rating.RatingDialog;
import app.ui.rating.RatingDialog_MembersInjector;
import app.ui.settings.SettingsFragment;
import app.ui.settings.SettingsFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Root of the graph. The nested components below each keep a reference to it and ask for app-level
 * objects through its static getXxx accessors. They call get() on a returned provider at the
 * moment a fragment or dialog is injected, so app-level objects are fetched at injection time, not
 * when a feature component is built.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Providers for app-wide objects such as the session, user, connectivity and error presenters.
     * Feature components reach app-level providers by passing this instance to the static
     * accessors, not by reading these fields.
     */
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<UserManager> userManagerProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<PriceRepository> priceRepositoryProvider;
    private Provider<PushTokenStore> pushTokenStoreProvider;
    private Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<ScreenLifecycleObserver> screenLifecycleObserverProvider;
    private Provider<BadgeCounter> badgeCounterProvider;
    private Provider<ErrorPresenter> errorPresenterProvider;
    private Provider<UserProfileLoader> userProfileLoaderProvider;
    private Provider<DialogPresenter> dialogPresenterProvider;
    private Provider<RecentlyViewedStorage> recentlyViewedStorageProvider;
    private Provider<ProgressPresenter> progressPresenterProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<AuthInteractor> authInteractorProvider;
    private Provider<LoginStateObserver> loginStateObserverProvider;
    private Provider<FileStorage> fileStorageProvider;
    private Provider<SearchHistory> searchHistoryProvider;
    private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<EventRepository> eventRepositoryProvider;
    /**
     * Names the root as itself. The nested components take an AppComponent2 argument so they can
     * pass that instance to the root's static accessors.
     */
    private final AppComponent2 appComponent = this;
    /**
     * Read through getScreenModule by every fragment injector, which asks it for a message
     * formatter on each injection.
     */
    private final ScreenModule screenModule;
    private final AppModule appModule;
    private final NetworkModule networkModule;
    private final DatabaseModule databaseModule;

    /**
     * Creates onboarding components. It keeps the root so that each create call can hand the root
     * and this factory to a new OnboardingComponentImpl.
     */
    private static final class OnboardingComponentFactoryImpl implements OnboardingComponentFactory {
        /**
         * Passed into every onboarding component this factory creates, so all of them share this
         * one factory instance.
         */
        private final OnboardingComponentFactoryImpl onboardingComponentFactoryImpl = this;
        private final AppComponent2 appComponent;

        private OnboardingComponentFactoryImpl(AppComponent2 appComponent, OnboardingFlow onboardingFlow) {
            this.appComponent = appComponent;
        }

        @Override
        public OnboardingComponent create(OnboardingModule module) {
            // checkNotNull throws NullPointerException on a null module. A missing
            // OnboardingModule therefore fails at creation instead of later, when the component
            // first reads it.
            Preconditions.checkNotNull(module);
            // Nothing is cached here, so two calls, even with the same module, give two separate
            // onboarding components.
            return new OnboardingComponentImpl(appComponent, onboardingComponentFactoryImpl, module);
        }
    }

    /**
     * Home screen component. It joins HomeModule and SharedModule with root providers to build a
     * HomePresenter for each HomeFragment it injects. It caches nothing, so every injection builds
     * a new presenter, a new home interactor and a new account interactor.
     */
    private static final class HomeComponentImpl implements HomeComponent {
        private final HomeComponentImpl homeComponentImpl = this;
        private final AppComponent2 appComponent;
        private final HomeModule homeModule;
        private final SharedModule sharedModule;

        private HomeComponentImpl(AppComponent2 appComponent, HomeModule homeModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.homeModule = homeModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Fills base fragment fields before the presenter, in the same order as every other
         * fragment injector here. Analytics and logger are wrapped with DoubleCheck.lazy, so their
         * root providers are not asked until the fragment first calls get() on the wrapper, and
         * each wrapper then keeps the value it got. The error, dialog and progress presenters and
         * the navigator are fetched at once.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            // The formatter is requested from ScreenModule on each injection. This component does
            // not cache it.
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            // The presenter is set last, and homePresenter() builds the whole chain at this point:
            // presenter, then interactor, then account interactor.
            HomeFragment_MembersInjector.injectPresenter(instance, homePresenter());
            return instance;
        }

        /**
         * Builds a new interactor on each call. The locale comes from SharedModule both here and
         * inside accountInteractor(), so one home injection calls provideLocale twice. The user
         * repository provider is also asked twice, once here and once inside the account
         * interactor.
         */
        private HomeInteractor homeInteractor() {
            return HomeModule_ProvideHomeInteractorFactory.provideHomeInteractor(homeModule, accountInteractor(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), (ProductRepository) AppComponent2.getProductRepositoryProvider(appComponent).get(),
                    (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get());
        }

        /**
         * Java evaluates arguments left to right, so homeInteractor() is built before the
         * schedulers and error handler are fetched. The schedulers provider is asked here
         * separately from the interactor's own request.
         */
        private HomePresenter homePresenter() {
            return HomeModule_ProvideHomePresenterFactory.provideHomePresenter(homeModule, homeInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get());
        }

        /**
         * Same construction as the accountInteractor() methods of the other feature components. No
         * instance is shared between components or between two calls on one component.
         */
        private AccountInteractor accountInteractor() {
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        @Override
        public void inject(HomeFragment fragment) {
            // The fragment is changed in place. Calling this twice on one fragment overwrites its
            // fields with a second, newly built presenter chain.
            injectHomeFragment(fragment);
        }
    }

    /**
     * Product details component. It builds the most heavily wired presenter here: the interactor
     * takes sixteen dependencies, three of which (order service, account interactor and favorites
     * repository) this component builds itself on every injection.
     */
    private static final class ProductDetailsComponentImpl implements ProductDetailsComponent {
        private final ProductDetailsComponentImpl productDetailsComponentImpl = this;
        private final AppComponent2 appComponent;
        private final ProductDetailsModule productDetailsModule;
        private final SharedModule sharedModule;

        private ProductDetailsComponentImpl(AppComponent2 appComponent, ProductDetailsModule productDetailsModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.productDetailsModule = productDetailsModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Fills the same base fields as the home injector, then the product details presenter.
         */
        private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            ProductDetailsFragment_MembersInjector.injectPresenter(instance, productDetailsPresenter());
            return instance;
        }

        private FavoritesRepository favoritesRepository() {
            // Built through ProductDetailsModule, so this screen's favorites repository is a
            // separate object from the ones the cart and catalog components build through their
            // own modules. All three receive the same mapper accessor, DAO provider and storage
            // provider from the root.
            return ProductDetailsModule_ProvideFavoritesRepositoryFactory.provideFavoritesRepository(productDetailsModule, AppComponent2.getFavoritesMapper(appComponent), (FavoritesDao) AppComponent2.getFavoritesDaoProvider(appComponent).get(), (FavoritesStorage) AppComponent2.getFavoritesStorageProvider(appComponent).get());
        }

        private ProductDetailsInteractor productDetailsInteractor() {
            // Arguments are evaluated left to right, so OrderManager is fetched, then
            // orderService() is built, which fetches OrderManager again. One injection therefore
            // asks the OrderManager provider twice. Whether both calls give one instance depends
            // on how the root scopes it.
            return ProductDetailsModule_ProvideProductDetailsInteractorFactory.provideProductDetailsInteractor(productDetailsModule, (OrderManager) AppComponent2.getOrderManagerProvider(appComponent).get(), orderService(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (CatalogApi) AppComponent2.getCatalogApiProvider(appComponent).get(),
                    SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), accountInteractor(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), (SettingsRepository) AppComponent2.getSettingsRepositoryProvider(appComponent).get(), (ProductRepository) AppComponent2.getProductRepositoryProvider(appComponent).get(),
                    AppComponent2.getPriceFormatter(appComponent), (RemoteConfig) AppComponent2.getRemoteConfigProvider(appComponent).get(), (CartRepository) AppComponent2.getCartRepositoryProvider(appComponent).get(), favoritesRepository(), (StoreRepository) AppComponent2.getStoreRepositoryProvider(appComponent).get(),
                    (OrderHistoryRepository) AppComponent2.getOrderHistoryRepositoryProvider(appComponent).get(), (PromotionRepository) AppComponent2.getPromotionRepositoryProvider(appComponent).get());
        }

        private ProductDetailsPresenter productDetailsPresenter() {
            // Unlike the home, settings and notifications presenters, this one also gets screen
            // and purchase trackers and an error formatter. The interactor chain is fully built
            // before any tracker is fetched.
            return ProductDetailsModule_ProvideProductDetailsPresenterFactory.provideProductDetailsPresenter(productDetailsModule, productDetailsInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get(), (ScreenTracker) AppComponent2.getScreenTrackerProvider(appComponent).get(),
                    (PurchaseTracker) AppComponent2.getPurchaseTrackerProvider(appComponent).get(), AppComponent2.getErrorFormatter(appComponent));
        }

        private AccountInteractor accountInteractor() {
            // Built anew on each call. Used only as an argument to productDetailsInteractor().
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        private OrderService orderService() {
            // Constructed with new rather than through a module, so its nine dependencies follow
            // the OrderService constructor directly. The time source comes from a root accessor,
            // not a provider. Each call makes a new service.
            return new OrderService((OrderApi) AppComponent2.getOrderApiProvider(appComponent).get(), AppComponent2.getTimeSource(appComponent), (PaymentApi) AppComponent2.getPaymentApiProvider(appComponent).get(),
                    (OrderMapper) AppComponent2.getOrderMapperProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), (InventoryRepository) AppComponent2.getInventoryRepositoryProvider(appComponent).get(),
                    (OrderCache) AppComponent2.getOrderCacheProvider(appComponent).get(), (OrderManager) AppComponent2.getOrderManagerProvider(appComponent).get(), (PurchaseTracker) AppComponent2.getPurchaseTrackerProvider(appComponent).get());
        }

        @Override
        public void inject(ProductDetailsFragment fragment) {
            // Entry point for the product details screen. It builds one full presenter chain per
            // call.
            injectProductDetailsFragment(fragment);
        }
    }

    /**
     * Cart screen component. It builds a cart presenter whose interactor takes fourteen
     * dependencies. Unlike the catalog and product details interactors, it takes no OrderService.
     */
    private static final class CartComponentImpl implements CartComponent {
        private final CartComponentImpl cartComponentImpl = this;
        private final AppComponent2 appComponent;
        private final CartModule cartModule;
        private final SharedModule sharedModule;

        private CartComponentImpl(AppComponent2 appComponent, CartModule cartModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.cartModule = cartModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Same base-field sequence as the other fragment injectors, then the cart presenter.
         */
        private CartFragment injectCartFragment(CartFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            CartFragment_MembersInjector.injectPresenter(instance, cartPresenter());
            return instance;
        }

        private FavoritesRepository favoritesRepository() {
            // Uses CartModule's factory, so it is separate from the favorites repositories the
            // catalog and product details components create.
            return CartModule_ProvideFavoritesRepositoryFactory.provideFavoritesRepository(cartModule, AppComponent2.getFavoritesMapper(appComponent), (FavoritesDao) AppComponent2.getFavoritesDaoProvider(appComponent).get(), (FavoritesStorage) AppComponent2.getFavoritesStorageProvider(appComponent).get());
        }

        private AccountInteractor accountInteractor() {
            // New on each call. Read only by cartInteractor().
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        private CartInteractor cartInteractor() {
            // favoritesRepository() and accountInteractor() appear mid-list, so they are built
            // between fetches of root providers. Each cart injection therefore creates one of
            // each, alongside one interactor.
            return CartModule_ProvideCartInteractorFactory.provideCartInteractor(cartModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), AppComponent2.getPriceFormatter(appComponent), (SettingsRepository) AppComponent2.getSettingsRepositoryProvider(appComponent).get(),
                    (OrderManager) AppComponent2.getOrderManagerProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), (ProductRepository) AppComponent2.getProductRepositoryProvider(appComponent).get(),
                    (RemoteConfig) AppComponent2.getRemoteConfigProvider(appComponent).get(), (CartRepository) AppComponent2.getCartRepositoryProvider(appComponent).get(), favoritesRepository(), (StoreRepository) AppComponent2.getStoreRepositoryProvider(appComponent).get(), accountInteractor(),
                    (OrderHistoryRepository) AppComponent2.getOrderHistoryRepositoryProvider(appComponent).get(), (PromotionRepository) AppComponent2.getPromotionRepositoryProvider(appComponent).get());
        }

        private CartPresenter cartPresenter() {
            // Takes the same extra trackers and error formatter as the product details presenter.
            // The interactor argument is built first.
            return CartModule_ProvideCartPresenterFactory.provideCartPresenter(cartModule, cartInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get(), (ScreenTracker) AppComponent2.getScreenTrackerProvider(appComponent).get(),
                    (PurchaseTracker) AppComponent2.getPurchaseTrackerProvider(appComponent).get(), AppComponent2.getErrorFormatter(appComponent));
        }

        @Override
        public void inject(CartFragment fragment) {
            // One call gives one new presenter, interactor, favorites repository and account
            // interactor.
            injectCartFragment(fragment);
        }
    }

    /**
     * Catalog screen component. Its interactor takes sixteen dependencies, including an
     * OrderService and a favorites repository built here. It takes no account interactor.
     */
    private static final class CatalogComponentImpl implements CatalogComponent {
        private final CatalogComponentImpl catalogComponentImpl = this;
        private final AppComponent2 appComponent;
        private final CatalogModule catalogModule;
        private final SharedModule sharedModule;

        private CatalogComponentImpl(AppComponent2 appComponent, CatalogModule catalogModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.catalogModule = catalogModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Same base-field sequence as the other fragment injectors, then the catalog presenter.
         */
        private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            CatalogFragment_MembersInjector.injectPresenter(instance, catalogPresenter());
            return instance;
        }

        private CatalogInteractor catalogInteractor() {
            // orderService() is the first argument after the module, so the service is built
            // before CatalogApi or any other root provider is asked. The OrderManager provider is
            // asked inside orderService() and then again directly.
            return CatalogModule_ProvideCatalogInteractorFactory.provideCatalogInteractor(catalogModule, orderService(), (CatalogApi) AppComponent2.getCatalogApiProvider(appComponent).get(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule),
                    (OrderManager) AppComponent2.getOrderManagerProvider(appComponent).get(), AppComponent2.getPriceFormatter(appComponent), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), (SettingsRepository) AppComponent2.getSettingsRepositoryProvider(appComponent).get(),
                    (RemoteConfig) AppComponent2.getRemoteConfigProvider(appComponent).get(), (ProductRepository) AppComponent2.getProductRepositoryProvider(appComponent).get(), (CartRepository) AppComponent2.getCartRepositoryProvider(appComponent).get(), favoritesRepository(),
                    (StoreRepository) AppComponent2.getStoreRepositoryProvider(appComponent).get(), (OrderHistoryRepository) AppComponent2.getOrderHistoryRepositoryProvider(appComponent).get(), (PromotionRepository) AppComponent2.getPromotionRepositoryProvider(appComponent).get());
        }

        private CatalogPresenter catalogPresenter() {
            // Built anew per call around a new catalog interactor, with the same tracker and error
            // formatter set as the cart presenter.
            return CatalogModule_ProvideCatalogPresenterFactory.provideCatalogPresenter(catalogModule, catalogInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get(), (ScreenTracker) AppComponent2.getScreenTrackerProvider(appComponent).get(),
                    (PurchaseTracker) AppComponent2.getPurchaseTrackerProvider(appComponent).get(), AppComponent2.getErrorFormatter(appComponent));
        }

        private FavoritesRepository favoritesRepository() {
            // Uses CatalogModule's factory, so it is a separate object from the cart's and product
            // details' repositories.
            return CatalogModule_ProvideFavoritesRepositoryFactory.provideFavoritesRepository(catalogModule, AppComponent2.getFavoritesMapper(appComponent), (FavoritesDao) AppComponent2.getFavoritesDaoProvider(appComponent).get(), (FavoritesStorage) AppComponent2.getFavoritesStorageProvider(appComponent).get());
        }

        private OrderService orderService() {
            // Same nine-argument construction as the product details component's orderService().
            // The two components do not share a service.
            return new OrderService((OrderApi) AppComponent2.getOrderApiProvider(appComponent).get(), AppComponent2.getTimeSource(appComponent), (PaymentApi) AppComponent2.getPaymentApiProvider(appComponent).get(),
                    (OrderMapper) AppComponent2.getOrderMapperProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), (InventoryRepository) AppComponent2.getInventoryRepositoryProvider(appComponent).get(),
                    (OrderCache) AppComponent2.getOrderCacheProvider(appComponent).get(), (OrderManager) AppComponent2.getOrderManagerProvider(appComponent).get(), (PurchaseTracker) AppComponent2.getPurchaseTrackerProvider(appComponent).get());
        }

        @Override
        public void inject(CatalogFragment fragment) {
            // Each call gives the fragment its own presenter chain.
            injectCatalogFragment(fragment);
        }
    }

    /**
     * Settings screen component. It builds a short chain: presenter, interactor and account
     * interactor, with the locale taken from SharedModule.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsComponentImpl settingsComponentImpl = this;
        private final AppComponent2 appComponent;
        private final SettingsModule settingsModule;
        private final SharedModule sharedModule;

        private SettingsComponentImpl(AppComponent2 appComponent, SettingsModule settingsModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.settingsModule = settingsModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Same base-field sequence as the other fragment injectors, then the settings presenter.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
            return instance;
        }

        private SettingsInteractor settingsInteractor() {
            // The locale is requested here and again inside accountInteractor(), so one settings
            // injection calls provideLocale twice.
            return SettingsModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(settingsModule, accountInteractor(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get());
        }

        private SettingsPresenter settingsPresenter() {
            // Gets an error handler but, unlike the cart and catalog presenters, no trackers or
            // error formatter.
            return SettingsModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(settingsModule, settingsInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get());
        }

        private AccountInteractor accountInteractor() {
            // New on each call. Read only by settingsInteractor().
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        @Override
        public void inject(SettingsFragment fragment) {
            // Builds a new presenter chain for every fragment passed in.
            injectSettingsFragment(fragment);
        }
    }

    /**
     * Notifications screen component. It uses the same presenter, interactor and
     * account-interactor chain as settings, with NotificationsModule in place of SettingsModule.
     */
    private static final class NotificationsComponentImpl implements NotificationsComponent {
        private final NotificationsComponentImpl notificationsComponentImpl = this;
        private final AppComponent2 appComponent;
        private final NotificationsModule notificationsModule;
        private final SharedModule sharedModule;

        private NotificationsComponentImpl(AppComponent2 appComponent, NotificationsModule notificationsModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.notificationsModule = notificationsModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Same base-field sequence as the other fragment injectors, then the notifications
         * presenter.
         */
        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            NotificationsFragment_MembersInjector.injectPresenter(instance, notificationsPresenter());
            return instance;
        }

        private AccountInteractor accountInteractor() {
            // New on each call. Read only by notificationsInteractor().
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        private NotificationsPresenter notificationsPresenter() {
            // Schedulers come before the interactor in this factory's argument list, so here the
            // schedulers provider is asked before the interactor chain is built, the reverse of
            // the other presenters.
            return NotificationsModule_ProvideNotificationsPresenterFactory.provideNotificationsPresenter(notificationsModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), notificationsInteractor(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get());
        }

        private NotificationsInteractor notificationsInteractor() {
            // Builds a new interactor per call, holding its own account interactor.
            return NotificationsModule_ProvideNotificationsInteractorFactory.provideNotificationsInteractor(notificationsModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), accountInteractor(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get());
        }

        @Override
        public void inject(NotificationsFragment fragment) {
            // The fragment receives a newly built presenter on every call.
            injectNotificationsFragment(fragment);
        }
    }

    /**
     * Rating dialog component. It injects a dialog rather than a fragment, so it uses the shorter
     * dialog base injector.
     */
    private static final class RatingComponentImpl implements RatingComponent {
        private final RatingComponentImpl ratingComponentImpl = this;
        private final AppComponent2 appComponent;
        private final RatingModule ratingModule;
        private final SharedModule sharedModule;

        private RatingComponentImpl(AppComponent2 appComponent, RatingModule ratingModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.ratingModule = ratingModule;
            this.sharedModule = sharedModule;
        }

        /**
         * The dialog base injector sets only analytics, navigator and logger. No error, dialog or
         * progress presenter and no message formatter are set, unlike the fragment injectors
         * above. Analytics and logger are lazy, as in the fragments.
         */
        private RatingDialog injectRatingDialog(RatingDialog instance) {
            BaseDialog_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseDialog_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseDialog_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            RatingDialog_MembersInjector.injectPresenter(instance, ratingPresenter());
            return instance;
        }

        private RatingInteractor ratingInteractor() {
            // Besides the account interactor, locale, schedulers and user repository, it also
            // receives the settings repository. The home and settings interactors do not.
            return RatingModule_ProvideRatingInteractorFactory.provideRatingInteractor(ratingModule, accountInteractor(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(),
                    (SettingsRepository) AppComponent2.getSettingsRepositoryProvider(appComponent).get());
        }

        private RatingPresenter ratingPresenter() {
            // Takes only the interactor and schedulers. No PresenterErrorHandler is passed, unlike
            // every fragment presenter here.
            return RatingModule_ProvideRatingPresenterFactory.provideRatingPresenter(ratingModule, ratingInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get());
        }

        private AccountInteractor accountInteractor() {
            // New on each call. Read only by ratingInteractor().
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        @Override
        public void inject(RatingDialog dialog) {
            // Each dialog injection builds its own presenter, interactor and account interactor.
            injectRatingDialog(dialog);
        }
    }

    /**
     * Feedback dialog component. Its wiring matches the rating component's, with FeedbackModule in
     * place of RatingModule.
     */
    private static final class FeedbackComponentImpl implements FeedbackComponent {
        private final FeedbackComponentImpl feedbackComponentImpl = this;
        private final AppComponent2 appComponent;
        private final FeedbackModule feedbackModule;
        private final SharedModule sharedModule;

        private FeedbackComponentImpl(AppComponent2 appComponent, FeedbackModule feedbackModule, SharedModule sharedModule) {
            this.appComponent = appComponent;
            this.feedbackModule = feedbackModule;
            this.sharedModule = sharedModule;
        }

        /**
         * Same three base fields as the rating dialog, then the feedback presenter.
         */
        private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
            BaseDialog_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseDialog_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseDialog_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            FeedbackDialog_MembersInjector.injectPresenter(instance, feedbackPresenter());
            return instance;
        }

        private AccountInteractor accountInteractor() {
            // New on each call. Read only by feedbackInteractor().
            return SharedModule_ProvideAccountInteractorFactory.provideAccountInteractor(sharedModule, (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule));
        }

        private FeedbackInteractor feedbackInteractor() {
            // Same dependency set as the rating interactor, including the settings repository.
            return FeedbackModule_ProvideFeedbackInteractorFactory.provideFeedbackInteractor(feedbackModule, accountInteractor(), SharedModule_ProvideLocaleFactory.provideLocale(sharedModule), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (UserRepository) AppComponent2.getUserRepositoryProvider(appComponent).get(),
                    (SettingsRepository) AppComponent2.getSettingsRepositoryProvider(appComponent).get());
        }

        private FeedbackPresenter feedbackPresenter() {
            // Like the rating presenter, it gets only the interactor and schedulers.
            return FeedbackModule_ProvideFeedbackPresenterFactory.provideFeedbackPresenter(feedbackModule, feedbackInteractor(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get());
        }

        @Override
        public void inject(FeedbackDialog dialog) {
            // Builds a new presenter chain for each dialog passed in.
            injectFeedbackDialog(dialog);
        }
    }

    /**
     * Checkout screen component. Unlike the others, it builds a provider graph once in its
     * constructor, and scoped providers keep the calculator, draft store and interactor for the
     * life of this component. Each injection still makes a new presenter and summary builder, but
     * they share those kept objects.
     */
    private static final class CheckoutComponentImpl implements CheckoutComponent {
        /**
         * Assigned once by initialize, which the constructor runs. All later reads go through
         * these fields, so nothing here may be read before construction finishes.
         */
        private Provider<CartTotalsCalculator> cartTotalsCalculatorProvider;
        private Provider<OrderValidator> orderValidatorProvider;
        private Provider<OrderDraftStore> orderDraftStoreProvider;
        private Provider<OrderProcessor> orderProcessorProvider;
        private Provider<DeliveryOptionsLoader> deliveryOptionsLoaderProvider;
        private Provider<DeliveryAddressLoader> deliveryAddressLoaderProvider;
        private Provider<OrderStatusTracker> orderStatusTrackerProvider;
        private Provider<CheckoutInteractor> checkoutInteractorProvider;
        private final CheckoutComponentImpl checkoutComponentImpl = this;
        private final AppComponent2 appComponent;
        private final CheckoutModule checkoutModule;

        /**
         * Keeps checkoutModule, which orderSummaryBuilder() and checkoutPresenter() need on every
         * injection. orderModule and the two delivery modules are passed only to initialize and
         * are not stored.
         */
        private CheckoutComponentImpl(AppComponent2 appComponent, CheckoutModule checkoutModule, OrderModule orderModule, DeliveryAddressModule deliveryAddressModule, DeliveryOptionsModule deliveryOptionsModule) {
            this.appComponent = appComponent;
            this.checkoutModule = checkoutModule;
            initialize(checkoutModule, orderModule, deliveryAddressModule, deliveryOptionsModule);
        }

        // Builds the provider graph that backs the checkout interactor.
        private void initialize(CheckoutModule checkoutModule, OrderModule orderModule, DeliveryAddressModule deliveryAddressModule, DeliveryOptionsModule deliveryOptionsModule) {
            // SingleCheck keeps the first calculator it creates. The order processor, the
            // interactor and every summary builder this component makes then share one calculator.
            // SingleCheck does not lock, so concurrent first calls may each create a calculator
            // before one is kept.
            cartTotalsCalculatorProvider = SingleCheck.provider(CartTotalsCalculator_Factory.create(AppComponent2.getCartRepositoryProvider(appComponent)));
            // Unscoped, so each get() makes a new validator. The only consumer here is
            // orderProcessorProvider.
            orderValidatorProvider = OrderModule_ProvideOrderValidatorFactory.create(orderModule, AppComponent2.getCartRepositoryProvider(appComponent), AppComponent2.getOrderMapperProvider(appComponent));
            // DoubleCheck locks on first creation and then returns the same draft store for this
            // component. Every processor made by orderProcessorProvider sees the same draft.
            orderDraftStoreProvider = DoubleCheck.provider(OrderModule_ProvideOrderDraftStoreFactory.create(orderModule));
            // create receives the provider fields as they hold now, so the calculator, validator
            // and draft store providers above must be assigned first. Moving this line higher
            // would pass null providers. The processor itself is unscoped.
            orderProcessorProvider = OrderModule_ProvideOrderProcessorFactory.create(orderModule, AppComponent2.getSettingsRepositoryProvider(appComponent), AppComponent2.getCartRepositoryProvider(appComponent), cartTotalsCalculatorProvider, orderValidatorProvider, AppComponent2.getPaymentMethodsProvider(appComponent), AppComponent2.getRxSchedulersProvider(appComponent), orderDraftStoreProvider);
            // Both loaders take the settings repository and schedulers providers and are unscoped.
            // Their only consumer here is the checkout interactor provider below.
            deliveryOptionsLoaderProvider = DeliveryOptionsModule_ProvideDeliveryOptionsLoaderFactory.create(deliveryOptionsModule, AppComponent2.getSettingsRepositoryProvider(appComponent), AppComponent2.getRxSchedulersProvider(appComponent));
            deliveryAddressLoaderProvider = DeliveryOptionsModule_ProvideDeliveryAddressLoaderFactory.create(deliveryOptionsModule, AppComponent2.getSettingsRepositoryProvider(appComponent), AppComponent2.getRxSchedulersProvider(appComponent));
            // Unscoped, and read only by the checkout interactor provider.
            orderStatusTrackerProvider = OrderModule_ProvideOrderStatusTrackerFactory.create(orderModule, AppComponent2.getCartRepositoryProvider(appComponent));
            // Assigned last because it takes every feature provider above, plus nine root
            // providers. DoubleCheck gives one interactor per checkout component, so every
            // presenter this component builds gets the same interactor.
            checkoutInteractorProvider = DoubleCheck.provider(OrderModule_ProvideCheckoutInteractorFactory.create(orderModule, AppComponent2.getRxSchedulersProvider(appComponent), AppComponent2.getSettingsRepositoryProvider(appComponent), orderProcessorProvider, deliveryOptionsLoaderProvider, deliveryAddressLoaderProvider, AppComponent2.getCheckoutSettingsProvider(appComponent), AppComponent2.getDiscountRulesProvider(appComponent), AppComponent2.getUserRepositoryProvider(appComponent), AppComponent2.getOrderManagerProvider(appComponent), orderStatusTrackerProvider, cartTotalsCalculatorProvider,
                    AppComponent2.getLoyaltyServiceProvider(appComponent), AppComponent2.getOrderHistoryRepositoryProvider(appComponent)));
        }

        /**
         * Same base-field sequence as the other fragment injectors, then the checkout presenter.
         */
        private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(AppComponent2.getAnalyticsProvider(appComponent)));
            BaseFragment_MembersInjector.injectErrorPresenter(instance, (ErrorPresenter) AppComponent2.getErrorPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectDialogPresenter(instance, (DialogPresenter) AppComponent2.getDialogPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectProgressPresenter(instance, (ProgressPresenter) AppComponent2.getProgressPresenterProvider(appComponent).get());
            BaseFragment_MembersInjector.injectMessageFormatter(instance, ScreenModule_ProvideMessageFormatterFactory.provideMessageFormatter(AppComponent2.getScreenModule(appComponent)));
            BaseFragment_MembersInjector.injectNavigator(instance, (Navigator) AppComponent2.getNavigatorProvider(appComponent).get());
            BaseFragment_MembersInjector.injectLogger(instance, DoubleCheck.lazy(AppComponent2.getLoggerProvider(appComponent)));
            CheckoutFragment_MembersInjector.injectPresenter(instance, checkoutPresenter());
            return instance;
        }

        private OrderSummaryBuilder orderSummaryBuilder() {
            // A new builder on each call, but cartTotalsCalculatorProvider.get() returns the
            // component's single calculator. The summary and the interactor therefore compute
            // totals with the same calculator instance.
            return CheckoutModule_ProvideOrderSummaryBuilderFactory.provideOrderSummaryBuilder(checkoutModule, (SettingsRepository) AppComponent2.getSettingsRepositoryProvider(appComponent).get(), cartTotalsCalculatorProvider.get());
        }

        private CheckoutPresenter checkoutPresenter() {
            // For example, injecting two CheckoutFragments through one component gives two
            // presenters and two summary builders. Both presenters share one interactor, one
            // calculator and one draft store.
            return CheckoutModule_ProvideCheckoutPresenterFactory.provideCheckoutPresenter(checkoutModule, checkoutInteractorProvider.get(), orderSummaryBuilder(), (RxSchedulers) AppComponent2.getRxSchedulersProvider(appComponent).get(), (PresenterErrorHandler) AppComponent2.getPresenterErrorHandlerProvider(appComponent).get());
        }

        @Override
        public void inject(CheckoutFragment fragment) {
            // The fragment is filled in place. Repeated calls on one component reuse the scoped
            // interactor, calculator and draft store.
            injectCheckoutFragment(fragment);
        }
    }
}
