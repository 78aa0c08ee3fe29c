package app.backlog3;

import app.navigation.screens.ProductStore;
import app.task.ApiDateFormatter;

public final class TaskPresenterFactory implements m9.a_2 {

    /**
     * Builds the presenter from the date formatter and product store, then returns it through
     * k8.b_2.c.
     */
    public static BacklogInfoPresenter providePresenter(final BacklogInfoPresenterFactory factory, final ApiDateFormatter apiDateFormatter, final ProductStore productStore) {
        return k8.b_2.c(factory.createPresenter(apiDateFormatter, productStore));
    }
}
