package elveto

import aldalia.com.aldalia.R
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import app.injection3.RouterHost
import app.prefs.AppPreferences
import moxy.locators.PresenterBinderLocator
import moxy.locators.ViewStateLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrmCardsMoxyTest {

    @Test
    fun `the company card opened in the CRM detail gets its presenter, which hides the owners of a user without the view right`() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null) // offline: the card asks nothing of the server
        AppPreferences(RuntimeEnvironment.getApplication()).saveDomainName("https://company.example.test/") // signed in
        val host = RouterHost.shown(R.id.frameLayoutCRMDetail)

        val card = ElveToFragment.newInstance(7, true)
        host.childFragmentManager.beginTransaction().add(R.id.frameLayoutCRMDetail, card).commitNow()

        assertTrue(card.presenter.attachedViews.contains(card))
        assertEquals(View.GONE, card.requireView().findViewById<View>(R.id.tvOwner).visibility)
    }

    @Test
    fun `the other cards and create-task pickers find their view states and binders`() {
        listOf(`in`.WelbeRenInfoPresenter::class, app.ui.contactinfo.ContactInfoPresenter::class,
            app.task.location.LocationInfoPresenter::class, createtask.CreateTaskDescriptionPresenter::class,
            createtask.CreateTaskLocationPresenter::class, app.map.LocationPresenter::class
        ).forEach { assertNotNull(it.simpleName, ViewStateLocator.getViewState(it.java)) }
        listOf(`in`.WelbeRenInfoFragment::class, app.ui.contactinfo.ContactInfoFragment::class,
            app.task.location.LocationInfoFragment::class, app.taskdetail2.CrmDetailFragment::class,
            app.task.description.TaskDescriptionFragment::class, app.map.LocationPickerFragment::class
        ).forEach { assertNotNull(it.simpleName, PresenterBinderLocator.getPresenterBinders<Any>(it.java)) }
    }
}
