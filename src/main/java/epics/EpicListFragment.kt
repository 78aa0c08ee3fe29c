/*
 * Displays the tasks of one epic in a RecyclerView. newInstance keeps the epic id in the
 * arguments, and onViewCreated reads it and passes it to the injected EpicListPresenter. The
 * presenter later calls showEpics with the loaded tasks, and it also receives task taps and upload
 * taps.
 */
package epics

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.TaskListAdapter
import app.contacts.TimeChipStyle
import app.date.DateFormatter
import app.form.model.TaskModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import kotlinx.android.synthetic.main.fragment_epic_list.*
import dg.AppSettings
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import javax.inject.Inject

class EpicListFragment : BaseFragment(), EpicListView {

    @Inject lateinit var taskEpicListPresenter: EpicListPresenter

    override val layoutRes: Int = R.layout.fragment_epic_list

    private var adapter: TaskListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate. The parent fragment must implement RouterProvider or the
        // cast throws.
        App.instance.getTaskEpicListComponent(
            router = (parentFragment as RouterProvider).router
        ).inject(this)

        super.onCreate(savedInstanceState)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before loading starts, so showEpics has an adapter to receive the
        // results.
        setupRecyclerView()

        // Missing arguments and a missing key both give epic id 0.
        taskEpicListPresenter.loadEpics(arguments?.getLong(BUNDLE_EPIC) ?: 0)
    }

    private fun setupRecyclerView() {
        val formatter = DateFormatter()

        // Hierarchical display is on only when the sending-data preference equals 1; any other
        // value gives a flat list.
        val hierarchical = AppSettings.getSendingDataPreference() == 1

        adapter = TaskListAdapter(
            glide,
            { task -> taskEpicListPresenter.onTaskClicked(task, false) },
            formatter,
            hierarchical = hierarchical,
            chipStyle = TimeChipStyle(requireContext()),
            uploadTaskClick = { task -> taskEpicListPresenter.onUploadTaskClick(task) }
        )

        recyclerView.apply {
            isNestedScrollingEnabled = false
            // The qualified name is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@EpicListFragment.adapter

            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
    }


    override fun showEpics(data: List<TaskModel>) {
        // Does nothing if called before setupRecyclerView has created the adapter.
        adapter?.replaceTasks(data)
    }

    fun presenter(): EpicListPresenter {
        return taskEpicListPresenter
    }

    companion object {
        private const val BUNDLE_EPIC = "BUNDLE_EPIC"

        fun newInstance(epicId: Long): EpicListFragment {
            val fragment = EpicListFragment()

            val bundle = Bundle()
            bundle.putLong(BUNDLE_EPIC, epicId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
