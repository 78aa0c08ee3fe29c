package aldalia.com.aldalia

import android.app.Application
import app.authflow.AuthFlowComponent
import app.authflow.AuthFlowModule
import app.basetaskflow.BaseTaskFlowComponent
import app.basetaskflow.BaseTaskFlowModule
import app.command.CommandSender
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
