package app.epic;

import app.tasks2.EpicLoader;
import k8.b_2;
import m9.a_2;

/**
 * Provider holder; the EpicPresenter depends on the EpicLoader from provideEpicLoader.
 */
public final class VelroRaViewProvider implements a_2 {
    public static EpicPresenter provideEpicPresenter(
            EpicPresenterFactory epicPresenterFactory,
            EpicLoader epicLoader) {

        // b_2.c wraps the factory's result before returning it.
        return b_2.c(epicPresenterFactory.createEpicPresenter(epicLoader));
    }
}
