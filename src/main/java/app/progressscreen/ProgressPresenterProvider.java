/*
 * Static provider that builds an InvoicesPresenter from the network-status use case through
 * InvoicesModule, rejecting a null result with NullPointerException.
 */
package app.progressscreen;

import invoice.usecase.NetworkStatusUseCase;
import dagger.internal.Preconditions;

public final class ProgressPresenterProvider {
  public static InvoicesPresenter providePresenter(InvoicesModule instance,
      NetworkStatusUseCase networkStatus) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvoicesPresenter(networkStatus));
  }
}
