/*
 * Builds the SyncCoordinator by delegating to a ProfileModule's createProfileInteractor with eight
 * dependencies, turning a null result into a NullPointerException instead of returning it. The
 * final class exposes only this static method, so no instance is needed.
 */
package profilemodule;

import app.logs.SyncCoordinator;
import app.prefs.AppPreferences;
import app.device.GpsWatchers;
import app.schedule.SchedulerProvider;
import app.task.status.ContactRemoteSource;
import app.task.status.TaskStatusInteractor;
import app.tasks.TaskLocalDataSource;
import app.tasks3.LogOutUseCase;
import app.tasks4.TaskUpdateSynchronizer;
import dagger.internal.Preconditions;

public final class ContactModelProvider {

  /**
   * Holds no state of its own: the module that does the building is passed in as the first
   * argument, and every other parameter is handed on unchanged.
   */
  public static SyncCoordinator provideSyncCoordinator(
      final ProfileModule module,
      final LogOutUseCase logOutUseCase,
      final ContactRemoteSource contactRemoteSource,
      final GpsWatchers gpsWatchers,
      final TaskLocalDataSource taskLocalDataSource,
      final TaskStatusInteractor taskStatusInteractor,
      final SchedulerProvider schedulerProvider,
      final AppPreferences appPreferences,
      final TaskUpdateSynchronizer taskUpdateSynchronizer
  ) {

    // The arguments go to createProfileInteractor in the same order as this method's parameters.
    // Its result passes through Preconditions.checkNotNullFromProvides before it is returned as the SyncCoordinator.
    return Preconditions.checkNotNullFromProvides(module.createProfileInteractor(
        logOutUseCase,
        contactRemoteSource,
        gpsWatchers,
        taskLocalDataSource,
        taskStatusInteractor,
        schedulerProvider,
        appPreferences,
        taskUpdateSynchronizer
    ));

  }
}
