/*
 * Shows a paged single-choice list of CRM items and returns the chosen item to whoever opened it.
 * newInstance stores the title, category, screen, preselected item and optional id filters in the
 * arguments. onCreate turns those arguments and the parent's router into a component that receives
 * the fragment, then starts loading. Toolbar buttons and radio taps go to CrmPresenter, which
 * answers through the CrmView methods below, and those update CrmRadioAdapter. The selection
 * leaves as a fragment result keyed by the category's key, and the add button listens for an item
 * picked on a search screen.
 */
package crm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import global.RouterProvider
import javax.inject.Inject
import main.CrmTab
import app.ui.main.ResultType
import app.screen.annotation.EndlessScrollListener
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar

class CrmFragment : BaseFragment(), CrmView {

    companion object {
        /**
         * Each id list is stored only when it is non-null, so onCreate reads null for a filter
         * that was left out; the lists are copied into ArrayList because putIntegerArrayList takes
         * only that type.
         */
        fun newInstance(
            crmCategory: ResultType,
            title: String,
            crmItem: CrmItem?,
            crmTabScreen: CrmTab,
            locations: List<Int>?,
            client: List<Int>?,
            contact: List<Int>?,
            asset: List<Int>?
        ): CrmFragment {
            val args = Bundle()
            val fragment = CrmFragment()
            args.putString("BUNDLE_TITLE", title)
            args.putParcelable("BUNDLE_CRM_CATEGORY", crmCategory)
            args.putParcelable("BUNDLE_CRM_ITEM", crmItem)
            args.putSerializable("BUNDLE_SCREEN", crmTabScreen)
            if (locations != null) {
                args.putIntegerArrayList("BUNDLE_LOCATIONS", ArrayList(locations))
            }
            if (client != null) {
                args.putIntegerArrayList("BUNDLE_CLIENT", ArrayList(client))
            }
            if (contact != null) {
                args.putIntegerArrayList("BUNDLE_CONTACT", ArrayList(contact))
            }
            if (asset != null) {
                args.putIntegerArrayList("BUNDLE_ASSET", ArrayList(asset))
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CrmPresenter
    /**
     * The lambda reads presenter only when a row is clicked, so the adapter can be built before
     * injection as long as injection finishes before the first click.
     */
    private val adapter = CrmRadioAdapter { selectedItem: CrmItem -> presenter.onItemSelected(selectedItem) }
    /**
     * Reading this before onCreate has run throws, because presenter is lateinit.
     */
    val presenterInstance: CrmPresenter
        get() = presenter

    override val layoutRes: Int get() {
        return R.layout.fragment_crm_common
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This throws if the parent fragment is not a RouterProvider or if the category or screen
        // argument is missing; presenter.refresh below relies on presenter having been set by
        // onFragmentReady.
        App.instance.getCrmSingleChoiceComponent(
            (parentFragment as RouterProvider).router,
            arguments?.getParcelable("BUNDLE_CRM_CATEGORY")!!,
            arguments?.getSerializable("BUNDLE_SCREEN") as CrmTab,
            arguments?.getIntegerArrayList("BUNDLE_LOCATIONS"),
            arguments?.getIntegerArrayList("BUNDLE_CLIENT"),
            arguments?.getIntegerArrayList("BUNDLE_CONTACT"),
            arguments?.getIntegerArrayList("BUNDLE_ASSET")
        ).onFragmentReady(this)
        super.onCreate(savedInstanceState)
        // Loading starts once per fragment instance rather than once per view; the adapter is a
        // field, so its items outlive a recreated view.
        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears what getCrmSingleChoiceComponent built in onCreate.
        App.instance.clearCrmSingleChoiceComponent()
    }

    override fun isBackEnabled(): Boolean {
        // The presenter resets the router before the default back handling decides the return
        // value.
        presenter.onBackPressed()
        return super.isBackEnabled()
    }

    /**
     * The presenter calls this when add is clicked; an item returned in BUNDLE_RESULT is selected
     * exactly as if its row had been tapped, and a missing item throws.
     */
    override fun registerResultListener() {
        setFragmentResultListener("SEARCH_LISTENER_KEY"){ _, bundle ->
            presenter.onItemSelected(bundle.getParcelable("BUNDLE_RESULT")!!)
        }
    }

    override fun setFragmentResult(crmCategory: ResultType, item: CrmItem) {
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_RESULT", item)
        // This has a (String, Bundle) signature, so it calls the androidx extension rather than
        // recursing into this method.
        setFragmentResult(crmCategory.key, bundle)
    }

    override fun onPause() {
        super.onPause()
        delegateBottomBar.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        // Left button goes back, right button confirms the selection, and the button before it
        // opens the add flow.
        val toolbar = requireView().findViewById<CustomToolbar>(ViewIds.toolbar)
        toolbar.setOnLeftClickListener { presenter.onBackPressed() }
        toolbar.setOnRightClickListener { presenter.onConfirm() }
        toolbar.setOnBeforeRightClickListener { presenter.onAddClicked() }
        toolbar.setTitle(arguments?.getString("BUNDLE_TITLE"))
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView.setAdapter(adapter)
        // This must follow setLayoutManager, because CrmScrollListener casts the layout manager to
        // LinearLayoutManager and would fail on null.
        recyclerView.addOnScrollListener(CrmScrollListener(recyclerView.getLayoutManager()))
        // A null preselected item leaves every row unchecked.
        adapter.setSelectedItem(arguments?.getParcelable<CrmItem>("BUNDLE_CRM_ITEM"))
    }

    override fun showItems(items: List<CrmItem>) {
        adapter.replaceItems(items)
    }

    override fun showProgress() {
        adapter.hideLoading()
    }

    override fun hideProgress() {
        adapter.showLoading()
    }

    override fun showEmptyState() {
        adapter.clearItems()
    }

    override fun addItems(items: List<CrmItem>) {
        adapter.addItems(items)
    }

    override fun showSelectedItem(item: CrmItem?) {
        adapter.setSelectedItem(item)
    }

    /**
     * An inner class, so it can read the presenter's total count and the adapter's loaded rows;
     * when another page is wanted it asks the presenter, which appends the results through
     * addItems.
     */
    inner class CrmScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun isLoading(): Boolean =
            presenter.count <= adapter.items.size

        override fun isLastPage(): Boolean =
            adapter.isLoading()

        override fun loadNextPage() {
            presenter.loadMore()
        }
    }
}
