package app.payment.invoice

import app.access.ErrorHandler
import app.command.CommandSender
import invoice.usecase.CreateOrderUseCase

/**
 * The router is fixed when the module is built and passed to every presenter it creates.
 */
class CreateOrderModule(private val router: CommandSender) {
    /**
     * Each call returns a fresh draft, so sharing one draft depends on how this provider is
     * scoped.
     */
    fun provideOrderDraft(): OrderDraft {
        return OrderDraft()
    }

    fun provideCreateOrderPresenter(errorHandler: ErrorHandler, createOrderInteractor: CreateOrderUseCase, createOrderItem: OrderDraft): CreateOrderPresenter {
        return CreateOrderPresenter(router, errorHandler, createOrderInteractor, createOrderItem)
    }
}
