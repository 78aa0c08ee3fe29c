/*
 * Buffers ItemListView calls as Moxy commands. Each method queues a command through
 * viewCommands.beforeApply and returns if no view is attached; otherwise it forwards the call to
 * every attached view and then calls afterApply. Every command uses AddToEndSingleStrategy, so the
 * queue holds at most one command of each class. The nested commands' apply methods replay the
 * stored calls on views that attach later.
 */
package presentation.itemlist;

import java.util.List;

import app.form.model.SelectableValue;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class WatchView extends MvpViewState<ItemListView> implements ItemListView {
    @Override
    public void onListSaved() {
        // onListSaved is queued as CloseViewCommand, which takes no arguments, so a later attach
        // simply repeats onListSaved.
        ViewCommand<ItemListView> command = new CloseViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ItemListView variable : views)
            variable.onListSaved();

        viewCommands.afterApply(command);
    }

    public class CloseViewCommand extends ViewCommand<ItemListView> {
        CloseViewCommand() {
            super("closeView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.onListSaved();
        }
    }

    @Override
    public void showEmptyState() {
        // showEmptyState uses ApplyWatchStateCommand, which also takes no arguments.
        ViewCommand<ItemListView> command = new ApplyWatchStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ItemListView variable : views)
            variable.showEmptyState();

        viewCommands.afterApply(command);
    }

    public class ApplyWatchStateCommand extends ViewCommand<ItemListView> {
        ApplyWatchStateCommand() {
            super("applyWatchState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showMessage(String caption) {
        // The caption string is stored as is, null included, and replayed through showMessage.
        ViewCommand<ItemListView> command = new SetCaptionCommand(caption);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ItemListView variable : views)
            variable.showMessage(caption);

        viewCommands.afterApply(command);
    }

    public class SetCaptionCommand extends ViewCommand<ItemListView> {
        public final String caption;

        SetCaptionCommand(String caption) {
            super("setCaption", AddToEndSingleStrategy.class);
            this.caption = caption;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showMessage(caption);
        }
    }

    @Override
    public void showItems(List<SelectableValue> items) {
        // showItems queues SetAdapterDataCommand with the list reference itself; the list is not
        // copied here, so changes made to it afterwards are visible in a replay.
        ViewCommand<ItemListView> command = new SetAdapterDataCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        // Attached views receive the same list instance that the command holds.
        for (ItemListView variable : views)
            variable.showItems(items);

        viewCommands.afterApply(command);
    }

    public class SetAdapterDataCommand extends ViewCommand<ItemListView> {
        public final List<SelectableValue> items;

        SetAdapterDataCommand(List<SelectableValue> items) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showItems(items);
        }
    }
}
