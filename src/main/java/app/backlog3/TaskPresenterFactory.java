package app.backlog3;

import app.navigation.screens.ProductStore;
import app.task.ApiDateFormatter;
import dagger.internal.Preconditions;

public final class TaskPresenterFactory {

    /**
     * Builds the presenter from the date formatter and product store, then returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BacklogInfoPresenter providePresenter(final BacklogInfoPresenterFactory factory, final ApiDateFormatter apiDateFormatter, final ProductStore productStore) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(apiDateFormatter, productStore));
    }
}
