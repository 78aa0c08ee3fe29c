/*
 * Stands between the notifications presenter and its views. Most view methods wrap their arguments
 * in a ViewCommand, record it in the inherited viewCommands queue, forward the call to every
 * attached view, then call afterApply. With AddToEndSingleStrategy the queue keeps the latest
 * command of each class, and Moxy replays it to a view that attaches later. The three TaskView
 * methods at the end skip the queue and reach only the views attached at that moment.
 * NotificationsModule creates this proxy.
 */
package notifications;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleStrategy;

import aldalia.com.aldalia.data.model.entities.remote.notification.Notification;

// Records each view call as a command in the view state and forwards it to the attached views.
public class NotificationsViewProxy extends MvpViewState<NotificationsView> implements NotificationsView {
    /**
     * The flag is kept in ShowProgressCommand so a reattached view gets the last value; true
     * followed by false leaves only false queued.
     */
    @Override
    public void setLoading(boolean show) {

        notifications.NotificationsViewProxy.ShowProgressCommand showProgressCommand = new notifications.NotificationsViewProxy.ShowProgressCommand(show);
        // Queued before the view check, so the call is kept even when no view is attached yet.
        viewCommands.beforeApply(showProgressCommand);
        // With no attached view, stop after recording; the view receives the command when Moxy
        // replays the queue on attach.
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.setLoading(show);
        }
        // Reached only after at least one view got the call.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(String message) {

        notifications.NotificationsViewProxy.ShowErrorMessageCommand showErrorMessageCommand = new notifications.NotificationsViewProxy.ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.showError(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Replaces the whole notification list; the list reference is stored as passed.
     */
    @Override
    public void showNotifications(List<Notification> list) {

        notifications.NotificationsViewProxy.SetDataCommand setDataCommand = new notifications.NotificationsViewProxy.SetDataCommand(list);
        viewCommands.beforeApply(setDataCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.showNotifications(list);
        }
        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void hideLoading() {

        // hideLoading and showLoading use separate command classes, so after showLoading then
        // hideLoading both stay queued and replay in that order.
        notifications.NotificationsViewProxy.HideLoadingCommand hideLoadingCommand = new notifications.NotificationsViewProxy.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {

        notifications.NotificationsViewProxy.ShowLoadingCommand showLoadingCommand = new notifications.NotificationsViewProxy.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Navigation is recorded like any other call: the command with its id and type stays queued,
     * so a view attached later gets the same navigateToBacklogDetail call again. For example, id
     * 42 with type 1 is replayed until another navigation call replaces it.
     */
    @Override
    public void navigateToBacklogDetail(long id, int type) {

        notifications.NotificationsViewProxy.OpenBackLogDetailScreenCommand openBackLogDetailScreenCommand = new notifications.NotificationsViewProxy.OpenBackLogDetailScreenCommand(id, type);
        viewCommands.beforeApply(openBackLogDetailScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.navigateToBacklogDetail(id, type);
        }
        viewCommands.afterApply(openBackLogDetailScreenCommand);
    }

    /**
     * Clears the list through ClearDataCommand; an appendNotifications made after a clear leaves
     * both commands queued in call order.
     */
    @Override
    public void clearNotifications() {

        notifications.NotificationsViewProxy.ClearDataCommand clearDataCommand = new notifications.NotificationsViewProxy.ClearDataCommand();
        viewCommands.beforeApply(clearDataCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.clearNotifications();
        }
        viewCommands.afterApply(clearDataCommand);
    }

    /**
     * Worked trace with no view: showNotifications(A), appendNotifications(B),
     * appendNotifications(C) leaves SetData(A), AddData(C), since the strategy drops AddData(B); a
     * view attaching then sees A plus C only.
     */
    @Override
    public void appendNotifications(List<Notification> list) {

        notifications.NotificationsViewProxy.AddDataCommand addDataCommand = new notifications.NotificationsViewProxy.AddDataCommand(list);
        viewCommands.beforeApply(addDataCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.appendNotifications(list);
        }
        viewCommands.afterApply(addDataCommand);
    }

    /**
     * showNoInternet is recorded as HideErrorNetworkConnectionCommand, whose apply calls
     * showNoInternet, so a replay repeats this same call.
     */
    @Override
    public void showNoInternet() {

        notifications.NotificationsViewProxy.HideErrorNetworkConnectionCommand hideErrorNetworkConnectionCommand = new notifications.NotificationsViewProxy.HideErrorNetworkConnectionCommand();
        viewCommands.beforeApply(hideErrorNetworkConnectionCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.showNoInternet();
        }
        viewCommands.afterApply(hideErrorNetworkConnectionCommand);
    }

    /**
     * The pairing is reversed here: hideNoInternet is recorded as
     * ShowErrorNetworkConnectionCommand, whose apply calls hideNoInternet. The two are different
     * classes, so both can sit in the queue and replay in the order they were last called.
     */
    @Override
    public void hideNoInternet() {

        notifications.NotificationsViewProxy.ShowErrorNetworkConnectionCommand showErrorNetworkConnectionCommand = new notifications.NotificationsViewProxy.ShowErrorNetworkConnectionCommand();
        viewCommands.beforeApply(showErrorNetworkConnectionCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.hideNoInternet();
        }
        viewCommands.afterApply(showErrorNetworkConnectionCommand);
    }

    /**
     * openTask is queued as HandleItemClickCommand with the task id, so like navigation it is
     * replayed to a view that attaches later.
     */
    @Override
    public void openTask(long id) {

        notifications.NotificationsViewProxy.HandleItemClickCommand handleItemClickCommand = new notifications.NotificationsViewProxy.HandleItemClickCommand(id);
        viewCommands.beforeApply(handleItemClickCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.openTask(id);
        }
        viewCommands.afterApply(handleItemClickCommand);
    }

    /**
     * Its command class differs from ShowErrorMessageCommand, so one of each can be queued.
     */
    @Override
    public void showErrorResource(int resId) {

        notifications.NotificationsViewProxy.ShowErrorCodeCommand showErrorCodeCommand = new notifications.NotificationsViewProxy.ShowErrorCodeCommand(resId);
        viewCommands.beforeApply(showErrorCodeCommand);
        if (hasNotView()) {
            return;
        }
        for (NotificationsView view : this.views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(showErrorCodeCommand);
    }

    /**
     * Every command here is tagged with the AddToEndSingleStrategy strategy; that strategy decides which recorded
     * commands are kept for replay.
     */
    public class SetDataCommand extends ViewCommand<NotificationsView> {
        public final List<Notification> list;

        SetDataCommand(List<Notification> list) {
            // The first argument is the command tag; the second is the strategy class that decides
            // how the queue changes when this command is recorded.
            super("setData", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(NotificationsView view) {
            view.showNotifications(this.list);
        }
    }

    public class AddDataCommand extends ViewCommand<NotificationsView> {
        public final List<Notification> list;

        AddDataCommand(List<Notification> list) {
            super("addData", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(NotificationsView view) {
            view.appendNotifications(this.list);
        }
    }

    public class ClearDataCommand extends ViewCommand<NotificationsView> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationsView view) {
            view.clearNotifications();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<NotificationsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationsView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<NotificationsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationsView view) {
            view.hideLoading();
        }
    }

    /**
     * Command for openTask, keeping the task id.
     */
    public class HandleItemClickCommand extends ViewCommand<NotificationsView> {
        public final long id;

        HandleItemClickCommand(long id) {
            super("handleItemClick", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(NotificationsView view) {
            view.openTask(this.id);
        }
    }

    public class ShowErrorNetworkConnectionCommand extends ViewCommand<NotificationsView> {
        ShowErrorNetworkConnectionCommand() {
            super("showErrorNetworkConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationsView view) {
            view.hideNoInternet();
        }
    }

    public class HideErrorNetworkConnectionCommand extends ViewCommand<NotificationsView> {
        HideErrorNetworkConnectionCommand() {
            super("hideErrorNetworkConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationsView view) {
            view.showNoInternet();
        }
    }

    /**
     * Holds both id and type, which are replayed together to navigateToBacklogDetail.
     */
    public class OpenBackLogDetailScreenCommand extends ViewCommand<NotificationsView> {
        public final long id;
        public final int type;

        OpenBackLogDetailScreenCommand(long id, int type) {
            super("openBackLogDetailScreen", AddToEndSingleStrategy.class);
            this.id = id;
            this.type = type;
        }

        @Override
        public void apply(NotificationsView view) {
            view.navigateToBacklogDetail(this.id, this.type);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<NotificationsView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NotificationsView view) {
            view.showError(this.message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<NotificationsView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NotificationsView view) {
            view.setLoading(this.show);
        }
    }

    /**
     * Command for showErrorResource, with the int resource id.
     */
    public class ShowErrorCodeCommand extends ViewCommand<NotificationsView> {
        public final int resId;

        ShowErrorCodeCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(NotificationsView view) {
            view.showErrorResource(this.resId);
        }
    }

    /**
     * The rest of TaskView goes straight to the attached views; these calls are not kept for replay.
     */
    @Override
    public void hideProgress() {
        // With no attached views this loop does nothing and the call is dropped.
        for (NotificationsView view : this.views) {
            view.hideProgress();
        }
    }

    @Override
    public void showTask(app.form.model.TaskStatus task) {
        // The task object is passed to each view as is.
        for (NotificationsView view : this.views) {
            view.showTask(task);
        }
    }

    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        // args reaches each view as the same array object, because an array passed to a varargs
        // parameter is not packed again.
        for (NotificationsView view : this.views) {
            view.showFormattedMessage(stringRes, args);
        }
    }
}
