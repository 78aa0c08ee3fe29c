/*
 * Dagger module for the profile screen, built with the CommandSender that its presenter uses for
 * navigation. The @Provides method builds a ProfilePresenter from collaborators that Dagger
 * supplies, plus that router. The other two methods build a SyncCoordinator and a LogOutUseCase
 * from the pieces passed to them.
 */
package profilemodule

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.date.DateFormatter
import app.device.GpsWatchers
import app.eventinfo.EventInfoManager
import app.logs.SyncCoordinator
import app.media.FileManager
import app.navigation.screens.ProductsManager
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.schedule.SchedulerProvider
import app.task.status.ContactRemoteSource
import app.task.status.TaskStatusInteractor
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks3.LogOutUseCase
import app.tasks4.TaskUpdateSynchronizer
import app.ui.mvp.ProfilePresenter
import app.worktime.WorkScheduler
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase
import app.command.CommandSender
import dagger.Module
import dagger.Provides

@Module
class ProfileModule(private val routerLocal: CommandSender) {

	/**
	 * Returns the ProfilePresenter. routerLocal comes from the module's constructor rather than
	 * the graph and goes in second among the constructor arguments.
	 */
	@Provides
	fun createWorkTimeInteractor(
		profileInteractor: SyncCoordinator,
		schedulers: SchedulerProvider,
		errorHandler: ErrorHandler,
		productsManager: ProductsManager,
		preferencesManager: PermissionChecker,
		workTimeManager: WorkScheduler,
		eventManager: EventInfoManager
	): ProfilePresenter {
		return ProfilePresenter(profileInteractor,
			routerLocal,
			schedulers,
			errorHandler,
			productsManager,
			preferencesManager,
			workTimeManager,
			eventManager
		)
	}


	/**
	 * Passes all eight parameters to SyncCoordinator in the order they are declared.
	 */
	fun createProfileInteractor(
		removeAllDataUserCase: LogOutUseCase,
		networkRegisterCase: ContactRemoteSource,
		gpsStatusManager: GpsWatchers,
		tasksDataSource: TaskLocalDataSource,
		networkStateCase: TaskStatusInteractor,
		schedulers: SchedulerProvider,
		prefs: AppPreferences,
		pauseTaskUseCase: TaskUpdateSynchronizer
	): SyncCoordinator {
		return SyncCoordinator(
			removeAllDataUserCase,
			networkRegisterCase,
			gpsStatusManager,
			tasksDataSource,
			networkStateCase,
			schedulers,
			prefs,
			pauseTaskUseCase
		)
	}

	/**
	 * Gathers the task sources, Room database, preferences, file manager, date formatter and
	 * permission store into a LogOutUseCase, keeping the declared order.
	 */
	fun createLocalDataCase(
		tasksDataSource: TaskLocalDataSource,
		appRoomDataBase: AppRoomDataBase,
		sharedPreferencesStorage: AppPreferences,
		fileManager: FileManager,
		currentTaskDataSource: TaskDataSource,
		dateFormatter: DateFormatter,
		userPermissionPreferences: PermissionStore
	): LogOutUseCase {
		return LogOutUseCase(
			tasksDataSource,
			appRoomDataBase,
			sharedPreferencesStorage,
			fileManager,
			currentTaskDataSource,
			dateFormatter,
			userPermissionPreferences
		)
	}
}
