/*
 * A Dagger module that keeps the router given at construction and provides the ordering catalog
 * presenter and its catalog use case.
 */
package app.ordering

import app.access.ErrorHandler
import app.command.CommandSender
import app.payment.invoice.OrderDraft
import dagger.Module
import dagger.Provides
import invoice.repository.InvoicesRepository
import invoice.usecase.CatalogListUseCase

@Module
class OrderingCatalogPresenterFactory(private val router: CommandSender) {

    /**
     * Unscoped, so each request builds a new presenter around the same router.
     */
    @Provides
    fun create(
        errorHandler: ErrorHandler,
        catalogInteractor: CatalogListUseCase,
        createOrderItem: OrderDraft
    ) = OrderingCatalogPresenter(router, errorHandler, catalogInteractor, createOrderItem)

    @Provides
    fun provideCatalogListUseCase(invoicesRepository: InvoicesRepository) = CatalogListUseCase(invoicesRepository)
}
