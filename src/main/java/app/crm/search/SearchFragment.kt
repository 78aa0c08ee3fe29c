/*
 * Hosts a search field above a list fragment for one CRM tab, and passes debounced text from the
 * presenter down to that list. Each keystroke goes from the text watcher to
 * SearchPresenter2.emitQuery. The presenter answers by calling setClearButtonVisible and
 * dispatchSearch, and dispatchSearch hands the text to the child fragment that implements
 * ResultListener. The parent fragment must implement RouterProvider, because both injection and
 * the router property cast it. The injection component is built in onCreate and released in
 * onDestroy.
 */
package app.crm.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.command.CommandSender
import aldalia.com.aldalia.R.id as ViewIds
import app.contacts.list.ContactFragment
import app.crm.CrmLocationFragment
import app.crm3.CrmFragment
import app.device.KeyboardController
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.welberen.AssetListFragment
import app.ui.main.EntityType as CrmTab
import app.ui.main.ResultListener
import javax.inject.Inject
import ui.listeners.EditTextWatcher
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

/**
 * Acts as the SearchContractView for SearchPresenter2 and re-exposes the parent's router as a
 * RouterProvider to its own children.
 */
class SearchFragment : BaseFragment(), SearchContractView, RouterProvider {

    @Inject
    lateinit var searchEpicPresenter: SearchPresenter2

    /**
     * Runs on every edit, including the one caused by clearing the field, so clearing also sends
     * an empty query.
     */
    private val textWatcher = object : EditTextWatcher {
        override fun onTextChanged(
            text: CharSequence,
            startLocation: Int,
            beforeLength: Int,
            countLength: Int
        ) {
            searchEpicPresenter.emitQuery(text, text.length)
        }
    }

    companion object {
        /**
         * Stores the tab under "BUNDLE_SCREEN"; createTabFragment needs this argument, so
         * instances should come from here.
         */
        fun newInstance(crmTabScreen: CrmTab) = SearchFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_SCREEN", crmTabScreen)
            arguments = bundle
        }
    }

    val presenterAlias: SearchPresenter2 get() = searchEpicPresenter

    override val layoutRes: Int get() = R.layout.fragment_crm_search

    /**
     * Creates the list fragment for the tab passed in the arguments.
     */
    private fun createTabFragment(): Fragment {
        // A missing argument makes the cast to a non-null CrmTab throw. Each of the four tabs maps
        // to its own list fragment.
        return when (arguments?.getSerializable("BUNDLE_SCREEN") as CrmTab) {
            CrmTab.LOCATION -> CrmLocationFragment.newInstance(true)
            CrmTab.ASSET -> AssetListFragment.newInstance(true)
            CrmTab.COMPANY -> CrmFragment.newInstance(true)
            CrmTab.CONTACT -> ContactFragment.newInstance(true)
        }
    }

    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.frameLayoutCrmSearch, fragment)
            .commit()
    }

    private fun showInitialTab() {
        replaceChildFragment(createTabFragment())
    }

    /**
     * Only the first child implementing ResultListener receives the query; with no such child the
     * text is dropped.
     */
    override fun dispatchSearch(search: String) {
        val resultListener =
            childFragmentManager.fragments.firstOrNull { it is ResultListener } as? ResultListener
        resultListener?.onResult(search)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists before the base class uses
        // it. It throws if the parent fragment is not a RouterProvider.
        App.instance
            .getSearchCrmComponent(
                (parentFragment as RouterProvider).router
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        delegateBottomBar.show()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the component created in onCreate, so the next instance gets a fresh presenter.
        App.instance.clearSearchCrmComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegateBottomBar.hide()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers with the navigation delegate before super.onViewCreated runs.
        navigationDelegate.register(this)
        super.onViewCreated(view, savedInstanceState)

        // The tab list is added on every view creation, replacing any child already in the
        // container.
        showInitialTab()

        // Clearing the text fires the watcher with "", so after the debounce the presenter hides
        // this button and dispatches the empty query.
        view.findViewById<AppCompatImageView>(ViewIds.ivClearSearchText).setOnClickListener { v ->
            clearSearchText(
                v
            )
        }

        // The back icon and the system back (isBackEnabled) both end in router.sendReset through
        // the presenter.
        view.findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener { v ->
            requestPresenterClear(
                v
            )
        }

        // The field gets focus and the keyboard as soon as the screen shows.
        view.findViewById<AppCompatEditText>(ViewIds.etSearch).apply {
            addTextChangedListener(textWatcher)
            requestFocus()
            (keyboardHelper.get() as KeyboardController).showKeyboard(this)
        }
    }

    /**
     * The clicked view is not used; the field is looked up again from the root view.
     */
    private fun clearSearchText(view: View) {
        requireView().findViewById<AppCompatEditText>(ViewIds.etSearch).text?.clear()
    }

    private fun requestPresenterClear(view: View) {
        searchEpicPresenter.navigateBack()
    }

    override fun isBackEnabled(): Boolean {
        searchEpicPresenter.navigateBack()
        return true
    }

    /**
     * Read on each access rather than cached, so it always reflects the current parent.
     */
    override val router: CommandSender get() = (parentFragment as RouterProvider).router

    override fun setClearButtonVisible(visible: Boolean) {
        setEdgeContext(ViewIds.ivClearSearchText, visible)
    }

    /**
     * Shows or hides the view with this id through ViewUtils; requireView makes it valid only
     * while the view exists.
     */
    private fun setEdgeContext(vId: Int, enabled: Boolean) {
        requireView().findViewById<AppCompatImageView>(vId).apply {
            if (enabled) {
                ViewUtils.show(this)
            } else ViewUtils.hide(this)
        }
    }

}
