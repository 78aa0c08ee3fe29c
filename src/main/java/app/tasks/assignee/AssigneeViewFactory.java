package app.tasks.assignee;

import o1.n_2;

/**
 * Supplies the proxy below as the view-state object for the assignee screen.
 */
public class AssigneeViewFactory extends n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        // Returns a new proxy on every call, so no state is shared between callers.
        return new AssigneeViewProxy();
    }
}
