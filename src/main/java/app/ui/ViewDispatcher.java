package app.ui;

import app.form.model.ImageHolder;

// Records each view command and forwards it to the attached views.
public class ViewDispatcher extends
        q1.a_2<ImageView2> implements
        ImageView2 {
    /**
     * The action is handed to this.a before the n0() check, so it is kept even when n0() makes the
     * method return before views are called.
     */
    @Override
    public void setLoading2(boolean stateBtnClear) {
        ViewDispatcher.SetStateBtnClearAction action = new ViewDispatcher.SetStateBtnClearAction(stateBtnClear);
        // Registering first means a view attached later can still receive the command through
        // SetStateBtnClearAction.a.
        this.a.b(action);
        if(n0())
            return;
        for(ImageView2 view : this.b) {
            view.setLoading2(stateBtnClear);
        }

        // Runs only after every attached view has been called; skipped when n0() returns early.
        this.a.a(action);
    }

    /**
     * Tagged "setStateBtnClear" although it replays setLoading2; the tag, not the method name,
     * identifies it to q1.b_2.
     */
    public class SetStateBtnClearAction extends
            q1.b_2<ImageView2> {
        public final boolean stateBtnClear;
        SetStateBtnClearAction(boolean stateBtnClear) {
            // r1.b_2.class is passed as the second argument to q1.b_2, the same for every action
            // here.
            super("setStateBtnClear", r1.b_2.class);
            this.stateBtnClear = stateBtnClear;
        }

        @Override
        public void a(ImageView2 view){
            view.setLoading2(this.stateBtnClear);
        }
    }

    @Override
    public void setLoading(boolean progressShown) {
        ViewDispatcher.ShowProgressAction action = new ViewDispatcher.ShowProgressAction(progressShown);
        this.a.b(action);
        if(this.n0())
            return;
        for(ImageView2 view : this.b)
            view.setLoading(progressShown);
        this.a.a(action);
    }

    public class ShowProgressAction extends
            q1.b_2<ImageView2> {
        public final boolean progressShown;
        ShowProgressAction(boolean progressShown) {
            super("showProgress", r1.b_2.class);
            this.progressShown = progressShown;
        }

        @Override
        public void a(ImageView2 view){
            view.setLoading(this.progressShown);
        }
    }
    @Override
    public void showImage(ImageHolder lastBitmap) {
        ViewDispatcher.SetLastBitmapAction action = new ViewDispatcher.SetLastBitmapAction(lastBitmap);
        this.a.b(action);
        if(this.n0())
            return;
        for(ImageView2 view : this.b)
            view.showImage(lastBitmap);
        this.a.a(action);
    }

    /**
     * Holds the ImageHolder reference as given, so replay shows whatever state that object has at
     * replay time.
     */
    public class SetLastBitmapAction
            extends
            q1.b_2<ImageView2> {
        public final ImageHolder lastBitmap;
        SetLastBitmapAction(ImageHolder lastBitmap) {
            super("setLastBitmap", r1.b_2.class);
            this.lastBitmap = lastBitmap;
        }

        @Override
        public void a(
                ImageView2 view) {
            view.showImage(
                    this.lastBitmap);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ViewDispatcher.ShowErrorMessageAction action =
                new ViewDispatcher.ShowErrorMessageAction(
                        errorMessage);
        this.a.b(action);
        if(this.n0())
            return;
        for(ImageView2 view : this.b)
            view.showError(
                    errorMessage);
        this.a.a(action);

    }

    /**
     * Shares the tag "showErrorMessage" with ShowErrorCodeAction, so anything keyed on the tag
     * treats the two alike.
     */
    public class ShowErrorMessageAction
            extends
            q1.b_2<ImageView2> {
        public final String errorMessage;
        ShowErrorMessageAction(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage =  errorMessage;
        }

        @Override
        public void a(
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
        this.a.b(action);
        if(this.n0())
            return;
        for(ImageView2 view : this.b)
            view.showErrorResource(
                    errorCode);
        this.a.a(action);
    }

    public class ShowErrorCodeAction extends
            q1.b_2<ImageView2> {
        public final int errorCode;
        ShowErrorCodeAction(int errorCode) {
            // Same tag as ShowErrorMessageAction although this action replays showErrorResource.
            super("showErrorMessage",
                    r1.b_2.class);
            this.errorCode =
                    errorCode;
        }

        @Override
        public void a(
                ImageView2 view) {
            view.showErrorResource(
                    this.errorCode);
        }
    }
}
