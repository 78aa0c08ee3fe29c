package app.crm.filter;

import o1.j_2;

/**
 * Supplies the view-state dispatcher for the CRM filter view.
 */
public class FilterViewModule extends o1.n_2 {
  @Override public q1.a_2<? extends j_2> a() {
    return new FilterViewDispatcher();
  }
}
