package app.login.di;

import java.util.ArrayList;
import java.util.List;

import login.LoginPresenter;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Gives exactly one binding, which puts a LoginPresenter into LoginFragment.loginPresenter.
 */
public class LoginPresenterModule extends k_2<LoginFragment> {


    @Override
    public List<a_2<LoginFragment>> a() {
        List<a_2<LoginFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LoginPresenterBinding());
        return bindings;
    }

    public class LoginPresenterBinding extends a_2<LoginFragment> {

        public LoginPresenterBinding() {
            // The name must match the field set in a(). The class is the type that a() casts to.
            super("loginPresenter", null, LoginPresenter.class);
        }


        @Override
        public void a(LoginFragment target, g_2 presenter) {
            // The cast fails with ClassCastException if the presenter given is not a
            // LoginPresenter.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public g_2<?> d(LoginFragment target) {
            // The presenter for the target comes from the fragment itself.
            return target.getPresenter();
        }
    }
}
