/*
 * Builds the EpicPresenter from an already provided EpicLoader through the factory, throwing
 * NullPointerException if the factory returns null.
 */
package app.epic;

import app.tasks2.EpicLoader;
import dagger.internal.Preconditions;

public final class VelroRaViewProvider {
    public static EpicPresenter provideEpicPresenter(
            EpicPresenterFactory epicPresenterFactory,
            EpicLoader epicLoader) {

        return Preconditions.checkNotNullFromProvides(epicPresenterFactory.createEpicPresenter(epicLoader));
    }
}
