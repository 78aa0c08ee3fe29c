/*
 * Stands between the address presenter and its views. Each view call is wrapped in a command,
 * passed to viewCommands before delivery, forwarded to every attached view, then passed to
 * viewCommands again. When no view is attached, the method stops after queueing, so the command is
 * held to be replayed later through its apply method. All five command types use
 * AddToEndSingleStrategy.
 */
package addresses;

import java.util.List;

import app.map.LocationInfo;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

public class ProgressView extends TaskViewState<AddressView> implements AddressView {

    @Override
    public void setProgressVisible(boolean visibility) {
        // The command is built before the view check, so the call is queued even when nothing is
        // attached.
        ProgressEvent cmd = new ProgressEvent(visibility);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        // Every attached view gets the call directly, not through the command's apply.
        for (AddressView vm : views) {
            vm.setProgressVisible(visibility);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showAddresses(List<LocationInfo> list) {
        // The command keeps the same list reference the presenter passed in; the list is not
        // copied.
        AutoCompleteEvent cmd = new AutoCompleteEvent(list);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (AddressView vm : views) {
            vm.showAddresses(list);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void showErrorMessage(String text) {
        ErrorMessageEvent cmd = new ErrorMessageEvent(text);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (AddressView vm : views) {
            vm.showErrorMessage(text);
        }
        viewCommands.afterApply(cmd);

    }

    @Override
    public void onAddressSelected(LocationInfo info) {
        ResultEvent cmd = new ResultEvent(info);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (AddressView vm : views) {
            vm.onAddressSelected(info);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showErrorMessageResource(int resource) {
        ErrorCodeEvent cmd = new ErrorCodeEvent(resource);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) return;

        for (AddressView vm : views) {
            vm.showErrorMessageResource(resource);
        }
        viewCommands.afterApply(cmd);
    }

    public class AutoCompleteEvent extends ViewCommand<AddressView> {
        public final List<LocationInfo> data;

        AutoCompleteEvent(List<LocationInfo> data) {
            // The tag and strategy go to the ViewCommand base; AddToEndSingleStrategy keeps at
            // most one queued command per tag, so only the newest address list is kept for replay.
            super("setAutoCompleteData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(AddressView v) {
            v.showAddresses(data);
        }
    }

    public class ResultEvent extends ViewCommand<AddressView> {
        public final LocationInfo result;

        ResultEvent(LocationInfo info) {
            super("setResult", AddToEndSingleStrategy.class);
            this.result = info;
        }

        @Override
        public void apply(AddressView v) {
            v.onAddressSelected(result);
        }
    }

    public class ErrorMessageEvent extends ViewCommand<AddressView> {
        public final String message;

        ErrorMessageEvent(String text) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = text;
        }

        @Override
        public void apply(AddressView v) {
            v.showErrorMessage(message);
        }
    }

    public class ProgressEvent extends ViewCommand<AddressView> {
        public final boolean showing;

        ProgressEvent(boolean visibility) {
            // A later ProgressEvent displaces the earlier one, so a view that attaches is shown
            // only the last visibility sent.
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = visibility;
        }

        @Override
        public void apply(AddressView v) {
            v.setProgressVisible(showing);
        }
    }

    public class ErrorCodeEvent extends ViewCommand<AddressView> {
        public final int code;

        ErrorCodeEvent(int resource) {
            // This uses the same tag as ErrorMessageEvent, so a resource error and a text error
            // replace each other in the queue and only the later one is replayed.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = resource;
        }

        @Override
        public void apply(AddressView v) {
            v.showErrorMessageResource(code);
        }
    }
}
