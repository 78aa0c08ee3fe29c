package app.gps2;

// Each call is wrapped in a command, passed to the attached views and then recorded.
public class StatusView extends q1.a_2<GpsView> implements GpsView {

    @Override
    public void showErrorResource(int message) {
        // Every method below follows the same order: build the command, hand it to a.b, stop if
        // n0() is true, call each view in b, then hand the same command to a.a.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message);
        a.b(command);

        // When n0() is true the views in b are not called and a.a never receives the command,
        // though a.b already has it.
        if (n0()) {
            return;
        }

        // Views are called in the order b yields them, each with the same argument.
        for (GpsView itemView : b) {
            itemView.showErrorResource(message);
        }

        a.a(command);
    }

    @Override
    public void showGpsStatus(boolean isGpsEnabled) {
        ShowGpsInternetStatusCommand command = new ShowGpsInternetStatusCommand(isGpsEnabled);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showGpsStatus(isGpsEnabled);
        }

        a.a(command);
    }

    @Override
    public void showNetworkState(boolean isSuccess) {
        ShowInternetConnectionCommand command = new ShowInternetConnectionCommand(isSuccess);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showNetworkState(isSuccess);
        }

        a.a(command);
    }

    @Override
    public void showMessage(int message) {
        OnDialogSentCommand command = new OnDialogSentCommand(message);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showMessage(message);
        }

        a.a(command);
    }

    @Override
    public void showSatelliteInfo(String satelliteLastUpdate) {
        ShowLastDatesUpdateCommand command = new ShowLastDatesUpdateCommand(satelliteLastUpdate);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showSatelliteInfo(satelliteLastUpdate);
        }

        a.a(command);
    }

    @Override
    public void setGpsEnabled(boolean gpsEnabled) {
        SetGpsSwitchCheckedCommand command = new SetGpsSwitchCheckedCommand(gpsEnabled);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.setGpsEnabled(gpsEnabled);
        }

        a.a(command);
    }

    @Override
    public void showGpsService(boolean isGpsEnabled) {
        ShowGpsStatusCommand command = new ShowGpsStatusCommand(isGpsEnabled);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showGpsService(isGpsEnabled);
        }

        a.a(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(error);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showError(error);
        }

        a.a(command);
    }

    @Override
    public void showCoordinates(String coordinates) {
        ShowCoordinatesCommand command = new ShowCoordinatesCommand(coordinates);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showCoordinates(coordinates);
        }

        a.a(command);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand command = new ShowProgressCommand(loading);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.setLoading(loading);
        }

        a.a(command);
    }

    @Override
    public void showSatelliteCount(String satelliteInfo) {
        ShowSatellitesCommand command = new ShowSatellitesCommand(satelliteInfo);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showSatelliteCount(satelliteInfo);
        }

        a.a(command);
    }

    @Override
    public void showBlackBoxCount(String countMessages) {
        ShowBlackBoxMessagesCommand command = new ShowBlackBoxMessagesCommand(countMessages);
        a.b(command);

        if (n0()) {
            return;
        }

        for (GpsView itemView : b) {
            itemView.showBlackBoxCount(countMessages);
        }

        a.a(command);
    }


    /**
     * The tag "showErrorMessage" is also used by ShowErrorMessageCommand, so the two commands
     * share one tag even though they call different view methods.
     */
    public class ShowErrorCodeCommand extends q1.b_2<GpsView> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            // Keep this tag string in step with the one in ShowErrorMessageCommand if either
            // changes.
            super("showErrorMessage", r1.b_2.class);
            this.code = code;
        }

        @Override
        public void a(GpsView view) {
            view.showErrorResource(code);
        }
    }

    /**
     * Replays setLoading with the stored flag.
     */
    public class ShowProgressCommand extends q1.b_2<GpsView> {
        public final boolean showing;

        ShowProgressCommand(boolean showing) {
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(GpsView view) {
            view.setLoading(showing);
        }
    }

    /**
     * The stored message is replayed unchanged, including null.
     */
    public class ShowErrorMessageCommand extends q1.b_2<GpsView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(GpsView view) {
            view.showError(message);
        }
    }

    public class ShowCoordinatesCommand extends q1.b_2<GpsView> {
        public final String coordinates;

        ShowCoordinatesCommand(String coordinates) {
            super("showCoordinates", r1.b_2.class);
            this.coordinates = coordinates;
        }

        @Override
        public void a(GpsView view) {
            view.showCoordinates(coordinates);
        }
    }

    /**
     * The class name says status, but the command calls showGpsService, which matches the
     * showGpsService method above.
     */
    public class ShowGpsStatusCommand extends q1.b_2<GpsView> {
        public final boolean enabled;

        ShowGpsStatusCommand(boolean enabled) {
            super("showGpsStatus", r1.b_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(GpsView view) {
            view.showGpsService(enabled);
        }
    }

    /**
     * Stores the switch state given to setGpsEnabled and passes it back to the same method.
     */
    public class SetGpsSwitchCheckedCommand extends q1.b_2<GpsView> {
        public final boolean checked;

        SetGpsSwitchCheckedCommand(boolean checked) {
            super("setStateCheckedGpsSwitchStatus", r1.b_2.class);
            this.checked = checked;
        }

        @Override
        public void a(GpsView view) {
            view.setGpsEnabled(checked);
        }
    }

    public class ShowLastDatesUpdateCommand extends q1.b_2<GpsView> {
        public final String lastUpdate;

        ShowLastDatesUpdateCommand(String lastUpdate) {
            super("showLastDatesUpdate", r1.b_2.class);
            this.lastUpdate = lastUpdate;
        }

        @Override
        public void a(GpsView view) {
            view.showSatelliteInfo(lastUpdate);
        }
    }

    /**
     * The stored int is the one passed to showMessage and is handed back to showMessage.
     */
    public class OnDialogSentCommand extends q1.b_2<GpsView> {
        public final int dialogId;

        OnDialogSentCommand(int dialogId) {
          super("onDialogSent", r1.b_2.class);
          this.dialogId = dialogId;
        }

        @Override
        public void a(GpsView view) {
            view.showMessage(dialogId);
        }
    }

    public class ShowInternetConnectionCommand extends q1.b_2<GpsView> {
        public final boolean connected;

        ShowInternetConnectionCommand(boolean connected) {
            super("showInternetConnectionStatus", r1.b_2.class);
            this.connected = connected;
        }

        @Override
        public void a(GpsView view) {
            view.showNetworkState(connected);
        }
    }

    /**
     * Created by showGpsStatus, not by showGpsService, despite the tag name.
     */
    public class ShowGpsInternetStatusCommand extends q1.b_2<GpsView> {
        public final boolean enabled;

        ShowGpsInternetStatusCommand(boolean enabled) {
            super("showGpsStatusConnectionStatus", r1.b_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(GpsView view) {
            view.showGpsStatus(enabled);
        }
    }

    public class ShowBlackBoxMessagesCommand extends q1.b_2<GpsView> {
        public final String message;

        ShowBlackBoxMessagesCommand(String message) {
            super("showBlackBoxMessages", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(GpsView view) {
            view.showBlackBoxCount(message);
        }
    }

    public class ShowSatellitesCommand extends q1.b_2<GpsView> {
        public final String satelliteInfo;

        ShowSatellitesCommand(String satelliteInfo) {
            super("showSatellites", r1.b_2.class);
            this.satelliteInfo = satelliteInfo;
        }

        @Override
        public void a(GpsView view) {
            view.showSatelliteCount(satelliteInfo);
        }
    }
}
