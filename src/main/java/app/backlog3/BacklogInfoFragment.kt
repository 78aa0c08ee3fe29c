/*
 * Shows a task's backlog details on screen. In onCreate it reads the TaskDetail from the arguments
 * and builds a component from the parent's router and that detail. It injects the presenter before
 * calling super.onCreate. It then carries out the view calls that fill the text fields and photos
 * and show or hide the contact and asset sections. Views are looked up through a per-id cache that
 * is emptied in onDestroyView. The component is released in onDestroy.
 */
package app.backlog3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail.getRouter
import app.remark.create.ItemSpacingDecoration
import app.remark.create.PhotoAdapter
import utils.LinkUtils
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.WelbeRen
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskContacts
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail
import aldalia.com.aldalia.presentation.ui.view.FontTextView
import javax.inject.Inject

class BacklogInfoFragment : BaseFragment(), BacklogInfoView {
    private val layoutId = R.layout.fragment_backlog_info
    @Inject
    lateinit var presenter: BacklogInfoPresenter
    /**
     * Maps view id to view. findCachedViewById fills it lazily, and onDestroyView empties it so
     * views from a destroyed layout are never returned.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Built on first access and held by the fragment instance, so the same adapter is reused when
     * the view is recreated.
     */
    private val adapterLazy by lazy { PhotoAdapter(glideManager) }

    override val layoutRes: Int
        get() = layoutId

    val requirePresenter: BacklogInfoPresenter
        get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The parent must be a RouterProvider. The cast throws if there is no parent fragment or
        // it is of another type.
        val router = (parentFragment as RouterProvider).getRouter()
        // newInstance puts the detail under this key, and the assertion throws if the fragment was
        // created without it.
        val taskDetail =
            arguments?.getParcelable<TaskDetail>("BUNDLE_TASK_DETAIL")!!

        // Injection runs before super.onCreate so the presenter field is already set when the base
        // class's onCreate runs.
        App.instance.getBacklogInfoComponent(router, taskDetail)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun clearViews() {
        viewCache.clear()
    }

    // Looks up a view by id and caches it until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // If there is no view yet or the id is absent, nothing is cached, so a later call
            // looks the view up again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    /**
     * Each lookup must find its view, because the non-null casts throw otherwise. The arguments
     * are not in layout order: location goes to the client-name field and assetType to the
     * report-form field.
     */
    override fun showInfo(
        assetType: String?,
        location: String?,
        address: String?,
        plannedStartAt: String?,
        body: String?
    ) {
        (findCachedViewById(ViewIds.tvClientName) as TextView).text = location
        (findCachedViewById(ViewIds.tvReportFormName) as TextView).text = assetType
        (findCachedViewById(ViewIds.tvAddress) as TextView).text = address
        (findCachedViewById(ViewIds.tvPlannedStart) as TextView).text = plannedStartAt
        (findCachedViewById(ViewIds.tvDescription) as FontTextView).text = body
    }

    private val adapter get() = adapterLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the shared adapter. The spacing is read in pixels and truncated to an int, so
        // 8.6px becomes 8.
        val recyclerView = findCachedViewById(ViewIds.recyclerViewPhotoBacklog) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                resources.getDimension(R.dimen.drawable_time_padding_8).toInt()
            )
        )
    }

    /**
     * Reveals the list and its label, then passes the paths to the adapter's addPhotos.
     */
    override fun showPhotos(items: List<String>) {
        val rv = findCachedViewById(ViewIds.recyclerViewPhotoBacklog) as RecyclerView
        ViewUtils.show(rv)
        val tv = findCachedViewById(ViewIds.viewPhotoBacklog) as TextView
        ViewUtils.show(tv)
        adapter.addPhotos(items)
    }

    override fun showContact(contact: TaskContacts) {
        // Each contact field is set through LinkUtils.bindText, not by assigning text directly.
        val tvName = findCachedViewById(ViewIds.tvContractName) as TextView
        LinkUtils.bindText(tvName, contact.full_name)

        val tvPhone = findCachedViewById(ViewIds.tvContactPhone) as TextView
        LinkUtils.bindText(tvPhone, contact.phone_number)

        val tvEmail = findCachedViewById(ViewIds.tvContactEmail) as TextView
        LinkUtils.bindText(tvEmail, contact.email)
    }

    override fun hideContact() {
        // Hides the whole contact container instead of clearing its fields.
        val cv = findCachedViewById(ViewIds.clContact) as ConstraintLayout
        ViewUtils.hide(cv)
    }

    override fun onDestroy() {
        // Releases the component that onCreate asked App.instance for.
        App.instance.clearBacklogInfoComponent()
        super.onDestroy()
    }

    override fun showAsset(asset: WelbeRen) {
        val nameTV = findCachedViewById(ViewIds.tvAssetName) as TextView
        LinkUtils.bindText(nameTV, asset.name)
        val serialTV = findCachedViewById(ViewIds.tvAssetSerial) as TextView
        LinkUtils.bindText(serialTV, asset.serialNumber)

        val inventoryTV = findCachedViewById(ViewIds.tvAssetInventory) as TextView
        LinkUtils.bindText(inventoryTV, asset.description)
    }

    override fun hideAsset() {
        val cv = findCachedViewById(ViewIds.clAsset) as ConstraintLayout
        ViewUtils.hide(cv)
    }

    companion object {
        /**
         * The key must match the one onCreate reads, or onCreate fails its non-null assertion.
         */
        fun newInstance(taskDetail: TaskDetail): BacklogInfoFragment {
            val fragment = BacklogInfoFragment()
            val args = Bundle()
            args.putParcelable("BUNDLE_TASK_DETAIL", taskDetail)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // The cache is cleared after the base teardown, so lookups after this point fall back to
        // findViewById.
        super.onDestroyView()
        clearViews()
    }
}
