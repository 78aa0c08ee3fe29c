package app.epic;

import androidx.fragment.app.Fragment;

import app.form.model.EpicModel;
import q1.a_2;
import q1.b_2;

/**
 * Records each EpicView call as a command so later views can be replayed to the current state.
 */
public class EpicViewDispatcher extends a_2<EpicView> implements EpicView {

    /**
     * In every method a.b receives the command before the n0() check; views and a.a are reached
     * only when n0() is false.
     */
    @Override public void setLoading(boolean loading) {
        ShowProgressCommand moxyCommand = new ShowProgressCommand(loading);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (EpicView view : b) {
            view.setLoading(loading);
        }
        a.a(moxyCommand);
    }

    @Override public void showEpic(EpicModel epic) {
        ShowEpicInfoCommand moxyCommand = new ShowEpicInfoCommand(epic);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (EpicView view : b) {
            view.showEpic(epic);
        }
        a.a(moxyCommand);
    }

    /**
     * The Fragment instance is kept in the command and reused if the call is replayed.
     */
    @Override public void showFragment(Fragment fragment) {
        OpenFragmentCommand moxyCommand = new OpenFragmentCommand(fragment);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (EpicView view : b) {
            view.showFragment(fragment);
        }
        a.a(moxyCommand);
    }

    @Override public void showError(String message) {
        ShowErrorMessageCommand moxyCommand = new ShowErrorMessageCommand(message);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (EpicView view : b) {
            view.showError(message);
        }
        a.a(moxyCommand);
    }

    @Override public void showErrorResource(int errorResId) {
        ShowErrorCodeCommand moxyCommand = new ShowErrorCodeCommand(errorResId);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (EpicView view : b) {
            view.showErrorResource(errorResId);
        }
        a.a(moxyCommand);
    }

    public class ShowProgressCommand extends b_2<EpicView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            super("showProgress", r1.b_2.class);
            this.loading = loading;
        }

        @Override public void a(EpicView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class OpenFragmentCommand extends b_2<EpicView> {

        public final Fragment fragment;

        OpenFragmentCommand(Fragment fragment) {
            super("openFragment", r1.b_2.class);
            this.fragment = fragment;
        }

        @Override public void a(EpicView mvpView) {
            mvpView.showFragment(fragment);
        }
    }

    public class ShowErrorCodeCommand extends b_2<EpicView> {

        public final int errorResId;

        ShowErrorCodeCommand(int errorResId) {
            // Shares the "showErrorMessage" tag with ShowErrorMessageCommand.
            super("showErrorMessage", r1.b_2.class);
            this.errorResId = errorResId;
        }

        @Override public void a(EpicView mvpView) {
            mvpView.showErrorResource(errorResId);
        }
    }

    public class ShowEpicInfoCommand extends b_2<EpicView> {

        public final EpicModel epicInfo;

        ShowEpicInfoCommand(EpicModel epicInfo) {
            // showEpic travels as the "showEpicInfo" command.
            super("showEpicInfo", r1.b_2.class);
            this.epicInfo = epicInfo;
        }

        @Override public void a(EpicView mvpView) {
            mvpView.showEpic(epicInfo);
        }
    }

    public class ShowErrorMessageCommand extends b_2<EpicView> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override public void a(EpicView mvpView) {
            mvpView.showError(message);
        }
    }
}
