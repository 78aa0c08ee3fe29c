package app.filter;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Forwards each ReportView call to every view in b. Each call stores its arguments in a command
 * object that is passed to a.b before the loop and to a.a after it.
 */
public class FilterViewDispatcher extends MvpViewState<ReportView> implements ReportView {
    /**
     * Show/Hide progress
     */
    @Override
    public void setLoading(boolean show) {
        // The command is created and given to a.b before the n0() check, so this happens even when
        // the loop is skipped.
        final ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);
        // When n0() is true the method returns here, so no view receives the call and a.a is never
        // reached.
        if (hasNotView()) return;
        // Every view gets the same argument value; nothing is copied per view.
        for (final ReportView v : views) {
            v.setLoading(show);
        }
        // a.a gets the same command instance that a.b got, and only after every view has returned.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showDateRange(String email, String password) {
        // Stores the same two strings that the views receive, in the same order.
        final OpenFilterCommand openFilterCommand = new OpenFilterCommand(email, password);
        viewCommands.beforeApply(openFilterCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showDateRange(email, password);
        }
        viewCommands.afterApply(openFilterCommand);
    }

    @Override
    public void setTitle(final String date) {
        final SetFilterDateCommand setFilterDateCommand = new SetFilterDateCommand(date);
        viewCommands.beforeApply(setFilterDateCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.setTitle(date);
        }
        viewCommands.afterApply(setFilterDateCommand);
    }

    /**
     * Show error message
     */
    @Override
    public void showError(String errorMessage) {
        final ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showError(errorMessage);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void showReports(List<ReportRow> data) {
        // The list reference is stored as given, not copied, so later changes to it are visible
        // when the command runs.
        final SetDataCommand setDataCommand = new SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showReports(data);
        }
        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void hideLoading() {
        final HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        final ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void clearReports() {
        final ClearDataCommand clearDataCommand = new ClearDataCommand();
        viewCommands.beforeApply(clearDataCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.clearReports();
        }
        viewCommands.afterApply(clearDataCommand);
    }

    @Override
    public void appendReports(List<ReportRow> data) {
        // Same rule as for showReports: the command keeps the caller's list reference.
        final AddDataCommand addDataCommand = new AddDataCommand(data);
        viewCommands.beforeApply(addDataCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.appendReports(data);
        }
        viewCommands.afterApply(addDataCommand);
    }

    @Override
    public void showOnline() {
        final HideNetworkErrorCommand hideNetworkErrorCommand = new HideNetworkErrorCommand();
        viewCommands.beforeApply(hideNetworkErrorCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showOnline();
        }
        viewCommands.afterApply(hideNetworkErrorCommand);
    }

    @Override
    public void showOffline() {
        final ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showOffline();
        }
        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showErrorResource(int errorCode) {
        // This command carries an int code, not a message string.
        final ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(errorCode);
        viewCommands.beforeApply(showErrorCodeCommand);
        if (hasNotView()) return;
        for (final ReportView v : views) {
            v.showErrorResource(errorCode);
        }
        viewCommands.afterApply(showErrorCodeCommand);
    }

    /**
     * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
     */
    @Override
    public void hideProgress() {
        for (final ReportView v : views) {
            v.hideProgress();
        }
    }

    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (final ReportView v : views) {
            v.showTask(task);
        }
    }

    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (final ReportView v : views) {
            v.showFormattedMessage(stringRes, args);
        }
    }

    /**
     * Each command's a(view) repeats the original view call with the values stored at
     * construction. All commands here pass r1.b_2.class to the superclass.
     */
    public class SetDataCommand extends ViewCommand<ReportView> {
        public final List<ReportRow> data;

        SetDataCommand(List<ReportRow> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showReports(data);
        }
    }

    /**
     * Runs appendReports, not showReports, so running it again adds the same rows once more.
     */
    public class AddDataCommand extends ViewCommand<ReportView> {
        public final List<ReportRow> data;

        AddDataCommand(List<ReportRow> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.appendReports(data);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ReportView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ReportView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ClearDataCommand extends ViewCommand<ReportView> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.clearReports();
        }
    }

    public class OpenFilterCommand extends ViewCommand<ReportView> {
        public final String email;
        public final String password;

        OpenFilterCommand(String email, String password) {
            super("openFilter", AddToEndSingleStrategy.class);
            this.email = email;
            this.password = password;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showDateRange(email, password);
        }
    }

    public class SetFilterDateCommand extends ViewCommand<ReportView> {
        public final String date;

        SetFilterDateCommand(String date) {
            super("setFilterDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.setTitle(date);
        }
    }

    /**
     * Its a(view) calls showOffline on the view.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ReportView> {
        ShowNetworkErrorCommand() {
            super("showErrorNetworkConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showOffline();
        }
    }

    /**
     * Its a(view) calls showOnline on the view.
     */
    public class HideNetworkErrorCommand extends ViewCommand<ReportView> {
        HideNetworkErrorCommand() {
            super("hideErrorNetworkConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showOnline();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<ReportView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ReportView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.setLoading(show);
        }
    }

    /**
     * Uses the tag "showErrorMessage", the same string ShowErrorMessageCommand passes.
     */
    public class ShowErrorCodeCommand extends ViewCommand<ReportView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }
}
