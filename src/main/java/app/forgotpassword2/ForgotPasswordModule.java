/*
 * Tells Moxy how to fill ForgotPasswordFragment's forgotPasswordPresenter field.
 * getPresenterFields returns a single binding. That binding's providePresenter asks the fragment
 * for the instance through getActivePresenter, and its bind writes the presenter Moxy hands back
 * into the field.
 */
package app.forgotpassword2;

import app.forgotpassword.ForgotPasswordPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ForgotPasswordModule extends PresenterBinder<ForgotPasswordFragment> {

    @Override
    public List<PresenterField<? super ForgotPasswordFragment>> getPresenterFields() {
        // Capacity 1 matches the one binding added below.
        List<PresenterField<? super ForgotPasswordFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ForgotPasswordPresenterBinding());
        return bindings;
    }

    public class ForgotPasswordPresenterBinding extends PresenterField<ForgotPasswordFragment> {

        public ForgotPasswordPresenterBinding() {
            super("forgotPasswordPresenter", null, ForgotPasswordPresenter.class);
        }

        @Override
        public void bind(ForgotPasswordFragment view, MvpPresenter presenter) {
            // The cast expects Moxy to pass the presenter registered for
            // ForgotPasswordPresenter.class; a presenter of any other type throws
            // ClassCastException here.
            view.forgotPasswordPresenter = (ForgotPasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForgotPasswordFragment view) {
            return view.getActivePresenter();
        }
    }
}
