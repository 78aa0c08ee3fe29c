package app.contact.edit;

import app.ui.main.ResultType;

/**
 * Each method records a command carrying its argument, hands it to a.b, forwards the call to every
 * view in b unless n0() is true, and only then passes the command to a.a.
 */
public class FormView extends q1.a_2<EditContactView> implements EditContactView {
    @Override
    public void showProgress(boolean visible) {
        // The visible flag is captured now, so a later a() call uses the value given at this
        // moment.
        q1.b_2<EditContactView> command = new ShowProgressCommand(visible);
        a.b(command);

        // Returning here skips both the forwarding loop and a.a; a.b has already received the
        // command.
        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showProgress(visible);

        a.a(command);
    }

    public class ShowProgressCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgress", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showProgress(visible);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        q1.b_2<EditContactView> command = new ShowErrorMessageCommand(message);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showErrorMessage(message);

        a.a(command);
    }

    public class ShowErrorMessageCommand extends q1.b_2<EditContactView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void showContactCreated(String sample) {
        // The command's class and tag names do not follow this method's name, but a() calls
        // showContactCreated.
        q1.b_2<EditContactView> command = new SetUpdateResultCommand(sample);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showContactCreated(sample);

        a.a(command);
    }

    public class SetUpdateResultCommand extends q1.b_2<EditContactView> {
        public final String text;

        SetUpdateResultCommand(String text) {
            super("setUpdateResult", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showContactCreated(text);
        }
    }

    @Override
    public void showContactUpdated(String sample) {
        // a() calls showContactUpdated, whatever the "setEditResult" tag suggests.
        q1.b_2<EditContactView> command = new SetEditResultCommand(sample);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showContactUpdated(sample);

        a.a(command);
    }

    public class SetEditResultCommand extends q1.b_2<EditContactView> {
        public final String text;

        SetEditResultCommand(String text) {
            super("setEditResult", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showContactUpdated(text);
        }
    }

    @Override
    public void showContactData(ContactData data) {
        // The ContactData reference is held as it is, so changes made to it later are seen when
        // a() runs.
        q1.b_2<EditContactView> command = new ShowInputDataCommand(data);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showContactData(data);

        a.a(command);
    }

    public class ShowInputDataCommand extends q1.b_2<EditContactView> {
        public final ContactData data;

        ShowInputDataCommand(ContactData data) {
            super("showInputData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showContactData(data);
        }
    }

    @Override
    public void refreshData(ContactData data) {
        // This tag differs from the showContactData command, so the two commands stay distinct.
        q1.b_2<EditContactView> command = new ShowSelectableDataCommand(data);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.refreshData(data);

        a.a(command);
    }

    public class ShowSelectableDataCommand extends q1.b_2<EditContactView> {
        public final ContactData data;

        ShowSelectableDataCommand(ContactData data) {
            super("showSelectableData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.refreshData(data);
        }
    }

    @Override
    public void showCategory(ResultType listener) {
        // The ResultType is stored and passed back to showCategory, whatever the listener naming
        // says.
        q1.b_2<EditContactView> command = new AddResultListenerCommand(listener);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showCategory(listener);

        a.a(command);
    }

    public class AddResultListenerCommand extends q1.b_2<EditContactView> {
        public final ResultType listener;

        AddResultListenerCommand(ResultType listener) {
            super("addResultListener", r1.b_2.class);
            this.listener = listener;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showCategory(listener);
        }
    }

    @Override
    public void showErrorCode(int resId) {
        // The int resId is kept in the command's code field and passed back unchanged.
        q1.b_2<EditContactView> command = new ShowErrorCodeCommand(resId);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.showErrorCode(resId);

        a.a(command);
    }

    public class ShowErrorCodeCommand extends q1.b_2<EditContactView> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.showErrorCode(code);
        }
    }

    @Override
    public void setPhoneVisible(boolean visible) {
        // Phone visibility travels in a command tagged "setOwnerAvailability". a() calls
        // setPhoneVisible.
        q1.b_2<EditContactView> command = new SetOwnerAvailabilityCommand(visible);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.setPhoneVisible(visible);

        a.a(command);
    }

    public class SetOwnerAvailabilityCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        SetOwnerAvailabilityCommand(boolean visible) {
            super("setOwnerAvailability", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.setPhoneVisible(visible);
        }
    }

    @Override
    public void setEmailVisible(boolean visible) {
        // Email visibility uses the "setPriorityVisibility" tag. a() calls setEmailVisible.
        q1.b_2<EditContactView> command = new SetPriorityVisibilityCommand(visible);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.setEmailVisible(visible);

        a.a(command);
    }

    public class SetPriorityVisibilityCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.setEmailVisible(visible);
        }
    }

    @Override
    public void setAddressVisible(boolean visible) {
        // Address visibility uses the "setSpecialityVisibility" tag. a() calls setAddressVisible.
        q1.b_2<EditContactView> command = new SetSpecialityVisibilityCommand(visible);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.setAddressVisible(visible);

        a.a(command);
    }

    public class SetSpecialityVisibilityCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        SetSpecialityVisibilityCommand(boolean visible) {
            super("setSpecialityVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.setAddressVisible(visible);
        }
    }

    @Override
    public void setTitleVisible(boolean visible) {
        // Title visibility uses the "setJobVisibility" tag. a() calls setTitleVisible.
        q1.b_2<EditContactView> command = new SetJobVisibilityCommand(visible);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.setTitleVisible(visible);

        a.a(command);
    }

    public class SetJobVisibilityCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        SetJobVisibilityCommand(boolean visible) {
            super("setJobVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.setTitleVisible(visible);
        }
    }

    @Override
    public void setDescriptionVisible(boolean visible) {
        // Description visibility uses the "setTypeVisibility" tag. a() calls
        // setDescriptionVisible.
        q1.b_2<EditContactView> command = new SetTypeVisibilityCommand(visible);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.setDescriptionVisible(visible);

        a.a(command);
    }

    public class SetTypeVisibilityCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        SetTypeVisibilityCommand(boolean visible) {
            super("setTypeVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.setDescriptionVisible(visible);
        }
    }

    @Override
    public void setNameVisible(boolean visible) {
        // Name visibility uses the "setStatusVisibility" tag. a() calls setNameVisible.
        q1.b_2<EditContactView> command = new SetStatusVisibilityCommand(visible);
        a.b(command);

        if (n0())
            return;

        for (EditContactView variable : b)
            variable.setNameVisible(visible);

        a.a(command);
    }

    public class SetStatusVisibilityCommand extends q1.b_2<EditContactView> {
        public final boolean visible;

        SetStatusVisibilityCommand(boolean visible) {
            super("setStatusVisibility", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditContactView mvpView) {
            mvpView.setNameVisible(visible);
        }
    }
}
