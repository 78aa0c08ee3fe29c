/*
 * A screen for finishing work. It is injected in onCreate with the parent fragment's router, the
 * submit button forwards to the presenter, and back navigation asks the presenter to reset the
 * route.
 */
package app.settings

import android.os.Bundle
import android.view.View
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.taskdetail.getRouter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_finish_work.*
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class FinishWorkFragment : BaseFragment(), FinishWorkView {

    @Inject
    lateinit var presenter: FinishWorkPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenter is set before any lifecycle
        // work. The parent fragment must implement RouterProvider, or the cast throws.
        App.instance.getFinishWorkComponent((parentFragment as RouterProvider).getRouter()).bind(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        App.instance.cancelTaskItemsListComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationDelegate.sendProperty(this)
        super.onViewCreated(view, savedInstanceState)
        submit.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        presenter.onFinishClicked()
    }

    fun providePresenter(): FinishWorkPresenter {
        return presenter
    }

    /** providePresenter under the name the Moxy binder (SettingsPresenterProvider) calls. */
    fun getPresenterRef(): FinishWorkPresenter = providePresenter()

    companion object {
        fun newInstance(): FinishWorkFragment {
            return FinishWorkFragment()
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_finish_work

    /**
     * Back is always consumed here: the presenter resets navigation and the method returns true.
     */
    override fun isBackEnabled(): Boolean {
        presenter.navigateBack()
        return true
    }
}
