/*
 * Builds a BelmeLiaPresenter for the dependency graph by handing the saver, result use case,
 * scheduler provider and task data source to the factory's createBarcodeListInteractor.
 */
package app.di.provider;

import app.belmelia.BelmeLiaPresenter;
import dagger.internal.Preconditions;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;

public final class SearchPresenterProvider {
    public static BelmeLiaPresenter provideSearchPresenter(
            BarcodeListFactory barcodeListFactory,
            BelmeLiaSaver belmeLiaSaver,
            TaskResultUseCase taskResultUseCase,
            SchedulerProvider schedulerProvider,
            TaskDataSource taskDataSource) {

        // checkNotNullFromProvides throws NullPointerException when the factory returns null, so
        // no null result is handed out.
        return Preconditions.checkNotNullFromProvides(barcodeListFactory.createBarcodeListInteractor(belmeLiaSaver, taskResultUseCase, schedulerProvider, taskDataSource));
    }
}
