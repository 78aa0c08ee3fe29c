package app.backlog3;

public final class TaskPresenterUtils {

    /**
     * Assigns the field directly, with no null check.
     */
    public static void setPresenter(final BacklogInfoFragment target, final BacklogInfoPresenter presenter) {
        target.presenter = presenter;
    }
}
