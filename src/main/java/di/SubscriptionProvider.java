/*
 * Static factory that builds the password-reset use case from a ForgotPasswordModule and fails on
 * a null result.
 */
package di;

import app.core.PasswordResetUseCase;
import app.schedule.SchedulerProvider;
import app.tasks.EmailApi;
import validation.FieldValidator;
import dagger.internal.Preconditions;

public final class SubscriptionProvider {
    public static PasswordResetUseCase provide(ForgotPasswordModule subscriptionModule,
                                               FieldValidator fieldValidator,
                                               SchedulerProvider schedulerProvider,
                                               EmailApi restapi) {
        // The three dependencies pass straight through, and checkNotNullFromProvides throws
        // NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(
                subscriptionModule.provideForgotPasswordInteractor(fieldValidator, schedulerProvider, restapi));
    }
}
