/*
 * Supplies Moxy with a new CommentsViewMulticaster as the view state each time one is requested.
 */
package app.comments;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CommentsModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsViewMulticaster();
    }

}
