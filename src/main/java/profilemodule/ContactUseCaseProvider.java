/*
 * Produces a ProfilePresenter by calling createWorkTimeInteractor on the given ProfileModule with
 * seven dependencies; a null result raises NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package profilemodule;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import app.eventinfo.EventInfoManager;
import app.logs.SyncCoordinator;
import app.navigation.screens.ProductStore;
import app.schedule.SchedulerProvider;
import app.ui.mvp.ProfilePresenter;
import app.worktime.WorkScheduler;
import dagger.internal.Preconditions;

public final class ContactUseCaseProvider {

  /**
   * Keeps no state; each call asks the module again, so whether the same presenter comes back
   * depends on createWorkTimeInteractor.
   */
  public static ProfilePresenter provideProfilePresenter(
      final ProfileModule module,
      final SyncCoordinator syncCoordinator,
      final SchedulerProvider schedulerProvider,
      final ErrorHandler errorHandler,
      final ProductStore productStore,
      final PermissionChecker permissionChecker,
      final WorkScheduler workScheduler,
      final EventInfoManager eventInfoManager
  ) {

    // The ProfilePresenter is the value of module.createWorkTimeInteractor, passed through
    // Preconditions.checkNotNullFromProvides. The argument order matches the parameter order.
    return Preconditions.checkNotNullFromProvides(module.createWorkTimeInteractor(
        syncCoordinator,
        schedulerProvider,
        errorHandler,
        productStore,
        permissionChecker,
        workScheduler,
        eventInfoManager
    ));

  }

}
