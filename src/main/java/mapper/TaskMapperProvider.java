package mapper;

/**
 * Wraps a provider of the status mapper and builds a fresh TaskMapper on each get().
 */
public final class TaskMapperProvider implements m9.a_2 {
    private final m9.a_2<TaskStatusMapper> delegate;

    public TaskMapperProvider(m9.a_2<TaskStatusMapper> delegate) {
        this.delegate = delegate;
    }

    public static TaskMapperProvider of(m9.a_2<TaskStatusMapper> delegate) {
        return new TaskMapperProvider(delegate);
    }

    public static TaskMapper create(TaskStatusMapper taskStatusMapper) {
        return new TaskMapper(taskStatusMapper);
    }

    @Override
    public TaskMapper get() {
        // Each call asks the delegate again, so no TaskMapper is cached here.
        return create(delegate.get());
    }
}
