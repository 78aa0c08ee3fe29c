/*
 * Moxy view state for the location edit screen: each LocationEditView call becomes a ViewCommand
 * that is queued and then forwarded to every attached view. Because each method queues its command
 * before checking for views, a call made while no view is attached is not lost; the command's
 * apply later replays the same view call on a view that attaches. All commands use
 * AddToEndSingleStrategy, which keeps at most one queued command per command class, the newest.
 * The command a method uses, and the view method that command replays, are given beside each
 * method and command class.
 */
package app.callbacks;

import app.ui.main.ResultType;
import moxy.viewstate.MvpViewState;
import presentation.viewstate.TaskViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FormViewDispatcher extends TaskViewState<LocationEditView> implements LocationEditView {

    /**
     * Title updates travel as UpdateMessageCommand, and the queued copy is what a later-attached
     * view receives.
     */
    @Override
    public void setTitle(String arg0) {
        UpdateMessageCommand command = new UpdateMessageCommand(arg0);
        // Queued first, so the strategy replaces any older command of the same class even when no
        // view is attached yet.
        viewCommands.beforeApply(command);
        // With no views the command just stays queued, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setTitle(arg0);
        }

        // Lets the strategy adjust the queue after every attached view has received the call.
        viewCommands.afterApply(command);
    }
    /**
     * Replayed by PriorityVisibilityCommand; example: setPriorityVisible(true) then
     * setPriorityVisible(false) while detached leaves only the false command to replay.
     */
    @Override
    public void setPriorityVisible(boolean arg0) {
        PriorityVisibilityCommand command = new PriorityVisibilityCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setPriorityVisible(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued as SelectableDataCommand holding the same LocationData reference that is passed in.
     */
    @Override
    public void showLocationData(LocationData locationData) {
        SelectableDataCommand command = new SelectableDataCommand(locationData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.showLocationData(locationData);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Goes through ProgressCommand, so a view attaching mid-load is shown the last loading flag.
     */
    @Override
    public void setLoading(boolean arg0) {
        ProgressCommand command = new ProgressCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setLoading(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in UpdateDataCommand, so a view attaching later still receives saveLocation with the
     * latest data.
     */
    @Override
    public void saveLocation(LocationData arg0) {
        UpdateDataCommand command = new UpdateDataCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.saveLocation(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Text errors use ErrorMessageCommand, and a view attaching later sees only the most recent
     * one.
     */
    @Override
    public void showError(String arg0) {
        ErrorMessageCommand command = new ErrorMessageCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.showError(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Region visibility is carried by OwnerAvailabilityCommand, whose apply calls
     * setRegionVisible.
     */
    @Override
    public void setRegionVisible(boolean arg0) {
        OwnerAvailabilityCommand command = new OwnerAvailabilityCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setRegionVisible(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Client visibility is carried by RegionVisibilityCommand, whose apply calls setClientVisible.
     */
    @Override
    public void setClientVisible(boolean arg0) {
        RegionVisibilityCommand command = new RegionVisibilityCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setClientVisible(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The category is stored in AddResultListenerCommand and replayed through setCrmCategory.
     */
    @Override
    public void setCrmCategory(ResultType arg0) {
        AddResultListenerCommand command = new AddResultListenerCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setCrmCategory(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no argument, so HideClientCommand has no field; repeated calls still leave one queued
     * command.
     */
    @Override
    public void hideFields() {
        HideClientCommand command = new HideClientCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.hideFields();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued as TypeVisibilityCommand carrying the flag.
     */
    @Override
    public void setTypeVisible(boolean arg0) {
        TypeVisibilityCommand command = new TypeVisibilityCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setTypeVisible(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued as GroupVisibilityCommand carrying the flag.
     */
    @Override
    public void setGroupVisible(boolean arg0) {
        GroupVisibilityCommand command = new GroupVisibilityCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setGroupVisible(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses InputDataCommand, a different class from SelectableDataCommand, so initial data and
     * location data can both stay queued at once.
     */
    @Override
    public void showInitialData(LocationData locationData) {
        InputDataCommand command = new InputDataCommand(locationData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.showInitialData(locationData);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued as StatusVisibilityCommand carrying the flag.
     */
    @Override
    public void setStatusVisible(boolean arg0) {
        StatusVisibilityCommand command = new StatusVisibilityCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.setStatusVisible(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses ErrorCodeCommand, a different class from ErrorMessageCommand, so a text error and an
     * int error can both stay queued.
     */
    @Override
    public void showErrorResource(int arg0) {
        ErrorCodeCommand command = new ErrorCodeCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.showErrorResource(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The updated name is kept in EditResultCommand for replay through showUpdatedName.
     */
    @Override
    public void showUpdatedName(String arg0) {
        EditResultCommand command = new EditResultCommand(arg0);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (LocationEditView view : views) {
            view.showUpdatedName(arg0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setLoading with the stored flag; the tag string and the strategy class go to the
     * ViewCommand base.
     */
    public class ProgressCommand extends  ViewCommand<LocationEditView> {

        public final boolean visible;

        ProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setLoading(visible);
        }
    }

    /**
     * Replays saveLocation with the stored data when a view attaches.
     */
    public class UpdateDataCommand extends  ViewCommand<LocationEditView> {

        public final LocationData data;

        UpdateDataCommand(LocationData data) {
            super("setUpdateResult", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(LocationEditView view) {
            view.saveLocation(data);
        }
    }

    /**
     * Holds the updated name and replays showUpdatedName.
     */
    public class EditResultCommand extends  ViewCommand<LocationEditView> {

        public final String editResult;

        EditResultCommand(String editResult) {
            super("setEditResult", AddToEndSingleStrategy.class);
            this.editResult = editResult;
        }

        @Override
        public void apply(LocationEditView view) {
            view.showUpdatedName(editResult);
        }
    }

    /**
     * Its constructor argument is stored as message and replayed through setTitle.
     */
    public class UpdateMessageCommand extends  ViewCommand<LocationEditView> {

        public final String message;

        UpdateMessageCommand(String editResult) {
            super("setUpdateResult", AddToEndSingleStrategy.class);
            this.message = editResult;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setTitle(message);
        }
    }

    /**
     * Replays showError with the stored text.
     */
    public class ErrorMessageCommand extends  ViewCommand<LocationEditView> {

        public final String message;

        ErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationEditView view) {
            view.showError(message);
        }
    }

    /**
     * Replays showErrorResource with the stored int.
     */
    public class ErrorCodeCommand extends  ViewCommand<LocationEditView> {

        public final int code;

        ErrorCodeCommand(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(LocationEditView view) {
            view.showErrorResource(code);
        }
    }

    /**
     * Stores a visibility flag and replays it through setRegionVisible.
     */
    public class OwnerAvailabilityCommand extends  ViewCommand<LocationEditView> {

        public final boolean available;

        OwnerAvailabilityCommand(boolean available) {
            super("setOwnerAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setRegionVisible(available);
        }
    }

    /**
     * Replays showInitialData with the stored LocationData.
     */
    public class InputDataCommand extends  ViewCommand<LocationEditView> {

        public final LocationData inputData;

        InputDataCommand(LocationData inputData) {
            super("showInputData", AddToEndSingleStrategy.class);
            this.inputData = inputData;
        }

        @Override
        public void apply(LocationEditView view) {
            view.showInitialData(inputData);
        }
    }

    /**
     * Replays setPriorityVisible with the stored flag.
     */
    public class PriorityVisibilityCommand extends  ViewCommand<LocationEditView> {

        public final boolean priorityVisible;

        PriorityVisibilityCommand(boolean priorityVisible) {
            super("setPriorityVisibility", AddToEndSingleStrategy.class);
            this.priorityVisible = priorityVisible;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setPriorityVisible(priorityVisible);
        }
    }

    /**
     * Stores a flag and replays it through setClientVisible.
     */
    public class RegionVisibilityCommand extends  ViewCommand<LocationEditView> {

        public final boolean regionVisible;

        RegionVisibilityCommand(boolean regionVisible) {
            super("setRegionVisibility", AddToEndSingleStrategy.class);
            this.regionVisible = regionVisible;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setClientVisible(regionVisible);
        }
    }

    /**
     * Carries no data; apply calls hideFields, so a replay only repeats the hide.
     */
    public class HideClientCommand extends  ViewCommand<LocationEditView> {

        HideClientCommand() {
            super("hideClient", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationEditView view) {
            view.hideFields();
        }
    }

    /**
     * Replays setGroupVisible with the stored flag.
     */
    public class GroupVisibilityCommand extends  ViewCommand<LocationEditView> {

        public final boolean groupVisible;

        GroupVisibilityCommand(boolean groupVisible) {
            super("setGroupVisibility", AddToEndSingleStrategy.class);
            this.groupVisible = groupVisible;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setGroupVisible(groupVisible);
        }
    }

    /**
     * Replays setStatusVisible with the stored flag.
     */
    public class StatusVisibilityCommand extends  ViewCommand<LocationEditView> {

        public final boolean statusVisible;

        StatusVisibilityCommand(boolean statusVisible) {
            super("setStatusVisibility", AddToEndSingleStrategy.class);
            this.statusVisible = statusVisible;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setStatusVisible(statusVisible);
        }
    }

    /**
     * Replays setTypeVisible with the stored flag.
     */
    public class TypeVisibilityCommand extends  ViewCommand<LocationEditView> {

        public final boolean typeVisible;

        TypeVisibilityCommand(boolean typeVisible) {
            super("setTypeVisibility", AddToEndSingleStrategy.class);
            this.typeVisible = typeVisible;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setTypeVisible(typeVisible);
        }
    }

    /**
     * Replays showLocationData with the stored data.
     */
    public class SelectableDataCommand extends  ViewCommand<LocationEditView> {

        public final LocationData selectableData;

        SelectableDataCommand(LocationData selectableData) {
            super("showSelectableData", AddToEndSingleStrategy.class);
            this.selectableData = selectableData;
        }

        @Override
        public void apply(LocationEditView view) {
            view.showLocationData(selectableData);
        }
    }

    /**
     * Holds a ResultType and replays it through setCrmCategory.
     */
    public class AddResultListenerCommand extends  ViewCommand<LocationEditView> {

        public final ResultType listener;

        AddResultListenerCommand(ResultType listener) {
            super("addResultListener", AddToEndSingleStrategy.class);
            this.listener = listener;
        }

        @Override
        public void apply(LocationEditView view) {
            view.setCrmCategory(listener);
        }
    }

}
