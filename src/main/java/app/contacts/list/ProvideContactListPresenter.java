package app.contacts.list;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import injection.ProviderModule;
import provision.Lazies;

/**
 * Provider for the contact list presenter, built by the factory.
 */
public final class ProvideContactListPresenter implements ProviderModule {
  public static ContactPresenter provideContactListPresenter(ContactPresenterFactory factory,
      ContactInteractor taskListUseCase, ErrorHandler errorHandler, CrmItemStore store,
      PermissionChecker permissionChecker) {
    // A null presenter from the factory is rejected by the null check.
    return Lazies.checkNotNull(factory.createPresenter(taskListUseCase, errorHandler, store, permissionChecker));
  }
}
