package app.domain

import analytics.AnalyticsManager
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.command.CommandSender
import app.constants.LoginRoute
import app.details.EventDispatcher2
import app.domain.check.DomainCheckUseCase
import app.form.model.CompanyError
import app.form.model.TaskStatus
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
import validation.FieldValidator

@RunWith(RobolectricTestRunner::class)
class DomainNamePresenterTest {

    private class InPlace : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    private class DomainScreen : DomainNameView {
        val calls = mutableListOf<String>()
        override fun showDomainNameError(error: CompanyNameError) { calls += "domain $error" }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) { calls += "error $message" }
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val checked = mutableListOf<String>()

    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmailApi::class.java)) { _, method, args ->
        checked += "${method.name} ${args[0]}"
        Single.just(CompanyError(args[0] as String, CompanyNameError.NONE_ERROR))
    } as EmailApi

    private fun presenter(holder: CommandHolder<CommandSender>): DomainNamePresenter {
        val errorHandler = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
        val useCase = DomainCheckUseCase(FieldValidator(), InPlace(), server)
        return DomainNamePresenter(holder.host, useCase, InPlace(), errorHandler)
    }

    // What the app's start does (the build's Amplitude key is empty, so nothing is sent).
    @Before
    fun startAnalytics() = AnalyticsManager.init(RuntimeEnvironment.getApplication())

    @Test
    fun anAcceptedDomainOpensTheLoginScreen() {
        val holder = CommandHolder.create()
        val sent = mutableListOf<Command>()
        holder.commandSource.attach { sent += it }
        val screen = DomainScreen()
        presenter(holder).apply { attachView(screen) }.submitDomainName("acme")

        assertEquals(listOf("checkDomain acme"), checked)
        assertEquals(LoginRoute, (sent.single() as ForwardCommand).screen)
        assertEquals(emptyList<String>(), screen.calls)
    }

    @Test
    fun aBlankDomainIsRejectedWithoutAskingTheServer() {
        val screen = DomainScreen()
        presenter(CommandHolder.create()).apply { attachView(screen) }.submitDomainName("  ")

        assertEquals(emptyList<String>(), checked)
        assertEquals(listOf("domain IS_NOT_VALID"), screen.calls)
    }
}
