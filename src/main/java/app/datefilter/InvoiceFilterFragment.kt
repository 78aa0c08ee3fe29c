/*
 * Shows a date-range filter screen whose start and end fields and close and apply icons all
 * forward to InvoiceFilterPresenter. The presenter answers by opening a date picker preset to a
 * date, or by writing formatted dates into the two fields, and picked dates flow back to it.
 * Injection through the parent's router runs before super.onCreate, and the component is cleared
 * in onDestroy.
 */
package app.datefilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ui.pickers.AccentDatePickerDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class InvoiceFilterFragment : BaseFragment(),
        InvoiceFilterView {

    @Inject
    @InjectPresenter
    lateinit var presenter: InvoiceFilterPresenter

    @ProvidePresenter
    fun providePresenter(): InvoiceFilterPresenter = presenter


    companion object{
        fun create(): InvoiceFilterFragment {
            return InvoiceFilterFragment()
        }
    }

    override val layoutRes: Int = R.layout.fragment_invoice_filter


    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must implement RouterProvider. Its router becomes the CommandSender
        // the presenter uses to reset.
        App.instance.getInvoiceFilterComponent((parentFragment as RouterProvider).router)
                .inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        delegateBottomBar.hide()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        App.instance.clearInvoiceFilterComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener { presenter.onCloseClicked() }
        view.findViewById<AppCompatImageView>(ViewIds.ivApply).setOnClickListener {
            presenter.onApplyClicked()
        }

        view.findViewById<TextView>(ViewIds.tvStartDate).setOnClickListener({
            presenter.onStartDateClicked()
        })

        view.findViewById<TextView>(ViewIds.tvEndDate).setOnClickListener({
            presenter.onEndDateClicked()
        })
    }


    /**
     * Forwards the picked year, month and day unchanged to the given callback. The month is
     * zero-based, like the Calendar.MONTH value the presenter passes in.
     */
    private fun createDatePicker(year: Int, month: Int, day: Int, callback: DatePickerDialog.OnDateSetListener): AccentDatePickerDialog =
            AccentDatePickerDialog.newInstance({ view, selectedYear, monthOfYear, dayOfMonth ->
                callback.onDateSet(view, selectedYear, monthOfYear, dayOfMonth)
            }, year, month, day)

    override fun showStartDatePicker(year: Int, month: Int, day: Int) {
        // The picked date goes to onStartDateSet. Both pickers use this class's simple name as
        // their fragment tag.
        createDatePicker(year, month, day) { v, y, m, d -> presenter.onStartDateSet(y, m, d) }
                .show(parentFragmentManager, InvoiceFilterFragment::class.java.simpleName)
    }

    override fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) {
        createDatePicker(year, month, day) { v, y, m, d -> presenter.onEndDateSet(y, m, d) }
                .apply {
                    // Days before this Calendar can't be picked, and the presenter passes the
                    // current start date.
                    this.minDate = minDate
                }
                .show(parentFragmentManager, InvoiceFilterFragment::class.java.simpleName)
    }

    override fun showEndDate(date: String) {
        // Call this only while the fragment's view exists, because view!! throws otherwise.
        view!!.findViewById<TextView>(ViewIds.tvEndDate).text = date
    }

    override fun showStartDate(date: String) {
        view!!.findViewById<TextView>(ViewIds.tvStartDate).text = date
    }

}
