package notifications;

import k8.b_2;

import app.access.ErrorHandler;

import app.navigation.screens.ProductsManager;

import m9.a_2;

import notification.NotificationsInteractor;

import notification2.NotificationRelay;

/**
 * Factory for the notifications presenter.
 */
public final class NotificationsPresenterFactory implements a_2 {
  // Builds the presenter from the module; a null result is rejected.
  public static NotificationsPresenter createPresenter(NotificationPresenterFactory module,
      ErrorHandler errorHandler, NotificationsInteractor notificationsInteractor,
      NotificationRelay notificationRelay, ProductsManager productsManager) {
    // The module builds the presenter; b_2.c wraps that result, and a null result is rejected.
    return b_2.c(module
        .createPresenter(errorHandler, notificationsInteractor, notificationRelay, productsManager));
  }
}
