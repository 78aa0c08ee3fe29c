/*
 * Static setters that write a given InputErrorHelper or LoginPresenter directly into
 * LoginFragment's fields, with no null checks.
 */
package app.login.di;

import login.LoginPresenter;

import app.injection3.InputErrorHelper;

public final class PresenterBinder {
    public static void setSecondaryPresenter(LoginFragment target, InputErrorHelper provider){
      target.emailPasswordErrorSetter = provider;
    }

    public static void setLoginPresenter(LoginFragment target, LoginPresenter presenter){
        target.loginPresenter = presenter;
    }
}
