package app.backlog4;

import o1.j_2;

/**
 * Supplies the dispatcher that stands in for BacklogListView.
 */
public class BacklogModule extends o1.n_2 {

    @Override
    public q1.a_2<? extends j_2> a() {
        return new BacklogDispatcher();
    }

}
