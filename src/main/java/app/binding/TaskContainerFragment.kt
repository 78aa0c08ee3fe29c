/*
 * Base for a task's tabbed screen. A subclass supplies the pager adapter and task data. This class
 * binds the adapter to the ViewPager and TabLayout, sends an analytics event on each page switch,
 * and shows or hides the third (comments) tab. The tab's visibility comes first from the
 * "task_comment" product in ProductStore, then from a listener added in onActivityCreated and
 * removed in onDestroy. Task ids of null, 0 or -1 count as missing and gate the comment button and
 * the remark id.
 */
package app.binding

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import analytics.ValueLabels
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.comments.CommentsFragment
import extensions.hide
import extensions.show
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.navigation.screens.ProductStore
import app.taskdetail.TaskDetailFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.presentation.ui.view.LockedViewPager

abstract class TaskContainerFragment : BaseFragment(), RouterProvider {

    abstract fun getPresenter(): TitledPagerAdapter

    /**
     * Built on first access, which is in onActivityCreated, so a subclass's getPresenter must be
     * able to return its adapter by then; later reads reuse the same instance.
     */
    private val pagerAdapter: TitledPagerAdapter by lazy { getPresenter() }

    /**
     * The cast throws when there is no parent fragment or the parent does not implement
     * RouterProvider.
     */
    override val router get() = (parentFragment as RouterProvider).router

    override val layoutRes get() = layoutId

    private val layoutId = R.layout.fragment_current_task_container

    abstract fun getTaskId(): Long?
    @Inject
    lateinit var productsManager: ProductStore

    abstract fun getTaskNumber(): Long
    abstract fun getTaskName(): String
    abstract fun isEpic(): Boolean

    abstract fun loadComments()

    // Shows or hides the comments tab when the "task_comment" product changes
    private val productsCallback: (List<Product>) -> Unit by lazy {
        { products:List<Product> ->
            products.find { it.name == "task_comment" }?.let {
                // String.toBoolean is true only for "true" in any letter case, so any other value
                // hides the tab. When no product has that name the tab is left as it is, whatever
                // the task id.
                setCommentsTabVisible(it.value.toBoolean())
            }
        }
    }

    /**
     * Index 2 is the comments tab. A missing tab or tab view makes this do nothing, while
     * requireView throws if no view exists at call time.
     */
    private fun setCommentsTabVisible(value: Boolean) {
        if (value) {
            requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)?.let {
                it.view?.let {
                    it.show()
                }
            }
        } else {
            requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)?.let {
                it.view?.let {
                    it.hide()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is set before setupWithViewPager so the tabs built from it exist, including
        // index 2, when setCommentsTabVisible runs below.
        requireView().findViewById<LockedViewPager>(
            R.id.vpContainer
        ).also { view ->
            view.adapter = pagerAdapter
        }
        requireView().findViewById<TabLayout>(R.id.tabs).also { view ->
            view.setupWithViewPager(requireView().findViewById<LockedViewPager>(
                R.id.vpContainer
            ))
        }

        requireView().findViewById<LockedViewPager>(R.id.vpContainer).also { view ->
            view.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(newFocus: Int) {
                    super.onPageSelected(newFocus)
                    // Page 2 also reloads the first CommentsFragment among the child fragments, if
                    // there is one, so the comments are fetched again each time the tab is opened.
                    if (newFocus == 2) {
                        AnalyticsManager.getInstance().track(
                            AnalyticsEvent(
                                "task comments viewed",
                                listOf(
                                    EventProperty("name", getTaskName()),
                                    EventProperty("id", getTaskNumber().toString())
                                )
                            )
                        )
                        childFragmentManager.fragments.find { it is CommentsFragment }?.let {
                            (it as CommentsFragment).reloadComments()
                        }
                    }
                    if (newFocus == 1) {
                        AnalyticsManager.getInstance().track(
                            AnalyticsEvent(
                                "task info viewed",
                                listOf(
                                    EventProperty("name", getTaskName()),
                                    EventProperty("id", getTaskNumber().toString())
                                )
                            )
                        )
                    }
                    // Page 0 adds the epic flag. onCreate sends the same event once because this
                    // listener reacts only to page changes, not to the page shown first.
                    if (newFocus == 0) {
                        AnalyticsManager.getInstance().track(
                            AnalyticsEvent(
                                "task details viewed",
                                listOf(
                                    EventProperty("name", getTaskName()),
                                    EventProperty("id", getTaskNumber().toString()),
                                    EventProperty("epic", ValueLabels.booleanToString(isEpic()))
                                )
                            )
                        )
                    }
                }
            })
        }


        // Example: id 42 hides the tab. A null id with the product value "false" hides it. No such
        // product, or a null value, shows it.
        if (!hasValidId()) {
            val setTabVisible =
                productsManager.getProducts2().find { it.name == "task_comment" }?.value?.toBoolean() ?: true
            setCommentsTabVisible(setTabVisible)
        } else {
            setCommentsTabVisible(false)
        }

        // Registered after the initial state is set, so later product updates override it.
        productsManager.addProductsListener(productsCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so productsManager is set before any later
        // lifecycle step reads it.
        App.instance
            .baseTaskFlowComponent.inject(this)

        super.onCreate(savedInstanceState)
        AnalyticsManager.getInstance().track(
            AnalyticsEvent(
                "task details viewed",
                listOf(
                    EventProperty("name", getTaskName()),
                    EventProperty("id", getTaskNumber().toString()),
                    EventProperty("epic", ValueLabels.booleanToString(isEpic()))
                )
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearBaseTaskFlowComponent()

        // Passes back the same lazy lambda instance that onActivityCreated registered.
        productsManager.removeProductsListener(productsCallback)
    }

    override fun onDestroyView() {
        // TaskDetailFragment keeps its back button. Every other subclass clears it before the view
        // is torn down.
        if (this !is TaskDetailFragment) {
            delegateParentCurrentTaskToolbar.setBackButton(null)
        }
        super.onDestroyView()
    }

    /**
     * Example: a non-epic task with id 7 and noteId 12 shows only the remark id "12". A null id
     * goes through toString and is displayed as "null".
     */
    fun bindIds(epicId: Long?, noteId: Long?) {
        if (isEpic()) showEpicId(epicId)
        if (hasValidId()) showRemarkId(noteId)
    }

    private fun showEpicId(id: Long?) {
        requireView().findViewById<ImageView>(R.id.imageChevron).show()
        requireView().findViewById<ImageView>(R.id.imageViewEpicIcon).show()
        requireView().findViewById<AppCompatTextView>(R.id.textViewEpicId).also {
            it.show()
        }.also {
            it.text = id.toString()
        }
    }

    private fun showRemarkId(id: Long?) {
        requireView().findViewById<ImageView>(R.id.imageChevron2).show()
        requireView().findViewById<ImageView>(R.id.imageViewRemarkIcon).show()
        requireView().findViewById<AppCompatTextView>(R.id.textViewRemarkId).also {
            it.show()
        }.also {
            it.text = id.toString()
        }
    }

    /**
     * Example: null, 0 and -1 give false, while 7 gives true.
     */
    fun hasValidId(): Boolean {
        val id = getTaskId()
        return !(id == null || id == 0L || id == -1L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.attachFragment(this)
        super.onViewCreated(view, savedInstanceState)

        delegateParentCurrentTaskToolbar.setBackButton(requireView().findViewById<AppCompatImageView>(R.id.ivBack))

        // Without a valid id the comment button gets no click listener, so tapping it does
        // nothing.
        if (hasValidId()) {
            requireView().findViewById<AppCompatTextView>(R.id.btnComment).setOnClickListener {
                loadComments()
            }
        }
    }
}
