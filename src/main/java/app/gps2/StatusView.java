/*
 * Sits between a presenter and its GpsView screens. Most GpsView calls become a ViewCommand that
 * is registered with viewCommands and then forwarded to every attached view, so a view that
 * attaches later can receive it by replay. Each command uses AddToEndSingleStrategy, so a newer
 * command of the same type replaces the queued one and a reattached screen gets the latest flags,
 * counts and texts. The last three methods create no command and reach only the views attached at
 * call time.
 */
package app.gps2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Each call is wrapped in a command, passed to the attached views and then recorded.
public class StatusView extends MvpViewState<GpsView> implements GpsView {

    @Override
    public void showErrorResource(int message) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
        // beforeApply comes before the view check so the call is queued even while no view is
        // attached; moving it below the early return would lose whatever was set while the screen
        // was away.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here and afterApply is not called. Example:
        // showErrorResource(5) while detached leaves the command queued, and a view attaching
        // later receives showErrorResource(5) through the command's apply.
        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showErrorResource(message);
        }

        // afterApply lets the command's strategy adjust the queue once the call has been
        // delivered; it is reached only when at least one view is attached.
        viewCommands.afterApply(command);
    }

    @Override
    public void showGpsStatus(boolean isGpsEnabled) {
        // ShowGpsInternetStatusCommand replays showGpsStatus, while the similarly named
        // ShowGpsStatusCommand belongs to showGpsService; keep each pairing when editing either
        // method.
        ShowGpsInternetStatusCommand command = new ShowGpsInternetStatusCommand(isGpsEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showGpsStatus(isGpsEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkState(boolean isSuccess) {
        ShowInternetConnectionCommand command = new ShowInternetConnectionCommand(isSuccess);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showNetworkState(isSuccess);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(int message) {
        // The int is passed unchanged to showMessage on each view now and, through
        // OnDialogSentCommand.apply, again on replay.
        OnDialogSentCommand command = new OnDialogSentCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSatelliteInfo(String satelliteLastUpdate) {
        // The command keeps this same String, so a late view receives exactly the text given here.
        ShowLastDatesUpdateCommand command = new ShowLastDatesUpdateCommand(satelliteLastUpdate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showSatelliteInfo(satelliteLastUpdate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setGpsEnabled(boolean gpsEnabled) {
        SetGpsSwitchCheckedCommand command = new SetGpsSwitchCheckedCommand(gpsEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.setGpsEnabled(gpsEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showGpsService(boolean isGpsEnabled) {
        // ShowGpsStatusCommand replays showGpsService, not showGpsStatus.
        ShowGpsStatusCommand command = new ShowGpsStatusCommand(isGpsEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showGpsService(isGpsEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCoordinates(String coordinates) {
        ShowCoordinatesCommand command = new ShowCoordinatesCommand(coordinates);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showCoordinates(coordinates);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        // Example: setLoading(true) and then setLoading(false) while detached. The second
        // ShowProgressCommand replaces the first in the queue, so a view attaching afterwards is
        // told false only, not true and then false.
        ShowProgressCommand command = new ShowProgressCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSatelliteCount(String satelliteInfo) {
        ShowSatellitesCommand command = new ShowSatellitesCommand(satelliteInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showSatelliteCount(satelliteInfo);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBlackBoxCount(String countMessages) {
        // Counts arrive as already formatted text; nothing here parses or checks them.
        ShowBlackBoxMessagesCommand command = new ShowBlackBoxMessagesCommand(countMessages);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GpsView itemView : views) {
            itemView.showBlackBoxCount(countMessages);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Each command class below stores one call's arguments in final fields and repeats that call
     * in apply. The tag given to super names the command, and AddToEndSingleStrategy decides which
     * queued command a new one displaces.
     */
    public class ShowErrorCodeCommand extends ViewCommand<GpsView> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(GpsView view) {
            view.showErrorResource(code);
        }
    }

    public class ShowProgressCommand extends ViewCommand<GpsView> {
        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(GpsView view) {
            view.setLoading(showing);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<GpsView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GpsView view) {
            view.showError(message);
        }
    }

    public class ShowCoordinatesCommand extends ViewCommand<GpsView> {
        public final String coordinates;

        ShowCoordinatesCommand(String coordinates) {
            super("showCoordinates", AddToEndSingleStrategy.class);
            this.coordinates = coordinates;
        }

        @Override
        public void apply(GpsView view) {
            view.showCoordinates(coordinates);
        }
    }

    /**
     * Despite its class name and tag, apply calls showGpsService, the method that creates this
     * command.
     */
    public class ShowGpsStatusCommand extends ViewCommand<GpsView> {
        public final boolean enabled;

        ShowGpsStatusCommand(boolean enabled) {
            super("showGpsStatus", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(GpsView view) {
            view.showGpsService(enabled);
        }
    }

    /**
     * Created by setGpsEnabled; apply repeats it with the captured flag.
     */
    public class SetGpsSwitchCheckedCommand extends ViewCommand<GpsView> {
        public final boolean checked;

        SetGpsSwitchCheckedCommand(boolean checked) {
            super("setStateCheckedGpsSwitchStatus", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(GpsView view) {
            view.setGpsEnabled(checked);
        }
    }

    public class ShowLastDatesUpdateCommand extends ViewCommand<GpsView> {
        public final String lastUpdate;

        ShowLastDatesUpdateCommand(String lastUpdate) {
            super("showLastDatesUpdate", AddToEndSingleStrategy.class);
            this.lastUpdate = lastUpdate;
        }

        @Override
        public void apply(GpsView view) {
            view.showSatelliteInfo(lastUpdate);
        }
    }

    /**
     * Created by showMessage; apply passes the captured int back to showMessage.
     */
    public class OnDialogSentCommand extends ViewCommand<GpsView> {
        public final int dialogId;

        OnDialogSentCommand(int dialogId) {
          super("onDialogSent", AddToEndSingleStrategy.class);
          this.dialogId = dialogId;
        }

        @Override
        public void apply(GpsView view) {
            view.showMessage(dialogId);
        }
    }

    public class ShowInternetConnectionCommand extends ViewCommand<GpsView> {
        public final boolean connected;

        ShowInternetConnectionCommand(boolean connected) {
            super("showInternetConnectionStatus", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(GpsView view) {
            view.showNetworkState(connected);
        }
    }

    /**
     * Created by showGpsStatus and replays it with the captured flag.
     */
    public class ShowGpsInternetStatusCommand extends ViewCommand<GpsView> {
        public final boolean enabled;

        ShowGpsInternetStatusCommand(boolean enabled) {
            super("showGpsStatusConnectionStatus", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(GpsView view) {
            view.showGpsStatus(enabled);
        }
    }

    public class ShowBlackBoxMessagesCommand extends ViewCommand<GpsView> {
        public final String message;

        ShowBlackBoxMessagesCommand(String message) {
            super("showBlackBoxMessages", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GpsView view) {
            view.showBlackBoxCount(message);
        }
    }

    public class ShowSatellitesCommand extends ViewCommand<GpsView> {
        public final String satelliteInfo;

        ShowSatellitesCommand(String satelliteInfo) {
            super("showSatellites", AddToEndSingleStrategy.class);
            this.satelliteInfo = satelliteInfo;
        }

        @Override
        public void apply(GpsView view) {
            view.showSatelliteCount(satelliteInfo);
        }
    }

    /**
     * Creates no command, unlike the methods above. Only the views attached right now get the
     * message, nothing is replayed to later views, and with no views the loop does nothing.
     */
    @Override public void showFormattedMessage(int stringRes, Object... args) {
        for (GpsView view : views) {
            // The same varargs array is passed to every view.
            view.showFormattedMessage(stringRes, args);
        }
    }

    /**
     * Also forwarded without queueing, so a view attaching later never receives this task.
     */
    @Override public void showTask(app.form.model.TaskStatus task) {
        for (GpsView view : views) {
            view.showTask(task);
        }
    }

    /**
     * Forwarded without queueing. A queued ShowProgressCommand is left as it is, so a view
     * attaching later still replays the last setLoading value.
     */
    @Override public void hideProgress() {
        for (GpsView view : views) {
            view.hideProgress();
        }
    }
}
