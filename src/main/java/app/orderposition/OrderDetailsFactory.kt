/*
 * Supplies the order details screen's presenter to Dagger, building it from the router passed into
 * the module's constructor together with an injected error handler and order use case.
 */
package app.orderposition

import app.access.ErrorHandler
import app.command.CommandSender
import dagger.Module
import dagger.Provides
import invoice.repository.InvoicesRepository
import invoice.usecase.AccountOrderUseCase

@Module
class OrderDetailsFactory(private val router: CommandSender) {

	@Provides
	fun create(
		errorHandler: ErrorHandler,
		orderDetailsInteractor: AccountOrderUseCase
	): OrderDetailsPresenter {
		// The router is not injected; it comes from this module's constructor, so each component
		// built with a new module instance gets that instance's router.
		return OrderDetailsPresenter(router, errorHandler, orderDetailsInteractor)
	}

	@Provides
	fun provideAccountOrderUseCase(invoicesRepository: InvoicesRepository) = AccountOrderUseCase(invoicesRepository)

}
