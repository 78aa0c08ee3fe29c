/*
 * Gives Moxy a new EditViewProxy each time the view state is requested.
 */
package app.company.edit;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class EditViewFactory extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new EditViewProxy();
   }
}
