package app.crm.list2;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/** Creates the view state for the CRM search screen. */
public class TelneVelViewProvider extends n_2 {
  /**
   * A new proxy is returned on every call, so no view state is shared between calls.
   */
  @Override public a_2<? extends j_2> a() {
    return new TelneVelViewProxy();
  }
}
