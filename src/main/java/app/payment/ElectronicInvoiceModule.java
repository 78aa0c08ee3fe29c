package app.payment;

import o1.n_2;

public class ElectronicInvoiceModule extends n_2 {
  @Override
  public q1.a_2<? extends o1.j_2> a() {
    // Each call builds a new view state object; none is cached here.
    return new ElectronicInvoiceView();
  }
}
