/*
 * Asks the BacklogPresenterFactory to build a BacklogPresenter from the interactor, error handler,
 * notification relay, task filter and network notifier, passed on in that order, and throws
 * instead of returning a null presenter.
 */
package app.tasklist;

import app.access.ErrorHandler;
import app.tasks5.TaskFilter;
import notification2.NotificationRelay;
import app.navigation.screens.ObserverNotifier;
import app.task.TaskListInteractor;
import dagger.internal.Preconditions;

public final class TaskListPresenterFactory {

    public static BacklogPresenter provide(BacklogPresenterFactory instance,
            TaskListInteractor interactor, ErrorHandler errorHandler,
            NotificationRelay relay, TaskFilter filter, ObserverNotifier networkObservable) {
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(interactor, errorHandler, relay, filter, networkObservable));
    }
}
