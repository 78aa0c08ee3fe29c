package app.filter;

import app.access.ErrorHandler;
import app.core.ReportsUseCase;

public final class FilterPresenterFactory implements m9.a_2 {

    /**
     * Builds the presenter from the error handler and use case, then returns it through k8.b_2.c.
     */
    public static ReportPresenter providePresenter(final ReportsPresenterFactory factory, final ErrorHandler errorHandler, final  ReportsUseCase reportsUseCase) {
        return k8.b_2.c(factory.createPresenter(errorHandler, reportsUseCase));
    }
}
