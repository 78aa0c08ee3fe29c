package app.progressscreen;

import invoice.usecase.NetworkStatusUseCase;
import k8.b_2;

public final class ProgressPresenterProvider implements m9.a_2 {
  /**
   * Builds the invoices presenter with the network status use case it needs.
   */
  public static InvoicesPresenter providePresenter(InvoicesModule instance,
      NetworkStatusUseCase networkStatus) {
    return b_2.c(instance.provideInvoicesPresenter(networkStatus));
  }
}
