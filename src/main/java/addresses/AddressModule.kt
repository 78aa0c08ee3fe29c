package addresses

import app.access.ErrorHandler
import app.addresssearch.AddressSearchService
import app.command.CommandSender
import app.core.AddressSearch

class AddressModule(
    private val router: CommandSender
) {

    /**
     * Returns the AddressSearchService object itself.
     */
    fun provideTypedArray(): AddressSearchService =
        AddressSearchService

    /**
     * The presenter shares the router this module was built with.
     */
    fun providePresenter(
        errorHandler: ErrorHandler,
        addressInteractor: AddressSearch
    ): AddressPresenter =
        AddressPresenter(router, errorHandler, addressInteractor)
}
