package app.backlog3;

import o1.n_2;

/**
 * Returns a new TaskViewDispatcher on every call, never a shared one.
 */
public class TaskModule extends n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        return new TaskViewDispatcher();
    }
}
