/*
 * Assigns a TimeSheetInteractor and a WorkScheduler to the interactor and workTimeManager fields
 * of an existing AutoFinishWorkWorker, one field per static call, in either order.
 */
package aldalia.com.aldalia.data.workers;

import app.core.TimeSheetInteractor;
import app.worktime.WorkScheduler;

/**
 * Dagger members injector.
 */
final public class AutoFinishWorkWorkerInjector {
    public static void injectNotifier(AutoFinishWorkWorker worker, TimeSheetInteractor notifier){
        worker.interactor = notifier;
    }

    public static void injectWork(AutoFinishWorkWorker worker, WorkScheduler work){
        worker.workTimeManager = work;
    }
}
