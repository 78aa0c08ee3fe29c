/*
 * Builds the edit-company presenter by passing the service, error handler and permission checker
 * to the component's factory method, then rejects a null result through Preconditions.
 */
package app.company.edit;

import app.access.ErrorHandler;
import app.access.PermissionChecker;

import crm2.CompanyCrmService;
import dagger.internal.Preconditions;

public final class EditPresenterProvider {
   public static EditCompanyPresenter provide(EditComponent component, CompanyCrmService companyService,
       ErrorHandler errorHandler, PermissionChecker permissionChecker) {
      return Preconditions.checkNotNullFromProvides(component.createEditCompanyPresenter(companyService, errorHandler, permissionChecker));
   }
}
