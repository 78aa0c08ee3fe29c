/*
 * Hosts a paged, multi-select list of CRM items and serves as the view that CrmSelectPresenter
 * drives. In onCreate it builds a DI component from its arguments and injects the presenter. The
 * presenter then fills the list through showItems and appendItems, the checked rows through
 * updateSelection, and the loading row through showLoading and hideLoading. Row taps go to
 * presenter.toggleItem, and toolbar actions go to goBack, confirmSelection and
 * openSelectionScreen. returnSelectedItems publishes the chosen items as a fragment result.
 * Arguments must be set through newInstance before onCreate, and the parent fragment must be a
 * RouterProvider.
 */
package app.crm.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.screen.annotation.EndlessScrollListener
import app.screen.annotation.isLoading
import app.ui.main.EntityType
import app.ui.main.ResultType
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_crm_common.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.utils.WrapContentLinearLayoutManager

class CrmFragment : BaseFragment(), CrmSelectView {

    /**
     * The result key is the category's key, so the listener registered for that category receives
     * the items under BUNDLE_RESULT; they are copied into an ArrayList because the Bundle call
     * requires one.
     */
    override fun returnSelectedItems(crmCategory: ResultType, item: List<CrmItem>) {
        setFragmentResult(crmCategory.key, Bundle().apply {
            putParcelableArrayList(BUNDLE_RESULT, ArrayList(item))
        })
    }

    /**
     * The presenter is told on every back press, before the base class decides whether back is
     * handled.
     */
    override fun isBackEnabled(): Boolean {
        presenter.goBack()
        return super.isBackEnabled()
    }

    @Inject
    lateinit var presenter: CrmSelectPresenter

    val presenterAccessor: CrmSelectPresenter
        get() = presenter

    /**
     * Created at construction, but the lambda reads `presenter` only when a row is clicked, which
     * happens after injection in onCreate.
     */
    private val adapter =
        CrmFilterAdapter { item -> presenter.toggleItem(item) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null when no screen was passed, because newInstance skips the key for a null screen.
        val screen = if (arguments?.getSerializable(BUNDLE_SCREEN) != null) arguments?.getSerializable(BUNDLE_SCREEN) as EntityType else null
        // The category argument is required, since the !! throws if it is missing. The cast throws
        // if there is no parent fragment or it is not a RouterProvider. Missing list keys arrive
        // as null.
        val crmMultiChoiceComponent = App.instance.getCrmMultiChoiceComponent(
            (this.parentFragment as RouterProvider).router,
            arguments?.getParcelable<ResultType>(BUNDLE_CRM_CATEGORY)!!,
            screen,
            arguments?.getIntegerArrayList(BUNDLE_LOCATIONS),
            arguments?.getIntegerArrayList(BUNDLE_CLIENT),
            arguments?.getIntegerArrayList(BUNDLE_CONTACT),
            arguments?.getIntegerArrayList(BUNDLE_ASSET),
            arguments?.getBoolean(BUNDLE_FROM_CACHE))
        // Injection runs before super.onCreate, so the presenter is set before any base lifecycle
        // code runs.
        crmMultiChoiceComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation after a configuration change.
        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component is dropped after destruction, so the next instance builds a fresh one with
        // its own arguments.
        App.instance.clearCrmMultiChoiceComponent()

    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.update()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)

        toolbarCrm.apply {
            setOnLeftClickListener {
                presenter.goBack()
            }
            setOnRightClickListener {
                presenter.confirmSelection()
            }
            setOnBeforeRightClickListener {
                presenter.openSelectionScreen()
            }
            setTitle(arguments?.getString(BUNDLE_TITLE))
        }
        recyclerViewCrm.apply {
            // CrmScrollListener casts this layout manager to LinearLayoutManager, so replacing it
            // with another type would throw.
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = this@CrmFragment.adapter
            addOnScrollListener(CrmScrollListener(layoutManager))
        }

        // Pre-selected items from the arguments go to the presenter; when none were passed, it
        // gets an empty list.
        presenter.addItems(arguments?.getParcelableArrayList<CrmItem>(BUNDLE_CRM_ITEM)?.toList().orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Triggers presenter.loadNextPage as the list scrolls, based on the two checks below.
     */
    private inner class CrmScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun isLoading(): Boolean {
            // True once the adapter holds at least totalCount items; for example, with totalCount
            // 40 and 40 rows it returns true, and with 20 rows it returns false.
            return presenter.totalCount <= (adapter!!.items.size)
        }

        override fun isLastPage(): Boolean {
            return adapter!!.isLoading
        }

        override fun loadNextPage() {
            presenter.loadNextPage()
        }

    }

    /**
     * Registered just before navigating, so items sent back under SEARCH_LISTENER_KEY in
     * BUNDLE_RESULT are added to the presenter; a missing list adds nothing.
     */
    override fun beforeNavigate() {
        setFragmentResultListener(SEARCH_LISTENER_KEY) { _, bundle ->
            presenter.addItems(bundle.getParcelableArrayList<CrmItem>(
                BUNDLE_RESULT).orEmpty())
        }

    }

    /**
     * Replaces every row; the checked state still comes from the last updateSelection.
     */
    override fun showItems(data: List<CrmItem>) {
        adapter.replaceItems(data)
    }

    /**
     * Changes only which rows are ticked and leaves the row list as it is.
     */
    override fun updateSelection(item: List<CrmItem>) {
        adapter.setItems(item)
    }

    override fun hideLoading() {
        adapter.hideLoading()
    }

    override fun showLoading() {
        adapter.showLoading()
    }

    override fun clearItems() {
        adapter.clearItems()
    }

    override fun appendItems(data: List<CrmItem>) {
        adapter.addItems(data)
    }

    companion object {

        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_CRM_CATEGORY = "BUNDLE_CRM_CATEGORY"
        private const val BUNDLE_CRM_ITEM = "BUNDLE_CRM_ITEM"
        private const val BUNDLE_SCREEN = "BUNDLE_SCREEN"
        private const val BUNDLE_LOCATIONS = "BUNDLE_LOCATIONS"
        private const val BUNDLE_CLIENT = "BUNDLE_CLIENT"
        private const val BUNDLE_CONTACT = "BUNDLE_CONTACT"
        private const val BUNDLE_ASSET = "BUNDLE_ASSET"
        private const val BUNDLE_FROM_CACHE = "BUNDLE_FROM_CACHE"
        private const val BUNDLE_RESULT = "BUNDLE_RESULT"
        private const val SEARCH_LISTENER_KEY = "SEARCH_LISTENER_KEY"

        /**
         * Null optional values leave their keys out, so onCreate reads them back as null.
         * fromCache is the exception: onCreate reads it with getBoolean, which gives false.
         * Integer lists are copied into ArrayLists because the Bundle requires that type.
         */
        fun newInstance(crmCategory: ResultType,
                        title : String,
                        list:ArrayList<CrmItem>?,
                        screen : EntityType?,
                        locations:List<Int>?,
                        client:List<Int>?,
                        contact:List<Int>?,
                        asset:List<Int>?,
                        fromCache:Boolean?
        ):CrmFragment {
            return CrmFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putParcelable(BUNDLE_CRM_CATEGORY, crmCategory)
                    putParcelableArrayList(BUNDLE_CRM_ITEM, list)
                    screen?.let {
                        putSerializable(BUNDLE_SCREEN, it)
                    }
                    locations?.let {
                        putIntegerArrayList(BUNDLE_LOCATIONS, ArrayList(it))
                    }
                    client?.let {
                        putIntegerArrayList(BUNDLE_CLIENT, ArrayList(it))
                    }
                    contact?.let {
                        putIntegerArrayList(BUNDLE_CONTACT, ArrayList(it))
                    }
                    asset?.let {
                        putIntegerArrayList(BUNDLE_ASSET, ArrayList(it))
                    }
                    fromCache?.let {
                        putBoolean(BUNDLE_FROM_CACHE, it)
                    }
                }
            }
        }

    }

    /**
     * This layout must contain toolbarCrm and recyclerViewCrm, which onViewCreated uses through
     * synthetic accessors.
     */
    override val layoutRes: Int = R.layout.fragment_crm_common

}
