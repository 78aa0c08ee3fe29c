/*
 * Creates FinishWorkPresenter through the given factory from the error handler and both managers;
 * Dagger's checkNotNullFromProvides throws if the factory returns null.
 */
package app.settings;

import app.access.ErrorHandler;
import app.core.TimeSheetInteractor;
import dagger.internal.Preconditions;

public final class SettingsPresenterCreator {

    public static FinishWorkPresenter createPresenter(FinishWorkPresenterFactory factory, ErrorHandler errorHandler, TimeSheetInteractor timeSheetManager, FinishWorkManager finishWorkManager) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(errorHandler, timeSheetManager, finishWorkManager));
    }

}
