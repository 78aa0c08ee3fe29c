package app.backlog5;

import app.filter.TaskFilter;

import k8.b_2;

import m9.a_2;

public final class DataSourceProvider implements a_2<TaskFilter> {
  public static TaskFilter provideDataSource(BacklogListModule instance) {
    // The filter built by the module is passed through b_2.c.
    return b_2.c(instance.createTaskFilter());
  }
}
