package app.taskdetail2;

/**
 * Supplies a new ActivityViewProxy each time a() is called.
 */
public class ActivityViewModule extends o1.n_2 {

	@Override
	public q1.a_2<? extends o1.j_2> a() {
		return new ActivityViewProxy();
	}

}
