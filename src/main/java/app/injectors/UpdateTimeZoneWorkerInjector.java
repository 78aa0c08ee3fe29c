/*
 * A static member-injection helper that stores the given TimeZoneInteractor in the worker's
 * timeZoneInteractor field, replacing any earlier value.
 */
package app.injectors;

import app.core.TimeZoneInteractor;

import aldalia.com.aldalia.data.workers.UpdateTimeZoneWorker;

public final class UpdateTimeZoneWorkerInjector {
   public static void injectHandler(UpdateTimeZoneWorker instance,
       TimeZoneInteractor timeZoneInteractor) {
      instance.timeZoneInteractor = timeZoneInteractor;
   }
}
