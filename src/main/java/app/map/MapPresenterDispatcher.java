package app.map;

import q1.b_2;
import q4.a_2;

/**
 * Dispatcher for the location picker; every call is recorded as a command before it reaches the
 * attached views.
 */
public class MapPresenterDispatcher extends q1.a_2<LocationPickerCallbacks> implements LocationPickerCallbacks {

    /**
     * Same order in every method: a.b, return early if n0() is true, forward to each view in b,
     * then a.a.
     */
    @Override public void setLoading(boolean loading) {
        ShowProgressCommand moxyCommand = new ShowProgressCommand(loading);
        a.b(moxyCommand);
        // An early return here leaves a.a unrun after a.b has already seen the command.
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.setLoading(loading);
        }
        a.a(moxyCommand);
    }

    /**
     * showAddress travels as SetPreviousMarkerCommand, so the command name does not match the view
     * method it replays.
     */
    @Override public void showAddress(String address, double latitude, double longitude) {
        SetPreviousMarkerCommand moxyCommand = new SetPreviousMarkerCommand(address, latitude, longitude);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.showAddress(address, latitude, longitude);
        }
        a.a(moxyCommand);
    }

    /**
     * Takes no arguments; the recorded command only triggers the view call again.
     */
    @Override public void listenForAddressResult() {
        SetAddressChangeListenerCommand moxyCommand = new SetAddressChangeListenerCommand();
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.listenForAddressResult();
        }
        a.a(moxyCommand);
    }

    @Override public void moveCamera(a_2 latLng) {
        MoveCameraCommand moxyCommand = new MoveCameraCommand(latLng);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.moveCamera(latLng);
        }
        a.a(moxyCommand);
    }

    /**
     * confirmAddress travels as SetAddressCommand.
     */
    @Override public void confirmAddress(String address, double latitude, double longitude) {
        SetAddressCommand moxyCommand = new SetAddressCommand(address, latitude, longitude);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.confirmAddress(address, latitude, longitude);
        }
        a.a(moxyCommand);
    }

    @Override public void showError(String message) {
        ShowErrorMessageCommand moxyCommand = new ShowErrorMessageCommand(message);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.showError(message);
        }
        a.a(moxyCommand);
    }

    /**
     * selectLocation travels as SetCurrentMarkerCommand.
     */
    @Override public void selectLocation(String address, double latitude, double longitude) {
        SetCurrentMarkerCommand moxyCommand = new SetCurrentMarkerCommand(address, latitude, longitude);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.selectLocation(address, latitude, longitude);
        }
        a.a(moxyCommand);
    }

    @Override public void showErrorResource(int resId) {
        ShowErrorCodeCommand moxyCommand = new ShowErrorCodeCommand(resId);
        a.b(moxyCommand);
        if (n0()) { return; }

        for (LocationPickerCallbacks view : b) {
            view.showErrorResource(resId);
        }
        a.a(moxyCommand);
    }

    /**
     * The commands keep their arguments so a.a can replay the call later on another view.
     */
    public class ShowProgressCommand extends b_2<LocationPickerCallbacks> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            super("showProgress", r1.b_2.class);
            this.loading = loading;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class SetPreviousMarkerCommand extends b_2<LocationPickerCallbacks> {

        public final String address;

        public final double latitude;

        public final double longitude;

        SetPreviousMarkerCommand(String address, double latitude, double longitude) {
            // Tag strings go to b_2 along with the r1.b_2 strategy class.
            super("setPreviousMarker", r1.b_2.class);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.showAddress(address, latitude, longitude);
        }
    }

    public class SetAddressChangeListenerCommand extends b_2<LocationPickerCallbacks> {

        SetAddressChangeListenerCommand() {
            super("setAddressChangeListener", r1.b_2.class);
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.listenForAddressResult();
        }
    }

    public class MoveCameraCommand extends b_2<LocationPickerCallbacks> {

        /**
         * Holds the a_2 reference it is given; the command does not copy it.
         */
        public final a_2 latLng;

        MoveCameraCommand(a_2 latLng) {
            super("moveCamera", r1.b_2.class);
            this.latLng = latLng;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.moveCamera(latLng);
        }
    }

    public class SetAddressCommand extends b_2<LocationPickerCallbacks> {

        public final String address;

        public final double latitude;

        public final double longitude;

        SetAddressCommand(String address, double latitude, double longitude) {
            super("setAddress", r1.b_2.class);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.confirmAddress(address, latitude, longitude);
        }
    }

    public class ShowErrorMessageCommand extends b_2<LocationPickerCallbacks> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            // Same tag as ShowErrorCodeCommand, so text and resource errors share one name under
            // the strategy.
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.showError(message);
        }
    }

    public class SetCurrentMarkerCommand extends b_2<LocationPickerCallbacks> {

        public final String address;

        public final double latitude;

        public final double longitude;

        SetCurrentMarkerCommand(String address, double latitude, double longitude) {
            // The tag is spelled as it stands here; any code that looks commands up by tag must
            // use this exact text.
            super("seCurrentMarker", r1.b_2.class);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.selectLocation(address, latitude, longitude);
        }
    }

    public class ShowErrorCodeCommand extends b_2<LocationPickerCallbacks> {

        public final int resId;

        ShowErrorCodeCommand(int resId) {
            // Same tag as ShowErrorMessageCommand.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override public void a(LocationPickerCallbacks mvpView) {
            mvpView.showErrorResource(resId);
        }
    }
}
