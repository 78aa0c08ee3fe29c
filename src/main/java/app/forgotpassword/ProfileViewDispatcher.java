package app.forgotpassword;

import validation.EmailError;

// View state that records each command and forwards it to the attached views.
public class ProfileViewDispatcher extends q1.a_2<ForgotPasswordView>
      implements ForgotPasswordView {
  /**
   * Each call records its command before the early return, so a view attached later still receives
   * the latest state.
   */
  @Override public void setLoading(boolean loading) {
    ShowProgressEvent command = new ShowProgressEvent(loading);
    a.b(command);
    // When this check holds, the command stays recorded but is neither delivered nor passed to
    // a.a.
    if (n0()) {
      return;
    }

    for (ForgotPasswordView view : b) {
      view.setLoading(loading);
    }

    // a.a runs only after every attached view has been called.
    a.a(command);
  }
  /**
   * Replays the loading flag on a view that attaches later.
   */
  public class ShowProgressEvent extends q1.b_2<ForgotPasswordView> {
    public final boolean showing;

    ShowProgressEvent(boolean showing) {
      super("showProgress", r1.b_2.class);
      this.showing = showing;
    }

    @Override public void a(ForgotPasswordView view) {
      view.setLoading(this.showing);
    }
  }

  /**
   * Tagged "navigateBack" while calling showSuccess, so the tag and the method name differ.
   */
  @Override public void showSuccess() {
    NavigateBackEvent command = new NavigateBackEvent();
    a.b(command);
    if (n0()) {
      return;
    }

    for (ForgotPasswordView view : b) {
      view.showSuccess();
    }

    a.a(command);
  }
  public class NavigateBackEvent extends q1.b_2<ForgotPasswordView> {
    NavigateBackEvent() {
      super("navigateBack", r1.b_2.class);
    }

    @Override public void a(ForgotPasswordView view) {
      view.showSuccess();
    }
  }

  @Override public void showUpdateDialog() {
    ShowUpdateDialogEvent command = new ShowUpdateDialogEvent();
    a.b(command);
    if (n0()) {
      return;
    }

    for (ForgotPasswordView view : b) {
      view.showUpdateDialog();
    }

    a.a(command);
  }
  public class ShowUpdateDialogEvent extends q1.b_2<ForgotPasswordView> {
    ShowUpdateDialogEvent() {
      super("showUpdateDialog", r1.b_2.class);
    }

    @Override public void a(ForgotPasswordView view) {
      view.showUpdateDialog();
    }
  }

  /**
   * Both showError overloads and showErrorResource record a separate command type.
   */
  @Override public void showError(String message) {
    ShowErrorMessageEvent command = new ShowErrorMessageEvent(message);
    a.b(command);
    if (n0()) {
      return;
    }

    for (ForgotPasswordView view : b) {
      view.showError(message);
    }

    a.a(command);
  }
  public class ShowErrorMessageEvent extends q1.b_2<ForgotPasswordView> {
    public final String message;

    ShowErrorMessageEvent(String message) {
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override public void a(ForgotPasswordView view) {
      view.showError(this.message);
    }
  }

  /**
   * The email error is stored as given and replayed unchanged.
   */
  @Override public void showError(EmailError message) {
    ShowEmailErrorEvent command = new ShowEmailErrorEvent(message);
    a.b(command);
    if (n0()) {
      return;
    }

    for (ForgotPasswordView view : b) {
      view.showError(message);
    }

    a.a(command);
  }
  public class ShowEmailErrorEvent extends q1.b_2<ForgotPasswordView> {
    public final EmailError email;

    ShowEmailErrorEvent(EmailError email) {
      super("showEmailError", r1.b_2.class);
      this.email = email;
    }

    @Override public void a(ForgotPasswordView view) {
      view.showError(this.email);
    }
  }

  /**
   * The resource id is stored as given, so a view that attaches later gets the same id.
   */
  @Override public void showErrorResource(int errorResId) {
    ShowErrorResourceEvent command = new ShowErrorResourceEvent(errorResId);
    a.b(command);
    if (n0()) {
      return;
    }

    for (ForgotPasswordView view : b) {
      view.showErrorResource(errorResId);
    }

    a.a(command);
  }
  public class ShowErrorResourceEvent extends q1.b_2<ForgotPasswordView> {
    public final int errorResId;

    ShowErrorResourceEvent(int errorResId) {
      // Uses the tag "showErrorMessage", the same tag as ShowErrorMessageEvent.
      super("showErrorMessage", r1.b_2.class);
      this.errorResId = errorResId;
    }

    @Override public void a(ForgotPasswordView view) {
      view.showErrorResource(this.errorResId);
    }
  }
}
