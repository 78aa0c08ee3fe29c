package app.ui.mvp;

import presentation.ViewModelContract;

import presentation.ViewStateProvider;

import viewstate.ViewMvpPresenter;

/**
 * Supplies a new MainViewState each time a view state is requested, so no state is shared between
 * screens.
 */
public class MainViewStateProvider extends ViewStateProvider {
    @Override
    public ViewMvpPresenter<? extends ViewModelContract> createViewState() {
        return new MainViewState();
    }
}
