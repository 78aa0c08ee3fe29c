/*
 * Provides the TaskDetailPresenter for injection by forwarding the error handler, permission
 * checker, contact, client and location collaborators, the WelbeRenRepository and the notifier to
 * CrmDetailPresenterFactory.createPresenter in the order they are declared.
 */
package app.taskdetail2;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import app.navigation.screens.ObserverNotifier;
import app.task.info.WelbeRenRepository;
import app.task.info.TaskClientRepository;
import app.task.info.TaskContactRepository;
import app.task.info.TaskLocationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityPresenterProviderFactory implements Factory<TaskDetailPresenter> {

  public static TaskDetailPresenter providePresenter(
      CrmDetailPresenterFactory crmDetailPresenterFactory, ErrorHandler errorHandler,
      PermissionChecker permissionChecker, TaskContactRepository taskContactRepository,
      TaskClientRepository taskClientRepository, TaskLocationMapper taskLocationMapper,
      WelbeRenRepository welbeRenRepository, ObserverNotifier observerNotifier) {
    // If createPresenter returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers of providePresenter never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(crmDetailPresenterFactory.createPresenter(errorHandler, permissionChecker, taskContactRepository, taskClientRepository, taskLocationMapper, welbeRenRepository, observerNotifier));
  }

    @Override
    public TaskDetailPresenter get() {
        return null;
    }
}
