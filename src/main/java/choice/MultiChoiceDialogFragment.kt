/*
 * Shows a dialog of selectable values backed by an injected ItemListPresenter, and acts as that
 * presenter's ItemListView. The initial model passed to newInstance builds the dependency
 * component in onCreate, and onDestroy clears that component. Row taps go to the presenter by
 * position, and save asks the presenter to save. The presenter's onListSaved callback then closes
 * the dialog. An empty state removes the save listener and disables the rows.
 */
package choice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import app.form.model.FormResultInitialModel
import app.form.model.SelectableValue
import app.injection3.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_fragment_multi_choice.*
import presentation.itemlist.ItemListPresenter
import presentation.itemlist.ItemListView
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.utils.WrapContentLinearLayoutManager
import javax.inject.Inject

class MultiChoiceDialogFragment : BaseDialogFragment(), View.OnClickListener,
    ItemListView {

    override val layoutRes = R.layout.dialog_fragment_multi_choice
    @Inject
    lateinit var singleChoicePresenter: ItemListPresenter
    private lateinit var multiChoiceAdapter: MultiChoiceAdapter

    companion object {
        private val EXTRA_INITIAL_MODEL = "extra_single_choice_initial_model"

        fun newInstance(formResultInitialModel: FormResultInitialModel): MultiChoiceDialogFragment {
            val fragment = MultiChoiceDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_INITIAL_MODEL, formResultInitialModel)
            fragment.arguments = arguments
            return fragment
        }
    }

    fun providePresenter() = singleChoicePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. It fails with a NullPointerException unless the
        // fragment was made through newInstance with a model.
        App.getInstance().getSingleChoiceComponent(arguments!!.getParcelable(EXTRA_INITIAL_MODEL)!!)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Because the component is cleared here, a new instance builds a fresh one in onCreate.
        dismissAllowingStateLoss()
        App.getInstance().clearSingleChoiceComponent()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            saveButton.id -> singleChoicePresenter.saveListChanges()
            cancelButton.id -> dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the presenter calls showItems or showEmptyState, since both use the
        // lateinit adapter.
        setupRecyclerView()
        saveButton.setOnClickListener(this)
        itemListRecyclerView.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    override fun onListSaved() = dismiss()

    override fun showMessage(text: String) {
        noEntriesView.text = text
    }

    override fun showItems(data: List<SelectableValue>) {
        multiChoiceAdapter.setItems(data)
    }

    override fun showEmptyState() {
        // From here on save does nothing, and only rows created after this call see the disabled
        // flag.
        saveButton.setOnClickListener(null)
        multiChoiceAdapter.disable()
    }

    private fun setupRecyclerView() {
        multiChoiceAdapter = MultiChoiceAdapter(checkedChange = { position -> singleChoicePresenter.showItemsFor(position) })
        itemListRecyclerView.adapter = multiChoiceAdapter
        itemListRecyclerView.itemAnimator = DefaultItemAnimator()
        itemListRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
    }

}
