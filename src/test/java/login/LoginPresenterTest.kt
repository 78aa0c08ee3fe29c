package login

import analytics.AnalyticsManager
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.command.CommandSender
import app.constants.ForgotPasswordRoute
import app.core.LoginUseCase
import app.details.EventDispatcher2
import app.form.model.CompanyError
import app.form.model.TaskStatus
import app.prefs.AppPreferences
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import commands.Command
import commands.ForwardCommand
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.CompanyNameError
import validation.EmailError
import validation.FieldValidator
import validation.PasswordError

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    private class InPlace : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    private class LoginScreen : LoginView {
        val calls = mutableListOf<String>()
        override fun showMainScreen() { calls += "main" }
        override fun showLoginResult(emailError: EmailError, passwordError: PasswordError) { calls += "result $emailError $passwordError" }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) { calls += "error $message" }
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private fun presenter(holder: CommandHolder<CommandSender>, server: EmailApi): LoginPresenter {
        val app = RuntimeEnvironment.getApplication()
        val useCase = LoginUseCase(AppPreferences(app), FieldValidator(), InPlace(), server)
        return LoginPresenter(holder.host, useCase, InPlace(), ErrorHandler(ResourceProvider(app), EventDispatcher2()))
    }

    private fun server(answer: (String) -> CompanyError) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmailApi::class.java)) { _, _, args ->
            Single.just(answer(args[0] as String))
        } as EmailApi

    // What the app's start does (the build's Amplitude key is empty, so nothing is sent).
    @Before
    fun startAnalytics() = AnalyticsManager.init(RuntimeEnvironment.getApplication())

    @Test
    fun theNextScreenLinkOpensPasswordRecovery() {
        val holder = CommandHolder.create()
        val sent = mutableListOf<Command>()
        holder.commandSource.attach { sent += it }

        presenter(holder, server { error("no lookup expected") }).openNextScreen()

        assertEquals(ForgotPasswordRoute, (sent.single() as ForwardCommand).screen)
    }

    @Test
    fun anUnknownCompanyShowsTheServersDescriptionAndDoesNotLogIn() {
        val screen = LoginScreen()
        val server = server { email ->
            CompanyError(email, CompanyNameError.IS_NOT_VALID).apply { errorBody = "{\"error_description\":\"No such company\"}" }
        }
        presenter(CommandHolder.create(), server).apply { attachView(screen) }.onLoginClicked("ann@acme.com", "secret")

        assertEquals(listOf("error No such company"), screen.calls)
    }
}
