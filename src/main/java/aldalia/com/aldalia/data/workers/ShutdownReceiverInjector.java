/*
 * Fills the eventManager and workTimeManager fields of an existing ShutdownReceiver from the
 * arguments; each static method writes one field and replaces whatever value it held before.
 */
package aldalia.com.aldalia.data.workers;

import app.eventinfo.EventInfoManager;
import app.worktime.WorkScheduler;

/**
 * Dagger members injector.
 */
final public class ShutdownReceiverInjector {
    public static void injectRepository(ShutdownReceiver worker, EventInfoManager repository){
        worker.eventManager = repository;
    }
    public static void injectDispatcher(ShutdownReceiver worker, WorkScheduler dispatcher){
        worker.workTimeManager = dispatcher;
    }
}
