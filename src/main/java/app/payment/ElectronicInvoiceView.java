/*
 * Keeps the payment-details screen state for the view framework. Five of its methods wrap their
 * argument in a command that is queued for replay to views attaching later, and then call every
 * attached view. Each of these commands uses AddToEndSingleStrategy, so only the newest command of
 * each class stays queued. The last three methods skip the queue and reach only the views attached
 * at call time.
 */
package app.payment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ElectronicInvoiceView extends MvpViewState<PaymentDetailsView> implements PaymentDetailsView {
  @Override
  public void setElectronicInvoice(String text) {
    ElectronicInvoiceView.SetElectronicInvoiceCommand command = new ElectronicInvoiceView.SetElectronicInvoiceCommand(text);
    // The command is queued before the view check, so invoice text set while no view is attached
    // is still shown once a view attaches.
    this.viewCommands.beforeApply(command);

    // With no views attached, afterApply is skipped and the command waits in the queue.
    if (hasNotView()) {
      return;
    }
    for(PaymentDetailsView s : this.views) {
      s.setElectronicInvoice(text);
    }

    this.viewCommands.afterApply(command);
  }

  
  /**
   * Only the latest invoice text is kept for replay: setting "A" then "B" leaves one command
   * holding "B".
   */
  public class SetElectronicInvoiceCommand extends ViewCommand<PaymentDetailsView> {

    public final String electronicInvoice;

    SetElectronicInvoiceCommand(String text) {
      super("setElectronicInvoice", AddToEndSingleStrategy.class);
      electronicInvoice = text;
    }

    @Override
    public void apply(PaymentDetailsView view) {
      view.setElectronicInvoice(electronicInvoice);
    }
  }

  @Override
  public void setLoading(boolean visible) {
    ElectronicInvoiceView.ShowProgressCommand command = new ElectronicInvoiceView.ShowProgressCommand(visible);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for(PaymentDetailsView s : this.views) {
      s.setLoading(visible);
    }

    this.viewCommands.afterApply(command);

  }

  
  /**
   * Replays setLoading. setLoading(true) followed by setLoading(false) leaves only the false
   * command queued.
   */
  public class ShowProgressCommand extends ViewCommand<PaymentDetailsView> {

    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PaymentDetailsView view) {
      view.setLoading(visible);
    }
  }

  @Override
  public void showError(String errorMessage) {
    ElectronicInvoiceView.ShowErrorMessageCommand command = new ElectronicInvoiceView.ShowErrorMessageCommand(errorMessage);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(PaymentDetailsView s : this.views) {
      s.showError(errorMessage);
    }

    this.viewCommands.afterApply(command);

  }

  
  public class ShowErrorMessageCommand extends ViewCommand<PaymentDetailsView> {

    public final String errorMessage;

    ShowErrorMessageCommand(String errorMessage) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(PaymentDetailsView view) {
      view.showError(errorMessage);
    }
  }


  @Override
  public void setCompanyName(String text) {
    ElectronicInvoiceView.SetCompanyCommand command = new ElectronicInvoiceView.SetCompanyCommand(text);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for(PaymentDetailsView s : this.views) {
      s.setCompanyName(text);
    }

    this.viewCommands.afterApply(command);

  }

  
  /**
   * Carries the company name for replay; a newer setCompanyName call replaces it in the queue.
   */
  public class SetCompanyCommand extends ViewCommand<PaymentDetailsView> {

    public final String company;

    SetCompanyCommand(String company) {
      super("setCompany", AddToEndSingleStrategy.class);
      this.company = company;
    }

    @Override
    public void apply(PaymentDetailsView view) {
      view.setCompanyName(company);
    }
  }

  @Override
  public void showErrorResource(int errorResource) {
    ElectronicInvoiceView.ShowErrorCodeCommand command = new ElectronicInvoiceView.ShowErrorCodeCommand(errorResource);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for(PaymentDetailsView s : this.views) {
      s.showErrorResource(errorResource);
    }

    this.viewCommands.afterApply(command);

  }

  
  /**
   * Holds a resource id, not text. Being a different class from ShowErrorMessageCommand, it does
   * not replace a queued text error.
   */
  public class ShowErrorCodeCommand extends ViewCommand<PaymentDetailsView> {

    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorCode = errorCode;
    }

    @Override
    public void apply(PaymentDetailsView view) {
      view.showErrorResource(errorCode);
    }
  }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    for (PaymentDetailsView v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (PaymentDetailsView v : views) {
      v.showTask(task);
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    // The varargs array is passed on as received, so every view formats the same arguments.
    for (PaymentDetailsView v : views) {
      v.showFormattedMessage(stringRes, args);
    }
  }
}
