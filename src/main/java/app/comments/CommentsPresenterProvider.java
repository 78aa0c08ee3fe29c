/*
 * Tells Moxy how to get and inject the single presenter of CommentsFragment. The fragment supplies
 * an instance through requirePresenter, and bind writes the instance Moxy hands over back into the
 * fragment's presenter field.
 */
package app.comments;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class CommentsPresenterProvider extends PresenterBinder<CommentsFragment> {

    @Override
    public List<PresenterField<? super CommentsFragment>> getPresenterFields() {
        List<PresenterField<? super CommentsFragment>> presenterBindings = new ArrayList(1);
        presenterBindings.add(new CommentsPresenterProvider.PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField<CommentsFragment> {
        public PresenterBinding() {
            // The binding is registered under the tag "presenter" for the CommentsPresenter class.
            super("presenter", null, CommentsPresenter.class);
        }

        @Override
        public void bind(CommentsFragment target, MvpPresenter presenter) {
            // The cast requires the presenter Moxy passes in to be a CommentsPresenter; any other
            // type fails with ClassCastException.
            target.presenter = (CommentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CommentsFragment target) {
            return target.requirePresenter();
        }
    }
}
