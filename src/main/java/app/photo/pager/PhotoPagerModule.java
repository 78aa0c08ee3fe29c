/*
 * Supplies Moxy with a view state by returning a new PhotoPresenter on every getViewState call.
 */
package app.photo.pager;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PhotoPagerModule extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PhotoPresenter();
  }
}
