package createtask;

import o1.j_2;
import o1.n_2;

import q1.a_2;

public class SecondaryListPresenterProvider extends n_2 {
    /**
     * Always builds a new TaskListFormViewGroup.
     */
    @Override
    public a_2<? extends j_2> a() {
        return new TaskListFormViewGroup();
    }
}
