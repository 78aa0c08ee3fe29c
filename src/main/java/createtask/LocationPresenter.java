/*
 * Wraps a location view in a Moxy view state, where each call becomes a queued view command and is
 * then delivered to the attached views. Every method creates its inner command and queues it with
 * viewCommands.beforeApply. It bails out if hasNotView is true; otherwise it calls each view and
 * then viewCommands.afterApply. The queue and view set come from MvpViewState.
 * AddToEndSingleStrategy on all commands keeps one command per class, the latest, so a
 * late-attaching view gets the current location list, selection, empty state, loading flag and
 * errors.
 */
package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Implements LocationView so the same object both records and forwards every call.
 */
public class LocationPresenter extends MvpViewState<LocationView> implements LocationView {

    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        // Queuing before the view check is required; with the check first, calls made while
        // detached would never reach a view.
        viewCommands.beforeApply(command);
        // Returning here leaves the command in the queue and skips afterApply.
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.setLoading(isLoading);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showSelectedLocation(CreateTaskListLocationModel location) {
        // Selection has its own command class, so a replay delivers it in addition to the queued
        // list data.
        SetOldSelectedLocationCommand command = new SetOldSelectedLocationCommand(location);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.showSelectedLocation(location);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showError(String message) {
        // Queuing a second text error drops the first, so only the newest message is replayed.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showLocations(List<CreateTaskListLocationModel> locations) {
        // A new full list evicts the previous SetAdapterDataCommand; the list object is kept by
        // reference.
        SetAdapterDataCommand command = new SetAdapterDataCommand(locations);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.showLocations(locations);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void hideEmptyState() {
        // With show then hide, hide is queued last and a replay leaves the empty state hidden.
        HideViewNoResultCommand command =new HideViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.hideEmptyState();
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void appendLocations(List<CreateTaskListLocationModel> locations) {
        // Each append evicts the previously queued append but leaves the full list from
        // showLocations in place.
        NextAdapterDataCommand command = new NextAdapterDataCommand(locations);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.appendLocations(locations);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showErrorResource(int resId) {
        // Tagged like ShowErrorMessageCommand yet a separate class, so both error kinds can remain
        // queued together.
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(command);

    }


    /**
     * Carries an int resource id for showErrorResource.
     */
    public class ShowErrorResIdCommand extends ViewCommand<LocationView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(LocationView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * Replays the newest full location list.
     */
    public class SetAdapterDataCommand extends ViewCommand<LocationView> {
        public final List<CreateTaskListLocationModel> locations;


        SetAdapterDataCommand(List<CreateTaskListLocationModel> locations) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(LocationView view) {
            view.showLocations(locations);
        }
    }


    public class ShowViewNoResultCommand extends ViewCommand<LocationView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends ViewCommand<LocationView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends ViewCommand<LocationView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationView view) {
            view.showError(message);
        }
    }


    public class ShowProgressCommand extends ViewCommand<LocationView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(LocationView view) {
            view.setLoading(isLoading);
        }
    }

    public class NextAdapterDataCommand extends ViewCommand<LocationView> {
        public final List<CreateTaskListLocationModel> locations;

        NextAdapterDataCommand(List<CreateTaskListLocationModel> locations) {
            super("nextAdapterData", AddToEndSingleStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(LocationView view) {
            view.appendLocations(locations);
        }
    }

    /**
     * Replays the location last passed to showSelectedLocation.
     */
    public class SetOldSelectedLocationCommand extends ViewCommand<LocationView> {
        public final CreateTaskListLocationModel location;

        SetOldSelectedLocationCommand(CreateTaskListLocationModel location) {
            super("setOldSelectedLocationItem", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(LocationView view) {
            view.showSelectedLocation(location);
        }
    }

}
