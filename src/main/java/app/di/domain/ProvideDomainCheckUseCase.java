/*
 * Builds a DomainCheckUseCase by passing the field validator, scheduler provider and email API to
 * DomainNameModule.provideDomainNameInteractor. Dagger's checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package app.di.domain;

import app.domain.check.DomainCheckUseCase;
import app.schedule.SchedulerProvider;
import app.tasks.EmailApi;
import dagger.internal.Preconditions;
import validation.FieldValidator;

public final class ProvideDomainCheckUseCase {
  public static DomainCheckUseCase provideDomainCheckUseCase(DomainNameModule module,
      FieldValidator fieldValidator, SchedulerProvider schedulerProvider, EmailApi emailApi) {
    return Preconditions.checkNotNullFromProvides(module.provideDomainNameInteractor(fieldValidator, schedulerProvider, emailApi));
  }
}
