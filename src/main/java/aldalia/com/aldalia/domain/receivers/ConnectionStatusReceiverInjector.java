/*
 * Writes the given EventInfoManager into the connectionMonitor field of an existing
 * ConnectionStatusReceiver, replacing any earlier value.
 */
package aldalia.com.aldalia.domain.receivers;

import app.eventinfo.EventInfoManager;

/**
 * Dagger members injector.
 */
final public class ConnectionStatusReceiverInjector {
    public static void injectMonitor(ConnectionStatusReceiver receiver, EventInfoManager monitor){
        receiver.connectionMonitor = monitor;
    }
}
