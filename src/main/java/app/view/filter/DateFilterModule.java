package app.view.filter;

/**
 * Supplies a new DateFilterViewProxy each time a() is called.
 */
public class DateFilterModule extends o1.n_2 {

	@Override
	public q1.a_2<? extends o1.j_2> a() {
		return new DateFilterViewProxy();
	}

}
