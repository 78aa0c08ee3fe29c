package app.filter;

import app.access.ErrorHandler;
import app.core.ReportsUseCase;
import dagger.internal.Preconditions;

public final class FilterPresenterFactory {

    /**
     * Builds the presenter from the error handler and use case, then returns it through k8.b_2.c.
     */
    public static ReportPresenter providePresenter(final ReportsPresenterFactory factory, final ErrorHandler errorHandler, final  ReportsUseCase reportsUseCase) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(errorHandler, reportsUseCase));
    }
}
