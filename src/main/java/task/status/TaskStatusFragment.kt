/*
 * Hosts the status picker screen. It reads the initial statuses from its arguments, builds an
 * injected presenter from them and the parent's router, and shows them in a list. Row clicks go to
 * the presenter, which flips the item and pushes the list back through showStatuses. Confirm
 * publishes the edited list as a fragment result under BUNDLE_TASK_STATUS before the presenter
 * resets the router, while cancel and back only reset it.
 */
package task.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskstate.TaskStatus
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import javax.inject.Inject

class TaskStatusFragment : BaseFragment(), TaskStatusView {
    /**
     * The lambda reads presenter only when a row is clicked, which happens after onCreate has
     * injected it.
     */
    private val adapter = TaskStatusAdapter(mutableListOf()) { presenter.toggleStatus(it) }
    @Inject
    lateinit var presenter: TaskStatusPresenter

    override val layoutRes: Int
        get() = R.layout.fragment_crm_common

    override fun isBackEnabled(): Boolean {
        presenter.cancel()
        return super.isBackEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires the parent fragment to be a RouterProvider. Missing arguments give an empty
        // list, and a null component throws here.
        val injector: TaskStatusInjector = (App.instance.getTaskStatusComponent(
            (parentFragment as RouterProvider).router,
            arguments?.getParcelableArrayList<TaskStatus>(BUNDLE_TASK_STATUS)?.toList() ?: emptyList()
        ))!!
        injector inject this
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.activitiesContactComponent()
    }

    override fun onResume() {
        super.onResume()
        delegateBottomBar.hide()
    }

    override fun returnResult(item: List<TaskStatus>) {
        // The same key names both the result request and the bundle entry, so the receiver reads
        // the list back with BUNDLE_TASK_STATUS.
        setFragmentResult(BUNDLE_TASK_STATUS, Bundle().apply {
            putParcelableArrayList(BUNDLE_TASK_STATUS, ArrayList(item))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationDelegate.framePyroclastic(this)

        super.onViewCreated(view, savedInstanceState)

        findViewCached<CustomToolbar>(ViewIds.toolbar).setOnLeftClickListener(::onCancelClicked)
        findViewCached<CustomToolbar>(ViewIds.toolbar).setOnRightClickListener(::onConfirmClicked)
        findViewCached<CustomToolbar>(ViewIds.toolbar).setTitle(getString(R.string.item_task_status))

        findViewCached<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewCached<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    private fun onCancelClicked(view: View) = presenter.cancel()

    private fun onConfirmClicked(view: View) = presenter.confirm()

    fun providePresenter(): TaskStatusPresenter = presenter

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(id: Int): T = requireView().findViewById<View>(id) as T

    override fun showStatuses(data: List<TaskStatus>) {
        adapter.updateData(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        private const val BUNDLE_TASK_STATUS = "BUNDLE_TASK_STATUS"

        fun newInstance(data: List<TaskStatus>): TaskStatusFragment =
            TaskStatusFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(BUNDLE_TASK_STATUS, ArrayList(data))
                }
            }
    }
}
