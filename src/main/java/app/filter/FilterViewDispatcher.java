package app.filter;

import java.util.List;

/**
 * Forwards each ReportView call to every view in b. Each call stores its arguments in a command
 * object that is passed to a.b before the loop and to a.a after it.
 */
public class FilterViewDispatcher extends q1.a_2<ReportView> implements ReportView {
    /**
     * Show/Hide progress
     */
    @Override
    public void setLoading(boolean show) {
        // The command is created and given to a.b before the n0() check, so this happens even when
        // the loop is skipped.
        final ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
        a.b(showProgressCommand);
        // When n0() is true the method returns here, so no view receives the call and a.a is never
        // reached.
        if (n0()) return;
        // Every view gets the same argument value; nothing is copied per view.
        for (final ReportView v : b) {
            v.setLoading(show);
        }
        // a.a gets the same command instance that a.b got, and only after every view has returned.
        a.a(showProgressCommand);
    }

    @Override
    public void showDateRange(String email, String password) {
        // Stores the same two strings that the views receive, in the same order.
        final OpenFilterCommand openFilterCommand = new OpenFilterCommand(email, password);
        a.b(openFilterCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showDateRange(email, password);
        }
        a.a(openFilterCommand);
    }

    @Override
    public void setTitle(final String date) {
        final SetFilterDateCommand setFilterDateCommand = new SetFilterDateCommand(date);
        a.b(setFilterDateCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.setTitle(date);
        }
        a.a(setFilterDateCommand);
    }

    /**
     * Show error message
     */
    @Override
    public void showError(String errorMessage) {
        final ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        a.b(showErrorMessageCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showError(errorMessage);
        }
        a.a(showErrorMessageCommand);
    }

    @Override
    public void showReports(List<ReportRow> data) {
        // The list reference is stored as given, not copied, so later changes to it are visible
        // when the command runs.
        final SetDataCommand setDataCommand = new SetDataCommand(data);
        a.b(setDataCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showReports(data);
        }
        a.a(setDataCommand);
    }

    @Override
    public void hideLoading() {
        final HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        a.b(hideLoadingCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.hideLoading();
        }
        a.a(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        final ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        a.b(showLoadingCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showLoading();
        }
        a.a(showLoadingCommand);
    }

    @Override
    public void clearReports() {
        final ClearDataCommand clearDataCommand = new ClearDataCommand();
        a.b(clearDataCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.clearReports();
        }
        a.a(clearDataCommand);
    }

    @Override
    public void appendReports(List<ReportRow> data) {
        // Same rule as for showReports: the command keeps the caller's list reference.
        final AddDataCommand addDataCommand = new AddDataCommand(data);
        a.b(addDataCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.appendReports(data);
        }
        a.a(addDataCommand);
    }

    @Override
    public void showOnline() {
        final HideNetworkErrorCommand hideNetworkErrorCommand = new HideNetworkErrorCommand();
        a.b(hideNetworkErrorCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showOnline();
        }
        a.a(hideNetworkErrorCommand);
    }

    @Override
    public void showOffline() {
        final ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        a.b(showNetworkErrorCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showOffline();
        }
        a.a(showNetworkErrorCommand);
    }

    @Override
    public void showErrorResource(int errorCode) {
        // This command carries an int code, not a message string.
        final ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(errorCode);
        a.b(showErrorCodeCommand);
        if (n0()) return;
        for (final ReportView v : b) {
            v.showErrorResource(errorCode);
        }
        a.a(showErrorCodeCommand);
    }

    /**
     * Each command's a(view) repeats the original view call with the values stored at
     * construction. All commands here pass r1.b_2.class to the superclass.
     */
    public class SetDataCommand extends q1.b_2<ReportView> {
        public final List<ReportRow> data;

        SetDataCommand(List<ReportRow> data) {
            super("setData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showReports(data);
        }
    }

    /**
     * Runs appendReports, not showReports, so running it again adds the same rows once more.
     */
    public class AddDataCommand extends q1.b_2<ReportView> {
        public final List<ReportRow> data;

        AddDataCommand(List<ReportRow> data) {
            super("addData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.appendReports(data);
        }
    }

    public class ShowLoadingCommand extends q1.b_2<ReportView> {
        ShowLoadingCommand() {
            super("showLoading", r1.b_2.class);
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends q1.b_2<ReportView> {
        HideLoadingCommand() {
            super("hideLoading", r1.b_2.class);
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ClearDataCommand extends q1.b_2<ReportView> {
        ClearDataCommand() {
            super("clearData", r1.b_2.class);
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.clearReports();
        }
    }

    public class OpenFilterCommand extends q1.b_2<ReportView> {
        public final String email;
        public final String password;

        OpenFilterCommand(String email, String password) {
            super("openFilter", r1.b_2.class);
            this.email = email;
            this.password = password;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showDateRange(email, password);
        }
    }

    public class SetFilterDateCommand extends q1.b_2<ReportView> {
        public final String date;

        SetFilterDateCommand(String date) {
            super("setFilterDate", r1.b_2.class);
            this.date = date;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.setTitle(date);
        }
    }

    /**
     * Its a(view) calls showOffline on the view.
     */
    public class ShowNetworkErrorCommand extends q1.b_2<ReportView> {
        ShowNetworkErrorCommand() {
            super("showErrorNetworkConnection", r1.b_2.class);
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showOffline();
        }
    }

    /**
     * Its a(view) calls showOnline on the view.
     */
    public class HideNetworkErrorCommand extends q1.b_2<ReportView> {
        HideNetworkErrorCommand() {
            super("hideErrorNetworkConnection", r1.b_2.class);
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showOnline();
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<ReportView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowProgressCommand extends q1.b_2<ReportView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", r1.b_2.class);
            this.show = show;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.setLoading(show);
        }
    }

    /**
     * Uses the tag "showErrorMessage", the same string ShowErrorMessageCommand passes.
     */
    public class ShowErrorCodeCommand extends q1.b_2<ReportView> {
        public final int errorCode;

        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(ReportView mvpView) {
            mvpView.showErrorResource(errorCode);
        }
    }
}
