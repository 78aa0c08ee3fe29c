/*
 * Supplies the SignatureFormResultStore that ContactModelFactory takes to build its presenter. It
 * passes the saver, result use case, scheduler provider, file manager and local data source to the
 * factory's createSignatureInteractor in that order. Dagger's checkNotNullFromProvides rejects a
 * null result with a NullPointerException.
 */
package app.factory;

import app.schedule.SchedulerProvider;
import app.task.signature.SignatureFormResultStore;
import app.tasks.FileManager;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import dagger.internal.Preconditions;

public final class TaskModelFactory {

    public static SignatureFormResultStore provideSignatureFormResultStore(TaskStoreFactory factory,
                                                            BelmeLiaSaver belmeLiaSaver,
                                                 TaskResultUseCase taskResultUseCase,
                                                 SchedulerProvider schedulerProvider, FileManager fileManager, TaskDataSource localDataStore) {
        return Preconditions.checkNotNullFromProvides(factory.createSignatureInteractor(belmeLiaSaver,
                taskResultUseCase, schedulerProvider, fileManager, localDataStore));
    }
}
