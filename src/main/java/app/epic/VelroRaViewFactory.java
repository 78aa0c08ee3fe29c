/*
 * Builds the EpicLoader by passing the local data source, scheduler provider, UI mapper and date
 * localizer to the factory's createEpicInteractor, and throws NullPointerException if the factory
 * returns null.
 */
package app.epic;

import app.date.EpicDateLocalizer;
import app.tasks2.EpicLoader;
import dagger.internal.Preconditions;
import mapper.EpicUiMapper;
import app.schedule.SchedulerProvider;
import app.tasks.TaskLocalDataSource;

public final class VelroRaViewFactory {
    public static EpicLoader provideEpicLoader(
            EpicPresenterFactory epicPresenterFactory,
            TaskLocalDataSource taskLocalDataSource,
            SchedulerProvider schedulerProvider,
            EpicUiMapper epicUiMapper,
            EpicDateLocalizer epicDateLocalizer) {

        return Preconditions.checkNotNullFromProvides(epicPresenterFactory.createEpicInteractor(taskLocalDataSource, schedulerProvider, epicUiMapper, epicDateLocalizer));
    }
}
