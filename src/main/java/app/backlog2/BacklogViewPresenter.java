package app.backlog2;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.forms.ReportField;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail;

// Records each view call as a command before forwarding it to the attached views.
public class BacklogViewPresenter extends q1.a_2<BacklogDetailView> implements BacklogDetailView {

    /**
     * Every method follows the same order: record the command with a.b, stop if n0() is true, call
     * each attached view in b, then hand the command to a.a. The command is recorded before the
     * check, so it is kept even when no view is called now.
     */
    @Override
    public void showCommentsTab() {
        ShowCommentsTabCommand showCommentsTabCommand = new ShowCommentsTabCommand();
        a.b(showCommentsTabCommand);
        if (n0()) {
            return;
        }
        // With no attached views the loop does nothing, and the command still reaches a.a.
        for (BacklogDetailView v : b) {
            v.showCommentsTab();
        }
        a.a(showCommentsTabCommand);
    }

    @Override
    public void openBacklogInfo(TaskDetail taskDetail) {
        OpenBacklogInfoCommand openBacklogInfoCommand = new OpenBacklogInfoCommand(taskDetail);
        a.b(openBacklogInfoCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.openBacklogInfo(taskDetail);
        }
        a.a(openBacklogInfoCommand);
    }

    @Override
    public void openBacklogFormData(List<ReportField> fields, String product) {
        OpenBacklogFormDataCommand openBacklogFormDataCommand = new OpenBacklogFormDataCommand(fields, product);
        a.b(openBacklogFormDataCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.openBacklogFormData(fields, product);
        }
        a.a(openBacklogFormDataCommand);
    }

    /**
     * Every call records a new command holding its own flag, so a true call followed by a false
     * call gives two separate entries.
     */
    @Override
    public void showProgress(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        a.b(showProgressCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.showProgress(loading);
        }
        a.a(showProgressCommand);
    }

    @Override
    public void hideNetworkConnectionError() {
        HideNetworkConnectionErrorCommand hideNetworkConnectionErrorCommand = new HideNetworkConnectionErrorCommand();
        a.b(hideNetworkConnectionErrorCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.hideNetworkConnectionError();
        }
        a.a(hideNetworkConnectionErrorCommand);
    }

    @Override
    public void setFragmentFormResultListener() {
        SetFragmentFormResultListenerCommand setFragmentFormResultListenerCommand = new SetFragmentFormResultListenerCommand();
        a.b(setFragmentFormResultListenerCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.setFragmentFormResultListener();
        }
        a.a(setFragmentFormResultListenerCommand);
    }

    /**
     * This is the only command built with r1.a_2.class; all the others use r1.b_2.class.
     */
    @Override
    public void setData(TaskDetail taskDetail) {
        SetDataCommand setDataCommand = new SetDataCommand(taskDetail);
        a.b(setDataCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.setData(taskDetail);
        }
        a.a(setDataCommand);
    }

    @Override
    public void showTaskStatus(Drawable statusColor, String title, String description) {
        ShowTaskStatusCommand command = new ShowTaskStatusCommand(statusColor, title, description);
        a.b(command);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.showTaskStatus(statusColor, title, description);
        }
        a.a(command);
    }

    /**
     * The id is stored as given; zero and negative values are passed on unchanged.
     */
    @Override
    public void openTask(long id) {
        OpenTaskCommand openTaskCommand = new OpenTaskCommand(id);
        a.b(openTaskCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.openTask(id);
        }
        a.a(openTaskCommand);
    }

    @Override
    public void hideCommentsTab() {
        HideCommentsTabCommand hideCommentsTabCommand = new HideCommentsTabCommand();
        a.b(hideCommentsTabCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.hideCommentsTab();
        }
        a.a(hideCommentsTabCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        a.b(showErrorMessageCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.showErrorMessage(message);
        }
        a.a(showErrorMessageCommand);
    }

    @Override
    public void openBacklogComments(long id) {
        OpenBacklogCommentsCommand openBacklogCommentsCommand = new OpenBacklogCommentsCommand(id);
        a.b(openBacklogCommentsCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.openBacklogComments(id);
        }
        a.a(openBacklogCommentsCommand);
    }

    @Override
    public void showDialog(String message) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(message);
        a.b(showDialogCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.showDialog(message);
        }
        a.a(showDialogCommand);
    }

    @Override
    public void openBacklogDate(String startDate, String workedDate, String completed, String comment) {
        OpenBacklogDateCommand openBacklogDateCommand = new OpenBacklogDateCommand(startDate, workedDate, completed, comment);
        a.b(openBacklogDateCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.openBacklogDate(startDate, workedDate, completed, comment);
        }
        a.a(openBacklogDateCommand);
    }

    @Override
    public void setBackClickListener() {
        SetBackClickListenerCommand setBackClickListenerCommand = new SetBackClickListenerCommand();
        a.b(setBackClickListenerCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.setBackClickListener();
        }
        a.a(setBackClickListenerCommand);
    }

    @Override
    public void hideTaskStatus() {
        HideTaskStatusCommand command = new HideTaskStatusCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.hideTaskStatus();
        }
        a.a(command);
    }

    @Override
    public void openCrm() {
        OpenCrmCommand openCrmCommand = new OpenCrmCommand();
        a.b(openCrmCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.openCrm();
        }
        a.a(openCrmCommand);
    }

    /**
     * Overloads showErrorMessage with an int argument, kept apart from the String version by
     * ShowErrorCodeCommand.
     */
    @Override
    public void showErrorMessage(int txt) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(txt);
        a.b(command);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.showErrorMessage(txt);
        }
        a.a(command);
    }

    @Override
    public void showNetworkConnectionError() {
        ShowNetworkConnectionErrorCommand showNetworkConnectionErrorCommand = new ShowNetworkConnectionErrorCommand();
        a.b(showNetworkConnectionErrorCommand);
        if (n0()) {
            return;
        }
        for (BacklogDetailView v : b) {
            v.showNetworkConnectionError();
        }
        a.a(showNetworkConnectionErrorCommand);
    }

    /**
     * Holds the list reference as passed in; later changes to that list show when the command is
     * replayed.
     */
    public class OpenBacklogFormDataCommand extends q1.b_2<BacklogDetailView> {

        public final List<ReportField> fields;
        public final String product;

        OpenBacklogFormDataCommand(List<ReportField> fields, String product) {
            // The name string matches the view method, and r1.b_2.class is the strategy class
            // handed to q1.b_2.
            super("openBacklogFormData", r1.b_2.class);
            this.fields = fields;
            this.product = product;
        }

        /**
         * Replays the call on a view using the arguments captured at creation time.
         */
        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.openBacklogFormData(fields, product);
        }
    }

    public class OpenBacklogInfoCommand extends q1.b_2<BacklogDetailView> {

        public final TaskDetail taskDetail;

        OpenBacklogInfoCommand(TaskDetail taskDetail) {
            super("openBacklogInfo", r1.b_2.class);
            this.taskDetail = taskDetail;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.openBacklogInfo(taskDetail);
        }
    }

    /**
     * The four strings are kept in the same order as the openBacklogDate parameters; a replay
     * depends on that order.
     */
    public class OpenBacklogDateCommand extends q1.b_2<BacklogDetailView> {

        public final String startDate;
        public final String workedDate;
        public final String completed;
        public final String comment;

        OpenBacklogDateCommand(String startDate, String workedDate, String completed, String comment) {
            super("openBacklogDate", r1.b_2.class);
            this.startDate = startDate;
            this.workedDate = workedDate;
            this.completed = completed;
            this.comment = comment;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.openBacklogDate(startDate, workedDate, completed, comment);
        }
    }

    public class ShowProgressCommand extends q1.b_2<BacklogDetailView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            super("showProgress", r1.b_2.class);
            this.loading = loading;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showProgress(loading);
        }
    }

    /**
     * Stores the task id so the same open call can be replayed on a view later.
     */
    public class OpenTaskCommand extends q1.b_2<BacklogDetailView> {
        public final long id;

        OpenTaskCommand(long id) {
            super("openTask", r1.b_2.class);
            this.id = id;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.openTask(id);
        }
    }

    public class ShowTaskStatusCommand extends q1.b_2<BacklogDetailView> {
        public final Drawable statusColor;
        public final String title;
        public final String description;

        ShowTaskStatusCommand(Drawable statusColor, String title, String description) {
            super("showTaskStatus", r1.b_2.class);
            this.statusColor = statusColor;
            this.title = title;
            this.description = description;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showTaskStatus(statusColor, title, description);
        }
    }

    public class OpenBacklogCommentsCommand extends q1.b_2<BacklogDetailView> {
        public final long id;

        OpenBacklogCommentsCommand(long id) {
            super("openBacklogComments", r1.b_2.class);
            this.id = id;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.openBacklogComments(id);
        }
    }

    public class SetDataCommand extends q1.b_2<BacklogDetailView> {
        public final TaskDetail taskDetail;

        SetDataCommand(TaskDetail taskDetail) {
            // SetDataCommand passes r1.a_2.class, so it is handled under a different strategy from
            // every other command here.
            super("setData", r1.a_2.class);
            this.taskDetail = taskDetail;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.setData(taskDetail);
        }
    }

    public class ShowDialogCommand extends q1.b_2<BacklogDetailView> {
        public final String text;

        ShowDialogCommand(String text) {
            super("showDialog", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showDialog(text);
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<BacklogDetailView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    /**
     * Uses the same name, "showErrorMessage", as the String variant, so both share one command
     * name even though they carry different payloads.
     */
    public class ShowErrorCodeCommand extends q1.b_2<BacklogDetailView> {
        public final int txt;

        ShowErrorCodeCommand(int txt) {
            // The name is "showErrorMessage" and not the class name, which keeps it in line with
            // the view method it calls.
            super("showErrorMessage", r1.b_2.class);
            this.txt = txt;
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showErrorMessage(txt);
        }
    }

    /**
     * Commands without arguments only name the view method they repeat on replay.
     */
    public class HideCommentsTabCommand extends q1.b_2<BacklogDetailView> {

        HideCommentsTabCommand() {
            super("hideCommentsTab", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.hideCommentsTab();
        }
    }

    public class HideTaskStatusCommand extends q1.b_2<BacklogDetailView> {

        HideTaskStatusCommand() {
            super("hideTaskStatus", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.hideTaskStatus();
        }
    }

    public class ShowNetworkConnectionErrorCommand extends q1.b_2<BacklogDetailView> {

        ShowNetworkConnectionErrorCommand() {
            super("showNetworkConnectionError", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showNetworkConnectionError();
        }
    }

    public class HideNetworkConnectionErrorCommand extends q1.b_2<BacklogDetailView> {

        HideNetworkConnectionErrorCommand() {
            super("hideNetworkConnectionError", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.hideNetworkConnectionError();
        }
    }

    public class ShowCommentsTabCommand extends q1.b_2<BacklogDetailView> {

        ShowCommentsTabCommand() {
            super("showCommentsTab", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.showCommentsTab();
        }
    }

    public class OpenCrmCommand extends q1.b_2<BacklogDetailView> {

        OpenCrmCommand() {
            super("openCrm", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.openCrm();
        }
    }

    public class SetBackClickListenerCommand extends q1.b_2<BacklogDetailView> {

        SetBackClickListenerCommand() {
            super("setBackClickListener", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.setBackClickListener();
        }
    }

    public class SetFragmentFormResultListenerCommand extends q1.b_2<BacklogDetailView> {

        SetFragmentFormResultListenerCommand() {
            super("setFragmentFormResultListener", r1.b_2.class);
        }

        @Override
        public void a(BacklogDetailView mvpView) {
            mvpView.setFragmentFormResultListener();
        }
    }
}
