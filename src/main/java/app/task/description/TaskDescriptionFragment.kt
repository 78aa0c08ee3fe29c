/*
 * Lets the user enter a task description and passes it to the injected
 * CreateTaskDescriptionPresenter. The presenter comes from a component built in onCreate and
 * cleared in onDestroy. onActivityCreated sets up the toolbar, focuses the input, forces the
 * keyboard open and attaches a watcher. That watcher and showErrorMessage both update the first
 * item of the stored menu, and tapping the done item sends the input text to saveDescription.
 */
package app.task.description

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import aldalia.com.aldalia.R.id as ViewIds
import createtask.AssigneeMessageView
import createtask.CreateTaskDescriptionPresenter
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import app.injection3.BaseFragment
import app.taskdetail.getRouter
import aldalia.com.aldalia.presentation.ui.global.RouterProvider

class TaskDescriptionFragment : BaseFragment(), AssigneeMessageView {

    @Inject
    lateinit var mPresenter: CreateTaskDescriptionPresenter

    /**
     * Null until onCreateOptionsMenu runs; every use goes through a safe call, so text changes
     * before then leave the toolbar as it is.
     */
    private var menu: Menu? = null

    /**
     * Tells the presenter to navigate back, then leaves the returned value to the base class.
     */
    override fun isBackEnabled(): Boolean {
        mPresenter.navigateBack()
        return super.isBackEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(R.string.description_text)
        setToolbarNavigationClick {
            mPresenter.navigateBack()
        }
        setToolbarNavigationIcon(R.drawable.ic_arrow_left_blue)
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which onDestroyView
        // does.
        view!!.findViewById<EditText>(ViewIds.descriptionInput).requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        view!!.findViewById<EditText>(ViewIds.descriptionInput).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Emptiness alone decides: typing "a" enables the item with ic_done, clearing back
                // to "" disables it with ic_done_disable, and a lone space already counts as text.
                menu?.getItem(0)?.isEnabled = view!!.findViewById<EditText>(ViewIds.descriptionInput).text.toString().isNotEmpty()
                if (view!!.findViewById<EditText>(ViewIds.descriptionInput).text.toString().isNotEmpty()) {
                    menu?.getItem(0)?.setIcon(R.drawable.ic_done)
                } else {
                    menu?.getItem(0)?.setIcon(R.drawable.ic_done_disable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means mPresenter is set for all later callbacks;
        // parentFragment must implement RouterProvider or the cast throws.
        App.getInstance().getCreateTaskDescriptionComponent((parentFragment as RouterProvider).getRouter()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing drops items that others added to the shared menu, so index 0, which the watcher
        // and showErrorMessage toggle, comes from menu_done.
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
        menu.getItem(0)?.setIcon(R.drawable.ic_done_disable)
    }

    override fun onDestroy() {
        App.getInstance().clearCreateTaskDescriptionComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            mPresenter.saveDescription(view!!.findViewById<EditText>(ViewIds.descriptionInput).text.toString())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showErrorMessage(description: String) {
        // setText also fires the watcher, which recomputes the same icon and enabled state; an
        // empty description keeps the current text and only shows the disabled icon.
        if (description.isNotEmpty()) {
            view!!.findViewById<EditText>(ViewIds.descriptionInput).setText(description)
            menu?.getItem(0)?.setIcon(R.drawable.ic_done)
        } else {
            menu?.getItem(0)?.setIcon(R.drawable.ic_done_disable)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        navigationDelegate.register(this)
        delegateBottomBar.hide()
        super.onViewCreated(view, savedInstanceState)
    }

    override val layoutRes: Int get() = R.layout.fragment_create_task_description

    fun providePresenter(): CreateTaskDescriptionPresenter = mPresenter

    companion object
}
