package app.ui.contactinfo;

public class TaskViewStateProvider extends o1.n_2 {

    /**
     * Creates a new TaskViewState on every call.
     */
    @Override
    public q1.a_2<? extends o1.j_2> a() {
        return new TaskViewState();
    }
}
