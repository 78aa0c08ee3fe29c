/*
 * Builds a CommentsPresenter by handing the error handler, comments interactor, notification
 * relay, product store and permission checker to a PresenterFactory, in that argument order.
 */
package app.comments;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import app.comments3.CommentsInteractor;
import app.navigation.screens.ProductStore;
import notification2.NotificationRelay;
import dagger.internal.Preconditions;

public final class CommentsPresenterFactory {

  public static CommentsPresenter createPresenter(PresenterFactory factory,
                                                  ErrorHandler errorHandler,
                                                  CommentsInteractor commentsInteractor,
                                                  NotificationRelay eventsInteractor,
                                                  ProductStore productStore,
                                                  PermissionChecker permissionChecker) {
    // checkNotNullFromProvides turns a null result from the factory into an immediate exception
    // here, instead of a failure later where the presenter is first used.
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(errorHandler, commentsInteractor,
            eventsInteractor, productStore, permissionChecker));
  }
}
