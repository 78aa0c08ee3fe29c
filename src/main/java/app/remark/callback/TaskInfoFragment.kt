/*
 * Fragment that shows one task's details and acts as the passive view for TaskDetailPresenter. It
 * reads the task from its arguments in onViewCreated, fills the text fields and hands the task to
 * the presenter, or asks the presenter to load data when no task was passed. Click listeners
 * forward user actions to the presenter, and the presenter answers through the overridden view
 * methods, which fill, show, hide or enable sections of the layout. onCreate must inject the
 * presenter before anything uses it, and onDetach releases the shared component the injection came
 * from.
 */
package app.remark.callback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.command.CommandSender
import aldalia.com.aldalia.R.id as ViewIds
import app.contacts.TaskListAdapter
import app.contacts.TimeChipStyle
import app.date.DateFormatter
import app.detail.TaskDetailPresenter
import app.detail.TaskDetailView
import app.details.TaskNavigator
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.localdata.AssetItemEntity
import app.localdata.ContactItemEntity
import app.remark.create.ItemSpacingDecoration
import app.remark.create.PhotoAdapter
import dg.AppSettings
import utils.ViewUtils
import extensions.forEachAncestor
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.view.FontTextView

class TaskInfoFragment : BaseFragment(), TaskDetailView, RouterProvider {

    companion object Factory {
        /**
         * The argument keys must match the ones read back in onActivityCreated and onViewCreated;
         * a task stored under another key reads back as null.
         */
        fun newInstance(task: TaskModel, status: TaskStatus): TaskInfoFragment {
            return TaskInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("extra_task", task)
                    putSerializable("extra_task_status", status)
                }
            }
        }
    }

    @Inject
    lateinit var presenter: TaskDetailPresenter

    override val layoutRes: Int = R.layout.fragment_task_info

    /**
     * Lazy because glideManager from BaseFragment is only used once the view is being built.
     */
    private val photoAdapter by lazy {
        PhotoAdapter(glideManager)
    }

    /**
     * Lazy so that requireContext() is only called once the fragment is attached. Tapping a row
     * sends that task back to presenter.showTask, and the fourth argument is true only when the
     * sending-data preference equals 1.
     */
    private val remarkAdapter by lazy {
        TaskListAdapter(
            glideManager,
            { task -> presenter.showTask(task) },
            DateFormatter(),
            AppSettings.getSendingDataPreference() == 1,
            TimeChipStyle(requireContext())
        )
    }
    
    override fun setCompanyName(title: String?) {
        findViewById<FontTextView>(ViewIds.tvDescriptionText).text = title
    }
    
    val presenterAccessor: TaskDetailPresenter
        get() = presenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast yields null when the argument is missing or has another type. In that case
        // no linked items are requested. Null id lists are passed on as empty lists.
        val task = arguments?.getSerializable("extra_task") as? TaskModel
        if (task != null) {
            presenter.loadLinkedItems(task.assetIds ?: emptyList(), task.contactIds ?: emptyList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val task = arguments?.getSerializable("extra_task") as? TaskModel
        // The assignment that ends this lambda makes it return Unit, not null, so the run branch
        // runs only when no task was passed.
        task?.let { currentTask ->
            presenter.setTask(currentTask)

            findViewById<AppCompatTextView>(ViewIds.tvClient).text = currentTask.client
            findViewById<AppCompatTextView>(ViewIds.tvTaskName).text = currentTask.name
            findViewById<AppCompatTextView>(ViewIds.tvLocation).text = currentTask.locationText
            findViewById<AppCompatTextView>(ViewIds.tvPlannedStart).text = currentTask.plannedStartDateTime
            findViewById<FontTextView>(ViewIds.tvDescriptionText).text = currentTask.description
        } ?: run {
            presenter.loadCurrentData()
        }


        // The description's current maxLines is read at click time, so the presenter sees 3 after
        // showExpandedTabs and Int.MAX_VALUE after showCollapsedTabs.
        findViewById<FontTextView>(ViewIds.tvDescriptionText).setOnClickListener { presenter.updateCountVisibility(findViewById<FontTextView>(ViewIds.tvDescriptionText).maxLines) }

        findViewById<ConstraintLayout>(ViewIds.clContactDetails).setOnClickListener {
            presenter.openFirstContact()
        }

        findViewById<ConstraintLayout>(ViewIds.clAsset).setOnClickListener {
            presenter.openFirstAsset()
        }

        findViewById<AppCompatTextView>(ViewIds.tvLocation).setOnClickListener { presenter.openLinkedRecord() }

        findViewById<AppCompatTextView>(ViewIds.tvClient).setOnClickListener { presenter.openLinkedItem() }

        findViewById<RecyclerView>(ViewIds.recyclerViewRemarkListInfo).apply {
            adapter = remarkAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }

        findViewById<RecyclerView>(ViewIds.recyclerViewPhotoTaskInfo).apply {
            adapter = photoAdapter
            // getDimension returns pixels as a Float, and toInt drops the fraction, for example
            // 8.75 becomes 8.
            addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimension(R.dimen.drawable_time_padding_8).toInt()
                )
            )
        }
    }

    override fun setTaskLocation(title: String?) {
        findViewById<AppCompatTextView>(ViewIds.tvPlannedStart).text = title
    }

    override fun clearViews() {

    }

    override fun showLockedState() {
        ViewUtils.hide(findViewById<Group>(ViewIds.group))
        ViewUtils.show(findViewById<ImageView>(ViewIds.imageViewRemarkLink))
    }

    override fun showExpandedTabs() {
        // Caps the description at three lines and attaches the listener that re-checks the line
        // count after each layout.
        with (findViewById<FontTextView>(ViewIds.tvDescriptionText)) {
            onLayoutListener =
                descriptionLayoutListener
            maxLines = 3
        }
    }

    override fun showCollapsedTabs() {
        // Detaches the line-count listener first, so lifting the limit does not trigger another
        // check.
        with (findViewById<FontTextView>(ViewIds.tvDescriptionText)) {
            onLayoutListener = null
            maxLines = Int.MAX_VALUE
        }
    }

    override fun setTaskDescription(title: String?) {
        findViewById<AppCompatTextView>(ViewIds.tvLocation).text = title
    }

    override fun setTaskCode(title: String?) {
        findViewById<AppCompatTextView>(ViewIds.tvClient).text = title
    }

    override fun setTaskName(title: String) {
        findViewById<AppCompatTextView>(ViewIds.tvTaskName).text = title
    }

    override fun setLocationEnabled(enabled: Boolean) {
        findViewById<AppCompatTextView>(ViewIds.tvLocation).isClickable = enabled
    }

    override fun setCompanyEnabled(enabled: Boolean) {
        findViewById<AppCompatTextView>(ViewIds.tvClient).isClickable = enabled
    }

    override fun showImages(path: List<String?>) {
        ViewUtils.show(findViewById<RecyclerView>(ViewIds.recyclerViewPhotoTaskInfo))
        ViewUtils.show(findViewById<TextView>(ViewIds.viewPhotoTaskInfo))
        // Null paths are removed before the adapter sees them, for example [a, null, b] passes [a,
        // b].
        photoAdapter.addPhotos(path.filterNotNull())
    }

    override fun showTaskList(data: List<TaskModel>) {
        // The rows are replaced before the list is shown, so the old rows never appear with the
        // new data.
        remarkAdapter.replaceTasks(data)

        findViewById<RecyclerView>(ViewIds.recyclerViewRemarkListInfo).let {
            ViewUtils.show(it)
        }
    }

    override fun showLinkedItems(assets: List<AssetItemEntity>, contacts: List<ContactItemEntity>) {
        // Only the first contact and the first asset are ever shown. An empty list hides its
        // section, but a non-empty list does not show it again; showContacts and showAssets do
        // that.
        if (contacts.isEmpty()) {
            ViewUtils.hide(findViewById<ConstraintLayout>(ViewIds.clContact))
        } else {
            findViewById<TextView>(ViewIds.tv_email_addr).text = contacts[0].email
            findViewById<TextView>(ViewIds.tv_phone_numb).text = contacts[0].phoneNumber
            findViewById<TextView>(ViewIds.tv_contact_name).text = contacts[0].fullName
            // setOnClickListener marks the view clickable again, so this overrides an earlier
            // setAllowEditing(false) on clContact if it runs after it.
            findViewById<ConstraintLayout>(ViewIds.clContact).setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${contacts[0].phoneNumber}")
                    )
                )
            }
        }

        if (assets.isNotEmpty()) {
            findViewById<TextView>(ViewIds.tv_asset_name).text = assets[0].name
            // A missing serial or inventory number is shown as "N/A" instead of an empty field.
            findViewById<TextView>(ViewIds.tv_serial_number).text = assets[0].serialNumber ?: "N/A"
            findViewById<TextView>(ViewIds.tv_inv_number).text = assets[0].inventoryNumber ?: "N/A"
        } else {
            ViewUtils.hide(findViewById<ConstraintLayout>(ViewIds.clAsset))
        }
    }

    override fun showContacts() {
        ViewUtils.show(findViewById<ConstraintLayout>(ViewIds.clContact))
    }

    override fun hideContacts() {
        ViewUtils.hide(findViewById<ConstraintLayout>(ViewIds.clContact))
    }

    override fun showAssets() {
        ViewUtils.show(findViewById<ConstraintLayout>(ViewIds.clAsset))
    }

    override fun setAllowEditing(allowEditing: Boolean) {
        // isClickable only decides whether taps reach the listeners that are already set. Calling
        // setOnClickListener later makes the view clickable again.
        findViewById<ConstraintLayout>(ViewIds.clContactDetails).isClickable = allowEditing
        findViewById<ConstraintLayout>(ViewIds.clContact).isClickable = allowEditing
    }

    override fun hideAssets() {
        ViewUtils.hide(findViewById<ConstraintLayout>(ViewIds.clAsset))
    }

    override fun showTaskDetails(task: TaskModel) {
        var navigator: TaskNavigator? = null

        // Each matching ancestor overwrites the previous one, so if more than one matches, the one
        // visited last is used. If none matches, navigation is skipped.
        forEachAncestor {
            if (it is TaskNavigator) {
                navigator = it
            }
        }

        navigator?.navigateToTask(task.taskId, 0)
    }

    override fun setAssetsEnabled(enabled: Boolean) {
        findViewById<ConstraintLayout>(ViewIds.clAsset).isClickable = enabled
    }

    // Re-evaluates the description view once its lines are laid out
    private val descriptionLayoutListener = object : FontTextView.OnLayoutListener {
        // The view parameter is ignored and the description is looked up again. It is set active
        // once it has three or more lines, for example 2 lines leaves it inactive.
        override fun onLayout(view: TextView) {

            ViewUtils.setActive(
                findViewById<FontTextView>(ViewIds.tvDescriptionText),
                findViewById<FontTextView>(ViewIds.tvDescriptionText).lineCount >= 3
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the presenter is set before any base-class
        // setup. The parent fragment must implement RouterProvider; otherwise the cast throws.
        App.getInstance().getTaskBaseComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        // Clears the component built in onCreate. A later attach builds it again from the parent's
        // router.
        App.getInstance().clearTaskBaseComponent()
        super.onDetach()
    }

    override val router: CommandSender
        get() = (parentFragment as RouterProvider).router

}
