package app.photo.pager;

import mvp.PresenterFactory;
import mvp.ViewModelContract;
import viewstate.ViewMvpPresenter;

/**
 * Presenter factory that creates a PhotoPresenter, not the pager presenter.
 */
public class PhotoPagerModule extends PresenterFactory {

  @Override
  public ViewMvpPresenter<? extends ViewModelContract> createPresenter() {
    return new PhotoPresenter();
  }
}
