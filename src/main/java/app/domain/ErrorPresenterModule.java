package app.domain;

import o1.j_2;
import o1.n_2;

import q1.a_2;

/**
 * Returns a new ErrorViewDispatcher from a.
 */
public class ErrorPresenterModule extends n_2 {
    @Override
    public a_2<? extends j_2> a() {
        return new ErrorViewDispatcher();
    }
}
