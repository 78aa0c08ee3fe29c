/*
 * Assigns the given NetworkMonitor to a TaskUploadRepository's networkManager field after
 * construction.
 */
package app.injection2;

import app.navigation.screens.NetworkMonitor;

public final class ScreenInjector {
    public static void injectListener(TaskUploadRepository instance, NetworkMonitor listener) {
        instance.networkManager = listener;
    }
}
