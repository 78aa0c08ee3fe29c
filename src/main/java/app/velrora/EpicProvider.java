/*
 * Creates the epic description presenter from its factory and rejects a null result.
 */
package app.velrora;

import dagger.internal.Preconditions;

public final class EpicProvider {
    public static EpicDescriptionPresenter provide(EpicDescriptionPresenterFactory presenterFactory) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.create());
    }
}
