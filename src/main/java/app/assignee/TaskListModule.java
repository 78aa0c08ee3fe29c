package app.assignee;

import o1.n_2;

public class TaskListModule extends n_2 {
  @Override
  public q1.a_2<? extends o1.j_2> a() {
    // A new view state object is returned on every call.
    return new TaskListView();

  }
}
