package login;

public class AuthViewFactory extends o1.n_2 {

    /**
     * Returns a new AuthViewState on every call; none is shared.
     */
    @Override
    public q1.a_2<? extends o1.j_2> a() {
        return new AuthViewState();
    }
}
