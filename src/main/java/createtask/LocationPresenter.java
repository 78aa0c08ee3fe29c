package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel;

/**
 * Each method builds a command, hands it to a.b, returns if n0() is true, calls each view in b,
 * then hands the command to a.a.
 */
public class LocationPresenter extends q1.a_2<LocationView> implements LocationView {

    @Override
    public void setLoading(boolean isLoading) {
        // The command is given to a.b before the n0() check, so a.b receives it even when the
        // method returns early.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        a.b(command);
        // When n0() is true, the views in b and a.a are both skipped.
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.setLoading(isLoading);
        }
        // a.a gets the command only after all views in b have been called.
        a.a(command);


    }

    @Override
    public void showSelectedLocation(CreateTaskListLocationModel location) {
        // The selected location object is stored as given, and a replay passes that same object.
        SetOldSelectedLocationCommand command = new SetOldSelectedLocationCommand(location);
        a.b(command);
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.showSelectedLocation(location);
        }
        a.a(command);


    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.showError(message);
        }
        a.a(command);


    }

    @Override
    public void showLocations(List<CreateTaskListLocationModel> locations) {
        // The command keeps the caller's list reference. It does not make a copy.
        SetAdapterDataCommand command = new SetAdapterDataCommand(locations);
        a.b(command);
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.showLocations(locations);
        }
        a.a(command);


    }

    @Override
    public void hideEmptyState() {
        HideViewNoResultCommand command =new HideViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.hideEmptyState();
        }
        a.a(command);


    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.showEmptyState();
        }
        a.a(command);

    }

    @Override
    public void appendLocations(List<CreateTaskListLocationModel> locations) {
        // This path uses NextAdapterDataCommand, so a replay appends locations rather than
        // replacing them.
        NextAdapterDataCommand command = new NextAdapterDataCommand(locations);
        a.b(command);
        if (n0()) {
            return;
        }
        for (LocationView view : b) {
            view.appendLocations(locations);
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
        for (LocationView view : b) {
            view.showErrorResource(resId);
        }
        a.a(command);

    }


    /**
     * The tag "showErrorMessage" is shared with ShowErrorMessageCommand, while this command
     * carries an int resource id.
     */
    public class ShowErrorResIdCommand extends q1.b_2<LocationView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            // The tag and r1.b_2.class passed to q1.b_2 identify this command kind.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(LocationView view) {
            view.showErrorResource(resId);
        }
    }


    public class SetAdapterDataCommand extends q1.b_2<LocationView> {
        public final List<CreateTaskListLocationModel> locations;


        SetAdapterDataCommand(List<CreateTaskListLocationModel> locations) {
            super("setAdapterData", r1.b_2.class);
            this.locations = locations;
        }

        @Override
        public void a(LocationView view) {
            view.showLocations(locations);
        }
    }


    public class ShowViewNoResultCommand extends q1.b_2<LocationView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends q1.b_2<LocationView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends q1.b_2<LocationView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LocationView view) {
            view.showError(message);
        }
    }


    /**
     * The stored isLoading is what a replay passes to setLoading.
     */
    public class ShowProgressCommand extends q1.b_2<LocationView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", r1.b_2.class);
            this.isLoading = isLoading;
        }

        @Override
        public void a(LocationView view) {
            view.setLoading(isLoading);
        }
    }

    public class NextAdapterDataCommand extends q1.b_2<LocationView> {
        public final List<CreateTaskListLocationModel> locations;

        NextAdapterDataCommand(List<CreateTaskListLocationModel> locations) {
            super("nextAdapterData", r1.b_2.class);
            this.locations = locations;
        }

        @Override
        public void a(LocationView view) {
            view.appendLocations(locations);
        }
    }

    /**
     * The tag is "setOldSelectedLocationItem". A replay calls showSelectedLocation with the stored
     * location.
     */
    public class SetOldSelectedLocationCommand extends q1.b_2<LocationView> {
        public final CreateTaskListLocationModel location;

        SetOldSelectedLocationCommand(CreateTaskListLocationModel location) {
            super("setOldSelectedLocationItem", r1.b_2.class);
            this.location = location;
        }

        @Override
        public void a(LocationView view) {
            view.showSelectedLocation(location);
        }
    }

}
