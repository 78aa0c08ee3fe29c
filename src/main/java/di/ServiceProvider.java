/*
 * Static factory that asks a ForgotPasswordModule for the forgot-password presenter and rejects a
 * null result, in the style of Dagger provider code.
 */
package di;

import app.access.ErrorHandler;
import app.command.CommandSender;
import app.core.PasswordResetUseCase;
import details.EventDispatcher;
import app.forgotpassword.ForgotPasswordPresenter;
import app.schedule.SchedulerProvider;
import dagger.internal.Preconditions;

public final class ServiceProvider {
    public static ForgotPasswordPresenter provide(ForgotPasswordModule subscriptionModule,
                                                  PasswordResetUseCase passwordResetUseCase,
                                                  CommandSender commandSender,
                                                  SchedulerProvider schedulerProvider,
                                                  ErrorHandler errorHandler,
                                                  EventDispatcher eventDispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null presenter; otherwise the instance is returned unchanged.
        return Preconditions.checkNotNullFromProvides(
                subscriptionModule.provideForgotPasswordPresenter(passwordResetUseCase, commandSender,
                        schedulerProvider, errorHandler, eventDispatcher));
    }
}
