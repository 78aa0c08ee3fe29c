/*
 * Gives Moxy the view state for this screen, and each getViewState call returns a new
 * DatePickerViewProxy.
 */
package app.remark.create;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DatePickerModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DatePickerViewProxy();
    }
}
