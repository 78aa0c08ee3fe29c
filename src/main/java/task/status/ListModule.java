package task.status;

import q1.a_2;

public class ListModule extends o1.n_2 {

    @Override
    public a_2<? extends o1.j_2> a() {
        // Each call returns a new ListPresenter.
        return new ListPresenter();
    }
}
