package app.base;

// View state: every call is wrapped in a command before it reaches the views.
public class ProgressPresenter extends q1.a_2<ContainerView> implements ContainerView {

    /**
     * The command is queued before the early return, so a view attached later still receives the
     * latest progress state through replay.
     */
    @Override
    public void showProgress(boolean isLoading) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isLoading);
        a.b(viewCommand);

        // When n0() is true the live views are skipped and the command stays queued.
        if (n0()) {
            return;
        }

        for (ContainerView action : b) {
            action.showProgress(isLoading);
        }

        // Called only after every attached view has handled the call directly.
        a.a(viewCommand);
    }

    /**
     * Replays a progress change onto a view; the tag "showProgress" is how the queue identifies
     * it.
     */
    public class ShowProgressCommand extends q1.b_2<ContainerView> {

        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            // Shares its tag with no other command here, so queue rules keyed on the tag act on
            // progress changes alone.
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(ContainerView viewCommand) {
            viewCommand.showProgress(showing);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand viewCommand = new ShowErrorMessageCommand(errorMessage);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (ContainerView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.showErrorMessage(errorMessage);
        }

        a.a(viewCommand);
    }

    /**
     * Same queue-then-deliver order as the String overload, but it carries a string resource id.
     */
    @Override
    public void showErrorMessage(int stringID) {
        ShowErrorCodeCommand viewCommand = new ShowErrorCodeCommand(stringID);
        a.b(viewCommand);

        if (n0()) {
            return;
        }

        for (ContainerView containerViewViewMvpAction : b) {
            containerViewViewMvpAction.showErrorMessage(stringID);
        }

        a.a(viewCommand);
    }

    public class ShowErrorMessageCommand extends q1.b_2<ContainerView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ContainerView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }

    /**
     * Uses the tag "showErrorMessage", the same as the String variant, so the queue treats both
     * overloads as one kind of command.
     */
    public class ShowErrorCodeCommand extends q1.b_2<ContainerView> {

        public final int message;

        ShowErrorCodeCommand(int message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ContainerView viewCommand) {
            viewCommand.showErrorMessage(message);
        }
    }
}
