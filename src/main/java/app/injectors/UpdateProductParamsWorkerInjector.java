/*
 * A static member-injection helper that stores the given ProductStore in the worker's
 * productsManager field, replacing any earlier value.
 */
package app.injectors;

import app.navigation.screens.ProductStore;

import aldalia.com.aldalia.data.workers.UpdateProductParamsWorker;

public final class UpdateProductParamsWorkerInjector {
   public static void injectHandler(UpdateProductParamsWorker instance,
       ProductStore productsManager) {
      instance.productsManager = productsManager;
   }
}
