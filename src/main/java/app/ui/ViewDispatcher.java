/*
 * Serves as the Moxy view state for ImageView2, extending MvpViewState directly. Five methods,
 * setLoading2, setLoading, showImage, showError and showErrorResource, queue a ViewCommand with
 * AddToEndSingleStrategy before forwarding, so the newest command of each class is replayed to a
 * view attaching later. hideProgress, showTask and showFormattedMessage only loop over the views
 * attached at that moment and queue nothing.
 */
package app.ui;

import app.form.model.ImageHolder;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Records each view command and forwards it to the attached views.
public class ViewDispatcher extends
        MvpViewState<ImageView2> implements
        ImageView2 {
    /**
     * Example: setLoading2(true) then setLoading2(false) leave one SetStateBtnClearAction holding
     * false, which is all a later view receives.
     */
    @Override
    public void setLoading2(boolean stateBtnClear) {
        ViewDispatcher.SetStateBtnClearAction action = new ViewDispatcher.SetStateBtnClearAction(stateBtnClear);
        this.viewCommands.beforeApply(action);
        // The command is queued already, so returning here skips only forwarding and afterApply.
        if(hasNotView())
            return;
        for(ImageView2 view : this.views) {
            view.setLoading2(stateBtnClear);
        }

        // Runs once every attached view has applied the call.
        this.viewCommands.afterApply(action);
    }

    public class SetStateBtnClearAction extends
            ViewCommand<ImageView2> {
        public final boolean stateBtnClear;
        SetStateBtnClearAction(boolean stateBtnClear) {
            super("setStateBtnClear", AddToEndSingleStrategy.class);
            this.stateBtnClear = stateBtnClear;
        }

        @Override
        public void apply(ImageView2 view){
            view.setLoading2(this.stateBtnClear);
        }
    }

    /**
     * Uses a different action class from setLoading2, so both flags stay queued and are replayed
     * independently.
     */
    @Override
    public void setLoading(boolean progressShown) {
        ViewDispatcher.ShowProgressAction action = new ViewDispatcher.ShowProgressAction(progressShown);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(ImageView2 view : this.views)
            view.setLoading(progressShown);
        this.viewCommands.afterApply(action);
    }

    public class ShowProgressAction extends
            ViewCommand<ImageView2> {
        public final boolean progressShown;
        ShowProgressAction(boolean progressShown) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.progressShown = progressShown;
        }

        @Override
        public void apply(ImageView2 view){
            view.setLoading(this.progressShown);
        }
    }
    /**
     * The queued action keeps the ImageHolder reference, so replay hands that same object to the
     * view; a newer image replaces it.
     */
    @Override
    public void showImage(ImageHolder lastBitmap) {
        ViewDispatcher.SetLastBitmapAction action = new ViewDispatcher.SetLastBitmapAction(lastBitmap);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(ImageView2 view : this.views)
            view.showImage(lastBitmap);
        this.viewCommands.afterApply(action);
    }

    /**
     * Queued form of showImage; apply passes the stored holder to one view.
     */
    public class SetLastBitmapAction
            extends
            ViewCommand<ImageView2> {
        public final ImageHolder lastBitmap;
        SetLastBitmapAction(ImageHolder lastBitmap) {
            super("setLastBitmap", AddToEndSingleStrategy.class);
            this.lastBitmap = lastBitmap;
        }

        @Override
        public void apply(
                ImageView2 view) {
            view.showImage(
                    this.lastBitmap);
        }
    }

    /**
     * A newer message replaces the queued ShowErrorMessageAction; replay shows only the last one.
     */
    @Override
    public void showError(String errorMessage) {
        ViewDispatcher.ShowErrorMessageAction action =
                new ViewDispatcher.ShowErrorMessageAction(
                        errorMessage);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(ImageView2 view : this.views)
            view.showError(
                    errorMessage);
        this.viewCommands.afterApply(action);

    }

    public class ShowErrorMessageAction
            extends
            ViewCommand<ImageView2> {
        public final String errorMessage;
        ShowErrorMessageAction(String errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.errorMessage =  errorMessage;
        }

        @Override
        public void apply(
                ImageView2 view) {
            view.showError(
                    this.errorMessage);
        }
    }


    @Override
    public void showErrorResource(int errorCode) {
        ViewDispatcher.ShowErrorCodeAction action =
                new ViewDispatcher.ShowErrorCodeAction(
                        errorCode);
        this.viewCommands.beforeApply(action);
        if(this.hasNotView())
            return;
        for(ImageView2 view : this.views)
            view.showErrorResource(
                    errorCode);
        this.viewCommands.afterApply(action);
    }

    /**
     * Reuses the tag of ShowErrorMessageAction, yet as a separate class it never removes a queued
     * message.
     */
    public class ShowErrorCodeAction extends
            ViewCommand<ImageView2> {
        public final int errorCode;
        ShowErrorCodeAction(int errorCode) {
            super("showErrorMessage",
                    AddToEndSingleStrategy.class);
            this.errorCode =
                    errorCode;
        }

        @Override
        public void apply(
                ImageView2 view) {
            view.showErrorResource(
                    this.errorCode);
        }
    }

    /**
     * Not queued: with no view attached this call reaches nothing, and a view attaching later does
     * not get it.
     */
    @Override
    public void hideProgress() {
        for (ImageView2 view : views) {
            view.hideProgress();
        }
    }

    /**
     * Forwarded the same unqueued way; each attached view receives the same task object.
     */
    @Override
    public void showTask(app.form.model.TaskStatus task) {
        for (ImageView2 view : views) {
            view.showTask(task);
        }
    }

    /**
     * The varargs array is passed on unchanged, so each view gets the same args array for
     * stringRes.
     */
    @Override
    public void showFormattedMessage(int stringRes, Object... args) {
        for (ImageView2 view : views) {
            view.showFormattedMessage(stringRes, args);
        }
    }
}
