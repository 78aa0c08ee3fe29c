/*
 * Supplies an ImagePresenter by having the TaskStoreFactory build a signature presenter from the
 * given store, scheduler provider and error handler; Dagger's checkNotNullFromProvides throws a
 * NullPointerException if the factory returns null.
 */
package app.factory;

import app.access.ErrorHandler;
import app.schedule.SchedulerProvider;
import app.task.signature.SignatureFormResultStore;
import app.ui.ImagePresenter;
import dagger.internal.Preconditions;

public final class ContactModelFactory {

    public static ImagePresenter providePresenter(TaskStoreFactory signatureFactory,
                                                SignatureFormResultStore interactor,
                                                SchedulerProvider schedulerProvider, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(signatureFactory.createSignaturePresenter(interactor, schedulerProvider, errorHandler));
    }
}
