/*
 * Stores the given LogExporter in the worker's logUseCase field, replacing any earlier value.
 */
package app.injectors;

import app.logs.LogExporter;

import aldalia.com.aldalia.data.workers.LogWorker;

public final class LogWorkerInjector {
   public static void injectHandler(LogWorker instance, LogExporter logUseCase) {
      instance.logUseCase = logUseCase;
   }
}
