/*
 * A static member-injection helper that stores the given SettingsRepository in the worker's
 * settingsManager field, replacing any earlier value.
 */
package app.injectors;

import app.navigation.screens.SettingsRepository;

import aldalia.com.aldalia.data.workers.UpdateGpsSettingsWorker;

public final class UpdateGpsSettingsWorkerInjector {
   public static void injectHandler(UpdateGpsSettingsWorker instance, SettingsRepository settingsManager) {
      instance.settingsManager = settingsManager;
   }
}
