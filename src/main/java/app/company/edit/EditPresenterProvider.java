package app.company.edit;

import app.access.ErrorHandler;
import app.access.PermissionChecker;

import crm2.CompanyCrmService;

public final class EditPresenterProvider implements m9.a_2 {
   public static EditCompanyPresenter provide(EditComponent component, CompanyCrmService companyService,
       ErrorHandler errorHandler, PermissionChecker permissionChecker) {
      // Passes the three services to the component in the order of its factory parameters, then
      // passes the result through k8.b_2.c.
      return k8.b_2.c(component.createEditCompanyPresenter(companyService, errorHandler, permissionChecker));
   }
}
