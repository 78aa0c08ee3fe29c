/*
 * Implements each assignee view method by wrapping its arguments in a command object, storing that
 * command in the shared view state, and then calling the same method on every attached view. The
 * command is stored before the view check, so calls made while no view is attached are kept and
 * replayed to views that attach later. All eleven commands use AddToEndSingleStrategy, which
 * replaces an earlier stored command of the same type. The stored state therefore holds at most
 * the newest command of each type, ordered by when those newest commands arrived.
 */
package app.tasks.assignee;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Records every view command in the view state and forwards it to the attached views.
public class AssigneeViewProxy extends MvpViewState<AssigneeView> implements AssigneeView {

    /**
     * Every method below follows this same order of record, check, deliver and finish; the flag is
     * captured in the command so a replay passes the same value.
     */
    @Override
    public void showProgress(boolean isProgress) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isProgress);
        // Recording before anything else is what lets a later view still get this call; it also
        // drops any earlier ShowProgressCommand, so showProgress(true) followed by
        // showProgress(false) leaves only false to replay.
        this.viewCommands.beforeApply(viewCommand);
        // With no attached view the method ends here, keeping the command only as stored state and
        // skipping afterApply.
        if (this.hasNotView()) {
            return;
        } else {
            // The raw Iterator yields Object, so each element is cast back to AssigneeView before
            // the call.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.showProgress(isProgress);
            }

            // Called only after every attached view has received the call, so the strategy sees a
            // completed delivery.
            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * The selected assignee reference is stored as is, so a replay passes that same object,
     * including any changes made to it since.
     */
    @Override
    public void setResult(CreateTaskListAssigneeModel selectedAssignee) {
        AssigneeViewProxy.SetResultCommand viewCommand = new AssigneeViewProxy.SetResultCommand(selectedAssignee);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.setResult(selectedAssignee);
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * A newer message text replaces the older stored one, so a view attaching afterwards sees only
     * the latest text.
     */
    @Override
    public void showErrorMessage(String error) {
        AssigneeViewProxy.ShowErrorMessageCommand viewCommand = new AssigneeViewProxy.ShowErrorMessageCommand(error);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.showErrorMessage(error);
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * The list is kept by reference rather than copied, so a replay delivers the list as it stands
     * at that moment.
     */
    @Override
    public void setData(List<CreateTaskListAssigneeModel> assignees) {
        AssigneeViewProxy.SetDataCommand viewCommand = new AssigneeViewProxy.SetDataCommand(assignees);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.setData(assignees);
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * Hide and show loading are separate command types, so both stay stored and replay in the
     * order of their last calls: showLoading then hideLoading replays ending hidden, while
     * hideLoading then showLoading ends showing.
     */
    @Override
    public void hideLoading() {
        AssigneeViewProxy.HideLoadingCommand viewCommand = new AssigneeViewProxy.HideLoadingCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.hideLoading();
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showLoading() {
        AssigneeViewProxy.ShowLoadingCommand viewCommand = new AssigneeViewProxy.ShowLoadingCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.showLoading();
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * Clearing does not remove stored setData or addData commands: after setData(A), clearData(),
     * setData(B) the state holds clearData then setData(B), because setData(A) was replaced and B
     * was appended last.
     */
    @Override
    public void clearData() {
        AssigneeViewProxy.ClearDataCommand viewCommand = new AssigneeViewProxy.ClearDataCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.clearData();
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * Only the newest batch survives for replay: after addData with three items and then with two,
     * a view attaching later receives only the two-item batch.
     */
    @Override
    public void addData(List<CreateTaskListAssigneeModel> assignees) {
        AssigneeViewProxy.AddDataCommand viewCommand = new AssigneeViewProxy.AddDataCommand(assignees);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.addData(assignees);
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * A null value is passed unchanged to the command and to each view.
     */
    @Override
    public void setSelectedItem(CreateTaskListAssigneeModel value) {
        AssigneeViewProxy.SetSelectedItemCommand viewCommand = new AssigneeViewProxy.SetSelectedItemCommand(value);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.setSelectedItem(value);
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * Repeated calls keep a single stored command, yet each call is delivered again to every
     * attached view.
     */
    @Override
    public void addResultListener() {
        AssigneeViewProxy.AddResultListenerCommand viewCommand = new AssigneeViewProxy.AddResultListenerCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.addResultListener();
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * Overload taking a resource id; it is recorded as a ShowErrorCodeCommand, so it does not
     * replace a stored text message, and a stored text message does not replace it.
     */
    @Override
    public void showErrorMessage(int errorResId) {
        AssigneeViewProxy.ShowErrorCodeCommand viewCommand = new AssigneeViewProxy.ShowErrorCodeCommand(errorResId);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                AssigneeView v = (AssigneeView)iterator.next();
                v.showErrorMessage(errorResId);
            }

            this.viewCommands.afterApply(viewCommand);
        }
    }

    /**
     * Each command class captures the arguments of one view call and repeats that call in apply
     * when the stored state is replayed to a view.
     */
    public class AddDataCommand extends ViewCommand<AssigneeView> {
        public final List<CreateTaskListAssigneeModel> items;

        AddDataCommand(List<CreateTaskListAssigneeModel> items) {
            // The tag names the view method, while the strategy class governs how the command is
            // stored and replaced.
            super("addData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AssigneeView view) {
            view.addData(this.items);
        }
    }

    public class SetResultCommand extends ViewCommand<AssigneeView> {
        public final CreateTaskListAssigneeModel model;

        SetResultCommand(CreateTaskListAssigneeModel model) {
            super("setResult", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(AssigneeView view) {
            view.setResult(this.model);
        }
    }

    public class SetDataCommand extends ViewCommand<AssigneeView> {
        public final List<CreateTaskListAssigneeModel> data;

        SetDataCommand(List<CreateTaskListAssigneeModel> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(AssigneeView view) {
            view.setData(this.data);
        }
    }

    /**
     * Carries no arguments, so each stored instance replays the same way.
     */
    public class ClearDataCommand extends ViewCommand<AssigneeView> {
        ClearDataCommand() {
            super("clearData", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeView view) {
            view.clearData();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AssigneeView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AssigneeView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeView view) {
            view.hideLoading();
        }
    }

    public class SetSelectedItemCommand extends ViewCommand<AssigneeView> {
        public final CreateTaskListAssigneeModel model;

        SetSelectedItemCommand(CreateTaskListAssigneeModel model) {
            super("setSelectedItem", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(AssigneeView view) {
            view.setSelectedItem(this.model);
        }
    }

    public class AddResultListenerCommand extends ViewCommand<AssigneeView> {
        AddResultListenerCommand() {
            super("addResultListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssigneeView view) {
            view.addResultListener();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<AssigneeView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AssigneeView view) {
            view.showErrorMessage(this.message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<AssigneeView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AssigneeView view) {
            view.showProgress(this.show);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<AssigneeView> {
        public final int code;

        ShowErrorCodeCommand(int code) {
            // Shares the tag showErrorMessage with the text command; replacement under this
            // strategy goes by command type, so the two remain separate entries.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(AssigneeView view) {
            // Because code is an int, this resolves to the int overload of showErrorMessage.
            view.showErrorMessage(this.code);
        }
    }
}
