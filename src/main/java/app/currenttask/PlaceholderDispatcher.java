package app.currenttask;

import app.form.model.TaskModel;

// Records each view command and forwards it to the attached views.
public class PlaceholderDispatcher
        extends q1.a_2<CurrentTaskView>
        implements CurrentTaskView {
    @Override
    public void hidePlaceholder() {
        PlaceholderDispatcher.HidePlaceholderAction action =
                new PlaceholderDispatcher.HidePlaceholderAction();
        // The action reaches this.a before the n0() check, so it is kept even when views are
        // skipped.
        this.a.b(action);
        if(this.n0())
            return;
        for(CurrentTaskView view : this.b)
            view.hidePlaceholder();
        // Skipped when n0() returns early; otherwise runs after all views were called.
        this.a.a(action);
    }

    public class HidePlaceholderAction
            extends
            q1.b_2<CurrentTaskView> {
        HidePlaceholderAction() {
            super("hidePlaceholder",
                    r1.b_2.class);
        }

        @Override
        public void a(
                CurrentTaskView view) {
            view.hidePlaceholder();
        }
    }


    @Override
    public void setLoading(boolean progressShown) {
        PlaceholderDispatcher.ShowProgressAction action = new PlaceholderDispatcher.ShowProgressAction(progressShown);
        this.a.b(action);
        if(this.n0())
            return;
        for(CurrentTaskView view : this.b)
            view.setLoading(progressShown);
        this.a.a(action);
    }

    public class ShowProgressAction extends
            q1.b_2<CurrentTaskView> {
        public final boolean progressShown;
        ShowProgressAction(boolean progressShown) {
            super("showProgress", r1.b_2.class);
            this.progressShown = progressShown;
        }

        @Override
        public void a(CurrentTaskView view) {
            view.setLoading(this.progressShown);
        }
    }

    @Override
    public void showError(String errorMessage) {
        PlaceholderDispatcher.ShowErrorMessageAction action = new PlaceholderDispatcher.ShowErrorMessageAction(errorMessage);
        this.a.b(action);
        if(this.n0())
            return;
        for(CurrentTaskView view : this.b)
            view.showError(errorMessage);
        this.a.a(action);
    }

    public class ShowErrorMessageAction extends
            q1.b_2<CurrentTaskView> {
        public final String errorMessage;
        ShowErrorMessageAction(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(CurrentTaskView view) {
            view.showError(this.errorMessage);
        }
    }


    @Override
    public void showPlaceholder() {
        PlaceholderDispatcher.ShowPlaceholderAction action = new PlaceholderDispatcher.ShowPlaceholderAction();
        this.a.b(action);
        if(this.n0())
            return;
        for(CurrentTaskView view : this.b)
            view.showPlaceholder();
        this.a.a(action);
    }

    public class ShowPlaceholderAction extends
            q1.b_2<CurrentTaskView> {
        ShowPlaceholderAction() {
            super("showPlaceholder",
                    r1.b_2.class);
        }

        @Override
        public void a(
                CurrentTaskView view) {
            view.showPlaceholder();
        }
    }


    /**
     * TaskModel is held by reference, so replay uses its state at that moment.
     */
    @Override
    public void addTask(TaskModel data) {
        PlaceholderDispatcher.SetDataAction action = new PlaceholderDispatcher.SetDataAction(data);
        this.a.b(action);
        if(this.n0()) {
            return;
        }
        for(CurrentTaskView view : this.b)
            view.addTask(data);
        this.a.a(action);
    }

    /**
     * Tag "setData" replays addTask.
     */
    public class SetDataAction extends
            q1.b_2<CurrentTaskView> {
        public final TaskModel data;
        SetDataAction(TaskModel data) {
            super("setData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(CurrentTaskView view) {
            view.addTask(this.data);
        }
    }


    @Override
    public void clearTaskList() {
        PlaceholderDispatcher.ClearDataAction action = new PlaceholderDispatcher.ClearDataAction();
        this.a.b(action);
        if(this.n0())
            return;
        for(CurrentTaskView view : this.b)
            view.clearTaskList();
        this.a.a(action);
    }
    /**
     * Tag "clearData" replays clearTaskList.
     */
    public class ClearDataAction extends
            q1.b_2<CurrentTaskView> {
        ClearDataAction() {
            super("clearData", r1.b_2.class);
        }

        @Override
        public void a(CurrentTaskView view) {
            view.clearTaskList();
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        PlaceholderDispatcher.ShowErrorCodeAction action =
                new PlaceholderDispatcher.ShowErrorCodeAction(errorCode);
        this.a.b(action);
        if(this.n0())
            return;
        for(CurrentTaskView view : this.b)
            view.showErrorResource(
                    errorCode);
        this.a.a(action);
    }

    /**
     * Shares the tag "showErrorMessage" with ShowErrorMessageAction though it replays
     * showErrorResource.
     */
    public class ShowErrorCodeAction extends
            q1.b_2<CurrentTaskView> {
        public final int errorCode;
        ShowErrorCodeAction(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(CurrentTaskView view) {
            view.showErrorResource(this.errorCode);
        }
    }

}
