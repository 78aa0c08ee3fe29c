/*
 * Holds the Moxy view state for TaskPhotosView. showImageCount, setLoading, both error calls and
 * the QualityLevel overload of showTask are queued with AddToEndSingleStrategy, so the newest of
 * each is replayed to views that attach later. saveImageFile uses OneExecutionStateStrategy. The
 * TaskStatus overload of showTask, hideProgress and showFormattedMessage go straight to the
 * currently attached views and are not queued.
 */
package app.photo.pager;

import java.io.File;

import app.model.QualityLevel;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

public class PhotoPresenter extends MvpViewState<TaskPhotosView> implements TaskPhotosView {
  /**
   * This TaskStatus overload is not queued. The QualityLevel overload below is recorded as an
   * UpdatePhotoQualityCommand.
   */
  @Override public void showTask(app.form.model.TaskStatus task) {
    for (TaskPhotosView view : views) {
      view.showTask(task);
    }
  }

  @Override public void hideProgress() {
    for (TaskPhotosView view : views) {
      view.hideProgress();
    }
  }

  @Override public void showFormattedMessage(int stringRes, Object... args) {
    // The same args array goes to each view, and the call is not kept for views that attach later.
    for (TaskPhotosView view : views) {
      view.showFormattedMessage(stringRes, args);
    }
  }

  @Override
  public void showImageCount(final int count) {
    // Only the latest count is replayed: calls with 3 and then 2 before a view attaches leave one
    // UpdateCounterCommand carrying 2.
    UpdateCounterCommand command = new UpdateCounterCommand(count);
    viewCommands.beforeApply(command);

    if(hasNotView())
      return;

    for(TaskPhotosView view : views) {
      view.showImageCount(count);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setLoading(final boolean progress) {
    ShowProgressCommand command = new ShowProgressCommand(progress);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskPhotosView view : views) {
      view.setLoading(progress);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(final String pError) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(pError);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskPhotosView view : views) {
      view.showError(pError);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showTask(final QualityLevel pQuality) {
    // Queued as UpdatePhotoQualityCommand, so a newly attached view gets the most recent quality
    // level through the same showTask overload.
    UpdatePhotoQualityCommand command = new UpdatePhotoQualityCommand(pQuality);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskPhotosView view : views) {
      view.showTask(pQuality);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void saveImageFile(final byte [] bytes, final File pListener, final int pOrientation, final String pFileName) {
    SaveImageCommand command = new SaveImageCommand(bytes, pListener, pOrientation, pFileName);
    // Saving runs once: a view attached later does not save the same file again.
    viewCommands.beforeApply(command);
    // With no view attached, the save stays queued and runs on the first view that attaches. Once
    // applied, OneExecutionStateStrategy drops it from the queue.
    if(hasNotView())
      return;
    for(TaskPhotosView view : views) {
      view.saveImageFile(bytes, pListener, pOrientation, pFileName);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorResource(final int pError) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(pError);
    viewCommands.beforeApply(command);
    if(hasNotView())
      return;
    for(TaskPhotosView view : views) {
      view.showErrorResource(pError);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Holds the caller's byte array itself, not a copy, along with the target File, orientation and
   * file name, until apply runs.
   */
  public class SaveImageCommand extends ViewCommand<TaskPhotosView> {
    public final byte [] bytes;
    public final File listener;
    public final int orientation;
    public final String fileName;

    SaveImageCommand(byte[] bytes, File listener, int orientation, String fileName) {
      // Unlike the AddToEndSingleStrategy commands below, which remain queued after running, this
      // strategy removes the command once it has been applied.
      super("saveImage", OneExecutionStateStrategy.class);
      this.bytes = bytes;
      this.listener = listener;
      this.orientation = orientation;
      this.fileName = fileName;
    }

    @Override
    public void apply(TaskPhotosView view) {
      view.saveImageFile(bytes, listener, orientation, fileName);
    }
  }

  public class UpdatePhotoQualityCommand extends ViewCommand<TaskPhotosView> {
    public final QualityLevel quality;

    UpdatePhotoQualityCommand(QualityLevel quality) {
      super("updatePhotoQuality", AddToEndSingleStrategy.class);
      this.quality = quality;
    }

    @Override
    public void apply(TaskPhotosView view) {
      // quality is declared as QualityLevel, so this calls the showTask overload that takes a
      // QualityLevel, not the TaskStatus one.
      view.showTask(quality);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<TaskPhotosView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TaskPhotosView view) {
      view.showError(message);
    }
  }

  public class UpdateCounterCommand extends ViewCommand<TaskPhotosView> {
    public final int count;

    UpdateCounterCommand(int count) {
      super("updateCounter", AddToEndSingleStrategy.class);
      this.count = count;
    }

    @Override
    public void apply(TaskPhotosView view) {
      view.showImageCount(count);
    }
  }

  public class ShowProgressCommand extends ViewCommand<TaskPhotosView> {
    public final boolean progress;

    ShowProgressCommand(boolean progress) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(TaskPhotosView view) {
      view.setLoading(progress);
    }
  }

  public class ShowErrorCodeCommand extends ViewCommand<TaskPhotosView> {
    public final int code;

    ShowErrorCodeCommand(int code) {
      // Its tag is the same showErrorMessage string as ShowErrorMessageCommand's, but it is a
      // separate class holding an int code.
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.code = code;
    }

    @Override
    public void apply(TaskPhotosView view) {
      view.showErrorResource(code);
    }
  }
}
