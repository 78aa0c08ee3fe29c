/*
 * Records the epic description screen's three view calls as commands. Each command is passed to
 * viewCommands, forwarded to every attached view if any exist, then passed to viewCommands again.
 * When no view is attached, the method returns early so the queued command can be replayed later
 * through apply. All three commands use AddToEndSingleStrategy.
 */
package app.velrora;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EpicView extends MvpViewState<EpicDescriptionView> implements EpicDescriptionView {

    @Override
    public void setProgressVisible(boolean visibility) {
        ProgressEvent cmd = new ProgressEvent(visibility);
        viewCommands.beforeApply(cmd);
        // The early return skips afterApply but not beforeApply, which has already queued the
        // command.
        if (hasNotView()) return;

        for (EpicDescriptionView vm : views) {
            vm.setProgressVisible(visibility);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showErrorMessage(String text) {
        ErrorMessageEvent cmd = new ErrorMessageEvent(text);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (EpicDescriptionView vm : views) {
            vm.showErrorMessage(text);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showErrorMessageResource(int resource) {
        ErrorCodeEvent cmd = new ErrorCodeEvent(resource);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (EpicDescriptionView vm : views) {
            vm.showErrorMessageResource(resource);
        }
        viewCommands.afterApply(cmd);

    }

    public class ErrorMessageEvent extends ViewCommand<EpicDescriptionView> {
        public final String message;

        ErrorMessageEvent(String text) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = text;
        }

        @Override
        public void apply(EpicDescriptionView v) {
            v.showErrorMessage(message);
        }
    }

    public class ProgressEvent extends ViewCommand<EpicDescriptionView> {
        public final boolean showing;

        ProgressEvent(boolean visibility) {
            // A newer ProgressEvent replaces the queued one, so only the last visibility is
            // replayed.
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = visibility;
        }

        @Override
        public void apply(EpicDescriptionView v) {
            v.setProgressVisible(showing);
        }
    }

    public class ErrorCodeEvent extends ViewCommand<EpicDescriptionView> {
        public final int code;

        ErrorCodeEvent(int resource) {
            // This has the same tag as ErrorMessageEvent, so text and resource errors displace
            // each other and only the latest error stays queued.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = resource;
        }

        @Override
        public void apply(EpicDescriptionView v) {
            v.showErrorMessageResource(code);
        }
    }
}
