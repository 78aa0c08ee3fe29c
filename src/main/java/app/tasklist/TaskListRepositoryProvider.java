/*
 * Wraps a BacklogPresenterFactory as a Dagger Factory whose get yields a TaskFilter through the
 * static provideRepository.
 */
package app.tasklist;

import app.tasks5.TaskFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskListRepositoryProvider implements Factory {

    private final BacklogPresenterFactory component;

    public TaskListRepositoryProvider(BacklogPresenterFactory component) {
        this.component = component;
    }

    public static TaskListRepositoryProvider create(BacklogPresenterFactory component) {
        return new TaskListRepositoryProvider(component);
    }

    @Override
    public TaskFilter get() {
        return provideRepository(component);
    }

    public static TaskFilter provideRepository(BacklogPresenterFactory component) {
        return Preconditions.checkNotNullFromProvides(component.createDateFilter());
    }
}
