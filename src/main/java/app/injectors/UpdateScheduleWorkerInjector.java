/*
 * A static member-injection helper that stores the given WorkTimeStore in the worker's
 * scheduleManager field, replacing any earlier value.
 */
package app.injectors;

import app.navigation.screens.WorkTimeStore;

import aldalia.com.aldalia.data.workers.UpdateScheduleWorker;

public final class UpdateScheduleWorkerInjector {
   public static void injectHandler(UpdateScheduleWorker instance,
       WorkTimeStore scheduleManager) {
      instance.scheduleManager = scheduleManager;
   }
}
