/*
 * Moxy presenter binder for LoginFragment with a single presenter field: Moxy asks the fragment's
 * getPresenter for the instance to use, then hands the stored presenter back through bind, which
 * writes it into loginPresenter.
 */
package app.login.di;

import java.util.ArrayList;
import java.util.List;

import login.LoginPresenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginPresenterModule extends PresenterBinder<LoginFragment> {


    @Override
    public List<PresenterField<? super LoginFragment>> getPresenterFields() {
        List<PresenterField<? super LoginFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LoginPresenterBinding());
        return bindings;
    }

    public class LoginPresenterBinding extends PresenterField<LoginFragment> {

        public LoginPresenterBinding() {
            // Tag "loginPresenter", null presenter id, class LoginPresenter.
            super("loginPresenter", null, LoginPresenter.class);
        }


        @Override
        public void bind(LoginFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if the supplied presenter is not a LoginPresenter.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginFragment target) {
            return target.getPresenter();
        }
    }
}
