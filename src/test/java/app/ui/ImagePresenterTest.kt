package app.ui

import android.graphics.Bitmap
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.db.entity.LocalInputType
import app.details.EventDispatcher2
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.ImageHolder
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.task.signature.SignatureFormResultStore
import app.tasks.FileManager
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImagePresenterTest {

    private class SignatureScreen : ImageView2 {
        val shown = mutableListOf<ImageHolder>()
        override fun showImage(image: ImageHolder) { shown += image }
        override fun setLoading2(isLoading: Boolean) {}
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    private inline fun <reified T> source(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun theSignatureScreenOpensOnTheStoredSignature() {
        // field 5 of task 1 holds the signature drawn before, stored as sign.png
        val stored = FormResultPresentation(7, 1, 10, 5, "sign.png", 0, 0, 0, LocalInputType.SIGNATURE)
        val signature = ImageHolder(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val dataSource = source<TaskDataSource> { name, _ ->
            if (name == "getNestedBelmeLia") Single.just(listOf(stored)) else throw UnsupportedOperationException(name)
        }
        val files = source<FileManager> { name, args ->
            if (name == "loadBitmap" && args!![0] == "sign.png") signature else throw UnsupportedOperationException(name)
        }
        val form = FormResultInitialModel(1, 10, 0, 5, 0, 0, 0, listOf(), false, "Signature", false, TaskStatus.IN_PROGRESS, listOf())
        val useCase = TaskResultUseCase()
        val store = SignatureFormResultStore(form, BelmeLiaSaver(schedulers, dataSource, useCase), useCase, schedulers, files, dataSource)
        val errors = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
        val presenter = ImagePresenter(store, CommandHolder.create().host, schedulers, errors)
        val screen = SignatureScreen()

        presenter.attachView(screen)

        assertEquals(listOf(signature), screen.shown)
    }
}
