package taskassign.presenter;

import o1.j_2;
import o1.n_2;

import q1.a_2;

public class TaskViewStateProvider extends n_2 {

    @Override
    public a_2<? extends j_2> a() {
        // Returns a new instance on every call, so no view state is shared between callers.
        return new TaskViewState();
    }
}
