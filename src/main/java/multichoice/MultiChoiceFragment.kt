/*
 * Dialog that shows a form field's selectable values as a checkbox list, with confirm and cancel
 * buttons. It must be created through newInstance, which stores the initial model in its
 * arguments; onCreate reads that model back to build the injection component. Each checkbox toggle
 * passes only the row position to the presenter, and the presenter drives the dialog back through
 * the WatchView methods.
 */
package multichoice

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.FormResultInitialModel
import app.form.model.SelectableValue
import app.injection3.BaseDialogFragment
import app.watch.MultiChoicePresenter
import app.watch.WatchView
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class MultiChoiceFragment: BaseDialogFragment(), View.OnClickListener, WatchView {

    @Inject
    lateinit var multiChoicePresenter: MultiChoicePresenter

    private lateinit var multiChoiceAdapter: MultiChoiceAdapter

    override val layoutRes: Int get() = R.layout.dialog_fragment_multi_choice

    fun getPresenter(): MultiChoicePresenter = multiChoicePresenter

    companion object {
        /**
         * This argument key must match the one read in onCreate.
         */
        fun newInstance(formResultInitialModel: FormResultInitialModel) = MultiChoiceFragment().apply {
            arguments = Bundle().apply {
                putParcelable("extra_multi_choice_initial_model", formResultInitialModel)
            }
        }
    }

    private fun setupRecycler() {
        multiChoiceAdapter = MultiChoiceAdapter { position: Int, _: Boolean -> multiChoicePresenter.onItemChecked(position) }

        requireView().findViewById<RecyclerView>(ViewIds.rvMultiChoice).adapter = multiChoiceAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvMultiChoice).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(ViewIds.rvMultiChoice).layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Detaching the confirm listener makes confirm do nothing. The adapter's disabled flag applies
     * only to rows it creates from then on.
     */
    override fun disableSelection() {
        requireView().findViewById<AppCompatTextView>(ViewIds.tvConfirm).setOnClickListener(null)

        multiChoiceAdapter.disable()
    }

    /**
     * Both !! assert that the dialog was made through newInstance; without the argument, this
     * throws NullPointerException. Injection finishes before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance.getMultiChoiceComponent(
            arguments!!.getParcelable<FormResultInitialModel>(
                "extra_multi_choice_initial_model"
            )!!
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.gpsServiceComponent()
        dismissDialog()

        super.onDestroy()
    }

    /**
     * Buttons are matched by comparing the clicked view's id with the ids of views looked up in
     * the layout. Any other view, such as the list, does nothing here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            requireView().findViewById<AppCompatTextView>(ViewIds.tvConfirm).id -> multiChoicePresenter.onConfirmClicked()
            requireView().findViewById<AppCompatTextView>(ViewIds.tvCancel).id -> dismissDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()

        requireView().findViewById<AppCompatTextView>(ViewIds.tvConfirm).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvMultiChoice).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(ViewIds.tvCancel).setOnClickListener(this)
    }

    override fun close() = dismissDialog()

    override fun clearViews() {  }

    override fun setTitle(text: String) { requireView().findViewById<AppCompatTextView>(ViewIds.tvTitle).text = text }

    override fun showItems(data: List<SelectableValue>) = multiChoiceAdapter.setData(data)

    override fun onDestroyView() = super.onDestroyView()
}
