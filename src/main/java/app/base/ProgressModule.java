package app.base;

import o1.j_2;
import o1.n_2;

/**
 * Supplies the view-state object for ContainerView; each call returns a new ProgressPresenter
 * instance.
 */
public class ProgressModule extends n_2 {

    @Override
    public q1.a_2<? extends j_2> a() {
        return new ProgressPresenter();
    }
}
