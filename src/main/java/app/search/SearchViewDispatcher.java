package app.search;

import java.util.List;

import app.form.model.TaskModel;
import q1.a_2;
import q1.b_2;

/**
 * Dispatcher that records every view call as a command before forwarding it, so views attached
 * later can be brought up to date.
 */
public class SearchViewDispatcher extends a_2<TaskSearchView> implements TaskSearchView {

    /**
     * Every method follows the same order: build the command, hand it to a.b, stop if n0() is
     * true, forward to each attached view, then a.a.
     */
    @Override public void setLoading(boolean loading) {
        ShowProgressCommand moxyCommand = new ShowProgressCommand(loading);
        a.b(moxyCommand);
        // When n0() is true the views are not called and a.a is skipped, but a.b has already run.
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.setLoading(loading);
        }
        // a.a runs only after every view in b has received the call.
        a.a(moxyCommand);
    }

    @Override public void showError(String error) {
        ShowErrorCommand moxyCommand = new ShowErrorCommand(error);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.showError(error);
        }
        a.a(moxyCommand);
    }

    @Override public void showTasks(List<TaskModel> items) {
        SetAdapterDataCommand moxyCommand = new SetAdapterDataCommand(items);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.showTasks(items);
        }
        a.a(moxyCommand);
    }

    @Override public void hideEmptyState() {
        HideNoResultCommand moxyCommand = new HideNoResultCommand();
        a.b(moxyCommand);
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.hideEmptyState();
        }
        a.a(moxyCommand);
    }

    @Override public void showEmptyState() {
        ShowNoResultCommand moxyCommand = new ShowNoResultCommand();
        a.b(moxyCommand);
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.showEmptyState();
        }
        a.a(moxyCommand);
    }

    @Override public void setClearButtonVisible(boolean visible) {
        SetClearButtonVisibilityCommand moxyCommand = new SetClearButtonVisibilityCommand(visible);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.setClearButtonVisible(visible);
        }
        a.a(moxyCommand);
    }

    @Override public void showErrorResource(int resId) {
        ShowErrorCodeCommand moxyCommand = new ShowErrorCodeCommand(resId);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (TaskSearchView view : b) {
            view.showErrorResource(resId);
        }
        a.a(moxyCommand);
    }

    /**
     * Each command keeps its arguments so a.a can apply the same call to a view again.
     */
    public class ShowProgressCommand extends b_2<TaskSearchView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            // The string is the command's tag and r1.b_2 is the strategy class; both are passed to
            // b_2.
            super("showProgress", r1.b_2.class);
            this.loading = loading;
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class ShowErrorCommand extends b_2<TaskSearchView> {

        public final String error;

        ShowErrorCommand(String error) {
            // This tag is the same as ShowErrorCodeCommand's, so both error forms are passed to
            // the strategy under one name.
            super("showErrorMessage", r1.b_2.class);
            this.error = error;
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.showError(error);
        }
    }

    public class SetAdapterDataCommand extends b_2<TaskSearchView> {

        public final List<TaskModel> data;

        SetAdapterDataCommand(List<TaskModel> data) {
            // The command keeps the list reference it was given, so later changes to that list
            // show up when it is applied again.
            super("setAdapterData", r1.b_2.class);
            this.data = data;
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.showTasks(data);
        }
    }

    public class HideNoResultCommand extends b_2<TaskSearchView> {

        HideNoResultCommand() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.hideEmptyState();
        }
    }

    public class ShowNoResultCommand extends b_2<TaskSearchView> {

        ShowNoResultCommand() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class SetClearButtonVisibilityCommand extends b_2<TaskSearchView> {

        public final boolean isVisible;

        SetClearButtonVisibilityCommand(boolean isVisible) {
            // The tag is spelled as it stands here; any code that looks commands up by tag must
            // use this exact text.
            super("setVisibleSateBtnClearText", r1.b_2.class);
            this.isVisible = isVisible;
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.setClearButtonVisible(isVisible);
        }
    }

    public class ShowErrorCodeCommand extends b_2<TaskSearchView> {

        public final int resId;

        ShowErrorCodeCommand(int resId) {
            // The tag is the same as ShowErrorCommand's.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override public void a(TaskSearchView mvpView) {
            mvpView.showErrorResource(resId);
        }
    }
}
