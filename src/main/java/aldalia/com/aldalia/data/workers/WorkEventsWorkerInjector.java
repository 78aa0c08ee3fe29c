/*
 * Sets the timeSheetInteractor and workTimeManager fields of an existing WorkEventsWorker; the two
 * static methods write separate fields and can be called independently.
 */
package aldalia.com.aldalia.data.workers;

import app.core.TimeSheetInteractor;
import app.worktime.WorkScheduler;

/**
 * Dagger members injector.
 */
final public class WorkEventsWorkerInjector {
    public static void injectNotifier(WorkEventsWorker worker, TimeSheetInteractor notifier){
        worker.timeSheetInteractor = notifier;
    }

    public static void injectWork(WorkEventsWorker worker, WorkScheduler work){
        worker.workTimeManager = work;
    }
}
