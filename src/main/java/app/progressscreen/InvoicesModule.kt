/*
 * Dagger module for the invoices screen that keeps the router passed in and builds the presenter
 * with it. It also provides the network, order-list and date-format helpers.
 */
package app.progressscreen

import app.command.CommandSender
import invoice.usecase.NetworkStatusUseCase
import app.sync.NetworkStateMerger
import dagger.Module
import dagger.Provides
import invoice.repository.InvoicesRepository
import invoice.usecase.DateFormatHelper
import invoice.usecase.OrderListUseCase

@Module
class InvoicesModule(private val router: CommandSender) {

    /**
     * Scoped, so every consumer in one InvoicesScope component shares the same date range and its
     * applied subject.
     */
    @Provides
    @InvoicesScope
    fun provideDateRange(): InvoiceDateRange {

        return InvoiceDateRange()
    }

    /**
     * Unscoped: each injection gets a new presenter sharing the module's router.
     */
    @Provides
    fun provideInvoicesPresenter(invoicesInteractor: NetworkStatusUseCase): InvoicesPresenter {
        return InvoicesPresenter(router, invoicesInteractor)
    }

    @Provides
    fun provideNetworkStatusUseCase(networkUseCase: NetworkStateMerger) = NetworkStatusUseCase(networkUseCase)

    @Provides
    fun provideOrderListUseCase(invoicesRepository: InvoicesRepository, networkUseCase: NetworkStateMerger) =
        OrderListUseCase(invoicesRepository, networkUseCase)

    @Provides
    fun provideDateFormatHelper() = DateFormatHelper()
}
