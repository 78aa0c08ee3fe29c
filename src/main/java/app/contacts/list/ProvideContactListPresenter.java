/*
 * A static Dagger provider that passes its four dependencies to
 * ContactPresenterFactory.createPresenter. checkNotNullFromProvides throws a NullPointerException
 * if the factory returns null.
 */
package app.contacts.list;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import dagger.internal.Preconditions;

public final class ProvideContactListPresenter {
  public static ContactPresenter provideContactListPresenter(ContactPresenterFactory factory,
      ContactInteractor taskListUseCase, ErrorHandler errorHandler, CrmItemStore store,
      PermissionChecker permissionChecker) {
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(taskListUseCase, errorHandler, store, permissionChecker));
  }
}
