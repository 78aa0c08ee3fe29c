package app.di.provider;

import app.access.ErrorHandler;
import app.belmelia.BelmeLiaPresenter;
import k8.b_2;
import m9.a_2;
import app.schedule.SchedulerProvider;
import app.presenter.selection.BarcodeListPresenter;

/**
 * Provider holder whose static method builds the list presenter from an already provided
 * BelmeLiaPresenter.
 */
public final class SearchViewModelProvider implements a_2 {
    public static BarcodeListPresenter provideSearchViewModel(
            BarcodeListFactory barcodeListFactory,
            BelmeLiaPresenter belmeLiaPresenter,
            SchedulerProvider schedulerProvider,
            ErrorHandler errorHandler) {

        // The BelmeLiaPresenter must already be built, so this provider depends on
        // provideSearchPresenter's output.
        return b_2.c(barcodeListFactory.createPresenter(belmeLiaPresenter, schedulerProvider, errorHandler));
    }
}
