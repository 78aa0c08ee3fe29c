package app.currenttask;

import o1.n_2;

/**
 * Supplies the dispatcher that stands in for CurrentTaskView.
 */
public class PlaceholderScreenModule extends n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        return new PlaceholderDispatcher();
    }

}
