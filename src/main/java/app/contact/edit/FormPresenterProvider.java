/*
 * Builds the EditContactPresenter by passing the three services to the factory's createPresenter
 * and rejecting a null result.
 */
package app.contact.edit;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import crm2.ContactCrmService;
import dagger.internal.Preconditions;

public final class FormPresenterProvider {
  public static EditContactPresenter provide(EditContactPresenterFactory instance,
      ContactCrmService contactService, ErrorHandler errorHandler,
      PermissionChecker permissionChecker) {
    // checkNotNullFromProvides throws NullPointerException when createPresenter returns null, so
    // callers get a presenter or an exception.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(contactService, errorHandler, permissionChecker));
  }
}
