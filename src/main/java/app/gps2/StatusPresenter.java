package app.gps2;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/**
 * Supplies a new StatusView from a() on every call; no instance is kept here.
 */
public class StatusPresenter extends n_2 {

    @Override
    public a_2<? extends j_2> a() {
        // Each call gets its own StatusView with its own state.
        return new StatusView();
    }
}
