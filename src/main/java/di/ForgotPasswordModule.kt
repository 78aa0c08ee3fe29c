package di

import app.access.ErrorHandler
import app.command.CommandSender
import app.core.PasswordResetUseCase
import app.details.EventDispatcher2
import app.forgotpassword.ForgotPasswordPresenter
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import dagger.Module
import dagger.Provides
import validation.FieldValidator

/**
 * Wires the password-reset use case and its presenter.
 */
@Module
class ForgotPasswordModule {

    /**
     * The validator, schedulers and email API are passed through unchanged to
     * PasswordResetUseCase.
     */
    @Provides
    fun provideForgotPasswordInteractor(
            emailPasswordValidator: FieldValidator,
            schedulers: SchedulerProvider,
            domainDataSource: EmailApi
    ): PasswordResetUseCase = PasswordResetUseCase(emailPasswordValidator, schedulers, domainDataSource)


    @Provides
    fun provideForgotPasswordPresenter(
            forgotPasswordInteractor: PasswordResetUseCase,
            router: CommandSender,
            schedulers: SchedulerProvider,
            errorHandler: ErrorHandler,
            versionEvent: EventDispatcher2
    ): ForgotPasswordPresenter = ForgotPasswordPresenter(forgotPasswordInteractor, router, schedulers, errorHandler, versionEvent)
}
