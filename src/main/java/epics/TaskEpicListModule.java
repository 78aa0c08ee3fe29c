package epics;

import o1.j_2;
import o1.n_2;
import q1.a_2;

public class TaskEpicListModule extends n_2 {

    public TaskEpicListModule() {
        super();
    }

    /**
     * Returns a fresh CompositeTaskEpicListView on every call, not a cached one.
     */
    @Override
    public a_2<? extends j_2> a() {
        return new CompositeTaskEpicListView();
    }
}
