package app.filter;

import o1.j_2;

/**
 * Returns a new FilterViewDispatcher on every call, never a shared one.
 */
public class FilterModule extends o1.n_2 {

    @Override
    public q1.a_2<? extends j_2> a() {
        return new FilterViewDispatcher();
    }
}
