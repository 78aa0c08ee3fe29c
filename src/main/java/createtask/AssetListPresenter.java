/*
 * Records each call made through the CreateWelbeRenView interface as a Moxy view command, then
 * forwards it to the attached views, so that a view attaching later can be brought up to date by
 * replaying the queue. Each interface method builds its matching nested event and hands it to the
 * inherited viewCommands queue before touching any view. It then returns early when no view is
 * attached, or else calls the same method on every attached view before running the queue's
 * afterApply step. Every event uses AddToEndSingleStrategy, so the queue holds only the latest
 * command of each event class. AssetListPresenterProvider creates the instances.
 */
package createtask;

import java.util.Iterator;
import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

/**
 * The views set, the viewCommands queue and hasNotView are inherited from TaskViewState. Because
 * AssetListPresenterProvider returns this class as an MvpViewState, TaskViewState must be one.
 */
public class AssetListPresenter extends TaskViewState<CreateWelbeRenView> implements CreateWelbeRenView {
    @Override
    public void setLoading(boolean show) {
        // AddToEndSingleStrategy drops an earlier queued command of the same event class before
        // adding the new one. So setLoading(true) followed by setLoading(false) leaves a single
        // ShowProgressEvent(false), and a view attaching afterwards sees only the last flag.
        ShowProgressEvent event = new ShowProgressEvent(show);
        // beforeApply has to run before the view check. If it came after the early return, calls
        // made while no view is attached would be lost instead of replayed.
        this.viewCommands.beforeApply(event);
        // With no view attached the method ends here. The command stays queued for replay and
        // afterApply is skipped.
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.setLoading(show);
        }
        // afterApply gives the strategy its chance to drop a delivered command.
        // AddToEndSingleStrategy keeps it, so the command is replayed again when a view
        // re-attaches.
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showError(String error) {
        // A plain-text error and a resource-id error from showErrorResource use different event
        // classes. Each keeps its own latest value in the queue, and both can be replayed.
        ShowErrorMessageEvent event = new ShowErrorMessageEvent(error);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showError(error);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showAssets(List<CreateTaskListAssetModel> list) {
        // The event stores the caller's list reference as it is. Any change made to that list
        // before a replay is what the newly attached view receives.
        SetAdapterDataEvent event = new SetAdapterDataEvent(list);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showAssets(list);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showContent() {
        // showContent and showEmptyState use separate event classes, so both can sit in the queue
        // at once. Whichever was called last sits at the end and replays last, and that decides
        // which state a fresh view ends on.
        HideViewNoResultEvent event = new HideViewNoResultEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showContent();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultEvent event = new ShowViewNoResultEvent();
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showEmptyState();
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void appendAssets(List<CreateTaskListAssetModel> list) {
        // Only the most recent appended page survives in the queue. Worked case: showAssets(A),
        // appendAssets(B), appendAssets(C) leaves SetAdapterDataEvent(A) followed by
        // NextAdapterDataEvent(C), so a fresh view receives A and then C.
        NextAdapterDataEvent event = new NextAdapterDataEvent(list);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.appendAssets(list);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showSelectedAsset(CreateTaskListAssetModel model) {
        // Queued like the other calls, so a re-attached view gets the selected model passed back
        // to showSelectedAsset.
        SetOldSelectedAssetItemEvent event = new SetOldSelectedAssetItemEvent(model);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showSelectedAsset(model);
        }
        this.viewCommands.afterApply(event);
    }

    @Override
    public void showErrorResource(int textResId) {
        ShowErrorMessageCodeEvent event = new ShowErrorMessageCodeEvent(textResId);
        this.viewCommands.beforeApply(event);
        if (hasNotView()) return;
        Iterator<CreateWelbeRenView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showErrorResource(textResId);
        }
        this.viewCommands.afterApply(event);
    }

    /**
     * Each nested event stores the call's arguments in final fields, and its apply re-invokes the
     * same view method with them during replay. The first argument to super is the command tag;
     * the second picks the queue strategy.
     */
    public class SetAdapterDataEvent extends ViewCommand<CreateWelbeRenView> {
        public final List<CreateTaskListAssetModel> assets;

        SetAdapterDataEvent(List<CreateTaskListAssetModel> assets) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.assets = assets;
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.showAssets(this.assets);
        }
    }

    /**
     * Despite its name, apply calls showSelectedAsset with the stored model.
     */
    public class SetOldSelectedAssetItemEvent extends ViewCommand<CreateWelbeRenView> {
        public final CreateTaskListAssetModel asset;

        SetOldSelectedAssetItemEvent(CreateTaskListAssetModel asset) {
            super("setOldSelectedAssetItem", AddToEndSingleStrategy.class);
            this.asset = asset;
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.showSelectedAsset(this.asset);
        }
    }

    public class NextAdapterDataEvent extends ViewCommand<CreateWelbeRenView> {
        public final List<CreateTaskListAssetModel> assets;

        NextAdapterDataEvent(List<CreateTaskListAssetModel> assets) {
            super("nextAdapterData", AddToEndSingleStrategy.class);
            this.assets = assets;
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.appendAssets(this.assets);
        }
    }

    /**
     * apply calls showEmptyState; HideViewNoResultEvent below calls showContent.
     */
    public class ShowViewNoResultEvent extends ViewCommand<CreateWelbeRenView> {
        ShowViewNoResultEvent() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.showEmptyState();
        }
    }

    public class HideViewNoResultEvent extends ViewCommand<CreateWelbeRenView> {
        HideViewNoResultEvent() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.showContent();
        }
    }

    public class ShowErrorMessageEvent extends ViewCommand<CreateWelbeRenView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.showError(this.message);
        }
    }

    public class ShowProgressEvent extends ViewCommand<CreateWelbeRenView> {
        public final boolean showing;

        ShowProgressEvent(boolean showing) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.showing = showing;
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.setLoading(this.showing);
        }
    }

    /**
     * This event shares the tag "showErrorMessage" with ShowErrorMessageEvent. The queue strategy
     * compares event classes, so the two do not replace each other.
     */
    public class ShowErrorMessageCodeEvent extends ViewCommand<CreateWelbeRenView> {
        public final int messageCode;

        ShowErrorMessageCodeEvent(int messageCode) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.messageCode = messageCode;
        }

        @Override
        public void apply(CreateWelbeRenView viewImpl) {
            viewImpl.showErrorResource(this.messageCode);
        }
    }
}
