package epics;

import app.access.ErrorHandler;
import app.schedule.SchedulerProvider;
import app.tasks.ui.TaskViewModel;
import app.tasks5.TaskFilter;

public final class TaskEpicListProvider implements m9.a_2 {

    /**
     * All four arguments go to the factory unchanged; the factory result passes through b_2.c
     * before it is returned.
     */
    public static EpicListPresenter provideTaskEpicList(PresenterFactory presenterFactory, TaskViewModel taskViewModel, ErrorHandler errorHandler, SchedulerProvider schedulerProvider, TaskFilter taskFilter) {
        return k8.b_2.c(presenterFactory.createPresenter(taskViewModel, errorHandler, schedulerProvider, taskFilter));
    }
}
