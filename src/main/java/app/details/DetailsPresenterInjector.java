/*
 * Assigns a MainFlowPresenter straight to the fragment's presenter field, with no Moxy binding
 * involved.
 */
package app.details;

import app.navigation.screens.MainFlowPresenter;

public final class DetailsPresenterInjector {
    public static void setPresenter(final MainFlowFragment object, final MainFlowPresenter presenter) {
        object.presenter = presenter;
    }
}
