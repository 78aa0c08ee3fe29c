package app.payment;

public class ElectronicInvoiceView extends q1.a_2<PaymentDetailsView> implements PaymentDetailsView {
  @Override
  public void setElectronicInvoice(String text) {
    ElectronicInvoiceView.SetElectronicInvoiceCommand command = new ElectronicInvoiceView.SetElectronicInvoiceCommand(text);
    // The command is registered before the attached views are touched, so a view attached later
    // can still receive it.
    this.a.b(command);

    // When n0() holds, the command stays registered but no view is called and the closing a.a step
    // is skipped.
    if (n0()) {
      return;
    }
    // Every attached view receives the same text, in attachment order.
    for(PaymentDetailsView s : this.b) {
      s.setElectronicInvoice(text);
    }

    // Called only after all attached views have handled the command; the early return skips it.
    this.a.a(command);
  }

  
  /**
   * Stores the text so the call can be replayed on a view that attaches later.
   */
  public class SetElectronicInvoiceCommand extends q1.b_2<PaymentDetailsView> {

    public final String electronicInvoice;

    SetElectronicInvoiceCommand(String text) {
      // The tag differs from the method name; code that looks commands up by tag must use this
      // string.
      super("setElectronicInvoice", r1.b_2.class);
      electronicInvoice = text;
    }

    @Override
    public void a(PaymentDetailsView view) {
      view.setElectronicInvoice(electronicInvoice);
    }
  }

  @Override
  public void setLoading(boolean visible) {
    ElectronicInvoiceView.ShowProgressCommand command = new ElectronicInvoiceView.ShowProgressCommand(visible);
    this.a.b(command);

    if (n0()) {
      return;
    }
    for(PaymentDetailsView s : this.b) {
      s.setLoading(visible);
    }

    this.a.a(command);

  }

  
  public class ShowProgressCommand extends q1.b_2<PaymentDetailsView> {

    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      // The tag is "showProgress" although the method is setLoading.
      super("showProgress", r1.b_2.class);
      this.visible = visible;
    }

    @Override
    public void a(PaymentDetailsView view) {
      view.setLoading(visible);
    }
  }

  @Override
  public void showError(String errorMessage) {
    ElectronicInvoiceView.ShowErrorMessageCommand command = new ElectronicInvoiceView.ShowErrorMessageCommand(errorMessage);
    this.a.b(command);

    if (n0()) {
      return;
    }

    for(PaymentDetailsView s : this.b) {
      s.showError(errorMessage);
    }

    this.a.a(command);

  }

  
  public class ShowErrorMessageCommand extends q1.b_2<PaymentDetailsView> {

    public final String errorMessage;

    ShowErrorMessageCommand(String errorMessage) {
      // ShowErrorCodeCommand uses this same tag, so anything keyed by tag alone cannot tell the
      // two apart.
      super("showErrorMessage", r1.b_2.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void a(PaymentDetailsView view) {
      view.showError(errorMessage);
    }
  }


  @Override
  public void setCompanyName(String text) {
    ElectronicInvoiceView.SetCompanyCommand command = new ElectronicInvoiceView.SetCompanyCommand(text);
    this.a.b(command);

    if (n0()) {
      return;
    }
    for(PaymentDetailsView s : this.b) {
      s.setCompanyName(text);
    }

    this.a.a(command);

  }

  
  public class SetCompanyCommand extends q1.b_2<PaymentDetailsView> {

    public final String company;

    SetCompanyCommand(String company) {
      super("setCompany", r1.b_2.class);
      this.company = company;
    }

    @Override
    public void a(PaymentDetailsView view) {
      view.setCompanyName(company);
    }
  }

  @Override
  public void showErrorResource(int errorResource) {
    ElectronicInvoiceView.ShowErrorCodeCommand command = new ElectronicInvoiceView.ShowErrorCodeCommand(errorResource);
    this.a.b(command);

    if (n0()) {
      return;
    }
    for(PaymentDetailsView s : this.b) {
      s.showErrorResource(errorResource);
    }

    this.a.a(command);

  }

  
  public class ShowErrorCodeCommand extends q1.b_2<PaymentDetailsView> {

    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      // The tag is shared with ShowErrorMessageCommand even though this command carries a resource
      // id, not text.
      super("showErrorMessage", r1.b_2.class);
      this.errorCode = errorCode;
    }

    @Override
    public void a(PaymentDetailsView view) {
      view.showErrorResource(errorCode);
    }
  }

}
