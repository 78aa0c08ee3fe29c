/*
 * Supplies the objects for the order-creation scope. It holds the router given at construction and
 * hands it to each presenter. OrderDraft is scoped, so every presenter from one component shares a
 * single draft, while the presenter and use case are created afresh on each request.
 */
package app.payment.invoice

import app.access.ErrorHandler
import app.command.CommandSender
import dagger.Module
import dagger.Provides
import app.prefs.AppPreferences
import invoice.repository.InvoicesRepository
import invoice.usecase.CreateOrderUseCase
import mapper.OrderPositionMapper

@Module
class CreateOrderModule(private val router: CommandSender) {
    @Provides
    @CreateOrderScope
    fun provideOrderDraft(): OrderDraft {
        return OrderDraft()
    }

    @Provides
    fun provideCreateOrderPresenter(errorHandler: ErrorHandler, createOrderInteractor: CreateOrderUseCase, createOrderItem: OrderDraft): CreateOrderPresenter {
        return CreateOrderPresenter(router, errorHandler, createOrderInteractor, createOrderItem)
    }

    @Provides
    fun provideCreateOrderUseCase(
        invoicesRepository: InvoicesRepository,
        orderPositionMapper: OrderPositionMapper,
        prefs: AppPreferences
    ) = CreateOrderUseCase(invoicesRepository, orderPositionMapper, prefs)
}
