package app.task4;

import o1.j_2;
import o1.n_2;

import q1.a_2;

/**
 * Every call to a() returns a new TaskScreenPresenter.
 */
public class TaskScreenFactory extends n_2 {
  @Override public a_2<? extends j_2> a() {
    return new TaskScreenPresenter();
  }
}
