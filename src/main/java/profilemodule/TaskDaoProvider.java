/*
 * Creates the LogOutUseCase by handing storage, file, date and permission dependencies to
 * ProfileModule.createLocalDataCase, and rejects a null result with NullPointerException via
 * Preconditions.checkNotNullFromProvides.
 */
package profilemodule;

import app.date.DateFormatter;
import app.media.FileManager;
import app.prefs.AppPreferences;
import app.prefs.PermissionStore;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks3.LogOutUseCase;

import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import dagger.internal.Preconditions;

public final class TaskDaoProvider {
  /**
   * The module is used only as the target of the call and is not passed on; every other parameter
   * is forwarded unchanged.
   */
  public static LogOutUseCase provideLogOutUseCase(
      final ProfileModule module,
      final TaskLocalDataSource taskLocalDataSource,
      final AppRoomDataBase appRoomDataBase,
      final AppPreferences appPreferences,
      final FileManager fileManager,
      final TaskDataSource taskDataSource,
      final DateFormatter dateFormatter,
      final PermissionStore permissionStore) {

    // The LogOutUseCase is the value of module.createLocalDataCase, passed through Preconditions.checkNotNullFromProvides. The
    // seven arguments keep the parameter order.
    return Preconditions.checkNotNullFromProvides(module.createLocalDataCase(
        taskLocalDataSource,
        appRoomDataBase,
        appPreferences,
        fileManager,
        taskDataSource,
        dateFormatter,
        permissionStore
    ));

  }
}
