package app.backlog5;

import app.tasks5.TaskFilter;

import dagger.internal.Preconditions;


public final class DataSourceProvider {
  public static TaskFilter provideDataSource(BacklogListModule instance) {
    // The filter built by the module is passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createTaskFilter());
  }
}
