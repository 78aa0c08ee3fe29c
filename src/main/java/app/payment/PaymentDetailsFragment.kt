/*
 * Payment details screen: it shows the order's electronic invoice and company, and it sends back,
 * save and company-field clicks to PaymentDetailsPresenter. It is injected in onCreate from a
 * component built with the parent fragment's router. The presenter fills the two fields through
 * PaymentDetailsView.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.UntouchableEditText

class PaymentDetailsFragment : BaseFragment(), PaymentDetailsView {

    companion object Companion {

    }

    @Inject
    lateinit var presenter: PaymentDetailsPresenter

    private val layoutId = R.layout.fragment_payment_details

    /**
     * Back always resets the router through the presenter before the base class decides its
     * result.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. The parent fragment must implement RouterProvider,
        // or the cast throws ClassCastException.
        App.instance.getPaymentDetailsComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.clearPaymentDetailsComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.ivBack).setOnClickListener { e ->
            //UI thread
            onBackClick(e)
        }
        requireView().findViewById<ImageView>(ViewIds.ivSave).setOnClickListener { e ->
            //UI thread
            onSubmitClick(e)
        }
        // Tapping the company field sends the router to CreateTaskCompanyRoute. The company picked
        // there is applied when the view attaches again.
        requireView().findViewById<TextInputLayout>(ViewIds.tilCompany).setOnClickListener { e ->
            //UI thread
            onInvoiceFieldClick(e)
        }
    }

    /**
     * Goes through isBackEnabled, so the toolbar arrow and system back both reset the router. The
     * returned flag is ignored.
     */
    private fun onBackClick(e: View) {
        //UI thread
        isBackEnabled()
    }

    /**
     * Reads the field at click time; the presenter stores it only when a company is set.
     */
    private fun onSubmitClick(e: View) {
        //UI thread
        presenter.saveElectronicInvoice(requireView().findViewById<EditText>(ViewIds.etElectronicInvoice).text.toString())

    }

    private fun onInvoiceFieldClick(e: View) {
        //UI thread
        presenter.navigateToInvoiceSettings()

    }

    override val layoutRes: Int
        get() = layoutId

    fun providePresenter(): PaymentDetailsPresenter {
        return presenter
    }

    override fun setElectronicInvoice(electronicInvoice: String) {
        //UI thread
        requireView().findViewById<EditText>(ViewIds.etElectronicInvoice).setText(electronicInvoice)
    }

    /**
     * A null companyName leaves the field empty.
     */
    override fun setCompanyName(companyName: String?) {
        //UI thread
        requireView().findViewById<UntouchableEditText>(ViewIds.etCompany).setText(companyName)
    }
}

/**
 * The presenter binder under the name Moxy looks it up by (the name its annotation processor gives it).
 */
class `PaymentDetailsFragment$$PresentersBinder` : PresenterFactory()
