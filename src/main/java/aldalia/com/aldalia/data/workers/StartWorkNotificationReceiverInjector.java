/*
 * Writes the given TimeSheetInteractor into the timeSheetInteractor field of an existing
 * StartWorkNotificationReceiver, replacing any earlier value.
 */
package aldalia.com.aldalia.data.workers;

import app.core.TimeSheetInteractor;

/**
 * Dagger members injector.
 */
final public class StartWorkNotificationReceiverInjector {
    public static void injectNotifier(StartWorkNotificationReceiver worker, TimeSheetInteractor timeSheetInteractor){
        worker.timeSheetInteractor = timeSheetInteractor;
    }
}
