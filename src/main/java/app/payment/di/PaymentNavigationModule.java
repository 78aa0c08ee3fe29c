/*
 * Builds the FormResultController from the factory module's createInteractor, passing the four
 * task and scheduling dependencies through unchanged. A null result makes Dagger's
 * checkNotNullFromProvides throw NullPointerException, so null never reaches the graph.
 */
package app.payment.di;

import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import dagger.internal.Preconditions;
import forms.result.FormResultController;

public final class PaymentNavigationModule {
    public static FormResultController provideRouter(FreeTextInteractorFactory module, BelmeLiaSaver belmeLiaSaver, TaskResultUseCase taskResultUseCase, SchedulerProvider schedulerProvider, TaskDataSource taskDataSource) {
        return Preconditions.checkNotNullFromProvides(module.createInteractor(belmeLiaSaver, taskResultUseCase, schedulerProvider, taskDataSource));
    }
}
