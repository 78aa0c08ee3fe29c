package createtask;

import java.util.Iterator;
import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel;

/**
 * This class dispatches in the same order as the task view broadcaster: this.a.b, the n0() check,
 * every view in this.b, then this.a.a.
 */
public class AssetListPresenter extends q1.a_2<CreateWelbeRenView> implements CreateWelbeRenView {
    @Override
    public void setLoading(boolean show) {
        ShowProgressEvent event = new ShowProgressEvent(show);
        this.a.b(event);
        // When n0() is true no view is called and this.a.a is skipped, but this.a.b has already
        // received the event.
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.setLoading(show);
        }
        this.a.a(event);
    }

    @Override
    public void showError(String error) {
        ShowErrorMessageEvent event = new ShowErrorMessageEvent(error);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showError(error);
        }
        this.a.a(event);
    }

    @Override
    public void showAssets(List<CreateTaskListAssetModel> list) {
        // The list is stored in the event by reference, so later changes to it by the caller show
        // when the event is replayed.
        SetAdapterDataEvent event = new SetAdapterDataEvent(list);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showAssets(list);
        }
        this.a.a(event);
    }

    @Override
    public void showContent() {
        // showContent is carried by an event named for hiding the no-result view.
        HideViewNoResultEvent event = new HideViewNoResultEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showContent();
        }
        this.a.a(event);
    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultEvent event = new ShowViewNoResultEvent();
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showEmptyState();
        }
        this.a.a(event);
    }

    @Override
    public void appendAssets(List<CreateTaskListAssetModel> list) {
        // appendAssets uses its own event, separate from showAssets, so a replay appends rather
        // than replaces.
        NextAdapterDataEvent event = new NextAdapterDataEvent(list);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.appendAssets(list);
        }
        this.a.a(event);
    }

    @Override
    public void showSelectedAsset(CreateTaskListAssetModel model) {
        // The selected asset travels in an event named for the previously selected item.
        SetOldSelectedAssetItemEvent event = new SetOldSelectedAssetItemEvent(model);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showSelectedAsset(model);
        }
        this.a.a(event);
    }

    @Override
    public void showErrorResource(int textResId) {
        ShowErrorMessageCodeEvent event = new ShowErrorMessageCodeEvent(textResId);
        this.a.b(event);
        if (n0()) return;
        Iterator<CreateWelbeRenView> iterator = this.b.iterator();
        while (iterator.hasNext()) {
            CreateWelbeRenView view = iterator.next();
            view.showErrorResource(textResId);
        }
        this.a.a(event);
    }

    public class SetAdapterDataEvent extends q1.b_2<CreateWelbeRenView> {
        public final List<CreateTaskListAssetModel> assets;

        SetAdapterDataEvent(List<CreateTaskListAssetModel> assets) {
            super("setAdapterData", r1.b_2.class);
            this.assets = assets;
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.showAssets(this.assets);
        }
    }

    public class SetOldSelectedAssetItemEvent extends q1.b_2<CreateWelbeRenView> {
        public final CreateTaskListAssetModel asset;

        SetOldSelectedAssetItemEvent(CreateTaskListAssetModel asset) {
            super("setOldSelectedAssetItem", r1.b_2.class);
            this.asset = asset;
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.showSelectedAsset(this.asset);
        }
    }

    public class NextAdapterDataEvent extends q1.b_2<CreateWelbeRenView> {
        public final List<CreateTaskListAssetModel> assets;

        NextAdapterDataEvent(List<CreateTaskListAssetModel> assets) {
            super("nextAdapterData", r1.b_2.class);
            this.assets = assets;
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.appendAssets(this.assets);
        }
    }

    public class ShowViewNoResultEvent extends q1.b_2<CreateWelbeRenView> {
        ShowViewNoResultEvent() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.showEmptyState();
        }
    }

    public class HideViewNoResultEvent extends q1.b_2<CreateWelbeRenView> {
        HideViewNoResultEvent() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.showContent();
        }
    }

    public class ShowErrorMessageEvent extends q1.b_2<CreateWelbeRenView> {
        public final String message;

        ShowErrorMessageEvent(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.showError(this.message);
        }
    }

    public class ShowProgressEvent extends q1.b_2<CreateWelbeRenView> {
        public final boolean showing;

        ShowProgressEvent(boolean showing) {
            super("showProgress", r1.b_2.class);
            this.showing = showing;
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.setLoading(this.showing);
        }
    }

    public class ShowErrorMessageCodeEvent extends q1.b_2<CreateWelbeRenView> {
        public final int messageCode;

        ShowErrorMessageCodeEvent(int messageCode) {
            // The same tag as ShowErrorMessageEvent, so tag alone does not separate text errors
            // from resource errors.
            super("showErrorMessage", r1.b_2.class);
            this.messageCode = messageCode;
        }

        @Override
        public void a(CreateWelbeRenView viewImpl) {
            viewImpl.showErrorResource(this.messageCode);
        }
    }
}
