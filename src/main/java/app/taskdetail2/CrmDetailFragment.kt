/*
 * Shows the detail screen for one CRM item in one of four sections, with a tab strip whose three
 * tabs swap an info, a backlog or a comments fragment into one child container. The arguments
 * carry the section and the item. onCreate builds and injects a per-screen component, and
 * onDestroy releases it. Tab picks are passed to the presenter as an index, and showTaskList, a
 * TaskDetailView callback, places the child for the stored index. Views are looked up through a
 * cache that is emptied with the view, and the router is borrowed from the parent fragment, which
 * must implement RouterProvider.
 */
package app.taskdetail2

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventNames
import analytics.EventProperty
import app.backlog.asset.AssetBacklogFragment
import app.backlog.company.CompanyBacklogFragment
import app.backlog.contact.ContactBacklogFragment
import app.backlog.location.LocationBacklogFragment
import app.command.CommandSender
import app.comments.CommentsFragment
import app.comments.CommentsType
import aldalia.com.aldalia.R.id as ViewIds
import app.extensions.replaceFragment
import app.remark.callback.RemarkCallback
import `in`.WelbeRenInfoFragment
import app.task.location.LocationInfoFragment
import app.ui.contactinfo.ContactInfoFragment
import com.google.android.material.tabs.TabLayout
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider
import aldalia.com.aldalia.presentation.ui.main.ToBacklogDetailNavigator
import aldalia.com.aldalia.presentation.ui.main.ToTaskListNavigator
import elveto.ElveToFragment
import javax.inject.Inject

class CrmDetailFragment : BaseFragment(), TaskDetailView,
    TabLayout.OnTabSelectedListener,
    RouterProvider,
    ToBacklogDetailNavigator {
    /**
     * Filled by findViewCached and emptied by clearViews in onDestroyView, so views from a
     * destroyed layout are not handed out after the view is rebuilt.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    @LayoutRes
    override val layoutResId = R.layout.fragment_crm_detail

    /**
     * Lives on the fragment instance, so it outlasts view recreation. It is reselected in
     * onViewCreated and read by showTaskList, which accepts only 0, 1 or 2.
     */
    private var selectedTabIndex: Int = 0

    @Inject
    lateinit var presenter: TaskDetailPresenter

    /**
     * Forwards only if the parent implements ToBacklogDetailNavigator; otherwise the call does
     * nothing.
     */
    override fun navigateToBacklogDetail(selectedId: Long, tabIndex: Int, openTasks: Boolean) {
        (parentFragment as? ToBacklogDetailNavigator)?.navigateToBacklogDetail(
            selectedId,
            tabIndex,
            openTasks
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast and the section read both throw if the parent is not a RouterProvider or
        // BUNDLE_SECTION is absent; newInstance supplies the argument.
        val crmDetailComponent =
            App.instance.crmDetailComponent(
                parentFragment.let { it as RouterProvider }.router,
                arguments?.getSerializable("BUNDLE_SECTION") as DetailSection
            )
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base onCreate runs.
        crmDetailComponent.inject(this)
        super.onCreate(savedInstanceState)
        // On an UPDATE_DETAIL_EVENT result, the new name is written into the CrmItem held in the
        // arguments, so later reads of BUNDLE_CRM_ITEM see it, and it is shown in the name view.
        setFragmentResultListener(
            "UPDATE_DETAIL_EVENT"
        ) { _, bundle ->
            with(arguments?.getParcelable<CrmItem>("BUNDLE_CRM_ITEM")) {
                // A missing name becomes "" in the item, while the text view on the next statement
                // receives the raw value.
                this?.name = bundle.getString("BUNDLE_NAME") ?: ""
            }
            (findViewCached(ViewIds.textViewName) as TextView)
                .text = bundle.getString("BUNDLE_NAME")
        }
    }

    /**
     * Undoes onCreate: drops the result listener and releases the component built there.
     */
    override fun onDestroy() {
        clearFragmentResultListener("UPDATE_DETAIL_EVENT")
        App.instance.releaseCrmDetailComponent()
        super.onDestroy()
    }

    override val layoutRes: Int get() {
        return layoutResId
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required here; a missing item fails at the !! on the next line.
        val detailSection = requireArguments().getSerializable("BUNDLE_SECTION") as DetailSection
        val crmItem = requireArguments().getParcelable<CrmItem>("BUNDLE_CRM_ITEM")!!
        val tabLayout = findViewCached(ViewIds.tabLayoutCrmDetail) as TabLayout
        // The stored tab is selected before the listener is added at 108, so this selection does
        // not reach onTabSelected. The presenter is told the index directly instead.
        tabLayout.getTabAt(selectedTabIndex)?.select()
        presenter.onTabSelected(selectedTabIndex)

        (findViewCached(ViewIds.textViewName) as TextView).text = crmItem.name
        tabLayout.addOnTabSelectedListener(this)
        (findViewCached(ViewIds.imageViewBack) as AppCompatImageView).setOnClickListener(this::onCloseClick)
        (findViewCached(ViewIds.imageViewEditCRMDetail) as AppCompatImageView).setOnClickListener { onEditClick(it) }
        (findViewCached(ViewIds.buttonCreateTask) as Button).setOnClickListener {
            onCreateTaskClick(
                detailSection,
                crmItem,
                it
            )
        }
        (findViewCached(ViewIds.textViewShowMore) as TextView).setOnClickListener { onNameClick(crmItem, it) }
    }

    fun providePresenter(): TaskDetailPresenter = presenter

    /** The presenter under the name the tree's binder asks for it. */
    fun getPresenterOrThrow(): TaskDetailPresenter = providePresenter()

    /**
     * Hands the edit action to the first child fragment that implements RemarkCallback; with none
     * present, nothing happens.
     */
    private fun onEditClick(view: View) {
        (childFragmentManager.fragments
            .filterIsInstance<RemarkCallback>().firstOrNull())
            ?.onDone()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as index 0.
        selectedTabIndex = tab?.position ?: 0
        presenter.onTabSelected(selectedTabIndex)
    }

    private fun onCloseClick(view: View) {
        presenter.closeDetail()
    }

    override fun isBackEnabled(): Boolean {
        // Every back check also closes the detail through the presenter before the base class's
        // answer is returned.
        presenter.closeDetail()
        return super.isBackEnabled()
    }

    override fun showRequiredInfoPrompt() {
        // Only hides the edit icon.
        ViewUtils.hide(findViewCached(ViewIds.imageViewEditCRMDetail) as AppCompatImageView)
    }

    override fun showEmptyState() {
        // Hides, not removes, the first visible child, so it stays in the child manager. The
        // show-more group is hidden too.
        childFragmentManager.fragments.firstOrNull { it.isVisible }?.let {
            childFragmentManager.beginTransaction().hide(
                it
            )
                .commit()
        }
        ViewUtils.hide(findViewCached(ViewIds.groupShowMoreActivities) as Group)
    }

    override fun setFilterVisible(visible: Boolean) {
        // Shows or hides the activities group.
        ViewUtils.setVisible(findViewCached(ViewIds.groupActivities) as Group, visible)
    }

    override fun setSearchEnabled(enabled: Boolean) {
        // Shows or hides the create-task button.
        ViewUtils.setVisible(findViewCached(ViewIds.buttonCreateTask) as Button, enabled)
    }

    override fun showPermissionDenied() {
        (findViewCached(ViewIds.tabLayoutCrmDetail) as TabLayout).getTabAt(1)?.view?.let {
            ViewUtils.hide(it)
        }
    }

    override val router: CommandSender
        get() = parentFragment.let { it as RouterProvider }.router

    override fun showTaskList() {
        val crmItem = requireArguments().getParcelable<CrmItem>("BUNDLE_CRM_ITEM")!!;
        val detailSection = requireArguments().getSerializable("BUNDLE_SECTION") as DetailSection;
        // For index 0, 1 or 2, an analytics event named for the section is tracked with the item
        // id, and the matching child then replaces the container content. Any other index throws.
        when (selectedTabIndex) {
            0 -> {
                AnalyticsManager.getInstance().track(
                    AnalyticsEvent(
                        EventNames.detailViewedName(
                            detailSection
                        ), listOf(EventProperty("id", crmItem.id))
                    )
                )
                replaceDetailFragment(
                    createFragmentById(
                        detailSection, crmItem.id.toLong()
                    )
                )
            }

            1 -> {
                AnalyticsManager.getInstance().track(
                    AnalyticsEvent(
                        EventNames.detailActivitiesName(
                            detailSection
                        ), listOf(EventProperty("id", crmItem.id))
                    )
                )
                // The backlog fragments take the whole item rather than its id.
                replaceDetailFragment(createFragmentForItem(detailSection, crmItem))
            }

            2 -> {
                AnalyticsManager.getInstance().track(
                    AnalyticsEvent(
                        EventNames.detailCommentsName(
                            detailSection
                        ), listOf(EventProperty("id", crmItem.id))
                    )
                )
                // The reload runs through runOnCommit, after the comments fragment is in the child
                // manager, so refreshComments can find it.
                replaceDetailFragment(
                    createCommentFragment(
                        detailSection,
                        crmItem
                    ), Runnable { refreshComments() })
            }

            else -> throw IllegalArgumentException("Wrong tab!")
        }
    }

    private fun createFragmentById(
        detailSection: DetailSection, id: Long
    ): Fragment {
        // These `when` expressions over DetailSection have no else branch, so a new section fails
        // to compile until each of the three factories handles it.
        return when (detailSection) {
            DetailSection.CONTACT -> ContactInfoFragment.newInstance(id, true)
            DetailSection.COMPANY -> ElveToFragment.newInstance(id, true)
            DetailSection.LOCATION -> LocationInfoFragment.newInstance(id, true)
            DetailSection.ASSET -> WelbeRenInfoFragment.newInstance(id, true)
        }
    }

    private fun createFragmentForItem(
        detailSection: DetailSection, crmItem: CrmItem
    ): Fragment =
        when (detailSection) {
            DetailSection.CONTACT -> ContactBacklogFragment.newInstance(crmItem)
            DetailSection.COMPANY -> CompanyBacklogFragment.newInstance(crmItem)
            DetailSection.LOCATION -> LocationBacklogFragment.newInstance(crmItem)
            DetailSection.ASSET -> AssetBacklogFragment.newInstance(crmItem)
        }


    private fun createCommentFragment(
        detailSection: DetailSection,
        crmItem: CrmItem
    ): Fragment {
        val type: CommentsType = when (detailSection) {
            DetailSection.CONTACT -> CommentsType.CONTACT_COMMENT
            DetailSection.COMPANY -> CommentsType.COMPANY_COMMENT
            DetailSection.LOCATION -> CommentsType.LOCATION_COMMENT
            DetailSection.ASSET -> CommentsType.ASSET_COMMENT
        }

        return CommentsFragment.newInstance(
            crmItem.id.toLong(),
            type
        )
    }

    private fun onNameClick(crmItem: CrmItem, view: View) {
        presenter.onCrmItemSelected(crmItem)
    }

    fun findViewCached(@IdRes id: Int): View? {
        // Only non-null lookups are cached. A null comes back before the view exists or after it
        // is destroyed, and callers here cast with `as`, so a null throws at their cast.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun clearViews() {
        // Called from onDestroyView after the base class has run.
        viewCache.clear()
    }

    private fun onCreateTaskClick(
        detailSection: DetailSection,
        crmItem: CrmItem, view: View
    ) {
        // Opens the section with the item id as a Long; the clicked view is not used.
        presenter.openSection(detailSection, crmItem.id.toLong())
    }

    override fun clearSelection() {
        (parentFragment as? ToTaskListNavigator)?.navigateToTaskList(2, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun replaceDetailFragment(
        targetFragment: Fragment,
        onFragmentPlaced: Runnable = Runnable { }
    ) {
        // Replaces the content of frameLayoutCRMDetail, tagged with the fragment's class name. The
        // callback runs once the transaction commits; the default one does nothing.
        childFragmentManager.beginTransaction()
            .replaceFragment(
                childFragmentManager,
                /* containerViewId = */ R.id.frameLayoutCRMDetail,
                /* fragment = */ targetFragment,
                targetFragment.javaClass.getName()
            )
            .runOnCommit(onFragmentPlaced)
            .commit()
    }

    companion object {
        /**
         * Sets the two arguments that onCreate, onViewCreated and showTaskList read; without them,
         * those methods throw.
         */
        fun newInstance(
            section: DetailSection,
            crmItem: CrmItem
        ) = CrmDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("BUNDLE_SECTION", section)
                putParcelable("BUNDLE_CRM_ITEM", crmItem)
            }
        }
    }

    /**
     * Reloads the first CommentsFragment child; with none present, nothing happens.
     */
    private fun refreshComments() {
        (childFragmentManager.fragments
            .filterIsInstance<CommentsFragment>()
            .firstOrNull())?.reloadComments()
    }
}
