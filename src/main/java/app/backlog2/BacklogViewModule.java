package app.backlog2;

/**
 * Maps the backlog view to BacklogViewPresenter, which records the view commands.
 */
public class BacklogViewModule extends o1.n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        // A new instance is created on every call, so no state is shared between callers.
        return new BacklogViewPresenter();
    }
}
