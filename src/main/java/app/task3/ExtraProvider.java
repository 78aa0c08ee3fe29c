/*
 * Returns the task module's TaskResultUseCase, throwing NullPointerException if the module gives
 * back null.
 */
package app.task3;

import app.tasks.result.TaskResultUseCase;
import dagger.internal.Preconditions;

public final class ExtraProvider {

    public static TaskResultUseCase provide(TaskModule taskModule) {
        return Preconditions.checkNotNullFromProvides(taskModule.provideTaskResultsUseCase());
    }
}
