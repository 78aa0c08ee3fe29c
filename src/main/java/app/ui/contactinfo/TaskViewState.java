/*
 * Moxy view state for the contact info screen. Each ContactInfoView call is wrapped in a command,
 * queued through viewCommands, forwarded to every attached view, and then marked applied. Queued
 * commands hold their arguments so they can be replayed on views that attach later. All five
 * commands use AddToEndSingleStrategy, which keeps the newest command of each kind in the queue.
 */
package app.ui.contactinfo;

import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TaskViewState extends MvpViewState<ContactInfoView> implements ContactInfoView {

    @Override
    public void showProgress(boolean inProgress) {

        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            // The early return skips afterApply, so the command is left queued until a view
            // attaches.
            return;
        }
        // Every attached view receives the same arguments in one pass.
        for (ContactInfoView view : views) {
            view.showProgress(inProgress);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {

        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ContactInfoView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void setOwnerVisible(boolean ownerVisible) {

        SetOwnerAvailabilityCommand command = new SetOwnerAvailabilityCommand(ownerVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ContactInfoView view : views) {
            view.setOwnerVisible(ownerVisible);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showContactInfo(TaskContactInfo info) {

        // The command keeps the info reference for replay, and a later showContactInfo call takes
        // its place in the queue.
        ShowTaskContactInfoCommand command = new ShowTaskContactInfoCommand(info);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ContactInfoView view : views) {
            view.showContactInfo(info);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessageRes(int resId) {
        ShowErrorMessageResCommand command = new ShowErrorMessageResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ContactInfoView view : views) {
            view.showErrorMessageRes(resId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Its tag "showTaskContactInfo" differs from the name of the method it replays,
     * showContactInfo.
     */
    public class ShowTaskContactInfoCommand extends ViewCommand<ContactInfoView> {
        public final TaskContactInfo info;

        ShowTaskContactInfoCommand(TaskContactInfo info) {
            super("showTaskContactInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(ContactInfoView mvpView) {
            mvpView.showContactInfo(this.info);
        }
    }

    /**
     * Tagged "setOwnerAvailability", but it replays setOwnerVisible with the stored flag.
     */
    public class SetOwnerAvailabilityCommand extends ViewCommand<ContactInfoView> {
        public final boolean visible;

        SetOwnerAvailabilityCommand(boolean visible) {
            super("setOwnerAvailability", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ContactInfoView mvpView) {
            mvpView.setOwnerVisible(this.visible);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<ContactInfoView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContactInfoView mvpView) {
            mvpView.showErrorMessage(this.message);
        }
    }

    /**
     * Shares the tag "showErrorMessage" with ShowErrorMessageCommand but replays the resource-id
     * variant.
     */
    public class ShowErrorMessageResCommand extends ViewCommand<ContactInfoView> {
        public final int messageRes;

        /**
         * The parameter named message is a resource id, and it is stored as messageRes.
         */
        ShowErrorMessageResCommand(int message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageRes = message;
        }

        @Override
        public void apply(ContactInfoView mvpView) {
            mvpView.showErrorMessageRes(this.messageRes);
        }
    }

    /**
     * Replay restores the last progress flag, for example true after showProgress(true) when no
     * false call has come since.
     */
    public class ShowProgressCommand extends ViewCommand<ContactInfoView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(ContactInfoView mvpView) {
            mvpView.showProgress(this.inProgress);
        }
    }
}
