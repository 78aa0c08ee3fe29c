package presentation.itemlist;

import java.util.List;

import app.form.model.SelectableValue;

/**
 * Each view method wraps its call in a command, then forwards it to every attached view in b.
 */
public class WatchView extends q1.a_2<ItemListView> implements ItemListView {
    @Override
    public void onListSaved() {
        // The command is passed to a.b before the n0() check, so it is handed over even when no
        // view receives the call.
        q1.b_2<ItemListView> command = new CloseViewCommand();
        a.b(command);

        // When n0() is true, the loop and a.a are both skipped.
        if (n0())
            return;

        for (ItemListView variable : b)
            variable.onListSaved();

        // a.a receives the command only after every attached view has handled the call.
        a.a(command);
    }

    public class CloseViewCommand extends q1.b_2<ItemListView> {
        CloseViewCommand() {
            super("closeView", r1.b_2.class);
        }

        @Override
        public void a(ItemListView mvpView) {
            mvpView.onListSaved();
        }
    }

    @Override
    public void showEmptyState() {
        q1.b_2<ItemListView> command = new ApplyWatchStateCommand();
        a.b(command);

        if (n0())
            return;

        for (ItemListView variable : b)
            variable.showEmptyState();

        a.a(command);
    }

    public class ApplyWatchStateCommand extends q1.b_2<ItemListView> {
        ApplyWatchStateCommand() {
            super("applyWatchState", r1.b_2.class);
        }

        @Override
        public void a(ItemListView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showMessage(String caption) {
        q1.b_2<ItemListView> command = new SetCaptionCommand(caption);
        a.b(command);

        if (n0())
            return;

        for (ItemListView variable : b)
            variable.showMessage(caption);

        a.a(command);
    }

    /**
     * The caption is captured when the command is made, so a later a() call shows that same text.
     */
    public class SetCaptionCommand extends q1.b_2<ItemListView> {
        public final String caption;

        SetCaptionCommand(String caption) {
            super("setCaption", r1.b_2.class);
            this.caption = caption;
        }

        @Override
        public void a(ItemListView mvpView) {
            mvpView.showMessage(caption);
        }
    }

    @Override
    public void showItems(List<SelectableValue> items) {
        q1.b_2<ItemListView> command = new SetAdapterDataCommand(items);
        a.b(command);

        if (n0())
            return;

        for (ItemListView variable : b)
            variable.showItems(items);

        a.a(command);
    }

    /**
     * Holds the list reference as passed in. Changes to that list after the call are visible when
     * a() runs.
     */
    public class SetAdapterDataCommand extends q1.b_2<ItemListView> {
        public final List<SelectableValue> items;

        SetAdapterDataCommand(List<SelectableValue> items) {
            super("setAdapterData", r1.b_2.class);
            this.items = items;
        }

        @Override
        public void a(ItemListView mvpView) {
            mvpView.showItems(items);
        }
    }
}
