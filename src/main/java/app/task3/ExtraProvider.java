package app.task3;

import app.tasks.result.TaskResultUseCase;

public final class ExtraProvider implements m9.a_2 {

    public static TaskResultUseCase provide(TaskModule taskModule) {
        // The module's use case is passed through k8.b_2.c before it is returned.
        return k8.b_2.c(taskModule.provideTaskResultsUseCase());
    }
}
