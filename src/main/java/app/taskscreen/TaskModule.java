package app.taskscreen;

import o1.n_2;

public class TaskModule extends n_2    {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        // A new multicaster is built on every call, so each gets its own command state.
        return new TaskViewMulticaster();
    }

}
