/*
 * Tells Moxy how to fill CreateCommentFragment.presenter. getPresenterFields returns a fresh
 * one-entry list, and its binding obtains the presenter from the fragment's getPresenterAlias and
 * writes it into the fragment's presenter field.
 */
package app.comments2;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterRegistry extends PresenterBinder<CreateCommentFragment> {

    public PresenterRegistry() {
        super();
    }


    @Override public List<PresenterField<? super CreateCommentFragment>> getPresenterFields() {
        List<PresenterField<? super CreateCommentFragment>> bindings = new java.util.ArrayList<PresenterField<? super CreateCommentFragment>>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<CreateCommentFragment> {

        @SuppressWarnings("unchecked")
        public PresenterBinding() {
            // The tag "presenter", a null presenter id and CreateCommentPresenter.class are what
            // Moxy receives for this binding.
            super("presenter", null, CreateCommentPresenter.class);
        }

        @Override
        public void bind(CreateCommentFragment target, MvpPresenter presenter) {
            // This is an unchecked cast: a presenter of any other class fails here with
            // ClassCastException.
            target.presenter = (CreateCommentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateCommentFragment target) {
            return target.getPresenterAlias();
        }
    }
}
