/*
 * Static provider that asks SearchModule for a TaskSearchRepository built from the remote data
 * source and the status mapper, and rejects a null result.
 */
package app.backlog6;

import app.tasks3.TaskSearchRepository;
import app.repository2.TasksRemoteDataSource;
import mapper.TaskStatusMapper;
import dagger.internal.Preconditions;

public final class BacklogDataModule {
  /**
   * Returns the module's case after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static TaskSearchRepository provideBacklog(SearchModule module,
      TasksRemoteDataSource remoteRepository, TaskStatusMapper taskStatusMapper) {
    // A null from the module raises NullPointerException here instead of reaching the code that
    // receives the repository.
    return Preconditions.checkNotNullFromProvides(module.provideSearchBacklogCase(remoteRepository, taskStatusMapper));
  }
}
