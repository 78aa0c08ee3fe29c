package notifications;

import dagger.internal.Preconditions;

import app.access.ErrorHandler;

import app.navigation.screens.ProductsManager;


import notification.NotificationsInteractor;

import notification2.NotificationRelay;

/**
 * Factory for the notifications presenter.
 */
public final class NotificationsPresenterFactory {
  // Builds the presenter from the module; a null result is rejected.
  public static NotificationsPresenter createPresenter(NotificationPresenterFactory module,
      ErrorHandler errorHandler, NotificationsInteractor notificationsInteractor,
      NotificationRelay notificationRelay, ProductsManager productsManager) {
    // The module builds the presenter; Preconditions.checkNotNullFromProvides wraps that result, and a null result is rejected.
    return Preconditions.checkNotNullFromProvides(module
        .createPresenter(errorHandler, notificationsInteractor, notificationRelay, productsManager));
  }
}
