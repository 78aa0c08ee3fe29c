package createtask;

/**
 * Each method builds a command, hands it to a.b, returns if n0() is true, calls every view in b,
 * then hands the command to a.a.
 */
public class DescriptionPresenter extends q1.a_2<DescriptionView> implements DescriptionView {


    @Override
    public void setLoading(boolean isLoading) {
        // The command is created and given to a.b before the n0() check.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        a.b(command);
        // When n0() is true, the views in b are not called and a.a does not receive the command.
        if (n0()) {
            return;
        }
        for (DescriptionView view : b) {
            view.setLoading(isLoading);
        }
        // a.a runs only after all views in b have handled the call.
        a.a(command);

    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);
        if (n0()) {
            return;
        }
        for (DescriptionView view : b) {
            view.showError(message);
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
        for (DescriptionView view : b) {
            view.showErrorResource(resId);
        }
        a.a(command);

    }

    @Override
    public void setOldDescription(String description) {
        // The description string is stored as given, including null or empty. A replay passes it
        // on unchanged.
        SetOldDescriptionCommand command = new SetOldDescriptionCommand(description);
        a.b(command);
        if (n0()) {
            return;
        }
        for (DescriptionView view : b) {
            view.setOldDescription(description);
        }
        a.a(command);
    }

    /**
     * The tag "showErrorMessage" is shared with ShowErrorMessageCommand, although this command
     * carries a resource id.
     */
    public class ShowErrorResIdCommand extends q1.b_2<DescriptionView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            // The tag and r1.b_2.class passed to q1.b_2 identify this command.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(DescriptionView view) {
            view.showErrorResource(resId);
        }
    }


    public class ShowErrorMessageCommand extends q1.b_2<DescriptionView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(DescriptionView view) {
            view.showError(message);
        }
    }


    /**
     * The stored isLoading value is what a replay passes to setLoading.
     */
    public class ShowProgressCommand extends q1.b_2<DescriptionView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", r1.b_2.class);
            this.isLoading = isLoading;
        }

        @Override
        public void a(DescriptionView view) {
            view.setLoading(isLoading);
        }
    }

    /**
     * This command replays setOldDescription with the stored text.
     */
    public class SetOldDescriptionCommand extends q1.b_2<DescriptionView> {
        public final String description;

        SetOldDescriptionCommand(String description) {
            super("setOldDescription", r1.b_2.class);
            this.description = description;
        }

        @Override
        public void a(DescriptionView view) {
            view.setOldDescription(description);
        }
    }
}
