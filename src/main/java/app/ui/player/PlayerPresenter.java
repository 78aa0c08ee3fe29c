package app.ui.player;

// Queues each view command and forwards it to every attached view.
public class PlayerPresenter extends q1.a_2<AudioRecorderView> implements AudioRecorderView {

    /**
     * Every method below follows the same order: a.b with the event, an early return if n0() is
     * true, a direct call on each view in b, then a.a. On the early return a.b has run and a.a has
     * not.
     */
    @Override
    public void setRecordButton(boolean isActive, String durationStr, int maxDuration) {
        // The maxDuration argument is stored in the event field named state.
        SetStateBtnPlayerEvent statePlayerEvent = new SetStateBtnPlayerEvent(isActive, durationStr,
            maxDuration);
        a.b(statePlayerEvent);

        if (n0()) {
            return;
        }

        // The loop calls the views directly. When the event is later replayed through its a(view)
        // method, it makes the same call.
        for (AudioRecorderView viewState : b) {
            viewState.setRecordButton(isActive, durationStr, maxDuration);
        }

        // a.a runs only after every view in b has been called.
        a.a(statePlayerEvent);
    }

    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressEvent showProgressEvent = new ShowProgressEvent(isLoading);
        a.b(showProgressEvent);

        // When n0() is true the views are not called here, and a.a is skipped.
        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setLoading(isLoading);
        }

        a.a(showProgressEvent);
    }

    @Override
    public void setTimerText(String durationStr) {
        UpdateSecondsEvent updateSecondsEvent = new UpdateSecondsEvent(durationStr);
        a.b(updateSecondsEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setTimerText(durationStr);
        }

        a.a(updateSecondsEvent);
    }

    @Override
    public void setProgress(int progress) {
        SetProgressEvent setProgressEvent = new SetProgressEvent(progress);
        a.b(setProgressEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setProgress(progress);
        }

        a.a(setProgressEvent);
    }

    @Override
    public void setStopEnabled(boolean isEnabled) {
        UpdateBtnStopVisibilityEvent updateBtnStopVisibilityEvent = new UpdateBtnStopVisibilityEvent(isEnabled);
        a.b(updateBtnStopVisibilityEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setStopEnabled(isEnabled);
        }

        a.a(updateBtnStopVisibilityEvent);
    }

    @Override
    public void setDuration(int duration) {
        SetMaxProgressEvent setMaxProgressEvent = new SetMaxProgressEvent(duration);
        a.b(setMaxProgressEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setDuration(duration);
        }

        a.a(setMaxProgressEvent);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageEvent errorMessageEvent = new ShowErrorMessageEvent(message);
        a.b(errorMessageEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.showError(message);
        }

        a.a(errorMessageEvent);
    }

    @Override
    public void showErrorResource(int message) {
        ShowErrorCodeEvent errorCodeEvent = new ShowErrorCodeEvent(message);
        a.b(errorCodeEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.showErrorResource(message);
        }

        a.a(errorCodeEvent);
    }

    /**
     * Despite their names, SetStateDeleteBtnEvent replays setSaveEnabled here.
     */
    @Override
    public void setSaveEnabled(boolean isEnabled) {
        SetStateDeleteBtnEvent deleteBtnEvent = new SetStateDeleteBtnEvent(isEnabled);
        a.b(deleteBtnEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setSaveEnabled(isEnabled);
        }

        a.a(deleteBtnEvent);
    }

    /**
     * UpdateBtnSaveVisibilityEvent replays setDeleteEnabled, so event names and view methods are
     * crossed in this pair and the one above.
     */
    @Override
    public void setDeleteEnabled(boolean isEnabled) {
        UpdateBtnSaveVisibilityEvent btnSaveVisibilityEvent = new UpdateBtnSaveVisibilityEvent(isEnabled);
        a.b(btnSaveVisibilityEvent);

        if (n0()) {
            return;
        }

        for (AudioRecorderView viewState : b) {
            viewState.setDeleteEnabled(isEnabled);
        }

        a.a(btnSaveVisibilityEvent);
    }

    /**
     * The tag strings and the r1.b_2 class given to each event's super constructor are kept
     * exactly as they are here.
     */
    public class SetMaxProgressEvent extends q1.b_2<AudioRecorderView> {
        public final int maxProgress;

        SetMaxProgressEvent(int maxProgress) {
            super("setMaxProgress", r1.b_2.class);
            this.maxProgress = maxProgress;
        }

        /**
         * Replays the stored value onto one view by calling the same view method.
         */
        @Override
        public void a(AudioRecorderView view) {
            view.setDuration(maxProgress);
        }
    }

    public class SetProgressEvent extends q1.b_2<AudioRecorderView> {
        public final int progress;

        SetProgressEvent(int progress) {
            super("setProgress", r1.b_2.class);
            this.progress = progress;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setProgress(progress);
        }
    }

    public class UpdateSecondsEvent extends q1.b_2<AudioRecorderView> {
        public final String seconds;

        UpdateSecondsEvent(String seconds) {
            super("updateSeconds", r1.b_2.class);
            this.seconds = seconds;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setTimerText(seconds);
        }
    }

    public class ShowProgressEvent extends q1.b_2<AudioRecorderView> {
        public final boolean shown;

        ShowProgressEvent(boolean shown) {
            super("showProgress", r1.b_2.class);
            this.shown = shown;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setLoading(shown);
        }
    }

    /**
     * The field named state holds the maxDuration passed to setRecordButton.
     */
    public class SetStateBtnPlayerEvent extends q1.b_2<AudioRecorderView> {
        public final boolean enabled;
        public final String text;
        public final int state;

        SetStateBtnPlayerEvent(boolean enabled, String text, int state) {
            super("setStateBtnPlayer", r1.b_2.class);
            this.enabled = enabled;
            this.text = text;
            this.state = state;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setRecordButton(enabled, text, state);
        }
    }

    public class UpdateBtnStopVisibilityEvent extends q1.b_2<AudioRecorderView> {
        public final boolean stopVisible;

        UpdateBtnStopVisibilityEvent(boolean stopVisible) {
            super("updateBtnStopVisibility", r1.b_2.class);
            this.stopVisible = stopVisible;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setStopEnabled(stopVisible);
        }
    }

    public class ShowErrorMessageEvent extends q1.b_2<AudioRecorderView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.showError(message);
        }
    }

    /**
     * Uses the same tag string, showErrorMessage, as ShowErrorMessageEvent, so the two kinds of
     * error events share one tag.
     */
    public class ShowErrorCodeEvent extends q1.b_2<AudioRecorderView> {
        public final int code;

        ShowErrorCodeEvent(int code) {
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.showErrorResource(code);
        }
    }

    /**
     * deleteVisible is passed to setSaveEnabled, not to setDeleteEnabled.
     */
    public class SetStateDeleteBtnEvent extends q1.b_2<AudioRecorderView> {
        public final boolean deleteVisible;

        SetStateDeleteBtnEvent(boolean deleteVisible) {
            super("setStateDeleteBtn", r1.b_2.class);
            this.deleteVisible = deleteVisible;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setSaveEnabled(deleteVisible);
        }
    }

    /**
     * saveVisible is passed to setDeleteEnabled.
     */
    public class UpdateBtnSaveVisibilityEvent extends q1.b_2<AudioRecorderView> {
        public final boolean saveVisible;

        UpdateBtnSaveVisibilityEvent(boolean saveVisible) {
            super("updateBtnSaveVisibility", r1.b_2.class);
            this.saveVisible = saveVisible;
        }

        @Override
        public void a(AudioRecorderView view) {
            view.setDeleteEnabled(saveVisible);
        }
    }
}
