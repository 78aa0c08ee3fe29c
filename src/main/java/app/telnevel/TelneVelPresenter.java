package app.telnevel;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/**
 * Returns a fresh TelneVelView on each a() call.
 */
public class TelneVelPresenter extends n_2 {

    @Override
    public a_2<? extends j_2> a() {
        return new TelneVelView();
    }
}
