/*
 * A static member-injection helper that stores the given PermissionStore in the worker's
 * permissionManager field, replacing any earlier value.
 */
package app.injectors;

import app.navigation.screens.PermissionStore;

import aldalia.com.aldalia.data.workers.UpdatePermissionWorker;

public final class UpdatePermissionWorkerInjector {
   public static void injectHandler(UpdatePermissionWorker instance, PermissionStore permissionManager) {
      instance.permissionManager = permissionManager;
   }
}
