/*
 * Builds the epic list presenter by handing the task view model, error handler, scheduler provider
 * and task filter to the factory. Dagger's checkNotNullFromProvides throws NullPointerException if
 * the factory returns null.
 */
package epics;

import app.access.ErrorHandler;
import app.schedule.SchedulerProvider;
import app.tasks.ui.TaskViewModel;
import app.tasks5.TaskFilter;
import dagger.internal.Preconditions;

public final class TaskEpicListProvider {

    public static EpicListPresenter provideTaskEpicList(PresenterFactory presenterFactory, TaskViewModel taskViewModel, ErrorHandler errorHandler, SchedulerProvider schedulerProvider, TaskFilter taskFilter) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(taskViewModel, errorHandler, schedulerProvider, taskFilter));
    }
}
