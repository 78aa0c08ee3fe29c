/*
 * Edits the order draft's payment details through a working copy. The copy is filled from the
 * draft, updated with any company picked in the shared attribute selection, and written back to
 * the draft only on save. Back and save both reset the router, and the company field sends it to
 * the company route.
 */
package app.payment

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.CreateTaskCompanyRoute
import app.payment.invoice.OrderDraft
import app.task.ui.TaskAttributesSelection
import aldalia.com.aldalia.data.model.entities.remote.invoice.PaymentDetails

class PaymentDetailsPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val attributesSelection: TaskAttributesSelection,
    private val createOrderItem: OrderDraft
) : BasePresenter<PaymentDetailsView>() {

    /**
     * Built on first use as a new PaymentDetails from the draft's fields, so changes made here
     * reach the draft only through saveElectronicInvoice.
     */
    private val paymentDetails: PaymentDetails by lazy { PaymentDetails(
            createOrderItem.paymentDetails.company,
            createOrderItem.paymentDetails.companyId,
            createOrderItem.paymentDetails.electronicInvoice,
            createOrderItem.paymentDetails.paymentMethod
    ) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        view.setElectronicInvoice(paymentDetails.electronicInvoice)
    }

    /**
     * On every attach, a picked company with a non-empty name overrides the copy's company and id.
     * detachView clears the selection, so only a pick made after the last detach is applied.
     */
    override fun attachView(view: PaymentDetailsView) {
        super.attachView(view)
        if(!attributesSelection.company?.name.isNullOrEmpty()) {
            paymentDetails.company = attributesSelection.company?.name
            paymentDetails.companyId = attributesSelection.company?.pk
        }
        this.view.setCompanyName(paymentDetails.company)
    }

    override fun detachView(view: PaymentDetailsView) {
        super.detachView(view)
        attributesSelection.clear()
    }

    /**
     * Without a company nothing is saved and the screen stays open.
     */
    fun saveElectronicInvoice(electronicInvoice: String) {
        if(!paymentDetails.company.isNullOrEmpty()) {
            createOrderItem.paymentDetails.company = paymentDetails.company
            createOrderItem.paymentDetails.companyId = paymentDetails.companyId
            createOrderItem.paymentDetails.electronicInvoice = electronicInvoice
            router.sendReset()
        }
    }

    fun goBack() {
        router.sendReset()
    }

    fun navigateToInvoiceSettings() {
        router.sendProperty(CreateTaskCompanyRoute)
    }

}

/**
 * The view state under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `PaymentDetailsPresenter$$ViewStateProvider` : ElectronicInvoiceModule()
