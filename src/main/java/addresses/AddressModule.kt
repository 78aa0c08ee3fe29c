package addresses

import app.access.ErrorHandler
import app.addresssearch.AddressSearchService
import app.command.CommandSender
import app.core.AddressSearch
import dagger.Module
import dagger.Provides

@Module
class AddressModule(
    private val router: CommandSender
) {

    /**
     * Returns the AddressSearchService object itself.
     */
    @Provides
    fun provideTypedArray(): AddressSearchService =
        AddressSearchService

    /** The service under the name AddressSearchServiceProvider calls. */
    fun getCatalogColor(): AddressSearchService = provideTypedArray()

    /** The search the presenter is built with, over the module's service. */
    @Provides
    fun provideAddressSearch(addressManager: AddressSearchService): AddressSearch = AddressSearch(addressManager)

    /**
     * The presenter shares the router this module was built with.
     */
    @Provides
    fun providePresenter(
        errorHandler: ErrorHandler,
        addressInteractor: AddressSearch
    ): AddressPresenter =
        AddressPresenter(router, errorHandler, addressInteractor)
}
