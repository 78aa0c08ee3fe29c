/*
 * Assigns the given TaskStatusPresenter to TaskStatusFragment's presenter field, with no null
 * check.
 */
package task.status;

@SuppressWarnings("all")
public final class PresenterInjector {

    public static void setPresenter(final TaskStatusFragment target, final TaskStatusPresenter presenter) {
        target.presenter = presenter;
    }
}
