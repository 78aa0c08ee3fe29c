/*
 * Queues each call on a contact-selection view as a Moxy view command and relays it to the views
 * attached at that moment. A call builds its inner command and passes it to
 * viewCommands.beforeApply. It returns when hasNotView is true; otherwise it invokes the same
 * method on each view, followed by viewCommands.afterApply. TaskViewState provides the queue, the
 * views and hasNotView used here. Every command uses AddToEndSingleStrategy, so per command class
 * only the newest instance stays queued, ordered by when it was last issued.
 */
package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

/**
 * Is itself a ContactSelectionView, letting callers drive zero, one or many attached views through
 * a single object.
 */
public class ContactPresenter extends TaskViewState<ContactSelectionView> implements ContactSelectionView {

    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        // The command enters the queue whether or not a view is attached; that is how a loading
        // flag set while detached still reaches the view that attaches next.
        viewCommands.beforeApply(command);
        // There is nothing to deliver now, and the early return also skips afterApply.
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.setLoading(isLoading);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showError(String message) {
        // A later showError replaces this one in the queue, so only the newest message text is
        // replayed.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showContacts(List<CreateTaskListContactModel> contacts) {
        // The list is held by reference in the command, so changes the caller makes to it
        // afterwards appear in any replay.
        SetAdapterDataCommand command = new SetAdapterDataCommand(contacts);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.showContacts(contacts);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void hideEmptyState() {
        // Hide and show are separate classes; when queued in the order show, hide, the replay ends
        // with the empty state hidden.
        HideViewNoResultCommand command = new HideViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.hideEmptyState();
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void appendContacts(List<CreateTaskListContactModel> contacts) {
        // Only the newest appended batch is kept for replay; it sits beside, and does not replace,
        // the list from showContacts.
        NextAdapterDataCommand command = new NextAdapterDataCommand(contacts);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.appendContacts(contacts);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showSelectedContact(CreateTaskListContactModel contact) {
        // Replaying this command restores which contact was chosen; a null contact is forwarded
        // unchanged.
        SetOldSelectedContactItemCommand command = new SetOldSelectedContactItemCommand(contact);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.showSelectedContact(contact);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showErrorResource(int resId) {
        // Reuses the text-error tag but is a different class, so AddToEndSingleStrategy keeps it
        // alongside any queued ShowErrorMessageCommand.
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactSelectionView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(command);


    }

    /**
     * Carries an int resource id for showErrorResource.
     */
    public class ShowErrorResIdCommand extends ViewCommand<ContactSelectionView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * Replays the newest full contact list.
     */
    public class SetAdapterDataCommand extends ViewCommand<ContactSelectionView> {
        public final List<CreateTaskListContactModel> contacts;


        SetAdapterDataCommand(List<CreateTaskListContactModel> contacts) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.contacts = contacts;
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.showContacts(contacts);
        }
    }


    public class ShowViewNoResultCommand extends ViewCommand<ContactSelectionView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends ViewCommand<ContactSelectionView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends ViewCommand<ContactSelectionView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.showError(message);
        }
    }


    /**
     * Replays the newest loading flag.
     */
    public class ShowProgressCommand extends ViewCommand<ContactSelectionView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.setLoading(isLoading);
        }
    }

    public class NextAdapterDataCommand extends ViewCommand<ContactSelectionView> {
        public final List<CreateTaskListContactModel> contacts;

        NextAdapterDataCommand(List<CreateTaskListContactModel> contacts) {
            super("nextAdapterData", AddToEndSingleStrategy.class);
            this.contacts = contacts;
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.appendContacts(contacts);
        }
    }

    /**
     * Replays the contact last passed to showSelectedContact.
     */
    public class SetOldSelectedContactItemCommand extends ViewCommand<ContactSelectionView> {
        public final CreateTaskListContactModel contact;

        SetOldSelectedContactItemCommand(CreateTaskListContactModel contact) {
            super("setOldSelectedContactItem", AddToEndSingleStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactSelectionView view) {
            view.showSelectedContact(contact);
        }
    }
}
