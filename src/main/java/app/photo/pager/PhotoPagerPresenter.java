/*
 * Holds the photo pager's Moxy view state for TaskListView. setLoading, the two removal calls,
 * both error calls, notifyDataChanged and removeItemAt are wrapped in ViewCommands, queued through
 * viewCommands and then sent to every attached view; showTaskList is handled the same way. Calls
 * such as showNextImage, showImages and removeImage go straight to the views attached at that
 * moment and are never queued. Each queued command uses AddToEndSingleStrategy, so only the newest
 * call of each command class is replayed to a view that attaches later.
 */
package app.photo.pager;

import java.util.List;

import app.form.model.FormResult2;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

/**
 * Acts as the view for its presenter: it extends MvpViewState, implements TaskListView, and fans
 * each call out to the views set.
 */
public class PhotoPagerPresenter extends MvpViewState<TaskListView> implements TaskListView {
  @Override public void hideProgress() {
    // Not queued: with no view attached nothing happens, and a view attached later is never told
    // to hide progress.
    for (TaskListView view : views) {
      view.hideProgress();
    }
  }

  @Override public void showTask(app.form.model.TaskStatus task) {
    for (TaskListView view : views) {
      view.showTask(task);
    }
  }

  @Override public void showNextImage() {
    for (TaskListView view : views) {
      view.showNextImage();
    }
  }

  @Override public void showPreviousImage() {
    for (TaskListView view : views) {
      view.showPreviousImage();
    }
  }

  @Override public void updateTitle() {
    for (TaskListView view : views) {
      view.updateTitle();
    }
  }

  @Override public void showImages(final List<FormResult2> images) {
    for (TaskListView view : views) {
      view.showImages(images);
    }
  }

  @Override public void removeImage(final int position) {
    // removeImage goes straight to the views. removeItemAt below, by contrast, is queued and
    // replayed.
    for (TaskListView view : views) {
      view.removeImage(position);
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    // The same args array goes to each view, and the call is not kept for views that attach later.
    for (TaskListView view : views) {
      view.showFormattedMessage(stringRes, args);
    }
  }

  @Override
  public void setLoading(final boolean progress) {
    // Recorded calls share one order: queue the command with beforeApply, return early if no view
    // is attached, call each view, then call afterApply. The command stays queued either way, so
    // the next attached view gets it.
    ShowProgressCommand command = new ShowProgressCommand(progress);
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.setLoading(progress);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showFirstItemRemoved() {
    // showFirstItemRemoved is recorded as a MovePagerNextCommand and showItemRemoved as a
    // MovePagerPreviousCommand. Each command's apply calls the same method it came from.
    MovePagerNextCommand command = new MovePagerNextCommand();
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.showFirstItemRemoved();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showItemRemoved() {
    MovePagerPreviousCommand command = new MovePagerPreviousCommand();
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.showItemRemoved();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(final String pError) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(pError);
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.showError(pError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void notifyDataChanged() {
    // notifyDataChanged is queued as an UpdateCounterCommand. Repeated calls leave one entry, so a
    // new view gets a single notifyDataChanged.
    UpdateCounterCommand command = new UpdateCounterCommand();
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.notifyDataChanged();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showTaskList(final List<FormResult2> photos) {
    // The command keeps the photos list object itself. A later showTaskList replaces it, so only
    // the newest list is replayed.
    ShowNewImagesListCommand command = new ShowNewImagesListCommand(photos);
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.showTaskList(photos);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void removeItemAt(final int index) {
    // Only the newest removal survives for replay. If removeItemAt(2) and then removeItemAt(5) are
    // called with no view attached, only RemovePhotoCommand(5) remains, and the view that attaches
    // then removes index 5 only.
    RemovePhotoCommand command = new RemovePhotoCommand(index);
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.removeItemAt(index);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorResource(final int pError) {
    // Resource errors are queued separately from text errors, since ShowErrorCodeCommand and
    // ShowErrorMessageCommand are different classes.
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(pError);
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskListView view : views) {
      view.showErrorResource(pError);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds the index passed to removeItemAt. On replay it is applied to the newly attached view's
   * list as it is at that time.
   */
  public class RemovePhotoCommand extends ViewCommand<TaskListView> {
    public final int index;

    RemovePhotoCommand(int index) {
      super("removePhoto", AddToEndSingleStrategy.class);
      this.index = index;
    }

    @Override
    public void apply(TaskListView view) {
      view.removeItemAt(index);
    }
  }

  public class ShowNewImagesListCommand extends ViewCommand<TaskListView> {
    public final List<FormResult2> photos;

    ShowNewImagesListCommand(List<FormResult2> photos) {
      super("showNewImagesList", AddToEndSingleStrategy.class);
      this.photos = photos;
    }

    @Override
    public void apply(TaskListView view) {
      view.showTaskList(photos);
    }
  }

  public class ShowProgressCommand extends ViewCommand<TaskListView> {
    public final boolean progress;

    ShowProgressCommand(boolean progress) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(TaskListView view) {
      view.setLoading(progress);
    }
  }

  public class MovePagerNextCommand extends ViewCommand<TaskListView> {
    MovePagerNextCommand() {
      super("movePagerNext", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showFirstItemRemoved();
    }
  }

  public class MovePagerPreviousCommand extends ViewCommand<TaskListView> {
    MovePagerPreviousCommand() {
      super("movePagerPrevious", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showItemRemoved();
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<TaskListView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskListView view) {
      view.showError(message);
    }
  }

  public class UpdateCounterCommand extends ViewCommand<TaskListView> {
    UpdateCounterCommand() {
      super("updateCounter", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.notifyDataChanged();
    }
  }

  public class ShowErrorCodeCommand extends ViewCommand<TaskListView> {
    public final int error;

    ShowErrorCodeCommand(int error) {
      // Its tag is the same showErrorMessage string as ShowErrorMessageCommand's, but it stays a
      // distinct class holding an int.
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(TaskListView view) {
      view.showErrorResource(error);
    }
  }
}
