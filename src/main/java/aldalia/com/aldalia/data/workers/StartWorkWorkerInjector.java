/*
 * Fills the timeSheetInteractor and workTimeManager fields of an existing StartWorkWorker; each
 * static method writes exactly one field, so they can be called in either order.
 */
package aldalia.com.aldalia.data.workers;

import app.core.TimeSheetInteractor;
import app.worktime.WorkScheduler;

/**
 * Dagger members injector.
 */
final public class StartWorkWorkerInjector {
    public static void injectNotifier(StartWorkWorker worker, TimeSheetInteractor timeSheetInteractor){
        worker.timeSheetInteractor = timeSheetInteractor;
    }

    public static void injectWork(StartWorkWorker worker, WorkScheduler work){
        worker.workTimeManager = work;
    }
}
