/*
 * Creates the AudioRecorderPresenter through RecorderModule.createPresenter from an
 * AudioRecorderViewModel plus scheduler, resource and error-handler dependencies. Dagger's
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.provider;

import app.access.ErrorHandler;
import app.access.ResourceProvider;
import app.audio3.AudioRecorderViewModel;
import app.schedule.SchedulerProvider;
import app.ui.player.AudioRecorderPresenter;
import dagger.internal.Preconditions;

public final class RouterProvider {

    public static AudioRecorderPresenter provideRouter(
            RecorderModule recorderModule,
            AudioRecorderViewModel interactor,
            SchedulerProvider schedulerProvider,
            ResourceProvider resourceProvider,
            ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(recorderModule.createPresenter(interactor, schedulerProvider, resourceProvider, errorHandler));
    }

}
