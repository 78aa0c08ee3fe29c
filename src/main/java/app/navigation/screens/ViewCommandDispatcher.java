/*
 * Fans each TaskView call out to every attached view and records it as a Moxy ViewCommand, so
 * views that attach later can be brought up to date. Every interface method follows the same
 * order. It builds a command holding the arguments and queues it with viewCommands.beforeApply. It
 * returns early when no view is attached, otherwise calls the method on each view in views, then
 * calls afterApply. Each inner command class carries one call's arguments and repeats that call
 * through apply. All commands here use AddToEndSingleStrategy, which removes an earlier queued
 * command of the same class and appends the new one.
 */
package app.navigation.screens;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ViewCommandDispatcher extends MvpViewState<TaskView> implements TaskView {

    /**
     * Worked example: showProgress(true) then showProgress(false) leaves only the false command
     * queued, because the second beforeApply removes the first ShowProgressCommand. A view
     * attaching afterwards is only told to stop showing progress.
     */
    @Override
    public void showProgress(boolean loading) {
        ShowProgressCommand command = new ShowProgressCommand(loading);
        // Queuing comes before the view check, so the call is still recorded when no view is
        // attached and can be applied on the next attach.
        viewCommands.beforeApply(command);

        // With no attached view nothing is delivered and afterApply is skipped, so the queued
        // command is the only effect.
        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.showProgress(loading);
        }
        // afterApply runs only after every attached view has been called. AddToEndSingleStrategy
        // leaves the command queued at this point.
        viewCommands.afterApply(command);
    }

    /**
     * The show and hide badge commands are separate classes, so both stay queued in call order.
     * Worked example: show, hide, show leaves hide then show queued, because the third call
     * removes the first show and appends. A later view therefore hides and then shows the badge.
     */
    @Override
    public void hideNotificationBadge() {
        HideNotificationBadgeCommand command = new HideNotificationBadgeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.hideNotificationBadge();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Repeated calls keep only one HideScheduleItemCommand queued. No command in this class
     * reverses it, so views that attach later also get the item hidden.
     */
    @Override
    public void hideScheduleItem() {
        HideScheduleItemCommand command = new HideScheduleItemCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.hideScheduleItem();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Paired with hideFinishWorkScreen, which is a separate command class. A later view gets
     * whichever of the two was called last applied last.
     */
    @Override
    public void showFinishWorkScreen() {
        ShowFinishWorkScreenCommand command = new ShowFinishWorkScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.showFinishWorkScreen();
        }
        viewCommands.afterApply(command);
    }

    /**
     * i and s are stored in SelectTabCommand as tabIndex and tabTitle, in that order. Only the
     * most recent selection stays queued.
     */
    @Override
    public void selectTab(int i, String s) {
        SelectTabCommand command = new SelectTabCommand(i, s);
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.selectTab(i,s);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Java prefers the int-only overload for a single int, so this one runs only when arguments
     * follow the id. Worked example: showErrorMessage(5, "x") lands here, while
     * showErrorMessage(5) goes to the ShowErrorCodeCommand overload.
     */
    @Override
    public void showErrorMessage(int id, Object... args) {
        ShowErrorMessageArgsCommand command = new ShowErrorMessageArgsCommand(id, args);
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.showErrorMessage(id,args);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.showUpdateDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The three showErrorMessage overloads use three command classes that share the tag
     * "showErrorMessage". The strategy matches by class, so the latest of each stays queued.
     * Worked example: showErrorMessage("a") then showErrorMessage(5) keeps both, and a later view
     * gets both errors in that order.
     */
    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.showErrorMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideOrderItem() {
        HideOrderItemCommand command = new HideOrderItemCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.hideOrderItem();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Like showLoginScreen and navigateToTaskList, this command stays queued after delivery. A
     * view that attaches later and has not received it yet is also sent to the account update
     * screen.
     */
    @Override
    public void openAccountUpdateScreen() {
        OpenAccountUpdateScreenCommand command = new OpenAccountUpdateScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.openAccountUpdateScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginScreen() {
        ShowLoginScreenCommand command = new ShowLoginScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.showLoginScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideNotificationsItem() {
        HideNotificationsItemCommand command = new HideNotificationsItemCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.hideNotificationsItem();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideCrmItem() {
        HideCrmItemCommand command = new HideCrmItemCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.hideCrmItem();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToTaskList() {
        NavigateToTaskListCommand command = new NavigateToTaskListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.navigateToTaskList();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Chosen over the varargs overload for a lone int argument, and recorded as
     * ShowErrorCodeCommand.
     */
    @Override
    public void showErrorMessage(int stringResId) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(stringResId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.showErrorMessage(stringResId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNotificationBadge() {
        ShowNotificationBadgeCommand command = new ShowNotificationBadgeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {

            return;
        }

        for (TaskView v : views) {

            v.showNotificationBadge();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideFinishWorkScreen() {
        HideFinishWorkScreenCommand command = new HideFinishWorkScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TaskView v : views) {
            v.hideFinishWorkScreen();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command is an inner, non-static class, so every instance holds a reference to this
     * dispatcher. The first constructor argument is the command's tag and the second its strategy.
     */
    public class HideNotificationBadgeCommand extends ViewCommand<TaskView> {
        HideNotificationBadgeCommand() {
            super("hideNotificationBadge", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            // apply is what the base class calls on a view when bringing it up to date. It repeats
            // the same TaskView method the dispatcher invoked directly.
            taskView.hideNotificationBadge();
        }
    }

    public class ShowUpdateDialogCommand extends ViewCommand<TaskView> {
        ShowUpdateDialogCommand() {
            super("showUpdateDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showUpdateDialog();
        }
    }

    public class HideOrderItemCommand extends ViewCommand<TaskView> {
        HideOrderItemCommand() {
            super("hideOrderItem", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.hideOrderItem();
        }
    }

    public class ShowNotificationBadgeCommand extends ViewCommand<TaskView> {
        ShowNotificationBadgeCommand() {
            super("showNotificationBadge", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showNotificationBadge();
        }
    }

    public class OpenAccountUpdateScreenCommand extends ViewCommand<TaskView> {
        OpenAccountUpdateScreenCommand() {
            super("openAccountUpdateScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.openAccountUpdateScreen();
        }
    }

    /**
     * Shares its tag with two other classes. args is kept as the array passed in, not a copy, so a
     * replay shows that array's contents as they are when apply runs.
     */
    public class ShowErrorMessageArgsCommand extends ViewCommand<TaskView> {

        public final int errorCode;
        public final Object[] args;

        ShowErrorMessageArgsCommand(int errorCode, Object[] args) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode=errorCode;
            this.args=args;
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showErrorMessage(errorCode,args);
        }
    }

    public class ShowFinishWorkScreenCommand extends ViewCommand<TaskView> {
        ShowFinishWorkScreenCommand() {
            super("showFinishWorkScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showFinishWorkScreen();
        }
    }

    public class HideScheduleItemCommand extends ViewCommand<TaskView> {
        HideScheduleItemCommand() {
            super("hideScheduleItem", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.hideScheduleItem();
        }
    }

    public class ShowLoginScreenCommand extends ViewCommand<TaskView> {
        ShowLoginScreenCommand() {
            super("showLoginScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showLoginScreen();
        }
    }

    /**
     * errorCode holds the value passed to showErrorMessage as stringResId.
     */
    public class ShowErrorCodeCommand extends ViewCommand<TaskView> {

        public final int errorCode;
        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorCode=errorCode;
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showErrorMessage(errorCode);
        }
    }

    public class HideCrmItemCommand extends ViewCommand<TaskView> {
        HideCrmItemCommand() {
            super("hideCrmItem", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.hideCrmItem();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<TaskView> {

        public final String message;
        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message=message;
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showErrorMessage(message);
        }
    }

    public class HideNotificationsItemCommand extends ViewCommand<TaskView> {
        HideNotificationsItemCommand() {
            super("hideNotificationsItem", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.hideNotificationsItem();
        }
    }

    public class NavigateToTaskListCommand extends ViewCommand<TaskView> {
        NavigateToTaskListCommand() {
            super("navigateToTaskList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.navigateToTaskList();
        }
    }

    /**
     * loading is captured at creation, so a replay repeats exactly the state given in the call it
     * came from.
     */
    public class ShowProgressCommand extends ViewCommand<TaskView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading=loading;
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.showProgress(loading);
        }
    }

    public class SelectTabCommand extends ViewCommand<TaskView> {

        public final int tabIndex;
        public final String tabTitle;
        SelectTabCommand(int tabIndex, String tabTitle) {
            super("selectTab", AddToEndSingleStrategy.class);
            this.tabIndex=tabIndex;
            this.tabTitle=tabTitle;
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.selectTab(tabIndex,tabTitle);
        }
    }

    public class HideFinishWorkScreenCommand extends ViewCommand<TaskView> {
        HideFinishWorkScreenCommand() {
            super("hideFinishWorkScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TaskView taskView) {
            taskView.hideFinishWorkScreen();
        }
    }
}
