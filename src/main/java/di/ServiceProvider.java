package di;

import app.access.ErrorHandler;
import app.command.CommandSender;
import app.core.PasswordResetUseCase;
import details.EventDispatcher;
import app.forgotpassword.ForgotPasswordPresenter;
import app.schedule.SchedulerProvider;

/**
 * Holds the provider method that builds the forgot-password presenter.
 */
public final class ServiceProvider implements m9.a_2 {
    public static ForgotPasswordPresenter provide(ForgotPasswordModule subscriptionModule,
                                                  PasswordResetUseCase passwordResetUseCase,
                                                  CommandSender commandSender,
                                                  SchedulerProvider schedulerProvider,
                                                  ErrorHandler errorHandler,
                                                  EventDispatcher eventDispatcher) {
        // The presenter is built by the module from its five dependencies, then passed through
        // k8.b_2.c.
        return k8.b_2.c(
                subscriptionModule.provideForgotPasswordPresenter(passwordResetUseCase, commandSender,
                        schedulerProvider, errorHandler, eventDispatcher));
    }
}
