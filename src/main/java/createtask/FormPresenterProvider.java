package createtask;

import o1.j_2;
import o1.n_2;

import q1.a_2;

/**
 * The factory method a() returns a new CreateTaskListViewBroadcaster, not a presenter named after
 * this provider.
 */
public class FormPresenterProvider extends n_2 {


    @Override
    public a_2<? extends j_2> a() {
        return new CreateTaskListViewBroadcaster();
    }
}
