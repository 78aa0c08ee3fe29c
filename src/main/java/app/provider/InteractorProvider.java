/*
 * Builds the AudioRecorderViewModel by passing five dependencies to
 * RecorderModule.createInteractor. Dagger's checkNotNullFromProvides returns the result unchanged,
 * or throws NullPointerException if the module returned null.
 */
package app.provider;

import app.audio3.AudioRecorderViewModel;
import app.schedule.SchedulerProvider;
import app.tasks.MediaPlayerControls;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import dagger.internal.Preconditions;

public final class InteractorProvider {

    public static AudioRecorderViewModel provideInteractor(
            RecorderModule recorderModule,
            BelmeLiaSaver saver,
            TaskResultUseCase useCase,
            SchedulerProvider schedulerProvider,
            TaskDataSource dataSource,
            MediaPlayerControls controls) {
        // A null recorderModule throws NullPointerException at this call, before the check runs.
        return Preconditions.checkNotNullFromProvides(recorderModule.createInteractor(saver, useCase,
                schedulerProvider, dataSource, controls));
    }
}
