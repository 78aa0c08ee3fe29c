/*
 * Runs the assignee picker screen. The list of assignees already chosen arrives in the arguments
 * under "BUNDLE_ASSIGNED" and is passed to the presenter once the list view is set up. The
 * presenter drives loading, paging and selection, and the view callbacks below forward each result
 * to the adapter. The final choice goes back to the caller as a fragment result under the same
 * key. The component comes from App using the parent's router, is injected before super.onCreate
 * and is released in onDestroy.
 */
package app.assignees

import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.screen.annotation.EndlessScrollListener
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import java.util.ArrayList

class AssigneeListFragment : BaseFragment(), CreateTaskAssigneeView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CreateTaskAssigneePresenter

    override val layoutRes = R.layout.fragment_crm_common

    /**
     * The lambda reads presenter only on click, so building the adapter before injection is
     * harmless.
     */
    private val adapter = AssigneeAdapter {
        presenter.toggleAssignee(it)
    }

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes that type.
         * onViewCreated reads it back.
         */
        fun newInstance(data: List<CreateTaskListAssigneeModel>) = AssigneeListFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putParcelableArrayList("BUNDLE_ASSIGNED", ArrayList(data))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is set before the base
        // class or providePresenter can read it. The cast fails when there is no parent or the
        // parent is not a RouterProvider.
        App.instance.getAssignedComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared component is released after the base teardown has finished.
        App.instance.clearAssignedComponentReset()
    }

    override fun onStart() {
        super.onStart()
        delegateBottomBar.show()
    }

    /**
     * The result uses the same key as the arguments in newInstance.
     */
    override fun returnSelection(item: List<CreateTaskListAssigneeModel>) {
        setFragmentResult("BUNDLE_ASSIGNED", Bundle().also {
            it.putParcelableArrayList("BUNDLE_ASSIGNED", ArrayList(item))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<CustomToolbar>(ViewIds.toolbar)
        toolbar.setOnLeftClickListener {
            presenter.goBack()
        }
        toolbar.setOnRightClickListener {
            presenter.confirmSelection()
        }
        toolbar.setOnBeforeRightClickListener {
            presenter.proceed()
        }
        toolbar.setTitle(getString(R.string.assignee_text))
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCommon).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCommon).adapter = adapter
        // isLoading returns true once the adapter holds at least getTotalCount() items. For
        // example, a total of 40 with 20 shown gives false, and 40 shown gives true. isLastPage
        // returns the adapter's own loading flag.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCommon).addOnScrollListener(object : EndlessScrollListener(
                requireView().findViewById<RecyclerView>(ViewIds.recyclerViewCommon).layoutManager as LinearLayoutManager
        ) {
            override fun isLoading(): Boolean {
                return (presenter.getTotalCount() <= adapter.items.size)
            }

            override fun isLastPage() = adapter.isLoading()

            override fun loadNextPage() {
                presenter.loadNextPage()
            }
        })
        // The initial selection is seeded only after the adapter is attached, and it is empty when
        // no arguments were given.
        presenter.setSelectedAssignees(
                arguments?.getParcelableArrayList<CreateTaskListAssigneeModel>("BUNDLE_ASSIGNED")?.toList() ?: listOf()
        )
    }

    /**
     * Moxy receives the Dagger-injected instance instead of building a new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): CreateTaskAssigneePresenter {
        return presenter
    }

    /** The presenter, in the form the view's presenter binder asks for it. */
    fun getPresenterCopy() = providePresenter()

    override fun hideLoading() {
        adapter.hideLoading()
    }

    override fun showLoading() {
        adapter.showLoading()
    }

    /**
     * Navigation is started through the presenter first, then the base class gives the answer.
     */
    override fun onBackChanged(): Boolean {
        presenter.goBack()
        return super.onBackChanged()
    }

    override fun resetList() {
        adapter.clearItems()
    }

    override fun appendAssignees(data: List<CreateTaskListAssigneeModel>) {
        adapter.addItems(data)
    }

    /**
     * Registering again replaces any earlier listener for this key. The result is cleared before
     * use so it is handled once, and the returned list replaces the whole selection.
     */
    override fun showSaving() {
        setFragmentResultListener("BUNDLE_ASSIGNED_SEARCH") { _, bundle ->
            clearFragmentResult("BUNDLE_ASSIGNED_SEARCH")
            presenter.setSelectedAssignees(bundle.getParcelableArrayList("BUNDLE_ASSIGNED_SEARCH") ?: listOf())
        }
    }

    override fun showSelection(item: List<CreateTaskListAssigneeModel>) {
        adapter.setAssignees(item)
    }

    /**
     * replaceItems swaps the whole list, while appendAssignees adds one page to the end.
     */
    override fun showAssignees(data: List<CreateTaskListAssigneeModel>) {
        adapter.replaceItems(data)
    }
}
