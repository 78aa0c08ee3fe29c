/*
 * Bottom sheet for choosing a start and an end date. Both dates arrive as strings in the arguments
 * and are parsed with dateFormat into Calendars, then changed through date pickers. On apply they
 * are formatted back with the same pattern into a fragment result under BUNDLE_REPORTS_DATE before
 * the sheet dismisses. The end picker cannot go earlier than the start, and picking a start after
 * the end moves the end up to it. Closing dismisses without sending a result.
 */
package landelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import aldalia.com.aldalia.R.id as ViewIds
import extensions.SafeLazy
import extensions.toCalendar
import app.ui.pickers.AccentDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import aldalia.com.aldalia.R

class LandeLorDialog : BottomSheetDialogFragment() {

    /**
     * Uses the device locale's month names, so caller strings must be written in that locale to
     * parse. Parsing and output share this pattern.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    /**
     * The start value comes from readCalendar on the start-date argument.
     */
    private var startCalendar: Calendar by SafeLazy { readCalendar("BUNDLE_START_DATE") }

    private var endCalendar: Calendar by SafeLazy { readCalendar("BUNDLE_END_DATE") }

    companion object {

        fun newInstance(dateStart: String, dateEnd: String): LandeLorDialog {
            val f = LandeLorDialog()
            val args = Bundle()
            args.putString("BUNDLE_START_DATE", dateStart)
            args.putString("BUNDLE_END_DATE", dateEnd)
            f.arguments = args
            return f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            findViewById<LinearLayout>(ViewIds.startDateContainer).setOnClickListener {

                // startCalendar is assigned before adjustEndToStart runs, because that method
                // compares against it.
                showDatePicker(startCalendar){ date ->
                    startCalendar = date
                    updateStartLabel(date)
                    adjustEndToStart()
                }
            }

            findViewById<LinearLayout>(ViewIds.endDateContainer).setOnClickListener {
                // Passing startCalendar as minDate keeps a picked end date from being earlier than
                // the start.
                showDatePicker(endCalendar,startCalendar){ date ->
                    endCalendar = date
                    updateEndLabel(date)
                }
            }
            findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
                dismiss()
            }
            findViewById<ImageView>(ViewIds.applyButton).setOnClickListener {
                applyLandeLor()
            }
            // Show the initial dates parsed from the arguments.
            updateStartLabel(startCalendar)
            updateEndLabel(endCalendar)

        }
    }

    // Keeps the end date from falling before the start date.
    private fun adjustEndToStart(){
        if (startCalendar.after(endCalendar)) {
            // A fresh instance copying the start's instant, so the end does not share the start
            // object.
            val updatedEnd = Calendar.getInstance()
            updatedEnd.time = startCalendar.time
            endCalendar = updatedEnd
            updateEndLabel(endCalendar)
        }
    }

    /**
     * Starts from now and overwrites only year, month and day, so the time of day at creation
     * remains. The month is zero-based, as the picker gives it: (y, 0, d) is day d of January in
     * year y.
     */
    private fun createCalendar(year: Int,month: Int,dayOfMonth: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
    }

    private fun readCalendar(tag: String): Calendar {
        val date = arguments?.getString(tag)
        // A missing argument, a failed parse or a null conversion each fall back to now; for
        // example, with no end-date argument the end starts at the current moment.
        return if (date != null) {
            val parsedDate = dateFormat.parse(date)
            if (parsedDate != null) {
                parsedDate.toCalendar() ?: Calendar.getInstance()
            } else Calendar.getInstance()

        } else {
            Calendar.getInstance()
        }

    }

    private fun applyLandeLor() {
        setFragmentResult(
            "BUNDLE_REPORTS_DATE",
            Bundle().apply {
                // Written in the same format newInstance expects, so the values can be passed back
                // into it.
                putString("BUNDLE_START_DATE", dateFormat.format(startCalendar.time))
                putString("BUNDLE_END_DATE", dateFormat.format(endCalendar.time))
            }
        )
        dismiss()
    }

    private fun showDatePicker(
        calendar: Calendar,
        minDate: Calendar? = null,
        onPicked: (Calendar) -> Unit
    ) {

        val datePicker = AccentDatePickerDialog.createInstance(
            { _, year, month, dayOfMonth ->
                val calendar =createCalendar(year, month, dayOfMonth)
                onPicked(calendar)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        if (minDate != null) {
            datePicker.setMinDate(minDate)
        }

        // Shown in the child fragment manager, tagged with the picker's class name.
        datePicker.show(childFragmentManager, datePicker.javaClass.simpleName)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_reports_filter, container, false)
    }

    private fun updateStartLabel(day: Calendar) {
        val startSelectedDate = requireView().findViewById<TextView>(ViewIds.startDateText)
        startSelectedDate.text = dateFormat.format(day.time)
    }

    private fun updateEndLabel(day: Calendar) {
        val startSelectedDate = requireView().findViewById<TextView>(ViewIds.endDateText)
        startSelectedDate.text = dateFormat.format(day.time)
    }

}
