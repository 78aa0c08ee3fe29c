package addresses;

import app.addresssearch.AddressSearchService;
import dagger.internal.Preconditions;

public final class AddressSearchServiceProvider {
    public static AddressSearchService provide(AddressModule addressModule) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(addressModule.getCatalogColor());
    }
}
