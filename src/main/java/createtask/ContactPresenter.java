package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel;

/**
 * Every view method here follows one pattern. It wraps the arguments in a command and hands the
 * command to a.b. It returns early when n0() is true. Otherwise it forwards the call to each view
 * in b, then hands the same command to a.a.
 */
public class ContactPresenter extends q1.a_2<ContactSelectionView> implements ContactSelectionView {

    @Override
    public void setLoading(boolean isLoading) {
        // The command is built first so that a.b receives it even when n0() ends the method early.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        a.b(command);
        // When n0() is true, no view in b is called and a.a never receives this command.
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.setLoading(isLoading);
        }
        // a.a gets the command only after every view in b has handled the call.
        a.a(command);

    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.showError(message);
        }
        a.a(command);


    }

    @Override
    public void showContacts(List<CreateTaskListContactModel> contacts) {
        // The list reference is stored in the command as given. Later changes to that list show in
        // what the command's a() passes on.
        SetAdapterDataCommand command = new SetAdapterDataCommand(contacts);
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.showContacts(contacts);
        }
        a.a(command);

    }

    @Override
    public void hideEmptyState() {
        HideViewNoResultCommand command = new HideViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.hideEmptyState();
        }
        a.a(command);

    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.showEmptyState();
        }
        a.a(command);

    }

    @Override
    public void appendContacts(List<CreateTaskListContactModel> contacts) {
        // This goes through NextAdapterDataCommand, not SetAdapterDataCommand, so a replay calls
        // appendContacts rather than showContacts.
        NextAdapterDataCommand command = new NextAdapterDataCommand(contacts);
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.appendContacts(contacts);
        }
        a.a(command);

    }

    @Override
    public void showSelectedContact(CreateTaskListContactModel contact) {
        // The previously chosen contact may need to be shown again. A replay of this command calls
        // showSelectedContact with the same object.
        SetOldSelectedContactItemCommand command = new SetOldSelectedContactItemCommand(contact);
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.showSelectedContact(contact);
        }
        a.a(command);


    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        a.b(command);
        if (n0()) {
            return;
        }
        for (ContactSelectionView view : b) {
            view.showErrorResource(resId);
        }
        a.a(command);


    }

    /**
     * This command shares the tag "showErrorMessage" with ShowErrorMessageCommand, though it
     * carries a resource id instead of text.
     */
    public class ShowErrorResIdCommand extends q1.b_2<ContactSelectionView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            // Each command passes a tag string and r1.b_2.class to q1.b_2. The tag is the only
            // value that tells commands of different kinds apart.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        /**
         * a() replays the stored call on a single view.
         */
        @Override
        public void a(ContactSelectionView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * The command holds the list as passed to showContacts.
     */
    public class SetAdapterDataCommand extends q1.b_2<ContactSelectionView> {
        public final List<CreateTaskListContactModel> contacts;


        SetAdapterDataCommand(List<CreateTaskListContactModel> contacts) {
            super("setAdapterData", r1.b_2.class);
            this.contacts = contacts;
        }

        @Override
        public void a(ContactSelectionView view) {
            view.showContacts(contacts);
        }
    }


    public class ShowViewNoResultCommand extends q1.b_2<ContactSelectionView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(ContactSelectionView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends q1.b_2<ContactSelectionView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(ContactSelectionView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends q1.b_2<ContactSelectionView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ContactSelectionView view) {
            view.showError(message);
        }
    }


    /**
     * isLoading is stored so that a replay restores the same progress state.
     */
    public class ShowProgressCommand extends q1.b_2<ContactSelectionView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", r1.b_2.class);
            this.isLoading = isLoading;
        }

        @Override
        public void a(ContactSelectionView view) {
            view.setLoading(isLoading);
        }
    }

    public class NextAdapterDataCommand extends q1.b_2<ContactSelectionView> {
        public final List<CreateTaskListContactModel> contacts;

        NextAdapterDataCommand(List<CreateTaskListContactModel> contacts) {
            super("nextAdapterData", r1.b_2.class);
            this.contacts = contacts;
        }

        @Override
        public void a(ContactSelectionView view) {
            view.appendContacts(contacts);
        }
    }

    public class SetOldSelectedContactItemCommand extends q1.b_2<ContactSelectionView> {
        public final CreateTaskListContactModel contact;

        SetOldSelectedContactItemCommand(CreateTaskListContactModel contact) {
            super("setOldSelectedContactItem", r1.b_2.class);
            this.contact = contact;
        }

        @Override
        public void a(ContactSelectionView view) {
            view.showSelectedContact(contact);
        }
    }
}
