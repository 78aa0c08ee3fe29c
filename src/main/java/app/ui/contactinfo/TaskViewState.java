package app.ui.contactinfo;

import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo;

/**
 * Each ContactInfoView call builds a command, passes it to a.b, returns if n0() is true, otherwise
 * calls every view in b, then hands the same command to a.a. Every command here uses r1.b_2.
 */
public class TaskViewState extends q1.a_2<ContactInfoView> implements ContactInfoView {

    @Override
    public void showProgress(boolean inProgress) {

        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        // Recording comes before the n0() check, so the command reaches a.b even when the loop and
        // a.a are skipped.
        a.b(command);
        if (n0()) {
            return;
        }
        // This loop must make the same view call as the matching command's a method.
        for (ContactInfoView view : b) {
            view.showProgress(inProgress);
        }
        a.a(command);
    }

    @Override
    public void showErrorMessage(String message) {

        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);

        if (n0()) {
            return;
        }
        for (ContactInfoView view : b) {
            view.showErrorMessage(message);
        }
        a.a(command);

    }

    @Override
    public void setOwnerVisible(boolean ownerVisible) {

        SetOwnerAvailabilityCommand command = new SetOwnerAvailabilityCommand(ownerVisible);
        a.b(command);

        if (n0()) {
            return;
        }
        for (ContactInfoView view : b) {
            view.setOwnerVisible(ownerVisible);
        }
        a.a(command);

    }

    @Override
    public void showContactInfo(TaskContactInfo info) {

        ShowTaskContactInfoCommand command = new ShowTaskContactInfoCommand(info);
        a.b(command);

        if (n0()) {
            return;
        }
        for (ContactInfoView view : b) {
            view.showContactInfo(info);
        }
        a.a(command);
    }

    @Override
    public void showErrorMessageRes(int resId) {
        ShowErrorMessageResCommand command = new ShowErrorMessageResCommand(resId);
        a.b(command);

        if (n0()) {
            return;
        }
        for (ContactInfoView view : b) {
            view.showErrorMessageRes(resId);
        }
        a.a(command);
    }

    /**
     * The tag "showTaskContactInfo" differs from the view method name, showContactInfo.
     */
    public class ShowTaskContactInfoCommand extends q1.b_2<ContactInfoView> {
        public final TaskContactInfo info;

        ShowTaskContactInfoCommand(TaskContactInfo info) {
            super("showTaskContactInfo", r1.b_2.class);
            this.info = info;
        }

        @Override
        public void a(ContactInfoView mvpView) {
            mvpView.showContactInfo(this.info);
        }
    }

    /**
     * The tag "setOwnerAvailability" differs from the view method name, setOwnerVisible.
     */
    public class SetOwnerAvailabilityCommand extends q1.b_2<ContactInfoView> {
        public final boolean visible;

        SetOwnerAvailabilityCommand(boolean visible) {
            super("setOwnerAvailability", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(ContactInfoView mvpView) {
            mvpView.setOwnerVisible(this.visible);
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<ContactInfoView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ContactInfoView mvpView) {
            mvpView.showErrorMessage(this.message);
        }
    }

    public class ShowErrorMessageResCommand extends q1.b_2<ContactInfoView> {
        public final int messageRes;

        /**
         * Uses the same tag "showErrorMessage" as ShowErrorMessageCommand but stores a resource
         * id, not text.
         */
        ShowErrorMessageResCommand(int message) {
            super("showErrorMessage", r1.b_2.class);
            this.messageRes = message;
        }

        @Override
        public void a(ContactInfoView mvpView) {
            mvpView.showErrorMessageRes(this.messageRes);
        }
    }

    public class ShowProgressCommand extends q1.b_2<ContactInfoView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", r1.b_2.class);
            this.inProgress = inProgress;
        }

        @Override
        public void a(ContactInfoView mvpView) {
            mvpView.showProgress(this.inProgress);
        }
    }
}
