package addresses;

import app.addresssearch.AddressSearchService;

public final class AddressSearchServiceProvider implements m9.a_2 {
    public static AddressSearchService provide(AddressModule addressModule) {
        // The module's result is passed through k8.b_2.c before it is returned.
        return k8.b_2.c(addressModule.getCatalogColor());
    }
}
