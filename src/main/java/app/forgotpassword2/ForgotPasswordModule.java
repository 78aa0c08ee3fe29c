package app.forgotpassword2;

import app.forgotpassword.ForgotPasswordPresenter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Declares the one presenter binding for ForgotPasswordFragment; the list is sized for exactly
 * that one entry.
 */
public class ForgotPasswordModule extends k_2<ForgotPasswordFragment> {

    @Override
    public List<a_2<ForgotPasswordFragment>> a() {
        List<a_2<ForgotPasswordFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ForgotPasswordPresenterBinding());
        return bindings;
    }

    public class ForgotPasswordPresenterBinding extends a_2<ForgotPasswordFragment> {

        public ForgotPasswordPresenterBinding() {
            // The name "forgotPasswordPresenter" matches the fragment field assigned in a().
            super("forgotPasswordPresenter", null, ForgotPasswordPresenter.class);
        }

        @Override
        public void a(ForgotPasswordFragment view, g_2 presenter) {
            // The cast fails at run time if a presenter of another type is supplied.
            view.forgotPasswordPresenter = (ForgotPasswordPresenter) presenter;
        }

        @Override
        public g_2<?> d(ForgotPasswordFragment view) {
            // Reads the presenter through the fragment's own getActivePresenter, not through the
            // field set above.
            return view.getActivePresenter();
        }
    }
}
