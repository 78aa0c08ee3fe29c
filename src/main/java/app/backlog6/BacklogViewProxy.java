package app.backlog6;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask;

import q1.a_2;
import q1.b_2;

/**
 * This follows the same pattern as DateFilterViewProxy: a command goes to a.b, then views in b
 * unless n0() is true, then to a.a.
 */
public class BacklogViewProxy extends a_2<SearchView2> implements SearchView2 {

    @Override
    public void setAdapterData(List<SimpleTask> data) {
        SetAdapterDataCommand setAdapterDataCommand = new SetAdapterDataCommand(data);
        // Reached before the n0() check, so every call gets this far.
        a.b(setAdapterDataCommand);
        // When n0() is true, the views are not called and a.a is skipped.
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.setAdapterData(data);
        }
        // Runs only after every view in b has received the data.
        a.a(setAdapterDataCommand);
    }

    public class SetAdapterDataCommand extends b_2<SearchView2> {
        public final List<SimpleTask> adapterData;

        SetAdapterDataCommand(List<SimpleTask> adapterData) {
            super("setAdapterData", r1.b_2.class);
            this.adapterData = adapterData;
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.setAdapterData(adapterData);
        }
    }

    @Override
    public void setVisibleSateBtnClearText(boolean visible) {
        SetVisibleStateBtnClearTextCommand setVisibleStateBtnClearTextCommand = new SetVisibleStateBtnClearTextCommand(visible);
        a.b(setVisibleStateBtnClearTextCommand);
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.setVisibleSateBtnClearText(visible);
        }
        a.a(setVisibleStateBtnClearTextCommand);
    }

    public class SetVisibleStateBtnClearTextCommand extends b_2<SearchView2> {
        public final boolean visible;

        SetVisibleStateBtnClearTextCommand(boolean visible) {
            // The command name keeps the interface spelling, not the spelling of this class name.
            super("setVisibleSateBtnClearText", r1.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.setVisibleSateBtnClearText(visible);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorMessage);
        a.b(showErrorMessageCommand);
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.showErrorMessage(errorMessage);
        }
        a.a(showErrorMessageCommand);
    }

    @Override
    public void showErrorMessage(int errorMessage) {
        ShowErrorResIdCommand showErrorResIdCommand = new ShowErrorResIdCommand(errorMessage);
        a.b(showErrorResIdCommand);
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.showErrorMessage(errorMessage);
        }
        a.a(showErrorResIdCommand);
    }

    /**
     * Holds text so a view can be sent the same message again through a().
     */
    public class ShowErrorMessageCommand extends b_2<SearchView2> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            super("showErrorMessage", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.showErrorMessage(text);
        }
    }

    public class ShowErrorResIdCommand extends b_2<SearchView2> {
        public final int resId;

        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.showErrorMessage(resId);
        }
    }

    @Override
    public void showProgress(boolean progress) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(progress);
        a.b(showProgressCommand);
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.showProgress(progress);
        }
        a.a(showProgressCommand);
    }

    public class ShowProgressCommand extends b_2<SearchView2> {
        public final boolean progress;

        ShowProgressCommand(boolean progress) {
            super("showProgress", r1.b_2.class);
            this.progress = progress;
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.showProgress(progress);
        }
    }

    @Override
    public void hideViewNoResult() {
        HideViewNoResultCommand hideViewNoResultCommand = new HideViewNoResultCommand();
        a.b(hideViewNoResultCommand);
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.hideViewNoResult();
        }
        a.a(hideViewNoResultCommand);
    }

    public class HideViewNoResultCommand extends b_2<SearchView2> {
        /**
         * No fields; the command carries only its name and r1.b_2.
         */
        HideViewNoResultCommand() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.hideViewNoResult();
        }
    }

    @Override
    public void showViewNoResult() {
        ShowViewNoResultCommand showViewNoResultCommand = new ShowViewNoResultCommand();
        a.b(showViewNoResultCommand);
        if (n0()) {
            return;
        }

        for (SearchView2 searchView : b) {
            searchView.showViewNoResult();
        }
        a.a(showViewNoResultCommand);
    }

    public class ShowViewNoResultCommand extends b_2<SearchView2> {
        ShowViewNoResultCommand() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(SearchView2 searchView) {
            searchView.showViewNoResult();
        }
    }
}
