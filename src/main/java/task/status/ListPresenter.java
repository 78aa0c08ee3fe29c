package task.status;

import java.util.List;

import model.TaskStatus;

// View state: every call is wrapped in a command before it reaches the views.
public class ListPresenter extends q1.a_2<TaskStatusView> implements TaskStatusView {

    @Override
    public void showProgress(boolean isLoading) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isLoading);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (TaskStatusView action : b) {
            action.showProgress(isLoading);
        }

        a.a(viewCommand);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand viewCommand = new ShowErrorMessageCommand(errorMessage);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.showErrorMessage(errorMessage);
        }

        a.a(viewCommand);
    }

    /**
     * The command keeps a reference to the list, not a copy, so changes made to it later also show
     * up when the command is replayed.
     */
    @Override
    public void setData(List<TaskStatus> statuses) {
        SetDataCommand viewCommand = new SetDataCommand(statuses);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.setData(statuses);
        }

        a.a(viewCommand);
    }

    /**
     * Like setData, it stores a reference to the caller's list.
     */
    @Override
    public void setResult(List<TaskStatus> result) {
        SetResultCommand viewCommand = new SetResultCommand(result);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.setResult(result);
        }

        a.a(viewCommand);
    }

    /**
     * The int is a string resource id, routed through the same queue-then-deliver order.
     */
    @Override
    public void showErrorMessage(int stringID) {
        ShowErrorCodeCommand viewCommand = new ShowErrorCodeCommand(stringID);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (TaskStatusView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.showErrorMessage(stringID);
        }

        a.a(viewCommand);
    }

    /**
     * setResult and setData have separate tags, so the queue can handle them independently.
     */
    public class SetResultCommand extends q1.b_2<TaskStatusView> {

        public final List<TaskStatus> result;

        SetResultCommand(List<TaskStatus> result) {
            super("setResult", r1.b_2.class);
            this.result = result;
        }

        @Override
        public void a(TaskStatusView viewCommand) {
            viewCommand.setResult(result);
        }
    }

    public class ShowProgressCommand extends q1.b_2<TaskStatusView> {

        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(TaskStatusView viewCommand) {
            viewCommand.showProgress(showing);
        }
    }

    public class SetDataCommand extends q1.b_2<TaskStatusView> {

        public final List<TaskStatus> data;

        SetDataCommand(List<TaskStatus> data) {
            super("setData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(TaskStatusView viewCommand) {
            viewCommand.setData(data);
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<TaskStatusView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(TaskStatusView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    public class ShowErrorCodeCommand extends q1.b_2<TaskStatusView> {

        public final int message;

        ShowErrorCodeCommand(int message) {
            // Shares the "showErrorMessage" tag with the String variant, so the queue does not
            // tell the two apart by tag.
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(TaskStatusView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }
}
