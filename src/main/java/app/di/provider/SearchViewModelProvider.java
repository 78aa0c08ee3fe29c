package app.di.provider;

import app.access.ErrorHandler;
import app.belmelia.BelmeLiaPresenter;
import dagger.internal.Preconditions;
import app.schedule.SchedulerProvider;
import app.presenter.selection.BarcodeListPresenter;

/**
 * Provider holder whose static method builds the list presenter from an already provided
 * BelmeLiaPresenter.
 */
public final class SearchViewModelProvider {
    public static BarcodeListPresenter provideSearchViewModel(
            BarcodeListFactory barcodeListFactory,
            BelmeLiaPresenter belmeLiaPresenter,
            SchedulerProvider schedulerProvider,
            ErrorHandler errorHandler) {

        // The BelmeLiaPresenter must already be built, so this provider depends on
        // provideSearchPresenter's output.
        return Preconditions.checkNotNullFromProvides(barcodeListFactory.createPresenter(belmeLiaPresenter, schedulerProvider, errorHandler));
    }
}
