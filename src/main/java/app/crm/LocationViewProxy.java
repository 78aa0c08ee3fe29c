/*
 * Sits between the location presenter and any attached LocationSearchView, so that view calls are
 * kept while no view is attached. Each view method follows three steps: wrap the arguments in a
 * command and pass it to viewCommands.beforeApply, call the same method on each view in views,
 * then call afterApply. Recording comes before the hasNotView check, so a call made while detached
 * is still stored, and Moxy replays stored commands to the next view that attaches. Each nested
 * command keeps its arguments in final fields, repeats the view call in apply, and uses
 * AddToEndSingleStrategy, which keeps only the latest command of each class.
 */
package app.crm;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation;

// Records each view call as a command and forwards it to the attached views.
public class LocationViewProxy extends MvpViewState<LocationSearchView> implements LocationSearchView{

    @Override
    public void showCreateLocation() {
        LocationShowCreateLocationCommand locationShowCreateLocationCommand
                = new LocationShowCreateLocationCommand();
        // Recording comes first so the strategy files this command even when no view is attached;
        // moving it below the view check would lose calls made while detached.
        viewCommands.beforeApply(locationShowCreateLocationCommand);

        // hasNotView is true when no view is attached; returning here skips afterApply, and the
        // command stored above is what later reaches a view through replay.
        if (hasNotView()) {
            return;
        }

        // Each attached view is called directly with the original arguments, not through the
        // command's apply.
        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showCreateLocation();
        }

        // afterApply runs only after every attached view has been called, letting the strategy
        // adjust the stored commands once delivery is done.
        viewCommands.afterApply(locationShowCreateLocationCommand);
    }

    /**
     * The flag is copied into the command's visible field, so replay repeats the last value
     * passed; e.g. showProgress(true) then showProgress(false) leaves only the false command
     * stored, and a view attaching afterwards gets showProgress(false).
     */
    @Override
    public void showProgress(boolean showLoading) {
        LocationShowProgressCommand locationShowProgressCommand
                = new LocationShowProgressCommand(showLoading);
        viewCommands.beforeApply(locationShowProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showProgress(showLoading);
        }

        viewCommands.afterApply(locationShowProgressCommand);
    }

    @Override
    public void hideFilter() {
        LocationHideFilterCommand locationHideFilterCommand
                = new LocationHideFilterCommand();
        viewCommands.beforeApply(locationHideFilterCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.hideFilter();
        }

        viewCommands.afterApply(locationHideFilterCommand);
    }

    /**
     * The message text stays stored after delivery, so a view attaching later is shown the latest
     * message again on replay.
     */
    @Override
    public void showErrorMessage(String message) {
        LocationShowErrorMessageCommand locationShowErrorMessageCommand
                = new LocationShowErrorMessageCommand(message);
        viewCommands.beforeApply(locationShowErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showErrorMessage(message);
        }

        viewCommands.afterApply(locationShowErrorMessageCommand);
    }

    /**
     * The command holds the caller's list reference rather than a copy, so a later replay passes
     * whatever that list contains at replay time.
     */
    @Override
    public void setData(List<ResultsLocation> results) {
        LocationSetDataCommand locationSetDataCommand
                = new LocationSetDataCommand(results);
        viewCommands.beforeApply(locationSetDataCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.setData(results);
        }

        viewCommands.afterApply(locationSetDataCommand);
    }

    @Override
    public void hideLoading() {
        LocationHideLoadingCommand locationHideLoadingCommand
                = new LocationHideLoadingCommand();
        viewCommands.beforeApply(locationHideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.hideLoading();
        }

        viewCommands.afterApply(locationHideLoadingCommand);
    }

    /**
     * showLoading and hideLoading are separate command classes, so each keeps its own latest entry
     * and replay follows their stored order; e.g. showLoading, hideLoading, showLoading leaves
     * hideLoading then showLoading stored, ending with loading shown.
     */
    @Override
    public void showLoading() {
        LocationShowLoadingCommand locationShowLoadingCommand
                = new LocationShowLoadingCommand();
        viewCommands.beforeApply(locationShowLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showLoading();
        }

        viewCommands.afterApply(locationShowLoadingCommand);
    }

    /**
     * clearData is stored beside setData and replayed in stored order; e.g. setData(a),
     * clearData(), setData(b) leaves clearData then setData(b) stored, so a view attaching later
     * ends up showing b.
     */
    @Override
    public void clearData() {
        LocationClearDataCommand locationClearDataCommand
                = new LocationClearDataCommand();
        viewCommands.beforeApply(locationClearDataCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.clearData();
        }

        viewCommands.afterApply(locationClearDataCommand);
    }

    /**
     * Only the latest addData command is kept, so after addData(p1) and addData(p2) a view
     * attaching later is replayed with p2 alone, next to any stored setData.
     */
    @Override
    public void addData(List<ResultsLocation> results) {
        LocationAddDataCommand locationAddDataCommand
                = new LocationAddDataCommand(results);
        viewCommands.beforeApply(locationAddDataCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.addData(results);
        }

        viewCommands.afterApply(locationAddDataCommand);
    }

    /**
     * Takes no arguments, so its command carries no state beyond its class and tag.
     */
    @Override
    public void hideSwipeProgress() {
        LocationHideSwipeProgressCommand locationHideSwipeProgressCommand
                = new LocationHideSwipeProgressCommand();
        viewCommands.beforeApply(locationHideSwipeProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.hideSwipeProgress();
        }

        viewCommands.afterApply(locationHideSwipeProgressCommand);
    }

    /**
     * showFilterEnable, showFilterDisable and hideFilter are three command classes that can all be
     * stored at once; e.g. enable, disable, enable leaves disable then enable stored, so replay
     * ends with the filter enabled.
     */
    @Override
    public void showFilterEnable() {
        LocationShowFilterEnableCommand locationShowFilterEnableCommand
                = new LocationShowFilterEnableCommand();
        viewCommands.beforeApply(locationShowFilterEnableCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showFilterEnable();
        }

        viewCommands.afterApply(locationShowFilterEnableCommand);
    }

    @Override
    public void showFilterDisable() {
        LocationShowFilterDisableCommand locationShowFilterDisableCommand
                = new LocationShowFilterDisableCommand();
        viewCommands.beforeApply(locationShowFilterDisableCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showFilterDisable();
        }

        viewCommands.afterApply(locationShowFilterDisableCommand);
    }

    /**
     * Pairs with showCreateLocation as two separate command classes; on replay the one called last
     * is also applied last.
     */
    @Override
    public void hideCreateLocation() {
        LocationHideCreateLocationCommand locationHideCreateLocationCommand
                = new LocationHideCreateLocationCommand();
        viewCommands.beforeApply(locationHideCreateLocationCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.hideCreateLocation();
        }

        viewCommands.afterApply(locationHideCreateLocationCommand);
    }

    @Override
    public void hideSearchPanel() {
        LocationHideSearchPanelCommand locationHideSearchPanelCommand
                = new LocationHideSearchPanelCommand();
        viewCommands.beforeApply(locationHideSearchPanelCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.hideSearchPanel();
        }

        viewCommands.afterApply(locationHideSearchPanelCommand);
    }

    /**
     * Overload taking an int instead of a string; it is recorded as LocationShowErrorCodeCommand,
     * a different class from the string message command, though both carry the tag
     * "showErrorMessage".
     */
    @Override
    public void showErrorMessage(int res) {
        LocationShowErrorCodeCommand locationShowErrorCodeCommand
                = new LocationShowErrorCodeCommand(res);
        viewCommands.beforeApply(locationShowErrorCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationSearchView locationSearchView
                : views) {
            locationSearchView.showErrorMessage(res);
        }

        viewCommands.afterApply(locationShowErrorCodeCommand);
    }

    /**
     * Each command is a non-static inner class, so it keeps a reference to this proxy; the first
     * super argument is the tag naming the view method, and the second picks the strategy that
     * stores it.
     */
    public class LocationSetDataCommand extends ViewCommand<LocationSearchView> {
        public final List<ResultsLocation> data;

        /**
         * The constructor is package-private, so only code in app.crm, such as this proxy, can
         * create the command.
         */
        LocationSetDataCommand(List<ResultsLocation> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.setData(data);
        }
    }

    /**
     * Holds a single appended batch; see addData for what replay keeps.
     */
    public class LocationAddDataCommand extends ViewCommand<LocationSearchView> {
        public final List<ResultsLocation> data;

        LocationAddDataCommand(List<ResultsLocation> data) {
            super("addData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.addData(data);
        }
    }

    public class LocationClearDataCommand extends ViewCommand<LocationSearchView> {
        LocationClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.clearData();
        }
    }

    public class LocationShowLoadingCommand extends ViewCommand<LocationSearchView> {
        LocationShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showLoading();
        }
    }

    public class LocationHideLoadingCommand extends ViewCommand<LocationSearchView> {
        LocationHideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LocationHideSwipeProgressCommand extends ViewCommand<LocationSearchView> {
        LocationHideSwipeProgressCommand() {
            super("hideSwipeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.hideSwipeProgress();
        }
    }

    public class LocationHideSearchPanelCommand extends ViewCommand<LocationSearchView> {
        LocationHideSearchPanelCommand() {
            super("hideSearchPanel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.hideSearchPanel();
        }
    }

    public class LocationShowFilterEnableCommand extends ViewCommand<LocationSearchView> {
        LocationShowFilterEnableCommand() {
            super("showFilterEnable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showFilterEnable();
        }
    }

    public class LocationShowFilterDisableCommand extends ViewCommand<LocationSearchView> {
        LocationShowFilterDisableCommand() {
            super("showFilterDisable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showFilterDisable();
        }
    }

    public class LocationHideFilterCommand extends ViewCommand<LocationSearchView> {
        LocationHideFilterCommand() {
            super("hideFilter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.hideFilter();
        }
    }

    public class LocationHideCreateLocationCommand extends ViewCommand<LocationSearchView> {
        LocationHideCreateLocationCommand() {
            super("hideCreateLocation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.hideCreateLocation();
        }
    }

    public class LocationShowCreateLocationCommand extends ViewCommand<LocationSearchView> {
        LocationShowCreateLocationCommand() {
            super("showCreateLocation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showCreateLocation();
        }
    }

    public class LocationShowErrorMessageCommand extends ViewCommand<LocationSearchView> {
        public final String message;

        LocationShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    /**
     * visible carries the flag passed to showProgress.
     */
    public class LocationShowProgressCommand extends ViewCommand<LocationSearchView> {
        public final boolean visible;

        LocationShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showProgress(visible);
        }
    }

    /**
     * code is the int passed to showErrorMessage(int) and is handed back unchanged when the
     * command is applied.
     */
    public class LocationShowErrorCodeCommand extends ViewCommand<LocationSearchView> {
        public final int code;

        LocationShowErrorCodeCommand(int code) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(LocationSearchView mvpView) {
            mvpView.showErrorMessage(code);
        }
    }
}
