package app.tasks.result

import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BelmeLiaSaverTest {

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    @Test
    fun removingEveryEntryAlsoRemovesTheStoredTopLayerResult() {
        val stored = FormResultPresentation(3, 1, 10, 5, "true", 0, 0, 0, LocalInputType.TEXT)
        val deleted = mutableListOf<Long>()
        // only the two reads removeBelmeLia makes are answered
        val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "getBelmeLiaByIds" -> Single.just(listOf(stored))
                "getResultIdsForPresentation" -> @Suppress("UNCHECKED_CAST") (args[0] as List<Long>).let { deleted.addAll(it); Single.just(it) }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TaskDataSource
        val top = FormResultInitialModel(1, 10, 0, 5, 0, 0, 0, listOf(), false, null, false, TaskStatus.IN_PROGRESS, listOf())
        val inner = FormResultInitialModel(1, 20, 0, -1, 1, 0, 0, listOf(top), false, null, false, TaskStatus.IN_PROGRESS, listOf())
        val shown = FormResultPresentation(7, 1, 20, 8, "x", 1, 0, 0, LocalInputType.TEXT)

        BelmeLiaSaver(schedulers, dataSource, TaskResultUseCase()).removeBelmeLia(listOf(7), listOf(shown), inner).blockingGet()

        assertEquals(listOf(3L, 7L), deleted)
    }
}
