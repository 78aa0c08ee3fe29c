package notifications

import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import android.view.View
import androidx.fragment.app.Fragment
import app.constants.NotificationTabRoute
import app.injection3.RouterHost
import app.prefs.AppPreferences
import moxy.locators.PresenterBinderLocator
import moxy.locators.ViewStateLocator
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsMoxyTest {

    @Test
    fun `the notifications tab gets its presenter, attached to the list`() {
        AppPreferences(App.instance).saveDomainName("https://localhost/") // as the company step leaves it; nothing remote
        val host = RouterHost.shown(R.id.mainFlowContainerBody)

        val tab = NotificationTabRoute("NotificationTab").createFragment()
        host.childFragmentManager.beginTransaction().add(R.id.mainFlowContainerBody, tab).commitNow()

        assertTrue(tab.presenter.attachedViews.contains(tab))
    }

    @Test
    fun `the assignee, performer, watched task and container presenters find their view states, their screens their binders`() {
        listOf(app.assignees.CreateTaskAssigneePresenter::class, app.performers.PossiblePerformersPresenter::class,
            app.tasks.assignee.AssigneePresenter::class, taskassign.presenter.TaskAssignPresenter::class,
            app.base.ContainerPresenter::class
        ).forEach { assertNotNull(it.simpleName, ViewStateLocator.getViewState(it.java)) }
        listOf(app.assignees.AssigneeListFragment::class, app.performers.PossiblePerformersFragment::class,
            app.tasks.assignee.AssigneeFragment::class, barcode.BarcodeFragment::class, ui.barcodes.BarcodeListFragment::class,
            choice.MultiChoiceDialogFragment::class, signature.ui.SignatureFragment::class, app.photo.PhotoFragment::class
        ).forEach { assertNotNull(it.simpleName, PresenterBinderLocator.getPresenterBinders<Any>(it.java)) }
    }
}
