package app.authflow

import app.access.ErrorHandler
import app.command.CommandSender
import app.core.LoginUseCase
import app.eventinfo.EventInfoManager
import app.login.di.LoginFragment
import app.prefs.AppPreferences
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import app.tasks.UserDataSource
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Provider
import login.AuthPresenterBinder
import login.AuthPresenterProvider
import login.LoginPresenter
import validation.FieldValidator

/**
 * The auth flow feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it. App hands it out as the login screen's component.
 */
@Subcomponent(modules = [AuthFlowModule::class])
interface AuthFlowComponent {
    fun inject(fragment: LoginFragment)
}

/**
 * The bindings the auth flow feature adds to the graph: the login use case and presenter, each
 * given the member its class leaves to injection.
 */
@Module
class AuthFlowModule {

    @Provides
    fun provideLoginUseCase(
        prefs: AppPreferences,
        emailPasswordValidator: FieldValidator,
        schedulers: SchedulerProvider,
        domainDataSource: EmailApi,
        usersDataSource: Provider<UserDataSource>
    ): LoginUseCase = LoginUseCase(prefs, emailPasswordValidator, schedulers, domainDataSource)
        .also { it.usersDataSource = usersDataSource }

    @Provides
    fun provideLoginPresenter(
        router: CommandSender,
        loginInteractor: LoginUseCase,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        eventManager: Lazy<EventInfoManager>
    ): LoginPresenter = AuthPresenterProvider.createPresenter(router, loginInteractor, schedulers, errorHandler)
        .also { AuthPresenterBinder.bindPresenter(it, eventManager) }
}
