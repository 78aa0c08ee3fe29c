package app.epic;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/**
 * Supplies the view-state dispatcher for the epic screen.
 */
public class EpicPresenterFactory2 extends n_2 {

    @Override public a_2<? extends j_2> a() {
        return new EpicViewDispatcher();
    }
}
