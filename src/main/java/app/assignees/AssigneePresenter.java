package app.assignees;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;

/**
 * Each view call is recorded with a.b before the n0() check, forwarded to every view in b, and
 * then passed to a.a. The order of a.b, the n0() check, the loop and a.a is the same in every
 * method.
 */
public class AssigneePresenter
        extends q1.a_2<CreateTaskAssigneeView>
        implements CreateTaskAssigneeView {
    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        // Recorded even when n0() returns early, so the command is kept while no view gets it.
        a.b(showProgressCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.setLoading(loading);
        }
        a.a(showProgressCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        a.b(showErrorMessageCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.showError(message);
        }
        a.a(showErrorMessageCommand);
    }

    public class ShowErrorMessageCommand extends q1.b_2<CreateTaskAssigneeView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.showError(message);
        }
    }

    @Override
    public void showAssignees(List<CreateTaskListAssigneeModel> model) {
        SetDataCommand setDataCommand = new SetDataCommand(model);
        a.b(setDataCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.showAssignees(model);
        }
        a.a(setDataCommand);
    }

    public class SetDataCommand extends q1.b_2<CreateTaskAssigneeView> {

        /**
         * Holds the caller's list reference, so later changes to that list show up when the
         * command is applied again.
         */
        public final List<CreateTaskListAssigneeModel> items;

        SetDataCommand(List<CreateTaskListAssigneeModel> items) {
            super("setData", r1.b_2.class);
            this.items = items;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.showAssignees(items);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        a.b(hideLoadingCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.hideLoading();
        }
        a.a(hideLoadingCommand);
    }

    public class HideLoadingCommand extends q1.b_2<CreateTaskAssigneeView> {

        HideLoadingCommand() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        a.b(showLoadingCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.showLoading();
        }
        a.a(showLoadingCommand);
    }

    public class ShowLoadingCommand extends q1.b_2<CreateTaskAssigneeView> {

        ShowLoadingCommand() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.showLoading();
        }
    }

    @Override
    public void resetList() {
        // Carries no data; applying it again only calls resetList() again.
        ClearDataCommand clearDataCommand = new ClearDataCommand();
        a.b(clearDataCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.resetList();
        }
        a.a(clearDataCommand);
    }

    public class ClearDataCommand extends q1.b_2<CreateTaskAssigneeView> {

        ClearDataCommand() {
            super("clearData", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.resetList();
        }
    }

    @Override
    public void appendAssignees(List<CreateTaskListAssigneeModel> items) {
        // Replaying the command calls appendAssignees again with the same list, so a view that
        // receives it twice gets those items twice.
        AddDataCommand addDataCommand = new AddDataCommand(items);
        a.b(addDataCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.appendAssignees(items);
        }
        a.a(addDataCommand);
    }

    public class AddDataCommand extends q1.b_2<CreateTaskAssigneeView> {

        /**
         * Holds the caller's list reference rather than a copy.
         */
        public final List<CreateTaskListAssigneeModel> items;

        AddDataCommand(List<CreateTaskListAssigneeModel> items) {
            super("addData", r1.b_2.class);
            this.items = items;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.appendAssignees(items);
        }
    }

    @Override
    public void showSaving() {
        // Though its tag is "addResultListener", applying this command only calls showSaving().
        AddResultListenerCommand addResultListenerCommand = new AddResultListenerCommand();
        a.b(addResultListenerCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.showSaving();
        }
        a.a(addResultListenerCommand);
    }

    public class AddResultListenerCommand extends q1.b_2<CreateTaskAssigneeView> {

        AddResultListenerCommand() {
            // The tag string differs from the method name, so look up this command by
            // "addResultListener", not "showSaving".
            super("addResultListener", r1.b_2.class);
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.showSaving();
        }
    }

    @Override
    public void showSelection(List<CreateTaskListAssigneeModel> selectedItems) {
        // Selection and result use separate commands with tags "setSelectedItem" and "setResult".
        SetSelectedItemCommand setSelectedItemCommand = new SetSelectedItemCommand(selectedItems);
        a.b(setSelectedItemCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.showSelection(selectedItems);
        }
        a.a(setSelectedItemCommand);
    }

    public class SetSelectedItemCommand extends q1.b_2<CreateTaskAssigneeView> {

        /**
         * Holds the caller's list reference; later changes to that list show up when the command
         * is applied.
         */
        public final List<CreateTaskListAssigneeModel> selected;

        SetSelectedItemCommand(List<CreateTaskListAssigneeModel> selected) {
            super("setSelectedItem", r1.b_2.class);
            this.selected = selected;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.showSelection(selected);
        }
    }

    @Override
    public void returnSelection(List<CreateTaskListAssigneeModel> selected) {
        // Applying this command again repeats returnSelection with the same list.
        SetResultCommand setResultCommand = new SetResultCommand(selected);
        a.b(setResultCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.returnSelection(selected);
        }
        a.a(setResultCommand);
    }

    public class SetResultCommand extends q1.b_2<CreateTaskAssigneeView> {

        public final List<CreateTaskListAssigneeModel> results;

        SetResultCommand(List<CreateTaskListAssigneeModel> selected) {
            super("setResult", r1.b_2.class);
            this.results = selected;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.returnSelection(results);
        }
    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(resId);
        a.b(showErrorResIdCommand);
        if (n0()) return;
        for (CreateTaskAssigneeView view : b) {
            view.showErrorResource(resId);
        }
        a.a(showErrorResIdCommand);
    }

    public class ShowErrorResIdCommand extends q1.b_2<CreateTaskAssigneeView> {

        public final int resId;

        ShowErrorResIdCommand(int resId) {
            // Shares the "showErrorMessage" tag with ShowErrorMessageCommand, so string and
            // resource errors use one key.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.showErrorResource(resId);
        }
    }


    public class ShowProgressCommand extends q1.b_2<CreateTaskAssigneeView> {

        public final boolean show;

        ShowProgressCommand(boolean show) {
            // Holds the flag, so applying the command repeats the last true or false value passed
            // to setLoading.
            super("showProgress", r1.b_2.class);
            this.show = show;
        }

        @Override
        public void a(CreateTaskAssigneeView view) {
            view.setLoading(show);
        }
    }
}
