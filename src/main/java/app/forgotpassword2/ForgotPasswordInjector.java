/*
 * Writes dependencies straight into a ForgotPasswordFragment's fields: injectRouter assigns the
 * InputErrorHelper to emailPasswordErrorSetter, and injectPresenter assigns the presenter field.
 */
package app.forgotpassword2;

import app.forgotpassword.ForgotPasswordPresenter;
import app.injection3.InputErrorHelper;

public final class ForgotPasswordInjector {

    public static void injectRouter(ForgotPasswordFragment fragment, InputErrorHelper errorSetter) {
        fragment.emailPasswordErrorSetter = errorSetter;
    }

    public static void injectPresenter(ForgotPasswordFragment fragment, ForgotPasswordPresenter presenter) {
        fragment.presenter = presenter;
    }
}
