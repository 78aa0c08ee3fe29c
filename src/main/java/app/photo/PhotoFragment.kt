/*
 * Shows a form result's photos in a full-screen pager and lets the user close the viewer or delete
 * the photo on screen, while an injected presenter decides the outcome. newInstance packs the
 * model and an optional start index into the arguments, and onCreate reads the model back to build
 * the dependency graph and inject the presenter. onActivityCreated then builds the adapter and
 * wires the buttons and pager, so the presenter's callbacks must come after it. The presenter
 * calls back through the TaskListView methods, which are routed to showImages, removeImage,
 * updateTitle and the page steps. On teardown the status bar is switched back to its light style
 * and white colour.
 */
package app.photo

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import base.ToolbarFragment
import global.RouterProvider
import aldalia.com.aldalia.R.id as ViewIds
import javax.inject.Inject
import app.form.model.FormResult2
import app.form.model.FormResultInitialModel
import app.photo.pager.TaskListPresenter
import app.photo.pager.TaskListView
import aldalia.com.aldalia.App

class PhotoFragment : ToolbarFragment(), View.OnClickListener, ViewPager.OnPageChangeListener, TaskListView {

    companion object Factory {
        /**
         * A null position leaves the key out of the bundle, so getInt in showImages returns 0 and
         * the pager opens on the first photo.
         */
        fun newInstance(formResultInitialModel: FormResultInitialModel, position: Int?): PhotoFragment {
            val fragment = PhotoFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_photo_initial_model", formResultInitialModel)
            position?.let {
                bundle.putInt("extra_photo_selected_position", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in onActivityCreated; a presenter callback such as showImages arriving earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PhotoPagerAdapter

    fun providePresenter(): TaskListPresenter = photoPresenter

    @Inject
    lateinit var photoPresenter: TaskListPresenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val point = Point()
        activity?.windowManager?.defaultDisplay?.getSize(point)
        adapter = PhotoPagerAdapter(context!!, glideManager)

        // The toolbar arrow, the close button and the back key all end in the same
        // onAllTasksRemoved call.
        setNavigationIcon2(aldalia.com.aldalia.R.drawable.ic_arrow_left_white) {
            photoPresenter.onAllTasksRemoved()
        }

        // Clearing every system UI flag also drops the light status bar flag, so the status bar
        // icons turn light against the black bar set next; the flag exists only from API 23, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility = 0
        }

        setStatusBarColor(aldalia.com.aldalia.R.color.colorBlack)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivClose).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(ViewIds.ivDelete).setOnClickListener(this)
        // Inside apply, a bare adapter means the ViewPager's own property, so the fragment's field
        // must be qualified with this@PhotoFragment.
        requireView().findViewById<ViewPager>(ViewIds.vpPhotos).apply {
            addOnPageChangeListener(this@PhotoFragment)
            adapter = this@PhotoFragment.adapter
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists when the base class starts;
        // a parent that is not a RouterProvider throws ClassCastException, and missing arguments
        // throw through the !! checks.
        val injector = App.instance
        val router = (parentFragment as RouterProvider).router
        val extraPhotoInitialModel = arguments!!.getParcelable<FormResultInitialModel>("extra_photo_initial_model")!!
        injector.getPhotoComponent(router, extraPhotoInitialModel).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.createCommentComponent()
        delegateBottomBar.onScreenClosed()
    }

    override fun onDestroyView() {
        // Restores the light status bar only when the theme asks for it; if the attribute is
        // absent, getBoolean falls back to true.
        photoPresenter.onAllTasksRemoved()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val lightStatusBarEnabled = activity?.theme?.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowLightStatusBar)
            )?.getBoolean(0, true)
            if (lightStatusBarEnabled == true) {
                activity?.window?.decorView?.let { decorView ->
                    var flags = decorView.systemUiVisibility
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    decorView.systemUiVisibility = flags
                }
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        delegateBottomBar.onScreenClosed()
        setStatusBarColor(aldalia.com.aldalia.R.color.colorWhite)
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with onScreenClosed in onDestroyView.
        delegateBottomBar.onScreenOpened()
        super.onViewCreated(view, savedInstanceState)
    }

    override val layoutRes = aldalia.com.aldalia.R.layout.fragment_photo

    /**
     * Returning true consumes the back press; the presenter decides where to go.
     */
    override fun onBackPressed(): Boolean {
        photoPresenter.onAllTasksRemoved()
        return true
    }

    /**
     * Going from index 3 to 2; at index 0 the request for -1 is clamped by ViewPager to 0.
     */
    override fun showPreviousImage() {
        requireView().findViewById<ViewPager>(ViewIds.vpPhotos).setCurrentItem(
            requireView().findViewById<ViewPager>(ViewIds.vpPhotos).currentItem - 1
        )
    }

    override fun showNextImage() {
        requireView().findViewById<ViewPager>(ViewIds.vpPhotos).setCurrentItem(
            requireView().findViewById<ViewPager>(ViewIds.vpPhotos).currentItem + 1
        )
        // The adapter answers POSITION_NONE for every page, so this rebuilds all page views.
        adapter.notifyDataSetChanged()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Fires on each scroll state change (dragging, settling, idle), so one swipe asks the
     * presenter to refresh several times.
     */
    override fun onPageScrollStateChanged(position: Int) {
        photoPresenter.refreshTaskList()
    }

    override fun onPageSelected(state: Int) {
    }

    /**
     * Index 0 of 5 pages gives the title "1/5"; with no adapter the count prints as "null".
     */
    override fun updateTitle() {
        val position: Int =
            requireView().findViewById<ViewPager>(ViewIds.vpPhotos).currentItem + 1
        val max =
            requireView().findViewById<ViewPager>(ViewIds.vpPhotos).adapter?.count
        setToolbarTitle("$position/$max")
    }

    override fun removeImage(position: Int) {
        adapter.removeImage(position)
    }

    /** The view-state calls, in this screen's terms. */
    override fun showFirstItemRemoved() = showNextImage()

    /**
     * After a deletion the pager steps back one page, or forward one when the first photo was
     * removed.
     */
    override fun showItemRemoved() = showPreviousImage()

    override fun notifyDataChanged() = updateTitle()

    override fun showTaskList(formResultPresentationList: List<FormResult2>) = showImages(formResultPresentationList)

    override fun removeItemAt(i: Int) = removeImage(i)

    /**
     * Paths are appended, not replaced, so a second call adds duplicates; the jump to the start
     * index comes after notifyDataSetChanged so the pager already counts the new pages and does
     * not clamp the index.
     */
    override fun showImages(images: List<FormResult2>) {
        adapter.addFilePaths(images)
        adapter.notifyDataSetChanged()
        requireView().findViewById<ViewPager>(ViewIds.vpPhotos).setCurrentItem(arguments
            ?.getInt("extra_photo_selected_position") ?: 0)
    }

    /**
     * Ids are compared against views looked up on each click; delete hands the current pager index
     * to the presenter, which answers through removeItemAt and the step methods.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            requireView().findViewById<AppCompatImageView>(ViewIds.ivClose).id -> {
                photoPresenter.onAllTasksRemoved()
            }
            requireView().findViewById<AppCompatImageView>(ViewIds.ivDelete).id -> {
                photoPresenter.onTaskRemoved(
                    requireView().findViewById<ViewPager>(ViewIds.vpPhotos).currentItem
                )
            }
        }
    }
}
