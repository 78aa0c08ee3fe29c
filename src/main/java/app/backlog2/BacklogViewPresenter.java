/*
 * Implements every BacklogDetailView method the same way. It wraps the call's arguments in a
 * matching ViewCommand subclass and hands that command to viewCommands.beforeApply. If any view is
 * attached, it then forwards the call to each view and passes the command to afterApply. Each
 * command keeps its arguments in public final fields, and its apply method makes the same view
 * call again on whatever view it is given. Every command passes its method name and a strategy
 * class to ViewCommand, and viewCommands uses that pair when it handles the command.
 */
package app.backlog2;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.forms.ReportField;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Records each view call as a command before forwarding it to the attached views.
public class BacklogViewPresenter extends MvpViewState<BacklogDetailView> implements BacklogDetailView {

    /**
     * Takes no arguments, so ShowCommentsTabCommand has no fields. hideCommentsTab is the matching
     * call and builds its own command under a different name.
     */
    @Override
    public void showCommentsTab() {
        ShowCommentsTabCommand showCommentsTabCommand = new ShowCommentsTabCommand();
        // beforeApply runs before the view check, so viewCommands gets the command even when no
        // view is attached and the method returns early.
        viewCommands.beforeApply(showCommentsTabCommand);
        // With no attached view the method stops here: no view is called and afterApply is never
        // reached for this command.
        if (hasNotView()) {
            return;
        }
        // views can hold several attached views, and each one gets the same call in the
        // collection's iteration order.
        for (BacklogDetailView v : views) {
            v.showCommentsTab();
        }
        // afterApply runs only after every attached view has returned. If a view throws, this line
        // is skipped for this command.
        viewCommands.afterApply(showCommentsTabCommand);
    }

    /**
     * The same TaskDetail reference goes to each view and into the command, so a later apply
     * passes that object, not a copy.
     */
    @Override
    public void openBacklogInfo(TaskDetail taskDetail) {
        OpenBacklogInfoCommand openBacklogInfoCommand = new OpenBacklogInfoCommand(taskDetail);
        viewCommands.beforeApply(openBacklogInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.openBacklogInfo(taskDetail);
        }
        viewCommands.afterApply(openBacklogInfoCommand);
    }

    /**
     * The fields list is stored by reference. Any change made to it after this call is visible
     * when the command is applied again.
     */
    @Override
    public void openBacklogFormData(List<ReportField> fields, String product) {
        OpenBacklogFormDataCommand openBacklogFormDataCommand = new OpenBacklogFormDataCommand(fields, product);
        viewCommands.beforeApply(openBacklogFormDataCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.openBacklogFormData(fields, product);
        }
        viewCommands.afterApply(openBacklogFormDataCommand);
    }

    /**
     * Both showProgress(true) and showProgress(false) build a command named "showProgress", so the
     * two share one command name in viewCommands.
     */
    @Override
    public void showProgress(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.showProgress(loading);
        }
        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Has no arguments, like showNetworkConnectionError; the two commands differ only in their
     * name strings and the view method they call.
     */
    @Override
    public void hideNetworkConnectionError() {
        HideNetworkConnectionErrorCommand hideNetworkConnectionErrorCommand = new HideNetworkConnectionErrorCommand();
        viewCommands.beforeApply(hideNetworkConnectionErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.hideNetworkConnectionError();
        }
        viewCommands.afterApply(hideNetworkConnectionErrorCommand);
    }

    /**
     * Takes no arguments; the view's own implementation does the work, and this class only records
     * and forwards the call.
     */
    @Override
    public void setFragmentFormResultListener() {
        SetFragmentFormResultListenerCommand setFragmentFormResultListenerCommand = new SetFragmentFormResultListenerCommand();
        viewCommands.beforeApply(setFragmentFormResultListenerCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.setFragmentFormResultListener();
        }
        viewCommands.afterApply(setFragmentFormResultListenerCommand);
    }

    /**
     * This is the only command built with OneExecutionStateStrategy.class; all the others use AddToEndSingleStrategy.class.
     */
    @Override
    public void setData(TaskDetail taskDetail) {
        SetDataCommand setDataCommand = new SetDataCommand(taskDetail);
        viewCommands.beforeApply(setDataCommand);
        // By the time of this early return, SetDataCommand has already passed through beforeApply
        // with its one-execution strategy.
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.setData(taskDetail);
        }
        viewCommands.afterApply(setDataCommand);
    }

    /**
     * statusColor is a Drawable held by reference together with the title and description strings.
     * All three go to each view in the same order.
     */
    @Override
    public void showTaskStatus(Drawable statusColor, String title, String description) {
        ShowTaskStatusCommand command = new ShowTaskStatusCommand(statusColor, title, description);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.showTaskStatus(statusColor, title, description);
        }
        viewCommands.afterApply(command);
    }

    /**
     * openTask and openBacklogComments both take a long id, but each builds its own command class
     * under its own name.
     */
    @Override
    public void openTask(long id) {
        OpenTaskCommand openTaskCommand = new OpenTaskCommand(id);
        viewCommands.beforeApply(openTaskCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.openTask(id);
        }
        viewCommands.afterApply(openTaskCommand);
    }

    @Override
    public void hideCommentsTab() {
        HideCommentsTabCommand hideCommentsTabCommand = new HideCommentsTabCommand();
        viewCommands.beforeApply(hideCommentsTabCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.hideCommentsTab();
        }
        viewCommands.afterApply(hideCommentsTabCommand);
    }

    /**
     * The String overload of showErrorMessage; it builds ShowErrorMessageCommand.
     */
    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void openBacklogComments(long id) {
        OpenBacklogCommentsCommand openBacklogCommentsCommand = new OpenBacklogCommentsCommand(id);
        viewCommands.beforeApply(openBacklogCommentsCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.openBacklogComments(id);
        }
        viewCommands.afterApply(openBacklogCommentsCommand);
    }

    /**
     * Any String, null included, is stored and passed on unchanged, since no check is made here.
     */
    @Override
    public void showDialog(String message) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(message);
        viewCommands.beforeApply(showDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.showDialog(message);
        }
        viewCommands.afterApply(showDialogCommand);
    }

    /**
     * The four strings keep the order startDate, workedDate, completed, comment, both in the
     * command's constructor and in its apply call.
     */
    @Override
    public void openBacklogDate(String startDate, String workedDate, String completed, String comment) {
        OpenBacklogDateCommand openBacklogDateCommand = new OpenBacklogDateCommand(startDate, workedDate, completed, comment);
        viewCommands.beforeApply(openBacklogDateCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.openBacklogDate(startDate, workedDate, completed, comment);
        }
        viewCommands.afterApply(openBacklogDateCommand);
    }

    @Override
    public void setBackClickListener() {
        SetBackClickListenerCommand setBackClickListenerCommand = new SetBackClickListenerCommand();
        viewCommands.beforeApply(setBackClickListenerCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.setBackClickListener();
        }
        viewCommands.afterApply(setBackClickListenerCommand);
    }

    /**
     * Takes no arguments, so HideTaskStatusCommand carries none of the drawable or text that
     * showTaskStatus stores.
     */
    @Override
    public void hideTaskStatus() {
        HideTaskStatusCommand command = new HideTaskStatusCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.hideTaskStatus();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; the command only remembers that openCrm was called.
     */
    @Override
    public void openCrm() {
        OpenCrmCommand openCrmCommand = new OpenCrmCommand();
        viewCommands.beforeApply(openCrmCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.openCrm();
        }
        viewCommands.afterApply(openCrmCommand);
    }

    /**
     * The int overload builds ShowErrorCodeCommand, not ShowErrorMessageCommand, although both
     * commands use the name "showErrorMessage".
     */
    @Override
    public void showErrorMessage(int txt) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(txt);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.showErrorMessage(txt);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkConnectionError() {
        ShowNetworkConnectionErrorCommand showNetworkConnectionErrorCommand = new ShowNetworkConnectionErrorCommand();
        viewCommands.beforeApply(showNetworkConnectionErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (BacklogDetailView v : views) {
            v.showNetworkConnectionError();
        }
        viewCommands.afterApply(showNetworkConnectionErrorCommand);
    }

    /**
     * Declared as a non-static inner class, so every command instance keeps a reference to the
     * enclosing BacklogViewPresenter.
     */
    public class OpenBacklogFormDataCommand extends ViewCommand<BacklogDetailView> {

        public final List<ReportField> fields;
        public final String product;

        /**
         * The constructor is package-private, so only code in app.backlog2, such as the methods
         * above, can build this command.
         */
        OpenBacklogFormDataCommand(List<ReportField> fields, String product) {
            // The name string matches the view method, and AddToEndSingleStrategy.class is the strategy class
            // handed to ViewCommand.
            super("openBacklogFormData", AddToEndSingleStrategy.class);
            this.fields = fields;
            this.product = product;
        }

        /**
         * Calls openBacklogFormData with the stored list and product, on whichever view
         * viewCommands passes in.
         */
        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.openBacklogFormData(fields, product);
        }
    }

    /**
     * taskDetail is final, so the reference cannot be reassigned after construction, though the
     * TaskDetail object itself can still change.
     */
    public class OpenBacklogInfoCommand extends ViewCommand<BacklogDetailView> {

        public final TaskDetail taskDetail;

        OpenBacklogInfoCommand(TaskDetail taskDetail) {
            super("openBacklogInfo", AddToEndSingleStrategy.class);
            this.taskDetail = taskDetail;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.openBacklogInfo(taskDetail);
        }
    }

    /**
     * Holds all four date and comment strings exactly as openBacklogDate received them.
     */
    public class OpenBacklogDateCommand extends ViewCommand<BacklogDetailView> {

        public final String startDate;
        public final String workedDate;
        public final String completed;
        public final String comment;

        OpenBacklogDateCommand(String startDate, String workedDate, String completed, String comment) {
            super("openBacklogDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.workedDate = workedDate;
            this.completed = completed;
            this.comment = comment;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.openBacklogDate(startDate, workedDate, completed, comment);
        }
    }

    /**
     * apply calls showProgress with the stored flag, the same value the original call had.
     */
    public class ShowProgressCommand extends ViewCommand<BacklogDetailView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showProgress(loading);
        }
    }

    /**
     * id is kept as a long and passed unchanged to openTask in apply.
     */
    public class OpenTaskCommand extends ViewCommand<BacklogDetailView> {
        public final long id;

        OpenTaskCommand(long id) {
            super("openTask", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.openTask(id);
        }
    }

    /**
     * Keeps the Drawable and both strings so that apply can repeat showTaskStatus with the same
     * three values.
     */
    public class ShowTaskStatusCommand extends ViewCommand<BacklogDetailView> {
        public final Drawable statusColor;
        public final String title;
        public final String description;

        ShowTaskStatusCommand(Drawable statusColor, String title, String description) {
            super("showTaskStatus", AddToEndSingleStrategy.class);
            this.statusColor = statusColor;
            this.title = title;
            this.description = description;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showTaskStatus(statusColor, title, description);
        }
    }

    /**
     * id is passed unchanged to openBacklogComments in apply.
     */
    public class OpenBacklogCommentsCommand extends ViewCommand<BacklogDetailView> {
        public final long id;

        OpenBacklogCommentsCommand(long id) {
            super("openBacklogComments", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.openBacklogComments(id);
        }
    }

    public class SetDataCommand extends ViewCommand<BacklogDetailView> {
        public final TaskDetail taskDetail;

        SetDataCommand(TaskDetail taskDetail) {
            // SetDataCommand passes OneExecutionStateStrategy.class, so it is handled under a different strategy from
            // every other command here.
            super("setData", OneExecutionStateStrategy.class);
            this.taskDetail = taskDetail;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.setData(taskDetail);
        }
    }

    /**
     * showDialog's message argument is stored here under the field name text.
     */
    public class ShowDialogCommand extends ViewCommand<BacklogDetailView> {
        public final String text;

        ShowDialogCommand(String text) {
            super("showDialog", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showDialog(text);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<BacklogDetailView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    /**
     * Shares the name "showErrorMessage" with ShowErrorMessageCommand but holds an int instead of
     * a String. Its apply therefore calls the int overload.
     */
    public class ShowErrorCodeCommand extends ViewCommand<BacklogDetailView> {
        public final int txt;

        ShowErrorCodeCommand(int txt) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.txt = txt;
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showErrorMessage(txt);
        }
    }

    /**
     * This and each command class below take no arguments: they have no fields and only pass a
     * name and a strategy class.
     */
    public class HideCommentsTabCommand extends ViewCommand<BacklogDetailView> {

        HideCommentsTabCommand() {
            super("hideCommentsTab", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.hideCommentsTab();
        }
    }

    public class HideTaskStatusCommand extends ViewCommand<BacklogDetailView> {

        HideTaskStatusCommand() {
            super("hideTaskStatus", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.hideTaskStatus();
        }
    }

    /**
     * apply calls showNetworkConnectionError on the given view, with nothing stored to pass along.
     */
    public class ShowNetworkConnectionErrorCommand extends ViewCommand<BacklogDetailView> {

        ShowNetworkConnectionErrorCommand() {
            super("showNetworkConnectionError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showNetworkConnectionError();
        }
    }

    public class HideNetworkConnectionErrorCommand extends ViewCommand<BacklogDetailView> {

        HideNetworkConnectionErrorCommand() {
            super("hideNetworkConnectionError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.hideNetworkConnectionError();
        }
    }

    /**
     * The show counterpart of HideCommentsTabCommand, with its own name "showCommentsTab".
     */
    public class ShowCommentsTabCommand extends ViewCommand<BacklogDetailView> {

        ShowCommentsTabCommand() {
            super("showCommentsTab", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.showCommentsTab();
        }
    }

    public class OpenCrmCommand extends ViewCommand<BacklogDetailView> {

        OpenCrmCommand() {
            super("openCrm", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.openCrm();
        }
    }

    public class SetBackClickListenerCommand extends ViewCommand<BacklogDetailView> {

        SetBackClickListenerCommand() {
            super("setBackClickListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.setBackClickListener();
        }
    }

    /**
     * apply calls setFragmentFormResultListener again on the given view.
     */
    public class SetFragmentFormResultListenerCommand extends ViewCommand<BacklogDetailView> {

        SetFragmentFormResultListenerCommand() {
            super("setFragmentFormResultListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BacklogDetailView mvpView) {
            mvpView.setFragmentFormResultListener();
        }
    }
}
