/*
 * Dagger factory for TaskMapper: get pulls a TaskStatusMapper from the held provider and builds a
 * fresh TaskMapper around it on each call. The static create performs the same step for a mapper
 * already in hand.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskMapperProvider implements Factory {
    private final Provider<TaskStatusMapper> delegate;

    public TaskMapperProvider(Provider<TaskStatusMapper> delegate) {
        this.delegate = delegate;
    }

    public static TaskMapperProvider of(Provider<TaskStatusMapper> delegate) {
        return new TaskMapperProvider(delegate);
    }

    public static TaskMapper create(TaskStatusMapper taskStatusMapper) {
        return new TaskMapper(taskStatusMapper);
    }

    @Override
    public TaskMapper get() {
        return create(delegate.get());
    }
}
