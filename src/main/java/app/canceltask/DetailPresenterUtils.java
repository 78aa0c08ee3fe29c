package app.canceltask;

import app.payment.screen.TaskDetailPresenter;

public final class DetailPresenterUtils {

    /**
     * Assigns the field directly, with no null check.
     */
    public static void setPresenter(final CancelTaskFragment target, final TaskDetailPresenter presenter) {
        target.mPresenter = presenter;
    }
}
