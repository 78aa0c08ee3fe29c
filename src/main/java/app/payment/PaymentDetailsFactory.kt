/*
 * Dagger module that builds the payment-details presenter from the router given to its
 * constructor, plus the error handler, order draft and attribute selection taken from the graph.
 */
package app.payment

import app.access.ErrorHandler
import app.command.CommandSender
import app.payment.invoice.OrderDraft
import app.task.ui.TaskAttributesSelection
import dagger.Module
import dagger.Provides

@Module
class PaymentDetailsFactory(
    private val router: CommandSender
) {

    @Provides
    fun createPresenter(
            errorHandler: ErrorHandler,
            createOrderItem: OrderDraft,
            attributesSelection: TaskAttributesSelection): PaymentDetailsPresenter {
        return PaymentDetailsPresenter(router, errorHandler, attributesSelection, createOrderItem)
    }

}
