/*
 * Builds a DomainNamePresenter through DomainNameModule.provideDomainNameController. It passes the
 * command sender, the DomainCheckUseCase, the scheduler provider and the error handler in that
 * order. A null result fails Dagger's checkNotNullFromProvides with a NullPointerException.
 */
package app.di.domain;

import app.access.ErrorHandler;
import app.command.CommandSender;
import app.domain.DomainNamePresenter;
import app.domain.check.DomainCheckUseCase;
import app.schedule.SchedulerProvider;
import dagger.internal.Preconditions;

public final class ProvideDomainNamePresenter {
  public static DomainNamePresenter provideDomainNamePresenter(DomainNameModule module,
      CommandSender commandSender, DomainCheckUseCase interactor, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(module.provideDomainNameController(commandSender, interactor, schedulerProvider, errorHandler));
  }
}
