package addresses;

import app.access.ErrorHandler;
import app.core.AddressSearch;
import dagger.internal.Preconditions;

public final class AddressPresenterProvider {
    public static AddressPresenter provide(AddressModule addressModule, ErrorHandler errorHandler, AddressSearch addressSearch) {
        // The presenter built by the module is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(addressModule.providePresenter(errorHandler, addressSearch));
    }
}
