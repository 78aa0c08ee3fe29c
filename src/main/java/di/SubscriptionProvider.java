package di;

import app.core.PasswordResetUseCase;
import app.schedule.SchedulerProvider;
import app.tasks.EmailApi;
import validation.FieldValidator;

/**
 * Holds the provider method that builds the password reset use case from its module.
 */
public final class SubscriptionProvider implements m9.a_2 {
    public static PasswordResetUseCase provide(ForgotPasswordModule subscriptionModule,
                                               FieldValidator fieldValidator,
                                               SchedulerProvider schedulerProvider,
                                               EmailApi restapi) {
        // The use case is made by the module, then passed through k8.b_2.c before it is returned.
        return k8.b_2.c(
                subscriptionModule.provideForgotPasswordInteractor(fieldValidator, schedulerProvider, restapi));
    }
}
