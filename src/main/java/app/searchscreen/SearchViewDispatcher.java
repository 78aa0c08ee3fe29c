/*
 * Moxy view state for SearchView2. Calls that have inner command classes queue an
 * AddToEndSingleStrategy command through viewCommands.beforeApply, forward the call to every
 * attached view and then run afterApply. When no view is attached, they return after queuing, so
 * Moxy replays the command when a view attaches. The three remaining calls from the shared base
 * view only loop over the currently attached views, and record nothing.
 */
package app.searchscreen;

import java.util.List;

import app.form.model.EpicModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SearchViewDispatcher
    extends MvpViewState<SearchView2> implements SearchView2 {
  /**
   * The flag is kept in the command, so an attaching view replays only the latest value.
   */
  @Override public void setLoading(boolean inProgress) {
    ShowProgressCommand cmd = new ShowProgressCommand(inProgress);
    viewCommands.beforeApply(cmd);
    // Skipping afterApply here leaves the command queued until a view attaches.
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.setLoading(inProgress);
    }
    viewCommands.afterApply(cmd);
  }

  @Override public void showError(String message) {
    ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.showError(message);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * The list reference is stored in SetAdapterDataCommand, and a newer call replaces the queued
   * list, so an attaching view replays only the latest results, including an empty list.
   */
  @Override public void showEpics(List<EpicModel> list) {
    SetAdapterDataCommand cmd = new SetAdapterDataCommand(list);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.showEpics(list);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as HideViewNoResultCommand, whose apply replays showNoResults.
   */
  @Override public void showNoResults() {
    HideViewNoResultCommand cmd = new HideViewNoResultCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.showNoResults();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as ShowViewNoResultCommand, which replays hideNoResults. The two no-result commands
   * are different classes, so both stay queued: after showNoResults and then hideNoResults, an
   * attaching view receives show first and hide last.
   */
  @Override public void hideNoResults() {
    ShowViewNoResultCommand cmd = new ShowViewNoResultCommand();
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.hideNoResults();
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Recorded as SetClearButtonVisibilityCommand, and only the newest visibility flag is replayed.
   */
  @Override public void setClearButtonVisible(boolean btnVisible) {
    SetClearButtonVisibilityCommand cmd =
        new SetClearButtonVisibilityCommand(btnVisible);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.setClearButtonVisible(btnVisible);
    }
    viewCommands.afterApply(cmd);
  }

  /**
   * Shares the showErrorMessage tag with ShowErrorMessageCommand but is a separate class, so a
   * text error and a resource error can both be queued.
   */
  @Override public void showErrorResource(int messageId) {
    ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(messageId);
    viewCommands.beforeApply(cmd);
    if (hasNotView()) {
      return;
    }
    for (SearchView2 v : views) {
      v.showErrorResource(messageId);
    }
    viewCommands.afterApply(cmd);
  }

  public class ShowViewNoResultCommand extends ViewCommand<SearchView2> {
    ShowViewNoResultCommand() {
      super("showViewNoResult", AddToEndSingleStrategy.class);
    }

    @Override public void apply(SearchView2 v) {
      v.hideNoResults();
    }
  }

  public class HideViewNoResultCommand extends ViewCommand<SearchView2> {
    HideViewNoResultCommand() {
      super("hideViewNoResult", AddToEndSingleStrategy.class);
    }

    @Override public void apply(SearchView2 v) {
      v.showNoResults();
    }
  }

  public class SetAdapterDataCommand
      extends ViewCommand<SearchView2> {
    /**
     * List reference kept for replay through showEpics.
     */
    public final List<EpicModel> adapterData;

    SetAdapterDataCommand(
        List<EpicModel> adapterData) {
      super("setAdapterData", AddToEndSingleStrategy.class);
      this.adapterData = adapterData;
    }

    @Override public void apply(SearchView2 v) {
      v.showEpics(adapterData);
    }
  }

  public class SetClearButtonVisibilityCommand
      extends ViewCommand<SearchView2> {
    /**
     * Visibility flag passed back to setClearButtonVisible on replay.
     */
    public final boolean visible;

    SetClearButtonVisibilityCommand(boolean visible) {
      super("setVisibleSateBtnClearText", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(SearchView2 v) {
      v.setClearButtonVisible(visible);
    }
  }

  public class ShowProgressCommand extends ViewCommand<SearchView2> {
    /**
     * Loading flag restored on an attaching view.
     */
    public final boolean inProgress;

    ShowProgressCommand(boolean inProgress) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.inProgress = inProgress;
    }

    @Override public void apply(SearchView2 v) {
      v.setLoading(inProgress);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<SearchView2> {
    public final String error;

    ShowErrorMessageCommand(String error) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override public void apply(SearchView2 v) {
      v.showError(error);
    }
  }

  public class ShowErrorCodeCommand extends ViewCommand<SearchView2> {
    public final int errorCode;

    ShowErrorCodeCommand(int errorCode) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorCode = errorCode;
    }

    @Override public void apply(SearchView2 v) {
      v.showErrorResource(errorCode);
    }
  }

  /**
   * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
   */
  @Override public void hideProgress() {
    // A view attached after this call never receives it, because nothing is queued.
    for (SearchView2 v : views) {
      v.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (SearchView2 v : views) {
      v.showTask(task);
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (SearchView2 v : views) {
      v.showFormattedMessage(stringRes, args);
    }
  }
}
