package app.backlog6;

import app.tasks3.TaskSearchRepository;
import app.repository2.TasksRemoteDataSource;
import mapper.TaskStatusMapper;
import k8.b_2;
import m9.a_2;

public final class BacklogDataModule implements a_2 {
  /**
   * Returns the module's case after passing it through b_2.c.
   */
  public static TaskSearchRepository provideBacklog(SearchModule module,
      TasksRemoteDataSource remoteRepository, TaskStatusMapper taskStatusMapper) {
    // The remote source and the mapper are passed on in this order.
    return b_2.c(module.provideSearchBacklogCase(remoteRepository, taskStatusMapper));
  }
}
