package addresses;

import app.access.ErrorHandler;
import app.core.AddressSearch;

public final class AddressPresenterProvider implements m9.a_2 {
    public static AddressPresenter provide(AddressModule addressModule, ErrorHandler errorHandler, AddressSearch addressSearch) {
        // The presenter built by the module is passed through k8.b_2.c before it is returned.
        return k8.b_2.c(addressModule.providePresenter(errorHandler, addressSearch));
    }
}
