package app.provider;

import app.access.ErrorHandler;
import app.access.ResourceProvider;
import app.audio3.AudioRecorderViewModel;
import app.schedule.SchedulerProvider;
import app.ui.player.AudioRecorderPresenter;
import k8.b_2;
import m9.a_2;

public final class RouterProvider implements a_2 {

    public static AudioRecorderPresenter provideRouter(
            RecorderModule recorderModule,
            AudioRecorderViewModel interactor,
            SchedulerProvider schedulerProvider,
            ResourceProvider resourceProvider,
            ErrorHandler errorHandler) {
        // The interactor argument is passed straight to createPresenter, so this presenter is
        // wired to whichever interactor the caller supplies.
        return b_2.c(recorderModule.createPresenter(interactor, schedulerProvider, resourceProvider, errorHandler));
    }

}
