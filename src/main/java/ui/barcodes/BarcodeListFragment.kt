/*
 * Shows a selectable list of barcodes and hands every user action to an injected
 * BarcodeListPresenter, which drives the screen back through the BarcodeListView methods. The
 * fragment must be created with newInstance. In onCreate, the model it stores and the router of a
 * parent fragment that is a RouterProvider build the injection component, and onDestroy clears
 * that app-wide component again. Clicks on the details, delete, back and empty icons, and check
 * changes in the adapter, each map to one presenter call. showBarcodes, setFooterVisible and
 * setEmptyViewVisible let the presenter refill the list and show or hide the delete and empty
 * icons.
 */
package ui.barcodes

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.FormResultInitialModel
import app.form.model.SelectableValue
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.presenter.selection.BarcodeListPresenter
import app.presenter.selection.BarcodeListView
import javax.inject.Inject
import multichoice.MultiChoiceAdapter
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class BarcodeListFragment : BaseFragment(), View.OnClickListener, BarcodeListView {
    override val layoutRes: Int = R.layout.fragment_barcodes_list

    /**
     * Exposes the injected presenter read-only; reading it before onCreate has run the injection
     * throws UninitializedPropertyAccessException, because the backing field is lateinit.
     */
    val presenterAccessor: BarcodeListPresenter
        get() = barcodeListPresenter

    @Inject
    internal lateinit var barcodeListPresenter: BarcodeListPresenter

    private lateinit var barcodeListAdapter: MultiChoiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component needs the parent's router and the model stored by newInstance; missing
        // arguments make the !! throw, and a parent fragment that is not a RouterProvider makes
        // the cast fail.
        val component = App.instance.getBarcodeListComponent(
            router = (parentFragment as RouterProvider).router,
            initialModel = arguments!!.getParcelable<FormResultInitialModel>(
                BARCODE_LIST_INITIAL
            )!!
        )
        // Sets barcodeListPresenter, so this must run before anything below calls the presenter.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        delegateBottomBar.destroy()
        // Releases the component that App holds for this screen, paired with the
        // getBarcodeListComponent call in onCreate.
        App.instance.clearBarcodeListComponent()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        // Compares the clicked view's id with the ids of the four views wired in onViewCreated; a
        // null view or any other id matches no branch and does nothing.
        when (view?.id) {
            requireView().findViewById<AppCompatImageView>(ViewIds.detailsIcon).id -> barcodeListPresenter.navigateToBarcodeDetails()
            requireView().findViewById<AppCompatImageView>(ViewIds.deleteIcon).id -> barcodeListPresenter.deleteBarcodes()
            requireView().findViewById<Button>(ViewIds.backButton).id -> barcodeListPresenter.navigateBack()
            requireView().findViewById<AppCompatImageView>(ViewIds.emptyIcon).id -> barcodeListPresenter.onEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegateBottomBar.attach()
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, since it looks up the recycler through requireView and
        // needs the view to exist.
        setupRecyclerView()
        requireView().findViewById<AppCompatImageView>(ViewIds.detailsIcon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.deleteIcon).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIds.backButton).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.emptyIcon).setOnClickListener(this)
    }

    override fun clearViews() {}

    /*
* Setup recycler view + selecting items
* */
    private fun setupRecyclerView() {
        // Each check toggle reports the row position and its new checked state to the presenter.
        barcodeListAdapter = MultiChoiceAdapter { position, isChecked ->
            barcodeListPresenter.updateBarcodeItem(position, isChecked)
        }
        requireView().findViewById<RecyclerView>(ViewIds.barcodesRecycler).adapter = barcodeListAdapter
        requireView().findViewById<RecyclerView>(ViewIds.barcodesRecycler).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(ViewIds.barcodesRecycler).layoutManager =
            LinearLayoutManager(context)
    }

    override fun showBarcodes(data: List<SelectableValue>) {
        barcodeListAdapter.setData(data)
    }

    /**
     * Only the delete icon is toggled; INVISIBLE rather than GONE keeps its space in the layout
     * while hidden.
     */
    override fun setFooterVisible(visible: Boolean) {
        requireView().findViewById<AppCompatImageView>(ViewIds.deleteIcon).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setEmptyViewVisible(visible: Boolean) {
        requireView().findViewById<AppCompatImageView>(ViewIds.emptyIcon).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE

    }

    companion object {
        private const val BARCODE_LIST_INITIAL = "barcode_list_initial_model"

        /**
         * Stores the model under BARCODE_LIST_INITIAL, the key onCreate reads back when building
         * the component.
         */
        fun newInstance(
            formResultInitialModel: FormResultInitialModel
        ) = BarcodeListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BARCODE_LIST_INITIAL, formResultInitialModel)
            }
        }
    }
}
