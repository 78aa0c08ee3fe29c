package app.forgotpassword

import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.core.PasswordResetUseCase
import app.details.EventDispatcher2
import app.form.model.ForgotPasswordModel
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.EmailError
import validation.FieldValidator

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordPresenterTest {

    private class InPlace : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    private class RecoveryScreen : ForgotPasswordView {
        val calls = mutableListOf<String>()
        override fun showSuccess() { calls += "success" }
        override fun showError(emailError: EmailError) { calls += "email $emailError" }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) { calls += "error $message" }
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val sent = mutableListOf<String>()

    private fun presenter(): ForgotPasswordPresenter {
        val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmailApi::class.java)) { _, _, args ->
            sent += args[0] as String
            Single.just(ForgotPasswordModel(args[0] as String, EmailError.NONE_ERROR))
        } as EmailApi
        val errorHandler = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
        val useCase = PasswordResetUseCase(FieldValidator(), InPlace(), server)
        return ForgotPasswordPresenter(useCase, CommandHolder.create().host, InPlace(), errorHandler, EventDispatcher2())
    }

    @Test
    fun aValidEmailIsSentAndTheScreenCloses() {
        val screen = RecoveryScreen()
        presenter().apply { attachView(screen) }.sendResetEmail("ann@acme.com")

        assertEquals(listOf("ann@acme.com"), sent)
        assertEquals(listOf("error ann@acme.com", "success"), screen.calls)
    }

    @Test
    fun aMalformedEmailIsShownWithoutCallingTheServer() {
        val screen = RecoveryScreen()
        presenter().apply { attachView(screen) }.sendResetEmail("ann@")

        assertEquals(emptyList<String>(), sent)
        assertEquals(listOf("email IS_NOT_VALID"), screen.calls)
    }
}
