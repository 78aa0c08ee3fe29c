package app.defaults;

import app.mvp.ViewModelContract;
import app.mvp.ViewMvpPresenter;

/**
 * Empty presenter that is also its own view contract; it has no behaviour of its own.
 */
public class DefaultItem extends ViewMvpPresenter<Object> implements ViewModelContract {
}
