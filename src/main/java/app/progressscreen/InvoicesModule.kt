package app.progressscreen

import app.command.CommandSender
import invoice.usecase.NetworkStatusUseCase

class InvoicesModule(private val router: CommandSender) {

    /**
     * Each call returns a new range ending at the time of the call.
     */
    fun provideDateRange(): InvoiceDateRange {

        return InvoiceDateRange()
    }

    /**
     * The presenter shares the router this module was created with.
     */
    fun provideInvoicesPresenter(invoicesInteractor: NetworkStatusUseCase): InvoicesPresenter {
        return InvoicesPresenter(router, invoicesInteractor)
    }
}
