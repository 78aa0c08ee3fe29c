/*
 * Puts the given presenter straight into the time-sheet fragment's presenter field.
 */
package app.taskscreen;

public final class TaskPresenterBinder {

    public static void bindPresenter(TimeSheetFragment object, TimeSheetPresenter presenter) {
        object.presenter = presenter;
    }

}
