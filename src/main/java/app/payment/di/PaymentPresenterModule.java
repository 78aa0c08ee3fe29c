package app.payment.di;

import app.freetext.FreeTextPresenter;
import app.schedule.SchedulerProvider;
import checks.Lazies;
import forms.result.FormResultController;
import providers.ProviderModule;

public final class PaymentPresenterModule implements ProviderModule {
    /**
     * Presenter creation is delegated to the factory, and a missing result is rejected by
     * Lazies.requireProvided rather than passed on.
     */
    public static FreeTextPresenter provideInteractor(FreeTextInteractorFactory module, FormResultController formResultController, SchedulerProvider schedulerProvider) {
        return Lazies.requireProvided(module.createPresenter(formResultController, schedulerProvider));
    }
}
