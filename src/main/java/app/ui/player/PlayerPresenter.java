/*
 * Moxy view state for AudioRecorderView. It implements the view interface itself, so callers
 * invoke view methods on it and it fans each one out to every attached view. Ten methods wrap the
 * call in a ViewCommand, queue it with beforeApply, deliver it if views exist, then call
 * afterApply; the queue is what Moxy replays to a view that attaches later. Each command stores
 * the call's arguments and repeats the same view method in apply(). All of them use
 * AddToEndSingleStrategy, so only the latest command of each kind is kept. hideProgress, showTask
 * and showFormattedMessage bypass the queue.
 */
package app.ui.player;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Queues each view command and forwards it to every attached view.
public class PlayerPresenter extends MvpViewState<AudioRecorderView> implements AudioRecorderView {
    /**
     * Not queued: the loop is the only effect, so with no view attached the call is dropped, and a
     * view attaching later never sees it.
     */
    @Override public void hideProgress() {
        for (AudioRecorderView view : views) {
            view.hideProgress();
        }
    }

    /**
     * Same direct forwarding as hideProgress; the task object is passed to each view unchanged.
     */
    @Override public void showTask(app.form.model.TaskStatus task) {
        for (AudioRecorderView view : views) {
            view.showTask(task);
        }
    }

    /**
     * args is forwarded as the same varargs array to every view.
     */
    @Override public void showFormattedMessage(int stringRes, Object... args) {
        for (AudioRecorderView view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }


    @Override
    public void setRecordButton(boolean isActive, String durationStr, int maxDuration) {
        // durationStr is stored in the command's text field and maxDuration in its state field, so
        // the replay calls setRecordButton with the same three values.
        SetStateBtnPlayerEvent statePlayerEvent = new SetStateBtnPlayerEvent(isActive, durationStr,
            maxDuration);
        // Queuing comes first so the command is kept even when no view is attached and can be
        // replayed on attach.
        viewCommands.beforeApply(statePlayerEvent);

        // With no view the method ends here: the command stays queued, but afterApply is not
        // reached.
        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setRecordButton(isActive, durationStr, maxDuration);
        }

        // afterApply runs only after every attached view has received the command, giving the
        // strategy its post-delivery step.
        viewCommands.afterApply(statePlayerEvent);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // setLoading is queued as ShowProgressEvent, so a view attaching after the calls true then
        // false receives only false.
        ShowProgressEvent showProgressEvent = new ShowProgressEvent(isLoading);
        viewCommands.beforeApply(showProgressEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setLoading(isLoading);
        }

        viewCommands.afterApply(showProgressEvent);
    }

    @Override
    public void setTimerText(String durationStr) {
        // Timer text updates replace each other in the queue: after setTimerText("00:05") and then
        // setTimerText("00:06"), a newly attached view gets only "00:06".
        UpdateSecondsEvent updateSecondsEvent = new UpdateSecondsEvent(durationStr);
        viewCommands.beforeApply(updateSecondsEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setTimerText(durationStr);
        }

        viewCommands.afterApply(updateSecondsEvent);
    }

    @Override
    public void setProgress(int progress) {
        // Progress and its maximum use separate command classes, so a re-attached view gets both
        // the latest setDuration and the latest setProgress.
        SetProgressEvent setProgressEvent = new SetProgressEvent(progress);
        viewCommands.beforeApply(setProgressEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setProgress(progress);
        }

        viewCommands.afterApply(setProgressEvent);
    }

    @Override
    public void setStopEnabled(boolean isEnabled) {
        UpdateBtnStopVisibilityEvent updateBtnStopVisibilityEvent = new UpdateBtnStopVisibilityEvent(isEnabled);
        viewCommands.beforeApply(updateBtnStopVisibilityEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setStopEnabled(isEnabled);
        }

        viewCommands.afterApply(updateBtnStopVisibilityEvent);
    }

    @Override
    public void setDuration(int duration) {
        SetMaxProgressEvent setMaxProgressEvent = new SetMaxProgressEvent(duration);
        viewCommands.beforeApply(setMaxProgressEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setDuration(duration);
        }

        viewCommands.afterApply(setMaxProgressEvent);
    }

    @Override
    public void showError(String message) {
        // showError queues the message text itself; showErrorResource below queues an int resource
        // id instead.
        ShowErrorMessageEvent errorMessageEvent = new ShowErrorMessageEvent(message);
        viewCommands.beforeApply(errorMessageEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.showError(message);
        }

        viewCommands.afterApply(errorMessageEvent);
    }

    @Override
    public void showErrorResource(int message) {
        ShowErrorCodeEvent errorCodeEvent = new ShowErrorCodeEvent(message);
        viewCommands.beforeApply(errorCodeEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.showErrorResource(message);
        }

        viewCommands.afterApply(errorCodeEvent);
    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        // setSaveEnabled is queued as SetStateDeleteBtnEvent, whose apply() calls setSaveEnabled,
        // so the replayed call matches the original.
        SetStateDeleteBtnEvent deleteBtnEvent = new SetStateDeleteBtnEvent(isEnabled);
        viewCommands.beforeApply(deleteBtnEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setSaveEnabled(isEnabled);
        }

        viewCommands.afterApply(deleteBtnEvent);
    }

    @Override
    public void setDeleteEnabled(boolean isEnabled) {
        // setDeleteEnabled is queued as UpdateBtnSaveVisibilityEvent, whose apply() calls
        // setDeleteEnabled with the same flag.
        UpdateBtnSaveVisibilityEvent btnSaveVisibilityEvent = new UpdateBtnSaveVisibilityEvent(isEnabled);
        viewCommands.beforeApply(btnSaveVisibilityEvent);

        if (hasNotView()) {
            return;
        }

        for (AudioRecorderView viewState : views) {
            viewState.setDeleteEnabled(isEnabled);
        }

        viewCommands.afterApply(btnSaveVisibilityEvent);
    }

    /**
     * Replays setDuration with the value given there; the maxProgress field holds that duration.
     */
    public class SetMaxProgressEvent extends ViewCommand<AudioRecorderView> {
        public final int maxProgress;

        SetMaxProgressEvent(int maxProgress) {
            // The string is the command's tag, and AddToEndSingleStrategy decides how the command
            // sits in the queue; every command in this class passes the same strategy.
            super("setMaxProgress", AddToEndSingleStrategy.class);
            this.maxProgress = maxProgress;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setDuration(maxProgress);
        }
    }

    public class SetProgressEvent extends ViewCommand<AudioRecorderView> {
        public final int progress;

        SetProgressEvent(int progress) {
            super("setProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setProgress(progress);
        }
    }

    public class UpdateSecondsEvent extends ViewCommand<AudioRecorderView> {
        public final String seconds;

        UpdateSecondsEvent(String seconds) {
            super("updateSeconds", AddToEndSingleStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setTimerText(seconds);
        }
    }

    public class ShowProgressEvent extends ViewCommand<AudioRecorderView> {
        public final boolean shown;

        ShowProgressEvent(boolean shown) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setLoading(shown);
        }
    }

    public class SetStateBtnPlayerEvent extends ViewCommand<AudioRecorderView> {
        public final boolean enabled;
        public final String text;
        /**
         * state carries setRecordButton's maxDuration argument.
         */
        public final int state;

        SetStateBtnPlayerEvent(boolean enabled, String text, int state) {
            super("setStateBtnPlayer", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.text = text;
            this.state = state;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setRecordButton(enabled, text, state);
        }
    }

    public class UpdateBtnStopVisibilityEvent extends ViewCommand<AudioRecorderView> {
        public final boolean stopVisible;

        UpdateBtnStopVisibilityEvent(boolean stopVisible) {
            super("updateBtnStopVisibility", AddToEndSingleStrategy.class);
            this.stopVisible = stopVisible;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setStopEnabled(stopVisible);
        }
    }

    public class ShowErrorMessageEvent extends ViewCommand<AudioRecorderView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.showError(message);
        }
    }

    public class ShowErrorCodeEvent extends ViewCommand<AudioRecorderView> {
        public final int code;

        ShowErrorCodeEvent(int code) {
            // The tag is the same as ShowErrorMessageEvent's, while apply() calls
            // showErrorResource with the stored resource id.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.showErrorResource(code);
        }
    }

    public class SetStateDeleteBtnEvent extends ViewCommand<AudioRecorderView> {
        public final boolean deleteVisible;

        SetStateDeleteBtnEvent(boolean deleteVisible) {
            super("setStateDeleteBtn", AddToEndSingleStrategy.class);
            this.deleteVisible = deleteVisible;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setSaveEnabled(deleteVisible);
        }
    }

    public class UpdateBtnSaveVisibilityEvent extends ViewCommand<AudioRecorderView> {
        public final boolean saveVisible;

        UpdateBtnSaveVisibilityEvent(boolean saveVisible) {
            super("updateBtnSaveVisibility", AddToEndSingleStrategy.class);
            this.saveVisible = saveVisible;
        }

        @Override
        public void apply(AudioRecorderView view) {
            view.setDeleteEnabled(saveVisible);
        }
    }
}
