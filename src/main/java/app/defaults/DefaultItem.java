/*
 * An empty view state that is itself an MvpView and records no commands.
 */
package app.defaults;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class DefaultItem extends MvpViewState<MvpView> implements MvpView {
}
