package app.defaults;

import app.mvp.ViewModelContract;
import app.mvp.ViewMvpPresenter;
import app.mvp.ViewPresenterFactory;

/**
 * Presenter factory used when a screen needs no real presenter.
 */
public class DefaultItemFactory extends ViewPresenterFactory {

    @Override
    public ViewMvpPresenter<? extends ViewModelContract> createPresenter() {
        // The raw cast is needed because DefaultItem's Object view type does not match the
        // wildcard bound.
        return (ViewMvpPresenter<? extends ViewModelContract>) (ViewMvpPresenter) new DefaultItem();
    }
}
