package app.comments2

import aldalia.com.aldalia.R
import analytics.AnalyticsManager
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.comments.CommentsType
import app.comments3.CommentPoster
import app.details.EventDispatcher2
import app.form.model.TaskStatus
import com.google.gson.Gson
import commands.Command
import commands.GoBackCommand
import comments.CommentsService
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateCommentPresenterTest {

    private class CommentScreen : CreateCommentView {
        val errors = mutableListOf<Int>()
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) { errors += resId }
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val app = RuntimeEnvironment.getApplication()
    private val posted = mutableListOf<String>()
    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommentsService::class.java)) { _, method, args ->
        posted += "${method.name} ${Gson().toJson(args[0])}"
        Completable.complete()
    } as CommentsService
    private val router = CommandHolder.create()
    private val sent = mutableListOf<Command>()
    private val screen = CommentScreen()
    private val presenter = CreateCommentPresenter(
        router.host,
        ErrorHandler(ResourceProvider(app), EventDispatcher2()),
        CommentPoster(server),
        CommentsType.TASK_COMMENT
    )

    @Before
    fun attach() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        router.commandSource.attach { sent += it }
        presenter.attachView(screen)
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aCommentIsPostedOnItsTaskAndTheScreenCloses() {
        AnalyticsManager.init(app)

        presenter.sendComment(7, "Pump replaced")

        assertEquals(listOf("""postTaskComment {"task":7,"text":"Pump replaced"}"""), posted)
        assertTrue(sent.single() is GoBackCommand)
    }

    @Test
    fun aCommentOverFiveHundredCharactersIsRefused() {
        presenter.sendComment(7, "x".repeat(501))

        assertEquals(listOf(R.string.comments_length_error), screen.errors)
        assertTrue(posted.isEmpty())
    }

    @Test
    fun anEmptyCommentAsksForText() {
        presenter.sendComment(7, "")

        assertEquals(listOf(R.string.must_be_filled), screen.errors)
        assertTrue(posted.isEmpty())
    }
}
