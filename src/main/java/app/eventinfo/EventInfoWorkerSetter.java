/*
 * Sets the repository on an EventInfoWorker by assigning its eventInfoRepository field directly.
 */
package app.eventinfo;

import aldalia.com.aldalia.utils.eventmanager.EventInfoWorker;

public final class EventInfoWorkerSetter {

    public static void setHandler(EventInfoWorker instance, EventInfoRepository eventInfoRepository) {
        instance.eventInfoRepository = eventInfoRepository;
    }
}
