/*
 * Asks the factory module for a FreeTextPresenter wired to the given result controller and
 * scheduler. Dagger's check throws NullPointerException if the module returns null.
 */
package app.payment.di;

import app.freetext.FreeTextPresenter;
import app.schedule.SchedulerProvider;
import dagger.internal.Preconditions;
import forms.result.FormResultController;

public final class PaymentPresenterModule {
    public static FreeTextPresenter provideInteractor(FreeTextInteractorFactory module, FormResultController formResultController, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(formResultController, schedulerProvider));
    }
}
