/*
 * Records each LocationPickerCallbacks call as a Moxy command and forwards it to the attached
 * views. Each callback method wraps its arguments in a command, queues it through viewCommands,
 * then calls the same method on every attached view. With no view attached the method stops after
 * queueing, leaving the command to be replayed when a view attaches. Each nested command stores
 * the arguments and re-issues the matching callback in apply. Every command uses
 * AddToEndSingleStrategy, so only the newest command of each class stays queued.
 */
package app.map;

import com.google.android.gms.maps.CameraUpdate;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MapPresenterDispatcher extends TaskViewState<LocationPickerCallbacks> implements LocationPickerCallbacks {

    /**
     * Example: setLoading(true) followed by setLoading(false) while detached leaves one
     * ShowProgressCommand(false), so an attaching view only receives setLoading(false).
     */
    @Override public void setLoading(boolean loading) {
        ShowProgressCommand moxyCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(moxyCommand);
        // Returning before the loop also skips afterApply; the queued command is what a later view
        // receives.
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.setLoading(loading);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * The address and coordinates go into a SetPreviousMarkerCommand, so only the last showAddress
     * call survives in the queue.
     */
    @Override public void showAddress(String address, double latitude, double longitude) {
        SetPreviousMarkerCommand moxyCommand = new SetPreviousMarkerCommand(address, latitude, longitude);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.showAddress(address, latitude, longitude);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * The command carries no data; queueing it still means a view attaching later is told to call
     * listenForAddressResult.
     */
    @Override public void listenForAddressResult() {
        SetAddressChangeListenerCommand moxyCommand = new SetAddressChangeListenerCommand();
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.listenForAddressResult();
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * Example: moveCamera(A) then moveCamera(B) while detached queues only B, so the attaching
     * view moves straight to B and A is not applied to it.
     */
    @Override public void moveCamera(CameraUpdate latLng) {
        MoveCameraCommand moxyCommand = new MoveCameraCommand(latLng);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.moveCamera(latLng);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * confirmAddress is queued as SetAddressCommand, a class separate from the showAddress and
     * selectLocation commands, so all three can be queued and replayed together.
     */
    @Override public void confirmAddress(String address, double latitude, double longitude) {
        SetAddressCommand moxyCommand = new SetAddressCommand(address, latitude, longitude);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.confirmAddress(address, latitude, longitude);
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showError(String message) {
        ShowErrorMessageCommand moxyCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(moxyCommand);
    }

    /**
     * Replay follows queue order and a re-issued command moves to the end. Example:
     * selectLocation, showAddress, selectLocation leaves showAddress before
     * SetCurrentMarkerCommand, so the view receives showAddress first and then the latest
     * location.
     */
    @Override public void selectLocation(String address, double latitude, double longitude) {
        SetCurrentMarkerCommand moxyCommand = new SetCurrentMarkerCommand(address, latitude, longitude);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.selectLocation(address, latitude, longitude);
        }
        viewCommands.afterApply(moxyCommand);
    }

    @Override public void showErrorResource(int resId) {
        ShowErrorCodeCommand moxyCommand = new ShowErrorCodeCommand(resId);
        viewCommands.beforeApply(moxyCommand);
        if (hasNotView()) { return; }

        for (LocationPickerCallbacks view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(moxyCommand);
    }

    public class ShowProgressCommand extends ViewCommand<LocationPickerCallbacks> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            // super gives Moxy the command tag and the strategy class that beforeApply consults.
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class SetPreviousMarkerCommand extends ViewCommand<LocationPickerCallbacks> {

        public final String address;

        public final double latitude;

        public final double longitude;

        /**
         * Latitude and longitude are stored exactly as given; no range check is made here.
         */
        SetPreviousMarkerCommand(String address, double latitude, double longitude) {
            super("setPreviousMarker", AddToEndSingleStrategy.class);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.showAddress(address, latitude, longitude);
        }
    }

    public class SetAddressChangeListenerCommand extends ViewCommand<LocationPickerCallbacks> {

        SetAddressChangeListenerCommand() {
            super("setAddressChangeListener", AddToEndSingleStrategy.class);
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.listenForAddressResult();
        }
    }

    public class MoveCameraCommand extends ViewCommand<LocationPickerCallbacks> {

        /**
         * The CameraUpdate reference is stored as passed and handed unchanged to moveCamera on
         * replay.
         */
        public final CameraUpdate latLng;

        MoveCameraCommand(CameraUpdate latLng) {
            super("moveCamera", AddToEndSingleStrategy.class);
            this.latLng = latLng;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.moveCamera(latLng);
        }
    }

    public class SetAddressCommand extends ViewCommand<LocationPickerCallbacks> {

        public final String address;

        public final double latitude;

        public final double longitude;

        SetAddressCommand(String address, double latitude, double longitude) {
            super("setAddress", AddToEndSingleStrategy.class);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.confirmAddress(address, latitude, longitude);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<LocationPickerCallbacks> {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.showError(message);
        }
    }

    public class SetCurrentMarkerCommand extends ViewCommand<LocationPickerCallbacks> {

        public final String address;

        public final double latitude;

        public final double longitude;

        SetCurrentMarkerCommand(String address, double latitude, double longitude) {
            super("seCurrentMarker", AddToEndSingleStrategy.class);
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.selectLocation(address, latitude, longitude);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<LocationPickerCallbacks> {

        public final int resId;

        ShowErrorCodeCommand(int resId) {
            // This tag is the same as ShowErrorMessageCommand's, but the strategy compares command
            // classes, so a text error and a resource error can both stay queued.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override public void apply(LocationPickerCallbacks mvpView) {
            mvpView.showErrorResource(resId);
        }
    }
}
