package app.datefilter;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/**
 * Each call builds a new DateFilterViewProxy, so proxies are not shared between calls.
 */
public class DateFilterComponent extends n_2 {
    @Override
    public a_2<? extends j_2> a() {
        return new DateFilterViewProxy();
    }
}
