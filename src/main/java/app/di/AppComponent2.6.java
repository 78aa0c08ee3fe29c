/*
 * Gives each screen, one dialog and the push-message service of the app its dependencies, using
 * Dagger runtime helpers. `AppComponent2` holds shared providers and modules. Each nested static
 * class keeps a reference to the component plus its own module objects, and implements one
 * callback interface whose method receives the target instance and fills it in place. Most
 * injectors first set a common block of holder fields through `PresenterFieldInjector`, then bind
 * a presenter built by a chain of private create methods. Objects from those create methods are
 * new on each injection. Anything reused across injections comes through the component's provider
 * accessors.
 */
package app.di;

import addresses.AddressFragment;
import addresses.AddressModule;
import addresses.AddressPresenter;
import addresses.AddressPresenterProvider;
import addresses.AddressSourceProvider;
import addresses.FragmentInjector;
import addresses.PresenterBinder;
import app.notifications.NotificationsApi;
import android.content.Context;
import app.audio3.AudioRecorderViewModel;
import app.ui.player.AudioRecorderPresenter;
import app.injection3.CiceroneHolder;
import app.injection3.PresenterFieldInjector;
import app.injection3.PresenterFieldInjector2;
import image.BitmapLoader;
import image.StreamUtils;
import app.command.CommandSender;
import app.access.ErrorHandler;
import app.access.ResourceProvider;
import consent.ConsentSource;
import app.createtask.CreateTaskRepository;
import app.tasks.EmailApi;
import app.tasks.FileManager;
import data.FormDataSource;
import app.tasks.MediaPlayerControls;
import app.tasks.TaskDataSource;
import app.tasks.TaskListApi;
import app.tasks.TaskLocalDataSource;
import app.tasks.UploadingTasksTracker;
import app.tasks.UserDataSource;
import app.date.DateFormatter;
import app.device.KeyboardController;
import app.device.NetworkStatus;
import errorhandling.ErrorHandlerFactory;
import app.eventinfo.EventInfoRepository;
import events.EventDispatcher;
import app.di.module.ConfigProvider;
import fcm.FcmServiceModule;
import app.di.module.ModuleProvider;
import app.di.module.PushRegistry;
import app.settings.FinishWorkFragment;
import app.settings.FinishWorkManager;
import app.settings.FinishWorkPresenter;
import app.settings.FinishWorkPresenterFactory;
import app.settings.SettingsPresenterCreator;
import app.settings.SettingsPresenterSetter;
import app.settings.ViewBinder;
import forms.result.FormResultController;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import freetext.FilledFormDialogInjector;
import app.payment.di.FreeTextInteractorFactory;
import app.payment.di.PaymentNavigationModule;
import app.payment.di.PaymentPresenterModule;
import app.freetext.FreeTextPresenter;
import app.freetext2.FilledFormDialog;
import app.freetext2.FreeTextPresenterInjector;
import app.ui.image.ImageComponent;
import app.ui.image.ImageFragment;
import app.ui.image.ImageModule;
import image.ImagePresenterBinder;
import image.ImagePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import invoice.repository.InvoicesRepository;
import io.TaskResultFragment;
import io.TaskResultListener;
import io.TaskResultPresenterFactory;
import io.TaskResultPresenterInjector;
import io.TaskResultPresenterProvider;
import app.map.GeocoderHelper;
import app.map.LocationPickerFragment;
import app.map.LocationPickerHost;
import app.map.LocationPresenter;
import app.map.LocationPresenterFactory;
import app.map.MapPresenterBinder;
import app.map.MapPresenterProviderFactory;
import app.map.MapViewProvider;
import mapper.CreateTaskListRequestMapper;
import mapper.EpicStatusMapper;
import mapper.MapperModule;
import mapper.ReportResponseMapper;
import mapper.TaskFormResultRequestMapper;
import mapper.TaskFormResultUiMapper;
import mapper.TaskStatusMapper;
import app.audio.AudioPlayer;
import app.audio.AudioRecorder;
import app.di2.AppModule;
import app.di2.AuthNetworkModule;
import app.di2.ConfigFactory;
import app.di2.DomainModule;
import app.network2.ConnectivityReceiver;
import app.network2.ErrorResponseMapper;
import notifications.NotificationDispatcher;
import notification2.NotificationRelay;
import app.photo.PhotoFragment;
import photo.PhotoPresenterBinder;
import app.photo.pager.TaskListPresenter;
import report.task.TaskPhotosManager;
import app.prefs.AppPreferences;
import app.prefs.PermissionStore;
import profile.ProfileComponent;
import profilemodule.ProfileComponentFactory;
import profilemodule.ProfileModule;
import profilemodule.RouterHolder;
import javax.inject.Provider;
import push.FcmServiceInjector;
import app.provider.InteractorProvider;
import recorder.RecorderInjector;
import app.provider.RecorderModule;
import app.provider.RouterProvider;
import recorderview.AudioRecorderBinder;
import app.audio2.AudioRecorderFragment;
import app.remark.create.CreateRemarkFragment;
import app.remark.create.CreateRemarkModule;
import app.remark.create.CreateRemarkPresenter;
import remark.CreateRemarkPresenterBinder;
import app.remark.create.DatePickerPresenterFactory;
import app.remark.create.SelectionCallback;
import app.remark.create.TimePickerPresenterFactory;
import reporting.ReportApi;
import app.filter.FilterPresenterFactory;
import app.filter.FilterPresenterUtils;
import app.filter.ReportPresenter;
import app.filter.ReportsComponent;
import app.filter.ReportsFragment;
import app.filter.ReportsPresenterFactory;
import app.repository2.RecordHistoryDataSource;
import app.repository2.RecordingDataSource;
import app.repository2.TasksLocalDataSource;
import app.repository2.TasksRemoteDataSource;
import app.repository2.UpdateTaskRepository;
import app.navigation.screens.WorkTimeStore;
import app.schedule.SchedulerProvider;
import app.factory.ContactModelFactory;
import app.factory.SignatureFactory;
import signature.SignatureInjector;
import app.factory.TaskModelFactory;
import app.ui.ImagePresenter;
import app.task.signature.SignatureFormResultStore;
import signature.ui.SignatureFragment;
import signatureview.SignaturePresenterBinder;
import app.task.status.ContactRemoteSource;
import app.task.status.TaskStatusInteractor;
import app.task.status.TaskStatusStore;
import storage.CacheStore;
import storage.SessionStore;
import storage.SettingsStore;
import app.sync.NetworkStateMerger;
import app.sync.UserRepository;
import app.task2.CancelTaskInteractor;
import app.tasks3.TaskListUseCase;
import app.task3.ExtraProvider;
import app.task3.ServiceProvider;
import taskmodule.TaskModule;
import task.status.PresenterFactory;
import task.status.PresenterInjector;
import task.status.TaskStatusFragment;
import task.status.TaskStatusInjector;
import task.status.TaskStatusPresenterFactory;
import presentation.fragment.FragmentTracker;
import app.di.presenter.ActivityPresenterFactory;
import app.di.presenter.DetailPresenterFactory;
import app.di.presenter.FormFactory;
import app.di.presenter.PhotoPresenterFactory;
import app.di.presenter.ResultListener;
import app.di.presenter.ServiceFactory;
import app.tasks4.TaskUpdateSynchronizer;
import app.core.AddressSearch;
import app.core.LocationTracker;
import app.core.ReportsUseCase;
import usecase.TaskActionsUseCase;
import app.worktime.WorkScheduler;
import aldalia.com.aldalia.domain.services.FCMService;

// Dependency-injection component: each nested class fills one screen, dialog or service
// with the providers and presenters built from this component.
public final class AppComponent2 implements AppComponent {
    /**
     * Component-wide providers. The nested injectors never touch these fields directly. They call
     * static `AppComponent2` accessor methods that take the component as an argument, and then
     * call `get()` on the result or wrap it in `DoubleCheck.lazy`.
     */
    private Provider<BitmapLoader> bitmapLoaderProvider;
    private Provider<ContactRemoteSource> contactRemoteSourceProvider;
    private Provider<InvoicesRepository> invoicesRepositoryProvider;
    private Provider<ReportApi> reportApiProvider;
    private Provider<AudioRecorder> audioRecorderProvider;
    private Provider<AudioPlayer> audioPlayerProvider;
    private Provider<MediaPlayerControls> mediaPlayerControlsProvider;
    private Provider<RecordHistoryDataSource> recordHistoryDataSourceProvider;
    private Provider<WorkScheduler> workSchedulerProvider;
    private Provider<WorkTimeStore> workTimeStoreProvider;
    private Provider<RecordingDataSource> recordingDataSourceProvider;
    private Provider<EventInfoRepository> eventInfoRepositoryProvider;
    private Provider<CiceroneHolder> ciceroneHolderProvider;
    private Provider<KeyboardController> keyboardControllerProvider;
    private Provider<NetworkStatus> networkStatusProvider;
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<TaskStatusStore> taskStatusStoreProvider;
    private Provider<SettingsStore> settingsStoreProvider;
    private Provider<ConnectivityReceiver> connectivityReceiverProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<FragmentTracker> fragmentTrackerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<CommandSender> commandSenderProvider;
    private Provider<NetworkStateMerger> networkStateMergerProvider;
    private Provider<Context> appContextProvider;
    private Provider<NotificationsApi> notificationsApiProvider;
    private Provider<TaskUpdateSynchronizer> taskUpdateSynchronizerProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<ConsentSource> consentSourceProvider;
    private Provider<ErrorHandlerFactory> errorHandlerFactoryProvider;
    private Provider<EmailApi> emailApiProvider;
    private Provider<TaskStatusInteractor> taskStatusInteractorProvider;
    private Provider<StreamUtils> streamUtilsProvider;
    private final AppComponent2 self = this;
    /**
     * Module references are final, so each is assigned exactly once during construction and stays
     * the same for the component's lifetime.
     */
    private final FormFactory module;
    private final AppModule appModule;
    private final DomainModule domainModule;
    private final AuthNetworkModule dataModule;

    /**
     * Fills a `LocationPickerFragment`. After the common holders, it binds a `LocationPresenter`
     * built from this injector's `LocationPresenterFactory`, the component's `ErrorHandler`, a new
     * `LocationTracker` and a `GeocoderHelper`.
     */
    private static final class ActivityMembersInjector implements LocationPickerHost {
        private final ActivityMembersInjector self = this;
        private final AppComponent2 component;
        private final LocationPresenterFactory module;

        /**
         * The component and module are stored without checks. Nothing here rejects a null argument
         * at construction; a problem would only show once a create method first passes the module
         * on.
         */
        private ActivityMembersInjector(AppComponent2 component, LocationPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        /**
         * Sets the seven common holders in the order Fifth, First, Second, Third, Fourth, Sixth,
         * Seventh, then binds the presenter. The Fifth and Seventh holders get lazy wrappers. The
         * First, Second, Third and Sixth holders are resolved now by `get()` and cast, so a
         * provider of another type fails with `ClassCastException` during injection rather than
         * later. The same sequence appears in the other fragment injectors.
         */
        private LocationPickerFragment injectMembers(LocationPickerFragment fragment) {
            // `DoubleCheck.lazy` defers the provider call until the fragment first calls `get()`
            // on the wrapper, then caches that single result for later calls on the same wrapper.
            PresenterFieldInjector.setFifthHolder(fragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(fragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(fragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(fragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            // Unlike its neighbours, this value is not read from a provider.
            // `ServiceFactory.provide` is called on each injection with whatever `getFormFactory`
            // returns for this component.
            PresenterFieldInjector.setFourthHolder(fragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(fragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(fragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            // Binding comes after the holders, and `createSession` builds a brand-new presenter
            // graph each time, so two injected fragments never share a `LocationPresenter`
            // instance through this injector.
            MapPresenterBinder.setPresenter(fragment, createSession());
            return fragment;
        }

        private GeocoderHelper createRequestFactory() {
            // The `Context` is taken from the component's provider at this moment and handed with
            // the module to `MapViewProvider`; a new helper results from each call.
            return MapViewProvider.provideMapView(module, (Context) AppComponent2.contextProvider2(component).get());
        }

        private LocationTracker createClient() {
            // A new tracker per call, wrapping the component's `getHttpHandler` result directly,
            // with no provider `get()` in between.
            return new LocationTracker(AppComponent2.getHttpHandler(component));
        }

        private LocationPresenter createSession() {
            // Argument order matters to the factory: module, then the error handler, then the
            // tracker from `createClient`, then the geocoder from `createRequestFactory`. Both
            // helpers are created fresh inside this call.
            return MapPresenterProviderFactory.provide(module, (ErrorHandler) AppComponent2.cacheProvider4(component).get(), createClient(), createRequestFactory());
        }

        @Override
        public void setPickerListener(LocationPickerFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills an `AddressFragment`. After the common holders it binds an `AddressPresenter` whose
     * search object wraps the address source supplied by this injector's `AddressModule`.
     */
    private static final class WorkerMembersInjector implements FragmentInjector {
        private final WorkerMembersInjector self = this;
        private final AppComponent2 component;
        private final AddressModule module;

        private WorkerMembersInjector(AppComponent2 component, AddressModule module) {
            this.component = component;
            this.module = module;
        }

        /**
         * Same holder sequence and lazy or eager split as the other fragment injectors; only the
         * final presenter binding differs.
         */
        private AddressFragment injectWorker(AddressFragment addressFragment) {
            PresenterFieldInjector.setFifthHolder(addressFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(addressFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(addressFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(addressFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(addressFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(addressFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(addressFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            PresenterBinder.setPresenter(addressFragment, createConnectionHelper());
            return addressFragment;
        }

        private AddressPresenter createConnectionHelper() {
            // Builds the presenter from the module, the component's `ErrorHandler` and a new
            // `AddressSearch`, so each injected fragment searches through its own search instance.
            return AddressPresenterProvider.provide(module, (ErrorHandler) AppComponent2.cacheProvider4(component).get(), createWorkerData());
        }

        private AddressSearch createWorkerData() {
            // `AddressSourceProvider.provide` is called again on every injection; the result is
            // passed straight into a new `AddressSearch`.
            return new AddressSearch(AddressSourceProvider.provide(module));
        }

        @Override
        public void inject(AddressFragment instance) {
            injectWorker(instance);
        }
    }

    /**
     * Fills a `FinishWorkFragment`, binding a `FinishWorkPresenter` built from this injector's
     * `FinishWorkPresenterFactory` and three component values.
     */
    private static final class FragmentMembersInjector2 implements ViewBinder {
        private final FragmentMembersInjector2 self = this;
        private final AppComponent2 component;
        private final FinishWorkPresenterFactory module;

        private FragmentMembersInjector2(AppComponent2 component, FinishWorkPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        /**
         * After the seven common holders, the presenter is created and set through
         * `SettingsPresenterSetter`; creation happens inside this call, not in the constructor.
         */
        private FinishWorkFragment injectMembers(FinishWorkFragment finishWorkFragment) {
            PresenterFieldInjector.setFifthHolder(finishWorkFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(finishWorkFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(finishWorkFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(finishWorkFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(finishWorkFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(finishWorkFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(finishWorkFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            SettingsPresenterSetter.setPresenter(finishWorkFragment, createFragmentData());
            return finishWorkFragment;
        }

        private FinishWorkPresenter createFragmentData() {
            // Mixes two lookup styles: `getNotificationManager` is passed as returned, while the
            // `ErrorHandler` and `FinishWorkManager` come from provider `get()` calls cast to
            // their types at this point.
            return SettingsPresenterCreator.createPresenter(module, (ErrorHandler) AppComponent2.cacheProvider4(component).get(), AppComponent2.getNotificationManager(component), (FinishWorkManager) AppComponent2.consentProvider(component).get());
        }

        @Override
        public void bind(FinishWorkFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills a `ReportsFragment`. Its presenter receives a `ReportsUseCase` assembled from the
     * component's `ReportApi`, a new response mapper and the `getInterfaceProvider` value.
     */
    private static final class DialogMembersInjector2 implements ReportsComponent {
        private final DialogMembersInjector2 self = this;
        private final AppComponent2 component;
        private final ReportsPresenterFactory module;

        private DialogMembersInjector2(AppComponent2 component, ReportsPresenterFactory module) {
            this.component = component;
            this.module = module;
        }

        /**
         * Common holders first, then the report presenter from `createDialogHelper`, which in turn
         * calls `createDialogData`, so one injection builds one use case and one presenter.
         */
        private ReportsFragment injectMembers(ReportsFragment reportsFragment) {
            PresenterFieldInjector.setFifthHolder(reportsFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(reportsFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(reportsFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(reportsFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(reportsFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(reportsFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(reportsFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            FilterPresenterUtils.setPresenter(reportsFragment, createDialogHelper());
            return reportsFragment;
        }

        private ReportsUseCase createDialogData() {
            // A new `ReportResponseMapper` is constructed on every injection rather than taken
            // from the component, so mappers are never shared between report screens.
            return new ReportsUseCase((ReportApi) AppComponent2.clockProvider(component).get(), new ReportResponseMapper(), AppComponent2.getInterfaceProvider(component));
        }

        private ReportPresenter createDialogHelper() {
            // The module decides the presenter type; this method only gathers the `ErrorHandler`
            // from the component and the freshly built use case.
            return FilterPresenterFactory.createPresenter(module, (ErrorHandler) AppComponent2.cacheProvider4(component).get(), createDialogData());
        }

        @Override
        public void inject(ReportsFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills a `TaskStatusFragment` whose presenter depends only on the
     * `TaskStatusPresenterFactory` given at construction, not on any component provider.
     */
    private static final class ProviderMembersInjector implements TaskStatusInjector {
        private final ProviderMembersInjector self = this;
        private final AppComponent2 component;
        private final TaskStatusPresenterFactory presenterFactory;

        private ProviderMembersInjector(AppComponent2 component, TaskStatusPresenterFactory presenterFactory) {
            this.component = component;
            this.presenterFactory = presenterFactory;
        }

        /**
         * Only the common holders draw on the component; the presenter comes from
         * `PresenterFactory.create` applied to the stored factory.
         */
        private TaskStatusFragment injectMembers(TaskStatusFragment taskStatusFragment) {
            PresenterFieldInjector.setFifthHolder(taskStatusFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(taskStatusFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(taskStatusFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(taskStatusFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(taskStatusFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(taskStatusFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(taskStatusFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            // A new presenter is requested from the factory on each injection.
            PresenterInjector.setPresenter(taskStatusFragment, PresenterFactory.create(presenterFactory));
            return taskStatusFragment;
        }

        @Override
        public void inject(TaskStatusFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills a `TaskResultFragment`. As with the task-status injector, the presenter depends only
     * on the stored `TaskResultPresenterFactory`.
     */
    private static final class ViewMembersInjector implements TaskResultListener {
        private final ViewMembersInjector self = this;
        private final AppComponent2 component;
        private final TaskResultPresenterFactory presenterFactory;

        private ViewMembersInjector(AppComponent2 component, TaskResultPresenterFactory presenterFactory) {
            this.component = component;
            this.presenterFactory = presenterFactory;
        }

        private TaskResultFragment injectMembers(TaskResultFragment taskResultFragment) {
            PresenterFieldInjector.setFifthHolder(taskResultFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(taskResultFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(taskResultFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(taskResultFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(taskResultFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(taskResultFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(taskResultFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            // The presenter is created by `TaskResultPresenterProvider.create` from the factory
            // and set last, after all common holders.
            TaskResultPresenterInjector.setPresenter(taskResultFragment, TaskResultPresenterProvider.create(presenterFactory));
            return taskResultFragment;
        }

        @Override
        public void onTaskResultFragment(TaskResultFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills an `ImageFragment`; its presenter comes solely from the stored `ImageModule`.
     */
    private static final class ControllerMembersInjector implements ImageComponent {
        private final ControllerMembersInjector self = this;
        private final AppComponent2 component;
        private final ImageModule module;

        private ControllerMembersInjector(AppComponent2 component, ImageModule module) {
            this.component = component;
            this.module = module;
        }

        private ImageFragment injectMembers(ImageFragment imageFragment) {
            PresenterFieldInjector.setFifthHolder(imageFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(imageFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(imageFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(imageFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(imageFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(imageFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(imageFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            // `ImagePresenterFactory.create` is called per injection, so each image fragment gets
            // the presenter produced by that call.
            ImagePresenterBinder.setPresenter(imageFragment, ImagePresenterFactory.create(module));
            return imageFragment;
        }

        @Override
        public void inject(ImageFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills a `CreateRemarkFragment`. Unlike the other fragment injectors, it keeps a provider of
     * its own: a mapper wrapped once at construction and reused for every repository this injector
     * builds.
     */
    private static final class ViewModelFactory implements SelectionCallback {
        /**
         * Set in the constructor by `initializeProvider` and read by `createViewModelData`; it
         * must be set before any injection, or that method would throw `NullPointerException`.
         */
        private Provider<CreateTaskListRequestMapper> mapperProvider;
        private final ViewModelFactory self = this;
        private final AppComponent2 component;
        private final CreateRemarkModule module;

        private ViewModelFactory(AppComponent2 component, CreateRemarkModule module) {
            this.component = component;
            this.module = module;
            // Runs last in the constructor so `mapperProvider` is ready before the callback method
            // can be invoked.
            initializeProvider(module);
        }

        /**
         * After the common holders, the presenter chain `createViewModelHelper`,
         * `createViewModelData`, `createViewModelStore` runs once per call, building one
         * `TaskListApi`, one repository and one presenter.
         */
        private CreateRemarkFragment injectMembers(CreateRemarkFragment createRemarkFragment) {
            PresenterFieldInjector.setFifthHolder(createRemarkFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(createRemarkFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(createRemarkFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(createRemarkFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(createRemarkFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(createRemarkFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(createRemarkFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            CreateRemarkPresenterBinder.setPresenter(createRemarkFragment, createViewModelHelper());
            return createRemarkFragment;
        }

        private CreateTaskRepository createViewModelData() {
            // The repository combines a new `TaskListApi`, the shared mapper instance, and a
            // `DateFormatter` and `FileManager` resolved from component providers at this moment.
            return new CreateTaskRepository(createViewModelStore(), mapperProvider.get(), (DateFormatter) AppComponent2.appConfigProvider(component).get(), (FileManager) AppComponent2.errorHandlerProvider(component).get());
        }

        private CreateRemarkPresenter createViewModelHelper() {
            // `DatePickerPresenterFactory` turns the module, the component's `ErrorHandler` and
            // the new repository into the remark presenter.
            return DatePickerPresenterFactory.createPresenter(module, (ErrorHandler) AppComponent2.cacheProvider4(component).get(), createViewModelData());
        }

        private TaskListApi createViewModelStore() {
            // Builds the `TaskListApi` from the module, `getRouteRepo`, and `AppPreferences` and
            // `ErrorResponseMapper` resolved from providers. The FCM injector builds its
            // `TaskListApi` from the same three component values.
            return TimePickerPresenterFactory.createPresenter(module, AppComponent2.getRouteRepo(component), (AppPreferences) AppComponent2.analyticsProvider(component).get(), (ErrorResponseMapper) AppComponent2.badgeUpdater(component).get());
        }

        private void initializeProvider(CreateRemarkModule module) {
            // `InstanceFactory.create` holds the single mapper returned here, and its `get()`
            // hands back that same object each time. The mapper is therefore created once per
            // `ViewModelFactory`, not once per injection.
            this.mapperProvider = InstanceFactory.create(MapperModule.provideMapper());
        }

        @Override
        public void onSelected(CreateRemarkFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills a `SignatureFragment`. Its presenter is built in three layers: a `BelmeLiaSaver`, a
     * `SignatureFormResultStore` wrapping it, and an `ImagePresenter` wrapping the store. The
     * `TaskModule` supplies the saver and the extra value; the `SignatureFactory` supplies the
     * outer two layers.
     */
    private static final class PaymentMembersInjector implements SignatureInjector {
        private final PaymentMembersInjector self = this;
        private final AppComponent2 component;
        private final SignatureFactory factory;
        private final TaskModule taskModule;

        private PaymentMembersInjector(AppComponent2 component, SignatureFactory factory, TaskModule taskModule) {
            this.component = component;
            this.factory = factory;
            this.taskModule = taskModule;
        }

        /**
         * Common holders first, then `createPaymentProcessor`. One injection makes three
         * `getSchedulerProvider` `get()` calls (processor, store, saver) and two `alarmProvider`
         * `get()` calls (store, saver).
         */
        private SignatureFragment injectMembers(SignatureFragment signatureFragment) {
            PresenterFieldInjector.setFifthHolder(signatureFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(signatureFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(signatureFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(signatureFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(signatureFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(signatureFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(signatureFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            SignaturePresenterBinder.setPresenter(signatureFragment, createPaymentProcessor());
            return signatureFragment;
        }

        private BelmeLiaSaver createPaymentHelper() {
            // The innermost layer. `ExtraProvider.provide(taskModule)` is called here and again in
            // `createPaymentClient`, so the saver and the store each receive their own call's
            // result.
            return ServiceProvider.provide(taskModule, (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), ExtraProvider.provide(taskModule));
        }

        private SignatureFormResultStore createPaymentClient() {
            // Builds the store around a new saver, adding the extra value, scheduler,
            // `FileManager` and `TaskDataSource`. Each argument is resolved at call time, in the
            // listed order.
            return TaskModelFactory.provide(factory, createPaymentHelper(), ExtraProvider.provide(taskModule), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (FileManager) AppComponent2.errorHandlerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get());
        }

        private ImagePresenter createPaymentProcessor() {
            // The outer presenter receives the new store plus its own scheduler and `ErrorHandler`
            // lookups.
            return ContactModelFactory.provide(factory, createPaymentClient(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (ErrorHandler) AppComponent2.cacheProvider4(component).get());
        }

        @Override
        public void onResult(SignatureFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Builds `ProfileComponent` instances on request. The `RouterHolder` constructor argument is
     * accepted, but only the component reference is stored.
     */
    private static final class SubcomponentBuilder implements ProfileComponentFactory {
        private final SubcomponentBuilder self = this;
        private final AppComponent2 component;

        private SubcomponentBuilder(AppComponent2 component, RouterHolder routerHolder) {
            this.component = component;
        }

        @Override
        public ProfileComponent createComponent(ProfileModule module) {
            // `Preconditions.checkNotNull` throws `NullPointerException` for a null module, so a
            // missing module fails here rather than inside the created component.
            Preconditions.checkNotNull(module);
            // A new `ActivityInjector` is created per call, receiving the component, this builder
            // and the checked module.
            return new ActivityInjector(component, self, module);
        }
    }

    /**
     * Fills a `FilledFormDialog`. It uses `PresenterFieldInjector2` with only three holders
     * instead of the seven-holder fragment sequence, then binds a `FreeTextPresenter`.
     */
    private static final class JobMembersInjector implements FilledFormDialogInjector {
        private final JobMembersInjector self = this;
        private final AppComponent2 component;
        private final FreeTextInteractorFactory factory;
        private final TaskModule taskModule;

        private JobMembersInjector(AppComponent2 component, FreeTextInteractorFactory factory, TaskModule taskModule) {
            this.component = component;
            this.factory = factory;
            this.taskModule = taskModule;
        }

        private FilledFormDialog injectMembers(FilledFormDialog filledFormDialog) {
            // The dialog's holders map the component's values differently from the fragments:
            // `alarmManagerProvider` lazy as First, `FragmentTracker` eagerly as Second, and
            // `getResultHolder` lazy as Third.
            PresenterFieldInjector2.setFirstHolder(filledFormDialog, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector2.setSecondHolder(filledFormDialog, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector2.setThirdHolder(filledFormDialog, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            // Presenter chain: `createJobWorker` calls `createJobScheduler`, which calls
            // `createJobHelper`. That is three scheduler `get()` calls and two `ExtraProvider`
            // calls per injection.
            FreeTextPresenterInjector.injectPresenter(filledFormDialog, createJobWorker());
            return filledFormDialog;
        }

        private FormResultController createJobScheduler() {
            // Builds the `FormResultController` through `PaymentNavigationModule`, wrapping a new
            // saver with the extra value, scheduler and `TaskDataSource`.
            return PaymentNavigationModule.provideRouter(factory, createJobHelper(), ExtraProvider.provide(taskModule), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get());
        }

        private FreeTextPresenter createJobWorker() {
            // The outer layer combines the controller with a fresh scheduler lookup into the
            // free-text presenter.
            return PaymentPresenterModule.provideInteractor(factory, createJobScheduler(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
        }

        private BelmeLiaSaver createJobHelper() {
            // The saver is built exactly as in the signature, recorder and photo injectors, from
            // `taskModule`, the scheduler, `TaskDataSource` and the extra value.
            return ServiceProvider.provide(taskModule, (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), ExtraProvider.provide(taskModule));
        }

        @Override
        public void onResult(FilledFormDialog instance) {
            injectMembers(instance);
        }
    }

    /**
     * Serves the push-message path. `registerService` fills an `FCMService` with thirteen
     * dependencies, and `getHandler` returns a newly assembled `CancelTaskInteractor` each time it
     * is called.
     */
    private static final class FcmServiceMembersInjector implements PushRegistry {
        private final FcmServiceMembersInjector self = this;
        private final AppComponent2 component;
        private final FcmServiceModule module;

        private FcmServiceMembersInjector(AppComponent2 component, FcmServiceModule module) {
            this.component = component;
            this.module = module;
        }

        /**
         * Each value is resolved at call time. `getCacheService` and `getStateTracker` are passed
         * as returned, the config is built fresh by `ConfigFactory`, and the rest come from
         * provider `get()` calls with casts.
         */
        private FCMService injectFcmService(FCMService service) {
            FcmServiceInjector.injectCacheService(service, AppComponent2.getCacheService(component));
            FcmServiceInjector.injectConfig(service, ConfigFactory.provideConfig(AppComponent2.contextProvider(component)));
            // `getSettingsClient(component).get()` is called here and again for
            // `injectPermissions`; the service receives the results of two separate calls.
            FcmServiceInjector.injectPermissionStore(service, (PermissionStore) AppComponent2.getSettingsClient(component).get());
            FcmServiceInjector.injectUserDataSource(service, (UserDataSource) AppComponent2.getResultClient(component).get());
            FcmServiceInjector.injectTaskLocalDataSource(service, (TaskLocalDataSource) AppComponent2.getSchedulerClient(component).get());
            FcmServiceInjector.injectTaskDataSource(service, (TaskDataSource) AppComponent2.alarmProvider(component).get());
            FcmServiceInjector.injectStateTracker(service, AppComponent2.getStateTracker(component));
            FcmServiceInjector.injectNotificationRelay(service, (NotificationRelay) AppComponent2.dispatcherStore(component).get());
            FcmServiceInjector.injectEpicStatusMapper(service, (EpicStatusMapper) AppComponent2.broadcastRouter(component).get());
            FcmServiceInjector.injectEventDispatcher(service, (EventDispatcher) AppComponent2.getEventDispatcherProvider(component).get());
            FcmServiceInjector.injectPermissions(service, (PermissionStore) AppComponent2.getSettingsClient(component).get());
            FcmServiceInjector.injectTaskStatusMapper(service, (TaskStatusMapper) AppComponent2.getRouteClient(component).get());
            FcmServiceInjector.injectNotificationDispatcher(service, (NotificationDispatcher) AppComponent2.getTimeZoneClient(component).get());
            return service;
        }

        private TaskListApi createFcmMessageHandler() {
            // Same inputs as the create-remark injector's `TaskListApi`, but routed through
            // `ConfigProvider` with this injector's `FcmServiceModule`.
            return ConfigProvider.provideTaskListApi(module, AppComponent2.getRouteRepo(component), (AppPreferences) AppComponent2.analyticsProvider(component).get(), (ErrorResponseMapper) AppComponent2.badgeUpdater(component).get());
        }

        private UpdateTaskRepository createFcmTokenHandler() {
            // Nine collaborators are resolved into a new `UpdateTaskRepository`. Each `getHandler`
            // call builds a separate repository, so repositories are not shared across handlers
            // through this method.
            return new UpdateTaskRepository((TaskStatusMapper) AppComponent2.getRouteClient(component).get(), AppComponent2.getEventTracker(component), (TaskFormResultRequestMapper) AppComponent2.getDeviceClient(component).get(), (TasksLocalDataSource) AppComponent2.getUpgradeClient(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), (UploadingTasksTracker) AppComponent2.getDataClient(component).get(), (TasksRemoteDataSource) AppComponent2.getEventBusClient(component).get(), (TaskListUseCase) AppComponent2.getTaskListUseCaseProvider(component).get(), (NotificationDispatcher) AppComponent2.getTimeZoneClient(component).get());
        }

        @Override
        public void registerService(FCMService service) {
            injectFcmService(service);
        }

        @Override
        public CancelTaskInteractor getHandler() {
            // Sixteen arguments to `ModuleProvider`, in a fixed order. The repository, the new
            // `TaskResultUseCase` and the `TaskListApi` are built inside this call; the others
            // come from the component. Two `getHandler` calls yield two independent handler
            // graphs.
            return ModuleProvider.provideTaskHandler(module, createFcmTokenHandler(), (TaskFormResultUiMapper) AppComponent2.getFormResultUiMapperProvider(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), new TaskResultUseCase(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), (TaskListUseCase) AppComponent2.getTaskListUseCaseProvider(component).get(), AppComponent2.getStateTracker(component), (TaskLocalDataSource) AppComponent2.getSchedulerClient(component).get(), (FileManager) AppComponent2.errorHandlerProvider(component).get(), (TaskActionsUseCase) AppComponent2.getTaskActionsProvider(component).get(), (DateFormatter) AppComponent2.appConfigProvider(component).get(), createFcmMessageHandler(), (FormDataSource) AppComponent2.getFormDataSourceProvider(component).get(), (RecordingDataSource) AppComponent2.getRecordingDataSourceProvider(component).get(), (UserDataSource) AppComponent2.getResultClient(component).get());
        }
    }

    /**
     * Fills an `AudioRecorderFragment`. Its presenter wraps a view model, which in turn wraps a
     * saver built from the `TaskModule`.
     */
    private static final class RepositoryMembersInjector implements RecorderInjector {
        private final RepositoryMembersInjector self = this;
        private final AppComponent2 component;
        private final RecorderModule recorderModule;
        private final TaskModule taskModule;

        private RepositoryMembersInjector(AppComponent2 component, RecorderModule recorderModule, TaskModule taskModule) {
            this.component = component;
            this.recorderModule = recorderModule;
            this.taskModule = taskModule;
        }

        /**
         * Common holders first, then `createRepositoryHelper`, which calls `createRepositoryData`,
         * which calls `createRepositoryStore`: three scheduler `get()` calls per injection.
         */
        private AudioRecorderFragment injectMembers(AudioRecorderFragment audioRecorderFragment) {
            PresenterFieldInjector.setFifthHolder(audioRecorderFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(audioRecorderFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(audioRecorderFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(audioRecorderFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(audioRecorderFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(audioRecorderFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(audioRecorderFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            AudioRecorderBinder.setPresenter(audioRecorderFragment, createRepositoryHelper());
            return audioRecorderFragment;
        }

        private AudioRecorderViewModel createRepositoryData() {
            // The view model adds the extra value, scheduler, `TaskDataSource` and
            // `MediaPlayerControls` to the new saver.
            return InteractorProvider.provideInteractor(recorderModule, createRepositoryStore(), ExtraProvider.provide(taskModule), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), (MediaPlayerControls) AppComponent2.getMediaPlayerControlsProvider(component).get());
        }

        private AudioRecorderPresenter createRepositoryHelper() {
            // The outer presenter takes the view model plus a fresh scheduler lookup, the
            // `ResourceProvider` and the `ErrorHandler`.
            return RouterProvider.provideRouter(recorderModule, createRepositoryData(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (ResourceProvider) AppComponent2.dataResponseProvider(component).get(), (ErrorHandler) AppComponent2.cacheProvider4(component).get());
        }

        private BelmeLiaSaver createRepositoryStore() {
            // Innermost saver, built the same way as the signature and dialog savers.
            return ServiceProvider.provide(taskModule, (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), ExtraProvider.provide(taskModule));
        }

        @Override
        public void onResult(AudioRecorderFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Fills a `PhotoFragment` with a presenter built in three layers: saver, `TaskPhotosManager`,
     * then `TaskListPresenter`, each created anew per injection.
     */
    private static final class ReceiverMembersInjector2 implements ResultListener {
        private final ReceiverMembersInjector2 self = this;
        private final AppComponent2 component;
        private final PhotoPresenterFactory module;
        private final TaskModule taskModule;

        private ReceiverMembersInjector2(AppComponent2 component, PhotoPresenterFactory module, TaskModule taskModule) {
            this.component = component;
            this.module = module;
            this.taskModule = taskModule;
        }

        /**
         * After the common holders, `createReceiverData` pulls in the whole chain. Each injection
         * makes three scheduler `get()` calls and two `ExtraProvider` calls.
         */
        private PhotoFragment injectMembers(PhotoFragment photoFragment) {
            PresenterFieldInjector.setFifthHolder(photoFragment, DoubleCheck.lazy(AppComponent2.alarmManagerProvider(component)));
            PresenterFieldInjector.setFirstHolder(photoFragment, (SessionStore) AppComponent2.authProvider4(component).get());
            PresenterFieldInjector.setSecondHolder(photoFragment, (SettingsStore) AppComponent2.billingProvider(component).get());
            PresenterFieldInjector.setThirdHolder(photoFragment, (CacheStore) AppComponent2.analyticsProvider2(component).get());
            PresenterFieldInjector.setFourthHolder(photoFragment, ServiceFactory.provide(AppComponent2.getFormFactory(component)));
            PresenterFieldInjector.setSixthHolder(photoFragment, (FragmentTracker) AppComponent2.getStorageProvider(component).get());
            PresenterFieldInjector.setSeventhHolder(photoFragment, DoubleCheck.lazy(AppComponent2.getResultHolder(component)));
            PhotoPresenterBinder.setPresenter(photoFragment, createReceiverData());
            return photoFragment;
        }

        private TaskPhotosManager createReceiverHelper() {
            // The photos manager wraps the new saver, and resolves the extra value,
            // `TaskDataSource`, `FileManager` and scheduler at call time.
            return ActivityPresenterFactory.provide(module, createReceiverStore(), ExtraProvider.provide(taskModule), (TaskDataSource) AppComponent2.alarmProvider(component).get(), (FileManager) AppComponent2.errorHandlerProvider(component).get(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get());
        }

        private TaskListPresenter createReceiverData() {
            // The outer presenter receives the photos manager together with its own scheduler and
            // `ErrorHandler` lookups.
            return DetailPresenterFactory.provide(module, createReceiverHelper(), (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (ErrorHandler) AppComponent2.cacheProvider4(component).get());
        }

        private BelmeLiaSaver createReceiverStore() {
            // Innermost saver, built from the task module with the same arguments as in the other
            // saver-building injectors.
            return ServiceProvider.provide(taskModule, (SchedulerProvider) AppComponent2.getSchedulerProvider(component).get(), (TaskDataSource) AppComponent2.alarmProvider(component).get(), ExtraProvider.provide(taskModule));
        }

        @Override
        public void onResult(PhotoFragment instance) {
            injectMembers(instance);
        }
    }
}
