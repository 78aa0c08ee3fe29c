package app.comments3

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import app.comments.CommentsType
import app.navigation.screens.NetworkMonitor
import app.sync.NetworkStateMerger
import app.tasks.SyncController
import app.tasks.UserDataSource
import comments.CommentsService
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommentsInteractorTest {

    private val asked = mutableListOf<String>()
    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommentsService::class.java)) { _, method, args ->
        asked += "${method.name} ${args.toList()}"
        Maybe.just(PagingResult(1, null, null, listOf(Comment(id = 9, dateTime = "2023-06-05T12:00:00"))))
    } as CommentsService
    private val interactor = CommentsInteractor(
        server,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataSource::class.java)) { _, _, _ -> null } as UserDataSource,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncController::class.java)) { _, _, _ -> null } as SyncController,
        NetworkStateMerger(NetworkMonitor(RuntimeEnvironment.getApplication()))
    )

    @Before
    fun immediateSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun eachKindIsReadFromItsOwnCommentsWithItsDatesShownAsDays() {
        val page = interactor.getComments(42, CommentsType.COMPANY_COMMENT, 20, 2).blockingGet()
        for (kind in listOf(CommentsType.LOCATION_COMMENT, CommentsType.ASSET_COMMENT, CommentsType.CONTACT_COMMENT)) {
            interactor.getComments(42, kind, 20, 2).blockingGet()
        }

        assertEquals(listOf("Client", "Location", "Asset", "Contact").map { "get${it}Comments [42, 20, 2]" }, asked)
        assertEquals("Mon 05 Jun 2023", page.result.single().dateTime)
    }
}
