/*
 * Loads an order's positions through the use case and passes them, or a handled error, to the
 * view, toggling the view's loading state around the request; it also resets the router when the
 * user goes back.
 */
package app.orderposition

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import invoice.usecase.AccountOrderUseCase

import aldalia.com.aldalia.data.model.entities.remote.invoice.AccountOrder
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order

class OrderDetailsPresenter(
	private val router: CommandSender,
	private val errorHandler: ErrorHandler,
	private val orderDetailsInteractor: AccountOrderUseCase

) : BasePresenter<OrderDetailsView>() {

	fun loadOrder(order: Order) {
		// Loading turns on at subscription and off in doFinally, which runs on success, error or
		// disposal; the subscription is registered with addDisposable.
		orderDetailsInteractor
			.getAccountOrder(order.accountId, order.orderId)
			.doOnSubscribe { showLoading() }
			.doFinally { hideLoading() }
			.subscribe({ this.onOrderLoaded(it) },
				{ this.onLoadError(it) })
			.let(::addDisposable)

	}

	private fun showLoading() {
		view.setLoading(true)
	}

	private fun hideLoading() {
		view.setLoading(false)
	}

	private fun onOrderLoaded(product: AccountOrder) {
		view.showPositions(product.orderPositions)
	}

	private fun onLoadError(e: Throwable) {
		// The error handler turns the throwable into something the view's showError accepts.
		errorHandler.handleError(e) { view.showError(it) }
	}

	fun goBack() {
		router.sendReset()
	}

}

/**
 * The view state under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `OrderDetailsPresenter$$ViewStateProvider` : OrderPositionModule()
