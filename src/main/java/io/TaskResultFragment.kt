/*
 * Lists report fields and, when opened for an inner form, also shows a title, a back arrow and a
 * breadcrumb trail of form names. newInstance stores the fields, the form name and the optional
 * inner form names in the arguments. onCreate injects a presenter built from those fields and the
 * parent's router, and onDestroy releases that component. Row clicks and back actions pass through
 * the presenter and return here, where they are posted as fragment results on the host fragment.
 * Whether inner form names were given decides both the visible header and which ancestor counts as
 * the host.
 */
package io

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import extensions.getParcelableList
import extensions.putParcelableList
import javax.inject.Inject
import model.ReportField
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import utils.ViewUtils
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class TaskResultFragment : BaseFragment(), TaskResultView {

    companion object {
        private const val TASK_RESULT_DATA = "TASK_RESULT_DATA"
        private const val FORM_NAME_DATA = "FORM_NAME_DATA"
        private const val INNER_FORM_DATA = "INNER_FORM_DATA"

        /**
         * Leaving out innerFormNames means INNER_FORM_DATA is never stored, and that absence is
         * what makes isInnerForm return false.
         */
        fun newInstance(data: List<ReportField>, formName: String, innerFormNames: List<String>? = null) =
            TaskResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelableList(TASK_RESULT_DATA, data)
                    putString(FORM_NAME_DATA, formName)
                    innerFormNames?.let { putStringArrayList(INNER_FORM_DATA, ArrayList(it)) }
                }
            }
    }

    override val layoutRes = R.layout.fragment_task_result

    @Inject
    lateinit var presenter: TaskResultPresenter

    /**
     * Built on first use in showTaskResults, which comes after injection, and both callbacks
     * forward straight to the presenter.
     */
    private val taskResultAdapter: TaskResultAdapter by lazy {
        TaskResultAdapter(clickPhotoAction = { url, type ->
            presenter.openPhotoUrl(url, type)
        },
            clickItemListener = {
                presenter.onTaskResultClicked(it)
            })
    }

    private val innerFormAdapter: BreadCrumbsAdapter by lazy {
        BreadCrumbsAdapter()
    }

    fun providePresenter() = presenter

    private fun isInnerForm() = arguments?.getStringArrayList(INNER_FORM_DATA) != null

    private fun loadInnerFormData() {
        val formNames = arguments?.getStringArrayList(INNER_FORM_DATA)

        formNames?.let {
            innerFormAdapter.replaceItems(formNames)
            requireView().findViewById<RecyclerView>(ViewIds.rvInnerFormBreadCrumbs).adapter = innerFormAdapter
            // Scrolls toward the end of the trail so the last crumb, the current form, is in view.
            val lm = requireView().findViewById<RecyclerView>(ViewIds.rvInnerFormBreadCrumbs)?.layoutManager
            lm?.let {
                requireView().findViewById<RecyclerView>(ViewIds.rvInnerFormBreadCrumbs)
                    ?.scrollToPosition(it.itemCount)
            }
        }
    }

    override fun showTaskResults(data: List<ReportField>) {
        requireView().findViewById<RecyclerView>(ViewIds.rvTaskResults).adapter = taskResultAdapter
        taskResultAdapter.replaceData(data)
    }

    // Fragment that receives the results of this screen
    private val hostFragment: Fragment?
        get() = if (isInnerForm()) parentFragment else parentFragment?.parentFragment

    private fun onBackButtonClick(view: View) {
        presenter.onCloseClicked()
    }

    override fun onTaskResultClick(taskResultData: ReportField) {
        // With no host fragment, the click is dropped without sending anything.
        hostFragment?.let {
            val bundle = Bundle()
            bundle.putParcelable("REPORT_FIELD_CLICK_BUNDLE", taskResultData)
            it.setFragmentResult("REPORT_FIELD_CLICK_LISTENER", bundle)
        }
    }

    override fun onBackClicked() {
        hostFragment?.let {
            it.setFragmentResult("BACK_CLICK_LISTENER", Bundle())
        }
    }

    /**
     * Delegates to the presenter, which posts the back result and resets the router, and then
     * reports the back press as handled.
     */
    override fun isBackEnabled(): Boolean {
        presenter.onCloseClicked()
        return true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Inner forms pass themselves to navigationDelegate before the base class sets up the
        // view.
        isInnerForm().let {
            if (it) {
                navigationDelegate.sendProperty(this)
            }
        }
        super.onViewCreated(view, bundle)
        if (isInnerForm()) {
            loadInnerFormData()
            requireView().findViewById<AppCompatTextView>(ViewIds.tvInnerFormTitle).text =
                arguments?.getString(FORM_NAME_DATA)
            requireView().findViewById<AppCompatImageView>(ViewIds.ivInnerFormBack)
                .setOnClickListener { onBackButtonClick(it) }
        } else {
            // Outside an inner form, the whole title bar is hidden, including its breadcrumbs.
            ViewUtils.hide(requireView().findViewById<ConstraintLayout>(ViewIds.layoutInnerFormTitle))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The component is keyed by this fragment's hashCode, and onDestroy removes it with the same key.
        App.instance.getTaskResultComponent(
            hashCode(), (parentFragment as RouterProvider).router,
            arguments!!.getParcelableList(TASK_RESULT_DATA)!!
        ).inject(this)
        // Injection runs before super.onCreate. The cast and the two !! throw if the parent is not
        // a RouterProvider or if the arguments lack the field list.
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        App.instance.removeTaskResultComponentAlt(hashCode())
        super.onDestroy()
    }

}
