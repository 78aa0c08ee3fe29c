package app.filter;

public final class FilterPresenterUtils {

    /**
     * Assigns the field directly, with no null check.
     */
    public static void setPresenter(final ReportsFragment target, final ReportPresenter presenter) {
        target.presenter = presenter;
    }
}
