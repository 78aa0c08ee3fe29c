package app.comments2;

import o1.j_2;
import o1.n_2;
import q1.a_2;

public class ScreenModule extends n_2 {

    public ScreenModule() {
        super();
    }

    /**
     * Returns a fresh CompositeScreenView on every call, not a cached one.
     */
    @Override
    public a_2<? extends j_2> a() {
        return new CompositeScreenView();
    }
}
