package io

import aldalia.com.aldalia.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.injection3.RouterHost
import model.ReportField
import moxy.locators.PresenterBinderLocator
import moxy.locators.ViewStateLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taskdetail.FieldType

@RunWith(RobolectricTestRunner::class)
class TaskResultMoxyTest {

    @Test
    fun `the task results opened in the backlog detail get their presenter, which shows the report's rows`() {
        val host = RouterHost.shown(R.id.frameLayoutBacklogDetail)

        // An ArrayList, as the report's fields are built: under Robolectric's android-all the arguments'
        // putParcelableList is Bundle's own (hidden) member, which stores the list as it is given.
        val fields = arrayListOf(ReportField("Note", listOf("done"), FieldType.FREE_TEXT, 1))
        val results = TaskResultFragment.newInstance(fields, "Form")
        host.childFragmentManager.beginTransaction().add(R.id.frameLayoutBacklogDetail, results).commitNow()

        assertEquals(1, results.requireView().findViewById<RecyclerView>(R.id.rvTaskResults).adapter!!.itemCount)
    }

    @Test
    fun `the other task screens find their view states and binders`() {
        listOf(app.currenttask.CurrentTaskPresenter::class, app.detail.TaskDetailPresenter::class,
            app.taskdetail2.TaskDetailPresenter::class, app.payment.screen.TaskDetailPresenter::class,
            app.freetext.FreeTextPresenter::class, app.presenter.provider.TaskNotificationPresenter::class,
            app.settings.FinishWorkPresenter::class
        ).forEach { assertNotNull(it.qualifiedName, ViewStateLocator.getViewState(it.java)) }
        listOf(app.currenttask.CurrentTaskFragment::class, app.canceltask.CancelTaskFragment::class,
            app.taskdetail.WatchTaskItemsListFragment::class, app.remark.callback.TaskInfoFragment::class,
            task.status.TaskStatusFragment::class, app.freetext2.FilledFormDialog::class
        ).forEach { assertNotNull(it.qualifiedName, PresenterBinderLocator.getPresenterBinders<Any>(it.java)) }
    }
}
