package app.photo.pager;

import mvp.PresenterFactory;
import mvp.ViewModelContract;
import viewstate.ViewMvpPresenter;

/**
 * Presenter factory for the photo pager screen, creating a PhotoPagerPresenter.
 */
public class PhotoPagerFactory extends PresenterFactory {

  @Override
  public ViewMvpPresenter<? extends ViewModelContract> createPresenter() {
    return new PhotoPagerPresenter();
  }
}
