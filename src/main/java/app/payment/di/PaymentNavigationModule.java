package app.payment.di;

import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import checks.Lazies;
import forms.result.FormResultController;
import providers.ProviderModule;

public final class PaymentNavigationModule implements ProviderModule {
    /**
     * Builds the controller through the factory's interactor method and fails through
     * Lazies.requireProvided when the factory returns nothing, so a null never reaches injection.
     */
    public static FormResultController provideRouter(FreeTextInteractorFactory module, BelmeLiaSaver belmeLiaSaver, TaskResultUseCase taskResultUseCase, SchedulerProvider schedulerProvider, TaskDataSource taskDataSource) {
        return Lazies.requireProvided(module.createInteractor(belmeLiaSaver, taskResultUseCase, schedulerProvider, taskDataSource));
    }
}
