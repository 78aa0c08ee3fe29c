/*
 * Records each EditContactView call as a Moxy command, so a view that attaches later, or
 * reattaches after recreation, receives the same calls. Every public method follows one pattern.
 * It wraps the arguments in a nested ViewCommand and hands it to viewCommands.beforeApply, which
 * queues it under AddToEndSingleStrategy. If no view is attached it stops there; otherwise it
 * calls the same method on each attached view and then calls afterApply. Each nested command keeps
 * its arguments in final fields, and its apply method repeats the original call, which is how
 * queued calls reach views attached later.
 */
package app.contact.edit;

import app.ui.main.ResultType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Implements EditContactView so presenter code can call it like a view; the views and viewCommands
 * members it uses come from MvpViewState.
 */
public class FormView extends MvpViewState<EditContactView> implements EditContactView {
    @Override
    public void showProgress(boolean visible) {
        // The command is built before the view check, so the call is stored even when nothing is
        // attached.
        ViewCommand<EditContactView> command = new ShowProgressCommand(visible);
        // beforeApply queues the command first; with AddToEndSingleStrategy an earlier
        // ShowProgressCommand is dropped, so only the latest flag is replayed, e.g.
        // showProgress(true) then showProgress(false) leaves just false in the queue.
        viewCommands.beforeApply(command);

        // With no attached view the method returns early and skips afterApply; the queued command
        // is delivered when a view attaches.
        if (hasNotView())
            return;

        // Attached views receive the call directly rather than through the command's apply.
        for (EditContactView variable : views)
            variable.showProgress(visible);

        // afterApply runs only after all views have handled the call, giving the strategy its
        // post-apply hook.
        viewCommands.afterApply(command);
    }

    /**
     * Its visible field is fixed at construction, so a replay uses the value from the original
     * call.
     */
    public class ShowProgressCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            // The string is the command's tag; the strategy class passed alongside it decides how
            // the queue treats repeats.
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showProgress(visible);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // A null message is stored and forwarded unchanged; no check is made here.
        ViewCommand<EditContactView> command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.showErrorMessage(message);

        viewCommands.afterApply(command);
    }

    /**
     * Holds the message text; a newer showErrorMessage call replaces this entry in the queue
     * instead of adding a second one.
     */
    public class ShowErrorMessageCommand extends ViewCommand<EditContactView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void showContactCreated(String sample) {
        // showContactCreated is queued as SetUpdateResultCommand, whose apply calls
        // showContactCreated again with the stored text.
        ViewCommand<EditContactView> command = new SetUpdateResultCommand(sample);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.showContactCreated(sample);

        viewCommands.afterApply(command);
    }

    public class SetUpdateResultCommand extends ViewCommand<EditContactView> {
        public final String text;

        /**
         * The constructor stores the sample argument in the field named text.
         */
        SetUpdateResultCommand(String text) {
            super("setUpdateResult", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showContactCreated(text);
        }
    }

    @Override
    public void showContactUpdated(String sample) {
        // showContactUpdated uses SetEditResultCommand, a separate class, so the queue keeps one
        // created result and one updated result side by side.
        ViewCommand<EditContactView> command = new SetEditResultCommand(sample);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.showContactUpdated(sample);

        viewCommands.afterApply(command);
    }

    public class SetEditResultCommand extends ViewCommand<EditContactView> {
        public final String text;

        SetEditResultCommand(String text) {
            super("setEditResult", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showContactUpdated(text);
        }
    }

    @Override
    public void showContactData(ContactData data) {
        // showContactData and refreshData take the same ContactData type but use different command
        // classes, so the queue keeps the latest of each independently.
        ViewCommand<EditContactView> command = new ShowInputDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.showContactData(data);

        viewCommands.afterApply(command);
    }

    public class ShowInputDataCommand extends ViewCommand<EditContactView> {
        /**
         * Holds the reference passed in without copying, so later changes to that ContactData
         * object appear in a replay.
         */
        public final ContactData data;

        ShowInputDataCommand(ContactData data) {
            super("showInputData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showContactData(data);
        }
    }

    @Override
    public void refreshData(ContactData data) {
        // refreshData is queued as ShowSelectableDataCommand, whose apply calls refreshData on the
        // attaching view.
        ViewCommand<EditContactView> command = new ShowSelectableDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.refreshData(data);

        viewCommands.afterApply(command);
    }

    public class ShowSelectableDataCommand extends ViewCommand<EditContactView> {
        public final ContactData data;

        ShowSelectableDataCommand(ContactData data) {
            super("showSelectableData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.refreshData(data);
        }
    }

    @Override
    public void showCategory(ResultType listener) {
        // showCategory forwards a ResultType; the stored command is AddResultListenerCommand,
        // tagged 'addResultListener'.
        ViewCommand<EditContactView> command = new AddResultListenerCommand(listener);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.showCategory(listener);

        viewCommands.afterApply(command);
    }

    public class AddResultListenerCommand extends ViewCommand<EditContactView> {
        public final ResultType listener;

        AddResultListenerCommand(ResultType listener) {
            super("addResultListener", AddToEndSingleStrategy.class);
            this.listener = listener;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showCategory(listener);
        }
    }

    @Override
    public void showErrorCode(int resId) {
        // showErrorCode carries an int that is passed untouched to each view's showErrorCode.
        ViewCommand<EditContactView> command = new ShowErrorCodeCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.showErrorCode(resId);

        viewCommands.afterApply(command);
    }

    /**
     * This is a class of its own, so AddToEndSingleStrategy keeps it alongside a
     * ShowErrorMessageCommand instead of replacing it, even though both pass the tag
     * 'showErrorMessage'.
     */
    public class ShowErrorCodeCommand extends ViewCommand<EditContactView> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.showErrorCode(code);
        }
    }

    @Override
    public void setPhoneVisible(boolean visible) {
        // setPhoneVisible is queued as SetOwnerAvailabilityCommand; its apply calls
        // setPhoneVisible with the stored flag.
        ViewCommand<EditContactView> command = new SetOwnerAvailabilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.setPhoneVisible(visible);

        viewCommands.afterApply(command);
    }

    public class SetOwnerAvailabilityCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        SetOwnerAvailabilityCommand(boolean visible) {
            super("setOwnerAvailability", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.setPhoneVisible(visible);
        }
    }

    @Override
    public void setEmailVisible(boolean visible) {
        // setEmailVisible maps to SetPriorityVisibilityCommand, whose apply calls setEmailVisible.
        ViewCommand<EditContactView> command = new SetPriorityVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.setEmailVisible(visible);

        viewCommands.afterApply(command);
    }

    public class SetPriorityVisibilityCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.setEmailVisible(visible);
        }
    }

    @Override
    public void setAddressVisible(boolean visible) {
        // setAddressVisible maps to SetSpecialityVisibilityCommand.
        ViewCommand<EditContactView> command = new SetSpecialityVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.setAddressVisible(visible);

        viewCommands.afterApply(command);
    }

    public class SetSpecialityVisibilityCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        SetSpecialityVisibilityCommand(boolean visible) {
            super("setSpecialityVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.setAddressVisible(visible);
        }
    }

    @Override
    public void setTitleVisible(boolean visible) {
        // setTitleVisible maps to SetJobVisibilityCommand.
        ViewCommand<EditContactView> command = new SetJobVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.setTitleVisible(visible);

        viewCommands.afterApply(command);
    }

    public class SetJobVisibilityCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        SetJobVisibilityCommand(boolean visible) {
            super("setJobVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.setTitleVisible(visible);
        }
    }

    @Override
    public void setDescriptionVisible(boolean visible) {
        // setDescriptionVisible maps to SetTypeVisibilityCommand.
        ViewCommand<EditContactView> command = new SetTypeVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.setDescriptionVisible(visible);

        viewCommands.afterApply(command);
    }

    public class SetTypeVisibilityCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        SetTypeVisibilityCommand(boolean visible) {
            super("setTypeVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.setDescriptionVisible(visible);
        }
    }

    @Override
    public void setNameVisible(boolean visible) {
        // setNameVisible maps to SetStatusVisibilityCommand; each visibility setter has its own
        // command class, so toggling one field does not displace another field's queued state.
        ViewCommand<EditContactView> command = new SetStatusVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (EditContactView variable : views)
            variable.setNameVisible(visible);

        viewCommands.afterApply(command);
    }

    public class SetStatusVisibilityCommand extends ViewCommand<EditContactView> {
        public final boolean visible;

        SetStatusVisibilityCommand(boolean visible) {
            super("setStatusVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditContactView mvpView) {
            mvpView.setNameVisible(visible);
        }
    }
}
