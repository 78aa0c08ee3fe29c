/*
 * Shows a task's planned and actual start and end dates, which arrive as four nullable strings.
 * newInstance stores the strings in the arguments. onCreate injects the presenter through a
 * component built from the parent fragment's router. onViewCreated hands the strings to the
 * presenter, which calls back showDates to fill the views. onDestroy clears the component that
 * onCreate obtained.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_backlog_date.*
import extensions.hide
import utils.setTextValue
import extensions.setVisible
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class BacklogDateFragment : BaseFragment(), BacklogView {

    @Inject
    lateinit var presenter: BacklogPresenter

    override val layoutRes: Int = R.layout.fragment_backlog_date

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent fragment must implement RouterProvider; if there is no parent, or the parent
        // is another type, the cast throws. Injection runs first, so the lateinit presenter is set
        // by the time onViewCreated uses it.
        App.getInstance()
                .getBacklogDateComponent((parentFragment as RouterProvider).router)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle, nothing is presented and the views keep their layout values. A
        // missing key yields null.
        arguments?.apply {
            presenter.presentDates(
                getString(BUNDLE_PLANNED_START),
                getString(BUNDLE_PLANNED_END),
                getString(BUNDLE_ACTUAL_START),
                getString(BUNDLE_ACTUAL_END)
            )
        }
    }

    override fun showDates(
        plannedDateStart: String?,
        plannedDateEnd: String?,
        actualDateStart: String?,
        actualDateEnd: String?
    ) {
        textViewPlannedStart.text = plannedDateStart
        textViewPlannedEnd.text = plannedDateEnd
        // When both actual dates are null or empty, the actual-date heading and icon are hidden,
        // and nothing here shows them again. For example, actualStart "x" with actualEnd null
        // keeps the heading, shows the start label and hides the end label.
        if (actualDateStart.isNullOrEmpty() && actualDateEnd.isNullOrEmpty()) {
            textVieActualDate.hide()
            imageViewActualDate.hide()
        }
        textViewStartBacklog.setVisible(!actualDateStart.isNullOrEmpty())
        textViewEndBacklog.setVisible(!actualDateEnd.isNullOrEmpty())
        textViewActualStartBacklog.setTextValue(actualDateStart)
        textViewActualEndBacklog.setTextValue(actualDateEnd)
    }

    fun getPresenterInstance() = presenter

    override fun onDestroy() {
        App.getInstance().clearBacklogDateComponent()
        super.onDestroy()
    }

    companion object Factory {
        private const val BUNDLE_PLANNED_START = "BUNDLE_PLANNED_START"
        private const val BUNDLE_PLANNED_END = "BUNDLE_PLANNED_END"
        private const val BUNDLE_ACTUAL_START = "BUNDLE_ACTUAL_START"
        private const val BUNDLE_ACTUAL_END = "BUNDLE_ACTUAL_END"

        fun newInstance(
            plannedStart: String?,
            plannedEnd: String?,
            actualStart: String?,
            actualEnd: String?
            ): BacklogDateFragment = BacklogDateFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_PLANNED_START, plannedStart)
                putString(BUNDLE_PLANNED_END, plannedEnd)
                putString(BUNDLE_ACTUAL_START, actualStart)
                putString(BUNDLE_ACTUAL_END, actualEnd)
            }
        }
    }
}
