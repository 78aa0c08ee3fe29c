package app.dialogs;

import app.access.ErrorHandler;
import k8.b_2;
import m9.a_2;

public final class DialogPresenterFactory implements a_2 {
    /**
     * The factory builds the presenter from errorHandler, and b_2.c receives that result before it
     * is returned.
     */
    public static BacklogPresenter create(BacklogPresenterFactory factory, ErrorHandler errorHandler){
        return b_2.c(factory.createPresenter(errorHandler));
    }
}
