package app.photo.pager;

import java.util.List;

import app.form.model.FormResult2;
import strategy.ViewStateStrategy;
import viewstate.ViewCommand;
import viewstate.ViewMvpPresenter;

/**
 * View-state proxy for the photo pager: every view call is wrapped in a command so it can be
 * recorded and replayed to views that attach later.
 */
public class PhotoPagerPresenter extends ViewMvpPresenter<TaskListView> implements TaskListView {
  @Override
  public void setLoading(final boolean progress) {
    ShowProgressCommand command = new ShowProgressCommand(progress);
    viewState.beforeApply(command);

    // While restoring, the command has already been recorded, so returning here keeps live views
    // from getting the call twice; afterApply is skipped as well.
    if(isRestoring())
      return;

    // With no attached views nothing is delivered now, but the recorded command still reaches
    // views that attach later.
    for(TaskListView view : views) {
      view.setLoading(progress);
    }

    viewState.afterApply(command);
  }

  @Override
  public void showFirstItemRemoved() {
    MovePagerNextCommand command = new MovePagerNextCommand();
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.showFirstItemRemoved();
    }

    viewState.afterApply(command);
  }

  @Override
  public void showItemRemoved() {
    MovePagerPreviousCommand command = new MovePagerPreviousCommand();
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.showItemRemoved();
    }

    viewState.afterApply(command);
  }

  @Override
  public void showError(final String pError) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(pError);
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.showError(pError);
    }

    viewState.afterApply(command);
  }

  @Override
  public void notifyDataChanged() {
    UpdateCounterCommand command = new UpdateCounterCommand();
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.notifyDataChanged();
    }

    viewState.afterApply(command);
  }

  @Override
  public void showTaskList(final List<FormResult2> photos) {
    ShowNewImagesListCommand command = new ShowNewImagesListCommand(photos);
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.showTaskList(photos);
    }

    viewState.afterApply(command);
  }

  @Override
  public void removeItemAt(final int index) {
    RemovePhotoCommand command = new RemovePhotoCommand(index);
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.removeItemAt(index);
    }

    viewState.afterApply(command);
  }

  @Override
  public void showErrorResource(final int pError) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(pError);
    viewState.beforeApply(command);

    if(isRestoring())
      return;

    for(TaskListView view : views) {
      view.showErrorResource(pError);
    }

    viewState.afterApply(command);
  }

  /**
   * Command names and the strategy class are passed to the ViewCommand base; all commands here use
   * ViewStateStrategy.
   */
  public class RemovePhotoCommand extends ViewCommand<TaskListView> {
    public final int index;

    RemovePhotoCommand(int index) {
      super("removePhoto", ViewStateStrategy.class);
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
      super("showNewImagesList", ViewStateStrategy.class);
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
      super("showProgress", ViewStateStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(TaskListView view) {
      view.setLoading(progress);
    }
  }

  public class MovePagerNextCommand extends ViewCommand<TaskListView> {
    MovePagerNextCommand() {
      super("movePagerNext", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showFirstItemRemoved();
    }
  }

  public class MovePagerPreviousCommand extends ViewCommand<TaskListView> {
    MovePagerPreviousCommand() {
      super("movePagerPrevious", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.showItemRemoved();
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<TaskListView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", ViewStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskListView view) {
      view.showError(message);
    }
  }

  public class UpdateCounterCommand extends ViewCommand<TaskListView> {
    UpdateCounterCommand() {
      super("updateCounter", ViewStateStrategy.class);
    }

    @Override
    public void apply(TaskListView view) {
      view.notifyDataChanged();
    }
  }

  public class ShowErrorCodeCommand extends ViewCommand<TaskListView> {
    public final int error;

    ShowErrorCodeCommand(int error) {
      // The name is shared with ShowErrorMessageCommand, so anything that keys on the command name
      // treats both error kinds alike.
      super("showErrorMessage", ViewStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(TaskListView view) {
      view.showErrorResource(error);
    }
  }
}
