package app.taskdetail2;

/**
 * Records each TaskDetailView call in a, then forwards it to the views in b unless n0() holds, and
 * calls a.a once forwarding is done.
 */
public class ActivityViewProxy extends q1.a_2<TaskDetailView> implements TaskDetailView {

    @Override
    public void setSearchEnabled(boolean visible) {
        SetCreateTaskVisibilityCommand command = new SetCreateTaskVisibilityCommand(visible);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.setSearchEnabled(visible);
        }

        a.a(command);
    }

    public class SetCreateTaskVisibilityCommand extends q1.b_2<TaskDetailView> {
        public final boolean visible;

        SetCreateTaskVisibilityCommand(boolean visible) {
            super("setVisibilityCreateTask", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.setSearchEnabled(visible);
        }
    }

    @Override
    public void setLoading(boolean inProgress) {
        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.setLoading(inProgress);
        }

        a.a(command);
    }

    public class ShowProgressCommand extends q1.b_2<TaskDetailView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.setLoading(inProgress);
        }
    }

    @Override
    public void setFilterVisible(boolean visible) {
        SetActivityVisibilityCommand command = new SetActivityVisibilityCommand(visible);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.setFilterVisible(visible);
        }

        a.a(command);
    }

    public class SetActivityVisibilityCommand extends q1.b_2<TaskDetailView> {
        public final boolean visible;

        SetActivityVisibilityCommand(boolean visible) {
            super("setVisibilityActivity", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.setFilterVisible(visible);
        }
    }

    @Override
    public void showEmptyState() {
        HideActivitiesContentCommand command = new HideActivitiesContentCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.showEmptyState();
        }

        a.a(command);
    }

    public class HideActivitiesContentCommand extends q1.b_2<TaskDetailView> {
        HideActivitiesContentCommand() {
            super("hideActivitiesContent", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.showEmptyState();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.showError(message);
        }

        a.a(command);
    }

    public class ShowErrorMessageCommand extends q1.b_2<TaskDetailView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.showError(message);
        }
    }

    @Override
    public void showErrorResource(int errorCode) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.showErrorResource(errorCode);
        }

        a.a(command);
    }

    /**
     * Carries the same "showErrorMessage" tag as ShowErrorMessageCommand.
     */
    public class ShowErrorCodeCommand extends q1.b_2<TaskDetailView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.showErrorResource(errorCode);
        }
    }

    @Override
    public void showTaskList() {
        OpenFragmentCommand command = new OpenFragmentCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.showTaskList();
        }

        a.a(command);
    }

    public class OpenFragmentCommand extends q1.b_2<TaskDetailView> {
        OpenFragmentCommand() {
            super("openFragment", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.showTaskList();
        }
    }

    @Override
    public void clearSelection() {
        OpenBacklogTabCommand command = new OpenBacklogTabCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.clearSelection();
        }

        a.a(command);
    }

    public class OpenBacklogTabCommand extends q1.b_2<TaskDetailView> {
        OpenBacklogTabCommand() {
            super("openBacklogTab", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.clearSelection();
        }
    }

    @Override
    public void showPermissionDenied() {
        HideActivitiesTabCommand command = new HideActivitiesTabCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.showPermissionDenied();
        }

        a.a(command);
    }

    public class HideActivitiesTabCommand extends q1.b_2<TaskDetailView> {
        HideActivitiesTabCommand() {
            super("hideActivitiesTab", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.showPermissionDenied();
        }
    }

    @Override
    public void showRequiredInfoPrompt() {
        HideCrmDetailCommand command = new HideCrmDetailCommand();
        a.b(command);

        if (n0()) {
            return;
        }

        for (TaskDetailView view : b) {
            view.showRequiredInfoPrompt();
        }

        a.a(command);
    }

    public class HideCrmDetailCommand extends q1.b_2<TaskDetailView> {
        HideCrmDetailCommand() {
            super("hideEditCRMDetail", r1.b_2.class);
        }

        @Override
        public void a(TaskDetailView viewField) {
            viewField.showRequiredInfoPrompt();
        }
    }
}
