/*
 * Shows task states as selectable filters inside a parent fragment that provides the router, and
 * returns the chosen state through the fragment-result API under the same key used for its
 * arguments. The presenter is injected in onCreate from a component built with those arguments.
 * The click and title-bar handlers forward to the presenter, which calls back showFilterStates and
 * deliverResult.
 */
package overdue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_overdue.*
import app.taskstate.TaskState
import app.taskstate.TaskStateAdapter
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class OverdueFragment : BaseFragment(), OverdueView {

  @Inject
  lateinit var presenter: OverduePresenter

  /**
   * Lazy so the click callback, which calls the presenter, is created only after onCreate has
   * injected it.
   */
  private val filterAdapter by lazy { TaskStateAdapter { presenter.selectFilter(it) } }

  override fun isBackEnabled(): Boolean {
    presenter.closeFilters()
    return super.isBackEnabled()
  }

  override fun deliverResult(filterState: TaskState) {
    val result = Bundle().apply {
      putParcelable(BUNDLE_OVERDUE_FILTER, filterState)
    }
    setFragmentResult(BUNDLE_OVERDUE_FILTER, result)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Needs a parent implementing RouterProvider and arguments from newInstance, or the cast or
    // the !! throws; injection runs before super.onCreate.
    App.instance
        .getOverdueComponent(
            router = (parentFragment as RouterProvider).router,
            filterStateList = arguments?.getParcelableArrayList(BUNDLE_OVERDUE_FILTER)!!)
        .inject(this)

    super.onCreate(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    // Releases the component App keeps because injection is already done; a later onCreate builds
    // a new one.
    App.instance.clearOverdueComponent()
  }

  override fun onStop() {
    super.onStop()
    delegateBottomBar.hide()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    navigationDelegate.setFragment(this)
    super.onViewCreated(view, savedInstanceState)
    lbFilterTitle.setOnLeftClickListener { presenter.closeFilters() }
    lbFilterTitle.setOnRightClickListener { presenter.applyFilters() }
    bindAdapter()
  }

  private fun bindAdapter() {
    rvTaskFilter.adapter = filterAdapter
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override val layoutRes: Int = R.layout.fragment_overdue

  fun requirePresenter(): OverduePresenter {
    return presenter
  }

  override fun showFilterStates(filterStateList: MutableList<TaskState>) {
    filterAdapter.setTaskStates(filterStateList)
  }

  companion object {

    private const val BUNDLE_OVERDUE_FILTER = "BUNDLE_OVERDUE_FILTER"

    fun newInstance(filterStateList: List<TaskState>): OverdueFragment {
      val fragment = OverdueFragment()
      fragment.arguments = Bundle().apply {
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        putParcelableArrayList(BUNDLE_OVERDUE_FILTER, ArrayList(filterStateList))
      }
      return fragment
    }
  }
}
