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

    private var mainActivityComponent: MainActivityComponent? = null

    /** The main screen's component, kept until the main screen is destroyed. */
    val mainComponent: MainActivityComponent
        get() = mainActivityComponent
            ?: appComponent.mainActivityComponent(MainActivityModule()).also { mainActivityComponent = it }

    fun clearMainComponent() {
        mainActivityComponent = null
    }

    private var heldDomainNameComponent: DomainNameComponent? = null

    /** The company-domain screen's component, kept until that screen is destroyed. */
    val domainNameComponent: DomainNameComponent
        get() = heldDomainNameComponent
            ?: appComponent.domainNameComponent(DomainNameModule()).also { heldDomainNameComponent = it }

    fun clearDomainNameComponent() {
        heldDomainNameComponent = null
    }

    private var heldLoginComponent: AuthFlowComponent? = null

    /** The login screen's component. */
    val loginComponent: AuthFlowComponent
        get() = heldLoginComponent
            ?: appComponent.authFlowComponent(AuthFlowModule()).also { heldLoginComponent = it }

    fun clearLoginComponent() {
        heldLoginComponent = null
    }

    private var heldForgotPasswordComponent: ForgotPasswordComponent? = null

    /** The forgot-password screen's component. */
    val forgotPasswordComponent: ForgotPasswordComponent
        get() = heldForgotPasswordComponent
            ?: appComponent.forgotPasswordComponent(ForgotPasswordModule()).also { heldForgotPasswordComponent = it }

    fun clearForgotPasswordComponent() {
        heldForgotPasswordComponent = null
    }

    private var heldMainFlowComponent: MainFlowComponent? = null

    /** The main flow's component (the bottom tabs), kept while the app runs. */
    val mainFlowComponent: MainFlowComponent
        get() = heldMainFlowComponent
            ?: appComponent.mainFlowComponent(MainFlowModule()).also { heldMainFlowComponent = it }

    private var heldBaseTaskFlowComponent: BaseTaskFlowComponent? = null

    /** The component of the three-tab task screens. */
    val baseTaskFlowComponent: BaseTaskFlowComponent
        get() = heldBaseTaskFlowComponent
            ?: appComponent.baseTaskFlowComponent(BaseTaskFlowModule()).also { heldBaseTaskFlowComponent = it }

    fun clearBaseTaskFlowComponent() {
        heldBaseTaskFlowComponent = null
    }

    private var heldPushServiceComponent: PushRegistry? = null

    /** The push service's component, kept until the service is destroyed. */
    val pushServiceComponent: PushRegistry
        get() = heldPushServiceComponent
            ?: appComponent.pushServiceComponent(TaskModule()).also { heldPushServiceComponent = it }

    fun releaseResources() {
        heldPushServiceComponent = null
    }

    private var reportsComponent: ReportsComponent? = null

    fun getReportsComponent(router: CommandSender): ReportsComponent = reportsComponent
        ?: appComponent.reportsComponent(ReportsModule(router)).also { reportsComponent = it }

    fun clearReportsComponent() {
        reportsComponent = null
    }

    private var timeSheetComponent: TimeSheetComponent? = null

    fun getTimeSheetComponent(router: CommandSender): TimeSheetComponent = timeSheetComponent
        ?: appComponent.timeSheetComponent(TimeSheetModule(router)).also { timeSheetComponent = it }

    fun clearTimeSheetComponent() {
        timeSheetComponent = null
    }

    private var overdueComponent: OverdueComponent? = null

    fun getOverdueComponent(router: CommandSender, filterStateList: MutableList<TaskState>): OverdueComponent =
        overdueComponent
            ?: appComponent.overdueComponent(OverdueModule(router, filterStateList)).also { overdueComponent = it }

    fun clearOverdueComponent() {
        overdueComponent = null
    }

    private var imageComponent: ImageComponent? = null

    fun getImageComponent(router: CommandSender): ImageComponent = imageComponent
        ?: appComponent.imageComponent(ImageModule(router)).also { imageComponent = it }

    fun clearImageComponent() {
        imageComponent = null
    }

    private var searchComponent: SearchComponent? = null

    fun getSearchEpicComponent(router: CommandSender): SearchComponent = searchComponent
        ?: appComponent.searchComponent(SearchModule(router)).also { searchComponent = it }

    fun clearSearchEpicComponent() {
        searchComponent = null
    }

    private var orderDetailsComponent: OrderDetailsComponent? = null

    fun getOrderDetailsComponent(router: CommandSender): OrderDetailsComponent = orderDetailsComponent
        ?: appComponent.orderDetailsComponent(OrderDetailsModule(router)).also { orderDetailsComponent = it }

    fun clearOrderDetailsComponent() {
        orderDetailsComponent = null
    }

    private var createOrderComponent: CreateOrderComponent? = null
    private var paymentDetailsComponent: PaymentDetailsInjector? = null
    private var orderingCatalogComponent: CatalogSelectionListener? = null

    fun getCreateOrderComponent(router: CommandSender): CreateOrderComponent = createOrderComponent
        ?: appComponent.createOrderComponent(CreateOrderModule(router)).also { createOrderComponent = it }

    fun clearCreateOrderComponent() {
        createOrderComponent = null
    }

    // The payment and catalog screens share the order draft of the create-order component that is open.
    fun getPaymentDetailsComponent(router: CommandSender): PaymentDetailsInjector = paymentDetailsComponent
        ?: getCreateOrderComponent(router).providePaymentDetails(PaymentDetailsFactory(router))
            .also { paymentDetailsComponent = it }

    fun clearPaymentDetailsComponent() {
        paymentDetailsComponent = null
    }

    fun getOrderingCatalogComponent(router: CommandSender): CatalogSelectionListener = orderingCatalogComponent
        ?: getCreateOrderComponent(router).provideOrderingCatalog(OrderingCatalogPresenterFactory(router))
            .also { orderingCatalogComponent = it }

    fun releaseOrderingSubcomponents() {
        paymentDetailsComponent = null
        orderingCatalogComponent = null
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
