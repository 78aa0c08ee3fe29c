package app.main;

import app.mvp.ViewModelContract;
import app.mvp.ViewMvpPresenter;
import app.mvp.ViewPresenterFactory;

/**
 * Presenter factory that creates the command collection for the main view.
 */
public class CommandCollectionFactory extends ViewPresenterFactory {
    @Override
    public ViewMvpPresenter<? extends ViewModelContract> createPresenter() {
        return new ViewCommandCollection();
    }
}
