package app.orderposition

import app.access.ErrorHandler
import app.command.CommandSender
import invoice.usecase.AccountOrderUseCase

/**
 * Holds the router so each created presenter navigates through the same sender.
 */
class OrderDetailsFactory(private val router: CommandSender) {

	fun create(
		errorHandler: ErrorHandler,
		orderDetailsInteractor: AccountOrderUseCase
	): OrderDetailsPresenter {
		return OrderDetailsPresenter(router, errorHandler, orderDetailsInteractor)
	}

}
