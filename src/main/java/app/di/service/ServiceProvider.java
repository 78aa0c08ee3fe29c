package app.di.service;

import app.access.PermissionChecker;
import app.date.TaskDateLocalizer;
import app.detail.TaskDetailPresenter;
import app.navigation.screens.ProductStore;
import app.repository2.TasksLocalDataSource;
import app.repository2.TasksRemoteDataSource;
import app.schedule.SchedulerProvider;
import app.task.status.TaskStatusInteractor;
import app.tasks.TaskDataSource;
import dagger.internal.Preconditions;

public final class ServiceProvider {
   /**
    * Forwards all eight dependencies, in this order, to the component's factory method.
    */
   public static TaskDetailPresenter provide(ServiceFactory component, TaskDataSource dataSource,
       TasksLocalDataSource localDataSource, TasksRemoteDataSource remoteDataSource,
       TaskDateLocalizer dateLocalizer, SchedulerProvider schedulerProvider,
       TaskStatusInteractor taskStatusInteractor, ProductStore productStore,
       PermissionChecker permissionChecker) {
      // The argument order must match createTaskDetailPresenter's parameter order, or same-typed
      // arguments could be swapped without a compile error; the result is passed through Preconditions.checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(component.createTaskDetailPresenter(dataSource, localDataSource, remoteDataSource, dateLocalizer, schedulerProvider, taskStatusInteractor, productStore, permissionChecker));
   }
}
