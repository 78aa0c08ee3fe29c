/*
 * Moxy view state for ForgotPasswordView: every method queues a command with beforeApply, forwards
 * the call to each attached view and then calls afterApply, and skips delivery when no view is
 * attached. Every command uses AddToEndSingleStrategy, so the queue holds at most the latest
 * command of each class, and that command is replayed to views that attach later.
 */
package app.forgotpassword;

import validation.EmailError;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// View state that records each command and forwards it to the attached views.
public class ProfileViewDispatcher extends MvpViewState<ForgotPasswordView>
      implements ForgotPasswordView {
  /**
   * Two calls in a row leave only the second flag queued, for example true then false replays
   * false.
   */
  @Override public void setLoading(boolean loading) {
    ShowProgressEvent command = new ShowProgressEvent(loading);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (ForgotPasswordView view : views) {
      view.setLoading(loading);
    }

    viewCommands.afterApply(command);
  }
  public class ShowProgressEvent extends ViewCommand<ForgotPasswordView> {
    public final boolean showing;

    ShowProgressEvent(boolean showing) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.showing = showing;
    }

    @Override public void apply(ForgotPasswordView view) {
      view.setLoading(this.showing);
    }
  }

  /**
   * Queued as NavigateBackEvent, so a view that attaches after success still receives showSuccess.
   */
  @Override public void showSuccess() {
    NavigateBackEvent command = new NavigateBackEvent();
    viewCommands.beforeApply(command);
    // The command queued above stays even when this returns early.
    if (hasNotView()) {
      return;
    }

    for (ForgotPasswordView view : views) {
      view.showSuccess();
    }

    viewCommands.afterApply(command);
  }
  public class NavigateBackEvent extends ViewCommand<ForgotPasswordView> {
    NavigateBackEvent() {
      super("navigateBack", AddToEndSingleStrategy.class);
    }

    @Override public void apply(ForgotPasswordView view) {
      view.showSuccess();
    }
  }

  @Override public void showUpdateDialog() {
    ShowUpdateDialogEvent command = new ShowUpdateDialogEvent();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (ForgotPasswordView view : views) {
      view.showUpdateDialog();
    }

    viewCommands.afterApply(command);
  }
  public class ShowUpdateDialogEvent extends ViewCommand<ForgotPasswordView> {
    ShowUpdateDialogEvent() {
      super("showUpdateDialog", AddToEndSingleStrategy.class);
    }

    @Override public void apply(ForgotPasswordView view) {
      view.showUpdateDialog();
    }
  }

  @Override public void showError(String message) {
    ShowErrorMessageEvent command = new ShowErrorMessageEvent(message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (ForgotPasswordView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }
  public class ShowErrorMessageEvent extends ViewCommand<ForgotPasswordView> {
    public final String message;

    ShowErrorMessageEvent(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override public void apply(ForgotPasswordView view) {
      view.showError(this.message);
    }
  }

  /**
   * This EmailError overload has its own command class, so the queued String error and the queued
   * EmailError are kept side by side and both replayed.
   */
  @Override public void showError(EmailError message) {
    ShowEmailErrorEvent command = new ShowEmailErrorEvent(message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (ForgotPasswordView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }
  public class ShowEmailErrorEvent extends ViewCommand<ForgotPasswordView> {
    public final EmailError email;

    ShowEmailErrorEvent(EmailError email) {
      super("showEmailError", AddToEndSingleStrategy.class);
      this.email = email;
    }

    @Override public void apply(ForgotPasswordView view) {
      view.showError(this.email);
    }
  }

  /**
   * Uses a command class separate from both showError overloads, so up to three error commands can
   * be queued at once, one per class.
   */
  @Override public void showErrorResource(int errorResId) {
    ShowErrorResourceEvent command = new ShowErrorResourceEvent(errorResId);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (ForgotPasswordView view : views) {
      view.showErrorResource(errorResId);
    }

    viewCommands.afterApply(command);
  }
  public class ShowErrorResourceEvent extends ViewCommand<ForgotPasswordView> {
    public final int errorResId;

    ShowErrorResourceEvent(int errorResId) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorResId = errorResId;
    }

    @Override public void apply(ForgotPasswordView view) {
      view.showErrorResource(this.errorResId);
    }
  }
}
